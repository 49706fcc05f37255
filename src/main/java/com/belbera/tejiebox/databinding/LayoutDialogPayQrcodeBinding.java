/*
 * Turns the layout_dialog_pay_qrcode resource into a holder whose fields point at its LinearLayout
 * root, a RoundImageView and two TextViews. Callers either inflate through one of the two inflate
 * overloads or hand an existing view to bind. Every path ends in bind, which checks the three
 * children in order and stops at the first one missing.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;
import com.belbera.tejiebox.widget.RoundImageView;

public final class LayoutDialogPayQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivDialogPayQrcode;

  @NonNull
  public final TextView tvDialogPayQrcodeSure;

  @NonNull
  public final TextView tvDialogPayQrcodeType;

  private LayoutDialogPayQrcodeBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivDialogPayQrcode, @NonNull TextView tvDialogPayQrcodeSure,
      @NonNull TextView tvDialogPayQrcodeType) {
    this.rootView = rootView;
    this.ivDialogPayQrcode = ivDialogPayQrcode;
    this.tvDialogPayQrcodeSure = tvDialogPayQrcodeSure;
    this.tvDialogPayQrcodeType = tvDialogPayQrcodeType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogPayQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so the root is built detached and gets no layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogPayQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_pay_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogPayQrcodeBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the error
    // path, with id still holding the lookup that failed.
    missingId: {
      id = R.id.iv_dialog_payQrcode;
      RoundImageView ivDialogPayQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogPayQrcode == null) {
        break missingId;
      }

      id = R.id.tv_dialog_payQrcode_sure;
      TextView tvDialogPayQrcodeSure = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogPayQrcodeSure == null) {
        break missingId;
      }

      id = R.id.tv_dialog_payQrcode_type;
      TextView tvDialogPayQrcodeType = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogPayQrcodeType == null) {
        break missingId;
      }

      return new LayoutDialogPayQrcodeBinding((LinearLayout) rootView, ivDialogPayQrcode,
          tvDialogPayQrcodeSure, tvDialogPayQrcodeType);
    }
    // getResourceName turns the numeric ID into its resource name, so the thrown
    // NullPointerException names the absent view rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

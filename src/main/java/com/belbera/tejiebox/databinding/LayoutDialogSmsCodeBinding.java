/*
 * Binds the layout_dialog_sms_code layout, whose root is a LinearLayout, to one EditText and three
 * TextViews. inflate builds the tree and hands it to bind, which checks the four children in order
 * and throws on the first missing one. Callers reach the views through the final fields and the
 * root through getRoot.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class LayoutDialogSmsCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDialogSmsCodeCode;

  @NonNull
  public final TextView tvDialogSmsCodeCancel;

  @NonNull
  public final TextView tvDialogSmsCodePhone;

  @NonNull
  public final TextView tvDialogSmsCodeSure;

  private LayoutDialogSmsCodeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etDialogSmsCodeCode, @NonNull TextView tvDialogSmsCodeCancel,
      @NonNull TextView tvDialogSmsCodePhone, @NonNull TextView tvDialogSmsCodeSure) {
    this.rootView = rootView;
    this.etDialogSmsCodeCode = etDialogSmsCodeCode;
    this.tvDialogSmsCodeCancel = tvDialogSmsCodeCancel;
    this.tvDialogSmsCodePhone = tvDialogSmsCodePhone;
    this.tvDialogSmsCodeSure = tvDialogSmsCodeSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root; the attach below is
    // what honours attachToParent.
    View root = inflater.inflate(R.layout.layout_dialog_sms_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogSmsCodeBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    missingId: {
      id = R.id.et_dialog_smsCode_code;
      EditText etDialogSmsCodeCode = ViewBindings.findChildViewById(rootView, id);
      if (etDialogSmsCodeCode == null) {
        break missingId;
      }

      id = R.id.tv_dialog_smsCode_cancel;
      TextView tvDialogSmsCodeCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSmsCodeCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_smsCode_phone;
      TextView tvDialogSmsCodePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSmsCodePhone == null) {
        break missingId;
      }

      id = R.id.tv_dialog_smsCode_sure;
      TextView tvDialogSmsCodeSure = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSmsCodeSure == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails on this cast even when all four children exist.
      return new LayoutDialogSmsCodeBinding((LinearLayout) rootView, etDialogSmsCodeCode,
          tvDialogSmsCodeCancel, tvDialogSmsCodePhone, tvDialogSmsCodeSure);
    }
    // The text comes from the resource table, so the message shows the entry name, such as the
    // tv_dialog_smsCode_sure entry, rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_install_gift layout, a LinearLayout root holding three TextViews, to typed
 * fields. Both inflate overloads inflate the layout and then delegate to bind. bind resolves the
 * three children in a fixed order and throws if any is missing, so the constructor only ever
 * receives non-null views.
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

public final class DialogInstallGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInstallGiftMoney;

  @NonNull
  public final TextView tvInstallGiftSure;

  @NonNull
  public final TextView tvInstallGiftTips;

  private DialogInstallGiftBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvInstallGiftMoney, @NonNull TextView tvInstallGiftSure,
      @NonNull TextView tvInstallGiftTips) {
    this.rootView = rootView;
    this.tvInstallGiftMoney = tvInstallGiftMoney;
    this.tvInstallGiftSure = tvInstallGiftSure;
    this.tvInstallGiftTips = tvInstallGiftTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInstallGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInstallGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build LayoutParams here; attaching happens in the
    // next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_install_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInstallGiftBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      // Example: a layout lacking tv_install_gift_sure passes this lookup and breaks at the second
      // with id set to R.id.tv_install_gift_sure, so the thrown message names that id and
      // tv_install_gift_tips is never looked up.
      id = R.id.tv_install_gift_money;
      TextView tvInstallGiftMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallGiftMoney == null) {
        break missingId;
      }

      id = R.id.tv_install_gift_sure;
      TextView tvInstallGiftSure = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallGiftSure == null) {
        break missingId;
      }

      id = R.id.tv_install_gift_tips;
      TextView tvInstallGiftTips = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallGiftTips == null) {
        break missingId;
      }

      // The argument itself is cast, so bind also throws ClassCastException if it is handed a root
      // that is not a LinearLayout.
      return new DialogInstallGiftBinding((LinearLayout) rootView, tvInstallGiftMoney,
          tvInstallGiftSure, tvInstallGiftTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

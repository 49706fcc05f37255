/*
 * Wraps layout_dialog_recharge, exposing its LinearLayout root and three TextViews. The inflate
 * overloads produce the view tree and bind verifies that each TextView is present before building
 * the holder. A missing view produces a NullPointerException naming that view's resource instead
 * of a holder with null fields.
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

public final class LayoutDialogRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDialogRechargeContent;

  @NonNull
  public final TextView tvDialogRechargeToRecharge;

  @NonNull
  public final TextView tvDialogRechargeTypeTitle;

  /**
   * The constructor only stores the references; every null check happens in bind before the
   * constructor is reached.
   */
  private LayoutDialogRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDialogRechargeContent, @NonNull TextView tvDialogRechargeToRecharge,
      @NonNull TextView tvDialogRechargeTypeTitle) {
    this.rootView = rootView;
    this.tvDialogRechargeContent = tvDialogRechargeContent;
    this.tvDialogRechargeToRecharge = tvDialogRechargeToRecharge;
    this.tvDialogRechargeTypeTitle = tvDialogRechargeTypeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching nothing yet gives the root layout params suited to that
    // parent; a null parent leaves it without them.
    View root = inflater.inflate(R.layout.layout_dialog_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogRechargeBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order content, toRecharge, typeTitle. The ID that ends up in the
    // message depends on this order when more than one view is missing.
    missingId: {
      id = R.id.tv_dialog_recharge_content;
      TextView tvDialogRechargeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogRechargeContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_recharge_toRecharge;
      TextView tvDialogRechargeToRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogRechargeToRecharge == null) {
        break missingId;
      }

      id = R.id.tv_dialog_recharge_typeTitle;
      TextView tvDialogRechargeTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogRechargeTypeTitle == null) {
        break missingId;
      }

      return new LayoutDialogRechargeBinding((LinearLayout) rootView, tvDialogRechargeContent,
          tvDialogRechargeToRecharge, tvDialogRechargeTypeTitle);
    }
    // Reached only through a break, so id always holds the ID of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the buff recharge dialog layout, R.layout.layout_dialog_buybuff_recharge. inflate builds
 * the tree, and bind finds one RecyclerView and two AppCompatTextViews beneath its
 * ConstraintLayout root. bind keeps them in final fields for the caller.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class LayoutDialogBuybuffRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRecy;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvTip;

  private LayoutDialogBuybuffRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvRecy, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.rvRecy = rvRecy;
    this.tvConfirm = tvConfirm;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogBuybuffRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller must place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogBuybuffRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root, not the parent. Attaching
    // through addView needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_buybuff_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogBuybuffRechargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The first lookup that returns null breaks out with id set to that view's id. rv_recy is
    // checked before tv_confirm, and tv_confirm before tv_tip, so the first missing one in that
    // order is reported.
    missingId: {
      id = R.id.rv_recy;
      RecyclerView rvRecy = ViewBindings.findChildViewById(rootView, id);
      if (rvRecy == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws a ClassCastException for any other
      // root type.
      return new LayoutDialogBuybuffRechargeBinding((ConstraintLayout) rootView, rvRecy, tvConfirm,
          tvTip);
    }
    // Names the missing view in the exception message through its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

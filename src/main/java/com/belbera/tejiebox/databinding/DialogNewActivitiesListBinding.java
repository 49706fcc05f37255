/*
 * Binds the dialog_new_activities_list layout, a ConstraintLayout root with a close image, a
 * LinearLayout and a RecyclerView. inflate and bind share the same final step: bind finds the
 * three children in order and either builds the binding or throws, naming the first missing id.
 * The RecyclerView is only referenced here; nothing in this class sets its adapter or layout
 * manager.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class DialogNewActivitiesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llVipCardDesc;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Private; bind is the only path that creates instances, and only after every lookup returned
   * non-null.
   */
  private DialogNewActivitiesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayout llVipCardDesc,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llVipCardDesc = llVipCardDesc;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns a ConstraintLayout, a narrower type than the View that the ViewBinding interface
    // declares.
    return rootView;
  }

  @NonNull
  public static DialogNewActivitiesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewActivitiesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the optional parent only shapes the root's LayoutParams; the
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_new_activities_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewActivitiesListBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_vip_card_desc;
      LinearLayout llVipCardDesc = ViewBindings.findChildViewById(rootView, id);
      if (llVipCardDesc == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The root cast must match the layout's top element, ConstraintLayout, or a
      // ClassCastException is thrown.
      return new DialogNewActivitiesListBinding((ConstraintLayout) rootView, ivClose, llVipCardDesc,
          rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the welfare dialog layout. The inflate overloads build the tree from
 * R.layout.layout_dialog_activity_welfare and pass its RelativeLayout root to bind. bind looks up
 * one ImageView and five TextViews by id and stores them in final fields. Callers then use these
 * fields instead of their own lookups, and getRoot gives them the tree to show.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class LayoutDialogActivityWelfareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDialogActivityWelfareCancel;

  @NonNull
  public final TextView tvDialogActivityWelfareDes;

  @NonNull
  public final TextView tvDialogActivityWelfareGet;

  @NonNull
  public final TextView tvDialogActivityWelfareIntegral;

  @NonNull
  public final TextView tvDialogActivityWelfareTips;

  @NonNull
  public final TextView tvDialogActivityWelfareTitle;

  /**
   * Called only from bind, after each argument has been checked for null.
   */
  private LayoutDialogActivityWelfareBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDialogActivityWelfareCancel,
      @NonNull TextView tvDialogActivityWelfareDes, @NonNull TextView tvDialogActivityWelfareGet,
      @NonNull TextView tvDialogActivityWelfareIntegral,
      @NonNull TextView tvDialogActivityWelfareTips,
      @NonNull TextView tvDialogActivityWelfareTitle) {
    this.rootView = rootView;
    this.ivDialogActivityWelfareCancel = ivDialogActivityWelfareCancel;
    this.tvDialogActivityWelfareDes = tvDialogActivityWelfareDes;
    this.tvDialogActivityWelfareGet = tvDialogActivityWelfareGet;
    this.tvDialogActivityWelfareIntegral = tvDialogActivityWelfareIntegral;
    this.tvDialogActivityWelfareTips = tvDialogActivityWelfareTips;
    this.tvDialogActivityWelfareTitle = tvDialogActivityWelfareTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogActivityWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place getRoot() into a dialog
    // or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogActivityWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root, not the parent.
    // Attaching happens below instead, and it needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_dialog_activity_welfare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogActivityWelfareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null lookup leaves id set to the missing view's id and jumps past the return to the error
    // code below.
    missingId: {
      id = R.id.iv_dialog_activityWelfare_cancel;
      ImageView ivDialogActivityWelfareCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogActivityWelfareCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_activityWelfare_des;
      TextView tvDialogActivityWelfareDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogActivityWelfareDes == null) {
        break missingId;
      }

      id = R.id.tv_dialog_activityWelfare_get;
      TextView tvDialogActivityWelfareGet = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogActivityWelfareGet == null) {
        break missingId;
      }

      id = R.id.tv_dialog_activityWelfare_integral;
      TextView tvDialogActivityWelfareIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogActivityWelfareIntegral == null) {
        break missingId;
      }

      id = R.id.tv_dialog_activityWelfare_tips;
      TextView tvDialogActivityWelfareTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogActivityWelfareTips == null) {
        break missingId;
      }

      id = R.id.tv_dialog_activityWelfare_title;
      TextView tvDialogActivityWelfareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogActivityWelfareTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other root type
      // throws a ClassCastException here.
      return new LayoutDialogActivityWelfareBinding((RelativeLayout) rootView,
          ivDialogActivityWelfareCancel, tvDialogActivityWelfareDes, tvDialogActivityWelfareGet,
          tvDialogActivityWelfareIntegral, tvDialogActivityWelfareTips, tvDialogActivityWelfareTitle);
    }
    // Resolves the saved id to its resource name, so the message names the absent view, for
    // example tv_dialog_activityWelfare_get.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

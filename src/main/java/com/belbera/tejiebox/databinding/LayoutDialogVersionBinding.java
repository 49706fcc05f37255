/*
 * Binds a LinearLayout-rooted layout with five children: a back ImageView, cancel, message and
 * sure TextViews, and a line view. The inflate overloads turn the layout resource into views and
 * pass the root to bind. bind looks up the five ids in a fixed order and either builds the binding
 * or throws on the first one that is absent. The binding holds each view in a final field, so the
 * layout is searched once per bind.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class LayoutDialogVersionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDialogVersionBack;

  @NonNull
  public final TextView tvDialogVersionCancel;

  @NonNull
  public final TextView tvDialogVersionMessage;

  @NonNull
  public final TextView tvDialogVersionSure;

  @NonNull
  public final View viewDialogVersionLine;

  /**
   * Private; bind is the only caller and passes each argument only after its null check.
   */
  private LayoutDialogVersionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDialogVersionBack, @NonNull TextView tvDialogVersionCancel,
      @NonNull TextView tvDialogVersionMessage, @NonNull TextView tvDialogVersionSure,
      @NonNull View viewDialogVersionLine) {
    this.rootView = rootView;
    this.ivDialogVersionBack = ivDialogVersionBack;
    this.tvDialogVersionCancel = tvDialogVersionCancel;
    this.tvDialogVersionMessage = tvDialogVersionMessage;
    this.tvDialogVersionSure = tvDialogVersionSure;
    this.viewDialogVersionLine = viewDialogVersionLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root rather than parent; addView then
    // attaches it only when attachToParent is set.
    View root = inflater.inflate(R.layout.layout_dialog_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogVersionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order below fixes which id the exception names; with cancel and sure both missing,
      // tv_dialog_version_cancel is reported.
      id = R.id.iv_dialog_version_back;
      ImageView ivDialogVersionBack = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogVersionBack == null) {
        break missingId;
      }

      id = R.id.tv_dialog_version_cancel;
      TextView tvDialogVersionCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogVersionCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_version_message;
      TextView tvDialogVersionMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogVersionMessage == null) {
        break missingId;
      }

      id = R.id.tv_dialog_version_sure;
      TextView tvDialogVersionSure = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogVersionSure == null) {
        break missingId;
      }

      // Fetched as a plain View, so any view class under this id passes, unlike the ImageView and
      // TextView lookups, where a different class fails the assignment with ClassCastException.
      id = R.id.view_dialog_version_line;
      View viewDialogVersionLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogVersionLine == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other class throws ClassCastException here.
      return new LayoutDialogVersionBinding((LinearLayout) rootView, ivDialogVersionBack,
          tvDialogVersionCancel, tvDialogVersionMessage, tvDialogVersionSure, viewDialogVersionLine);
    }
    // Only a break reaches this, so id names the missing view; getResourceName yields
    // package:type/entry, e.g. a message ending in id/view_dialog_version_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

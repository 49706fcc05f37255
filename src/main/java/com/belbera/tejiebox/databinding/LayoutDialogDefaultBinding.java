/*
 * Holds typed, final references to the five child views of the layout_dialog_default layout under
 * its LinearLayout root: four text views and one plain view. Both inflate overloads build the tree
 * and hand its root to bind, which can also bind a tree inflated elsewhere. bind resolves each id
 * in a fixed order and constructs the holder only when all five are found. Otherwise it throws a
 * NullPointerException naming the first absent id.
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

public final class LayoutDialogDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDialogDefaultCancel;

  @NonNull
  public final TextView tvDialogDefaultMessage;

  @NonNull
  public final TextView tvDialogDefaultSure;

  @NonNull
  public final TextView tvDialogDefaultTitle;

  /**
   * Declared as plain View, so any view class carrying view_dialog_default_line satisfies the
   * lookup. The four TextView fields, by contrast, fail with ClassCastException if their id sits
   * on a view that is not a TextView.
   */
  @NonNull
  public final View viewDialogDefaultLine;

  private LayoutDialogDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDialogDefaultCancel, @NonNull TextView tvDialogDefaultMessage,
      @NonNull TextView tvDialogDefaultSure, @NonNull TextView tvDialogDefaultTitle,
      @NonNull View viewDialogDefaultLine) {
    this.rootView = rootView;
    this.tvDialogDefaultCancel = tvDialogDefaultCancel;
    this.tvDialogDefaultMessage = tvDialogDefaultMessage;
    this.tvDialogDefaultSure = tvDialogDefaultSure;
    this.tvDialogDefaultTitle = tvDialogDefaultTitle;
    this.viewDialogDefaultLine = viewDialogDefaultLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root comes back detached and the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root rather than parent;
    // bind then casts that root to LinearLayout.
    View root = inflater.inflate(R.layout.layout_dialog_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogDefaultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Lookups stop at the first null in this order, so with both tv_dialog_default_cancel and
    // tv_dialog_default_sure absent, the message names only the cancel id.
    missingId: {
      id = R.id.tv_dialog_default_cancel;
      TextView tvDialogDefaultCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDefaultCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_default_message;
      TextView tvDialogDefaultMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDefaultMessage == null) {
        break missingId;
      }

      id = R.id.tv_dialog_default_sure;
      TextView tvDialogDefaultSure = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDefaultSure == null) {
        break missingId;
      }

      id = R.id.tv_dialog_default_title;
      TextView tvDialogDefaultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDefaultTitle == null) {
        break missingId;
      }

      id = R.id.view_dialog_default_line;
      View viewDialogDefaultLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogDefaultLine == null) {
        break missingId;
      }

      return new LayoutDialogDefaultBinding((LinearLayout) rootView, tvDialogDefaultCancel,
          tvDialogDefaultMessage, tvDialogDefaultSure, tvDialogDefaultTitle,
          viewDialogDefaultLine);
    }
    // An absent view_dialog_default_line gives a message ending in id/view_dialog_default_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

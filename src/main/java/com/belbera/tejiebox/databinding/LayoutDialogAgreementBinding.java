/*
 * Gives typed access to the agreement dialog's views. The inflate overloads build
 * R.layout.layout_dialog_agreement and pass its LinearLayout root to bind. bind finds one
 * ImageView and three TextViews and stores them for the caller.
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

public final class LayoutDialogAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDialogAgreementCancel;

  @NonNull
  public final TextView tvDialogAgreementCancel;

  @NonNull
  public final TextView tvDialogAgreementContent;

  @NonNull
  public final TextView tvDialogAgreementNext;

  /**
   * The constructor is private, so every instance has passed bind's null checks.
   */
  private LayoutDialogAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDialogAgreementCancel, @NonNull TextView tvDialogAgreementCancel,
      @NonNull TextView tvDialogAgreementContent, @NonNull TextView tvDialogAgreementNext) {
    this.rootView = rootView;
    this.ivDialogAgreementCancel = ivDialogAgreementCancel;
    this.tvDialogAgreementCancel = tvDialogAgreementCancel;
    this.tvDialogAgreementContent = tvDialogAgreementContent;
    this.tvDialogAgreementNext = tvDialogAgreementNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs. addView
    // below does the attaching, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dialog_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogAgreementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order. The first null breaks out here with id holding the missing
    // view's id, so each call reports at most one missing view.
    missingId: {
      id = R.id.iv_dialog_agreement_cancel;
      ImageView ivDialogAgreementCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogAgreementCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_agreement_cancel;
      TextView tvDialogAgreementCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogAgreementCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_agreement_content;
      TextView tvDialogAgreementContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogAgreementContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_agreement_next;
      TextView tvDialogAgreementNext = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogAgreementNext == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a different root type throws a ClassCastException.
      return new LayoutDialogAgreementBinding((LinearLayout) rootView, ivDialogAgreementCancel,
          tvDialogAgreementCancel, tvDialogAgreementContent, tvDialogAgreementNext);
    }
    // Turns the saved id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

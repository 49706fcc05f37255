/*
 * Binds a ConstraintLayout-rooted layout holding three AppCompatTextViews: confirm, content and
 * tip. The inflate overloads produce the views and pass the root to bind. bind checks the three
 * ids in a fixed order and builds the binding only when all exist, otherwise it throws
 * NullPointerException naming the first absent one. Callers then read the views from final fields
 * and use getRoot to place the layout.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class LayoutDialogWeekGiftGetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTip;

  /**
   * Only bind calls this, after each lookup has returned a non-null view.
   */
  private LayoutDialogWeekGiftGetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogWeekGiftGetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root stays detached and ignores its XML layout params until
    // added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogWeekGiftGetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching inside inflate makes it return the layout root; attaching, when asked, is a
    // separate addView.
    View root = inflater.inflate(R.layout.layout_dialog_week_gift_get, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogWeekGiftGetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order confirm, content, tip decides which id the exception reports when several are
      // missing.
      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a different class throws ClassCastException here.
      return new LayoutDialogWeekGiftGetBinding((ConstraintLayout) rootView, tvConfirm, tvContent,
          tvTip);
    }
    // E.g. with only tv_tip missing, id is R.id.tv_tip and the message ends in id/tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

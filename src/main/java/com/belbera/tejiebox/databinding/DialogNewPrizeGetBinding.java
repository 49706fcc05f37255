/*
 * Binds the dialog_new_prize_get layout, a FrameLayout root with three AppCompatImageViews and one
 * AppCompatTextView. Every instance comes through bind, reached directly or from either inflate
 * overload. bind checks the four children in order and throws with the missing id's name if one is
 * absent.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class DialogNewPrizeGetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivPrizeIcon;

  @NonNull
  public final AppCompatTextView tvPrizeName;

  /**
   * Private constructor; the fields it sets are final, so the view references never change after
   * bind.
   */
  private DialogNewPrizeGetBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivBg,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivPrizeIcon,
      @NonNull AppCompatTextView tvPrizeName) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivPrizeIcon = ivPrizeIcon;
    this.tvPrizeName = tvPrizeName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewPrizeGetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): a detached root with no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewPrizeGetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_new_prize_get, parent, false);
    // Requires a non-null parent when true; the root is added with the LayoutParams the inflater
    // built from that parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewPrizeGetBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // R.id.iv_close is also looked up by the activities list binding; each lookup searches only
      // under its own rootView, so the shared id does not mix up the two layouts.
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_prize_icon;
      AppCompatImageView ivPrizeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPrizeIcon == null) {
        break missingId;
      }

      id = R.id.tv_prize_name;
      AppCompatTextView tvPrizeName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeName == null) {
        break missingId;
      }

      return new DialogNewPrizeGetBinding((FrameLayout) rootView, ivBg, ivClose, ivPrizeIcon,
          tvPrizeName);
    }
    // Example: if only tv_prize_name is absent, the first three lookups pass, id ends as
    // R.id.tv_prize_name, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

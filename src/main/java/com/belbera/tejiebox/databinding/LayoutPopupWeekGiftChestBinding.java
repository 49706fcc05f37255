/*
 * Binds the layout_popup_week_gift_chest layout, a LinearLayout holding two image views and two
 * text views, and exposes each as a final field. inflate builds the tree from the layout resource,
 * and bind looks up the four children in a fixed order: ivArrow, ivReward, tvHint, tvReward. One
 * id variable is overwritten before each lookup, so a failed lookup leaves it holding the child
 * that was not found. The label's exit path then turns that id into its resource name for the
 * exception.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class LayoutPopupWeekGiftChestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivReward;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final AppCompatTextView tvReward;

  private LayoutPopupWeekGiftChestBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivReward,
      @NonNull AppCompatTextView tvHint, @NonNull AppCompatTextView tvReward) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivReward = ivReward;
    this.tvHint = tvHint;
    this.tvReward = tvReward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupWeekGiftChestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Unless attachToParent is true, parent is used only to build root's layout params; when it is
   * true, parent must be non-null.
   */
  @NonNull
  public static LayoutPopupWeekGiftChestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_popup_week_gift_chest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupWeekGiftChestBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each break jumps past the return to the error path. For example, if iv_reward is absent, id
    // still holds R.id.iv_reward and the message names that entry, while tvHint and tvReward are
    // never searched.
    missingId: {
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_reward;
      AppCompatImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      AppCompatTextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      // All four children are non-null here, matching the @NonNull fields; the cast fails if the
      // root is not a LinearLayout.
      return new LayoutPopupWeekGiftChestBinding((LinearLayout) rootView, ivArrow, ivReward, tvHint,
          tvReward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

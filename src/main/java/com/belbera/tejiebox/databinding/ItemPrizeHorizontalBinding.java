/*
 * Binds a horizontal prize item: a ConstraintLayout root with an AppCompat image view, a
 * LinearLayout and two text views, tvPrizeName and tvPrizeRatio. Callers inflate
 * item_prize_horizontal or pass an existing view to bind; bind finds the four children by ID in
 * field order and builds the binding only when every one exists.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class ItemPrizeHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPrizeIcon;

  @NonNull
  public final LinearLayout llCardBg;

  @NonNull
  public final AppCompatTextView tvPrizeName;

  @NonNull
  public final AppCompatTextView tvPrizeRatio;

  private ItemPrizeHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPrizeIcon, @NonNull LinearLayout llCardBg,
      @NonNull AppCompatTextView tvPrizeName, @NonNull AppCompatTextView tvPrizeRatio) {
    this.rootView = rootView;
    this.ivPrizeIcon = ivPrizeIcon;
    this.llCardBg = llCardBg;
    this.tvPrizeName = tvPrizeName;
    this.tvPrizeRatio = tvPrizeRatio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrizeHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrizeHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build fitting layout parameters while attachment
    // stays under the flag below.
    View root = inflater.inflate(R.layout.item_prize_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrizeHorizontalBinding bind(@NonNull View rootView) {
    // Updated before each lookup; when a lookup fails, it is the ID reported in the exception.
    int id;
    missingId: {
      // The declared type drives the cast of the lookup result, so a view with this ID of another
      // type throws ClassCastException here instead of breaking.
      id = R.id.iv_prize_icon;
      AppCompatImageView ivPrizeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPrizeIcon == null) {
        break missingId;
      }

      id = R.id.ll_card_bg;
      LinearLayout llCardBg = ViewBindings.findChildViewById(rootView, id);
      if (llCardBg == null) {
        break missingId;
      }

      id = R.id.tv_prize_name;
      AppCompatTextView tvPrizeName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeName == null) {
        break missingId;
      }

      id = R.id.tv_prize_ratio;
      AppCompatTextView tvPrizeRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeRatio == null) {
        break missingId;
      }

      return new ItemPrizeHorizontalBinding((ConstraintLayout) rootView, ivPrizeIcon, llCardBg,
          tvPrizeName, tvPrizeRatio);
    }
    // Example: with iv_prize_icon and ll_card_bg present but tv_prize_name absent, the third check
    // breaks and the message names tv_prize_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

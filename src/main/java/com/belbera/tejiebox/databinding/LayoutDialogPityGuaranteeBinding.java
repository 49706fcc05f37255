/*
 * Maps layout_dialog_pity_guarantee onto a holder with a LinearLayout root, an AppCompatImageView,
 * a nested LinearLayout and four AppCompatTextViews. bind resolves the six children by ID in a
 * fixed order and stops at the first missing one, reporting its resource name. The inflate
 * overloads only create the view tree and pass it to bind, so all three entry points return the
 * same kind of fully checked holder.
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

public final class LayoutDialogPityGuaranteeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The declared AppCompat types must match the views in the layout. findChildViewById is generic,
   * so a mismatch shows up as a ClassCastException at the assignment in bind, not as a null.
   */
  @NonNull
  public final AppCompatImageView ivPityIcon;

  @NonNull
  public final LinearLayout llPityBuffInfo;

  @NonNull
  public final AppCompatTextView tvPityBuff;

  @NonNull
  public final AppCompatTextView tvPityRatio;

  @NonNull
  public final AppCompatTextView tvPitySure;

  @NonNull
  public final AppCompatTextView tvPityTitle;

  private LayoutDialogPityGuaranteeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivPityIcon, @NonNull LinearLayout llPityBuffInfo,
      @NonNull AppCompatTextView tvPityBuff, @NonNull AppCompatTextView tvPityRatio,
      @NonNull AppCompatTextView tvPitySure, @NonNull AppCompatTextView tvPityTitle) {
    this.rootView = rootView;
    this.ivPityIcon = ivPityIcon;
    this.llPityBuffInfo = llPityBuffInfo;
    this.tvPityBuff = tvPityBuff;
    this.tvPityRatio = tvPityRatio;
    this.tvPitySure = tvPitySure;
    this.tvPityTitle = tvPityTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogPityGuaranteeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogPityGuaranteeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView gives the same tree as attaching
    // directly, but lets bind always receive the layout's own root.
    View root = inflater.inflate(R.layout.layout_dialog_pity_guarantee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogPityGuaranteeBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups share one id variable, so the error path needs no per-view branch. For example,
    // if only tv_pity_sure is absent, the first four lookups succeed, id is left at
    // R.id.tv_pity_sure, and tv_pity_title is never searched.
    missingId: {
      id = R.id.iv_pity_icon;
      AppCompatImageView ivPityIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPityIcon == null) {
        break missingId;
      }

      id = R.id.ll_pity_buff_info;
      LinearLayout llPityBuffInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPityBuffInfo == null) {
        break missingId;
      }

      id = R.id.tv_pity_buff;
      AppCompatTextView tvPityBuff = ViewBindings.findChildViewById(rootView, id);
      if (tvPityBuff == null) {
        break missingId;
      }

      id = R.id.tv_pity_ratio;
      AppCompatTextView tvPityRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvPityRatio == null) {
        break missingId;
      }

      id = R.id.tv_pity_sure;
      AppCompatTextView tvPitySure = ViewBindings.findChildViewById(rootView, id);
      if (tvPitySure == null) {
        break missingId;
      }

      id = R.id.tv_pity_title;
      AppCompatTextView tvPityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPityTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null.
      return new LayoutDialogPityGuaranteeBinding((LinearLayout) rootView, ivPityIcon,
          llPityBuffInfo, tvPityBuff, tvPityRatio, tvPitySure, tvPityTitle);
    }
    // Builds the message from the resource name of whichever ID was current at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

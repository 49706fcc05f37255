/*
 * Binds the activity_prize_card layout, a ConstraintLayout root, to eight named views that use
 * AppCompat image, image-button and text classes and plain LinearLayouts. The inflate overloads
 * inflate the layout, optionally add it to a parent, and pass the root to bind. bind looks up the
 * eight ids in a fixed order and stops at the first missing one, so a returned instance always has
 * every field set, and each field stays bound to the same view.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class ActivityPrizeCardBinding implements ViewBinding {
  /**
   * The ConstraintLayout given to bind and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBuyBuff;

  @NonNull
  public final AppCompatImageButton ivbBack;

  @NonNull
  public final LinearLayout llBuffMulti;

  @NonNull
  public final LinearLayout llBuffOne;

  @NonNull
  public final LinearLayout llBuycard;

  @NonNull
  public final LinearLayout llPityTip;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView txtBuffnumber;

  /**
   * The constructor is private, so instances exist only through bind, after all eight lookups have
   * returned non-null views.
   */
  private ActivityPrizeCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBuyBuff, @NonNull AppCompatImageButton ivbBack,
      @NonNull LinearLayout llBuffMulti, @NonNull LinearLayout llBuffOne,
      @NonNull LinearLayout llBuycard, @NonNull LinearLayout llPityTip,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView txtBuffnumber) {
    this.rootView = rootView;
    this.ivBuyBuff = ivBuyBuff;
    this.ivbBack = ivbBack;
    this.llBuffMulti = llBuffMulti;
    this.llBuffOne = llBuffOne;
    this.llBuycard = llBuycard;
    this.llPityTip = llPityTip;
    this.tvTitle = tvTitle;
    this.txtBuffnumber = txtBuffnumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrizeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params for the root and no attaching; the caller
    // must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrizeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root for bind. A non-null
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_prize_card, parent, false);
    // attachToParent true requires a non-null parent; with null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrizeCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The first null lookup breaks out of this block and skips the lookups after it. The return at
    // the end is the only way out when every view is present.
    missingId: {
      id = R.id.iv_buy_buff;
      // The found view is assigned as AppCompatImageView without a check here, so a view with this
      // id of an unrelated class throws ClassCastException rather than being reported as missing.
      AppCompatImageView ivBuyBuff = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyBuff == null) {
        break missingId;
      }

      id = R.id.ivb_back;
      AppCompatImageButton ivbBack = ViewBindings.findChildViewById(rootView, id);
      if (ivbBack == null) {
        break missingId;
      }

      id = R.id.ll_buff_multi;
      LinearLayout llBuffMulti = ViewBindings.findChildViewById(rootView, id);
      if (llBuffMulti == null) {
        break missingId;
      }

      id = R.id.ll_buff_one;
      LinearLayout llBuffOne = ViewBindings.findChildViewById(rootView, id);
      if (llBuffOne == null) {
        break missingId;
      }

      id = R.id.ll_buycard;
      LinearLayout llBuycard = ViewBindings.findChildViewById(rootView, id);
      if (llBuycard == null) {
        break missingId;
      }

      id = R.id.ll_pity_tip;
      LinearLayout llPityTip = ViewBindings.findChildViewById(rootView, id);
      if (llPityTip == null) {
        break missingId;
      }

      // R.id.tv_title is also used by ActivityPrizeResultBinding. Each binding searches only below
      // its own rootView, so the shared id resolves to this layout's view.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This id is checked last, so when several views are missing, the message names the earliest
      // missing one in this order. It names txt_buffnumber only when all seven before it exist.
      id = R.id.txt_buffnumber;
      AppCompatTextView txtBuffnumber = ViewBindings.findChildViewById(rootView, id);
      if (txtBuffnumber == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException here,
      // only after all lookups have passed.
      return new ActivityPrizeCardBinding((ConstraintLayout) rootView, ivBuyBuff, ivbBack,
          llBuffMulti, llBuffOne, llBuycard, llPityTip, tvTitle, txtBuffnumber);
    }
    // Example message: "Missing required view with ID: com.belbera.tejiebox:id/ll_pity_tip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Keeps typed references to the child views of the layout_dialog_signoneclick layout, so callers
 * read fields instead of searching the tree by id. Both inflate overloads build the view tree from
 * that layout and pass its root to bind. bind looks up each required child in a fixed order and
 * builds an instance only when every lookup succeeds; otherwise it throws with the name of the
 * first id it could not find. Every field is final, so an instance stays tied to the one tree it
 * was bound to, and getRoot returns that tree's root.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class LayoutDialogSignoneclickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is a child found by bind under its matching id, and none is null
   * because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final FrameLayout flBdcolor;

  @NonNull
  public final AppCompatImageView ivBuffUpgrade;

  @NonNull
  public final AppCompatImageView ivFix;

  @NonNull
  public final AppCompatImageView ivFixbg;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivLogoPoints;

  @NonNull
  public final AppCompatImageView ivPointsUpgrade;

  @NonNull
  public final LinearLayout llBuyOne;

  @NonNull
  public final LinearLayout llFix;

  @NonNull
  public final LinearLayout llGetFix;

  @NonNull
  public final LinearLayout llGetbuffone;

  @NonNull
  public final LinearLayout llPointsOne;

  @NonNull
  public final LinearLayout llPotins;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView txDesc;

  @NonNull
  public final AppCompatTextView txFixnumber;

  @NonNull
  public final AppCompatTextView txName;

  @NonNull
  public final AppCompatTextView txPoints;

  @NonNull
  public final AppCompatTextView txRatio;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private LayoutDialogSignoneclickBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBdcolor, @NonNull AppCompatImageView ivBuffUpgrade,
      @NonNull AppCompatImageView ivFix, @NonNull AppCompatImageView ivFixbg,
      @NonNull AppCompatImageView ivLogo, @NonNull AppCompatImageView ivLogoPoints,
      @NonNull AppCompatImageView ivPointsUpgrade, @NonNull LinearLayout llBuyOne,
      @NonNull LinearLayout llFix, @NonNull LinearLayout llGetFix,
      @NonNull LinearLayout llGetbuffone, @NonNull LinearLayout llPointsOne,
      @NonNull LinearLayout llPotins, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvTip, @NonNull AppCompatTextView txDesc,
      @NonNull AppCompatTextView txFixnumber, @NonNull AppCompatTextView txName,
      @NonNull AppCompatTextView txPoints, @NonNull AppCompatTextView txRatio) {
    this.rootView = rootView;
    this.flBdcolor = flBdcolor;
    this.ivBuffUpgrade = ivBuffUpgrade;
    this.ivFix = ivFix;
    this.ivFixbg = ivFixbg;
    this.ivLogo = ivLogo;
    this.ivLogoPoints = ivLogoPoints;
    this.ivPointsUpgrade = ivPointsUpgrade;
    this.llBuyOne = llBuyOne;
    this.llFix = llFix;
    this.llGetFix = llGetFix;
    this.llGetbuffone = llGetbuffone;
    this.llPointsOne = llPointsOne;
    this.llPotins = llPotins;
    this.tvConfirm = tvConfirm;
    this.tvTip = tvTip;
    this.txDesc = txDesc;
    this.txFixnumber = txFixnumber;
    this.txName = txName;
    this.txPoints = txPoints;
    this.txRatio = txRatio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogSignoneclickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogSignoneclickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attachToParent is true still lets the inflater use parent to create
    // layout params for the root. The attach is then done by hand, so that bind receives the
    // inflated layout root rather than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.layout_dialog_signoneclick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogSignoneclickBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    missingId: {
      id = R.id.fl_bdcolor;
      FrameLayout flBdcolor = ViewBindings.findChildViewById(rootView, id);
      if (flBdcolor == null) {
        break missingId;
      }

      // If fl_bdcolor is found but iv_buff_upgrade is not, id still holds R.id.iv_buff_upgrade at
      // the break, so the error names that view and no later id is checked.
      id = R.id.iv_buff_upgrade;
      AppCompatImageView ivBuffUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (ivBuffUpgrade == null) {
        break missingId;
      }

      id = R.id.iv_fix;
      AppCompatImageView ivFix = ViewBindings.findChildViewById(rootView, id);
      if (ivFix == null) {
        break missingId;
      }

      id = R.id.iv_fixbg;
      AppCompatImageView ivFixbg = ViewBindings.findChildViewById(rootView, id);
      if (ivFixbg == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_logo_points;
      AppCompatImageView ivLogoPoints = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoPoints == null) {
        break missingId;
      }

      id = R.id.iv_points_upgrade;
      AppCompatImageView ivPointsUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (ivPointsUpgrade == null) {
        break missingId;
      }

      id = R.id.ll_buy_one;
      LinearLayout llBuyOne = ViewBindings.findChildViewById(rootView, id);
      if (llBuyOne == null) {
        break missingId;
      }

      id = R.id.ll_fix;
      LinearLayout llFix = ViewBindings.findChildViewById(rootView, id);
      if (llFix == null) {
        break missingId;
      }

      id = R.id.ll_get_fix;
      LinearLayout llGetFix = ViewBindings.findChildViewById(rootView, id);
      if (llGetFix == null) {
        break missingId;
      }

      id = R.id.ll_getbuffone;
      LinearLayout llGetbuffone = ViewBindings.findChildViewById(rootView, id);
      if (llGetbuffone == null) {
        break missingId;
      }

      id = R.id.ll_points_one;
      LinearLayout llPointsOne = ViewBindings.findChildViewById(rootView, id);
      if (llPointsOne == null) {
        break missingId;
      }

      id = R.id.ll_potins;
      LinearLayout llPotins = ViewBindings.findChildViewById(rootView, id);
      if (llPotins == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tx_desc;
      AppCompatTextView txDesc = ViewBindings.findChildViewById(rootView, id);
      if (txDesc == null) {
        break missingId;
      }

      id = R.id.tx_fixnumber;
      AppCompatTextView txFixnumber = ViewBindings.findChildViewById(rootView, id);
      if (txFixnumber == null) {
        break missingId;
      }

      id = R.id.tx_name;
      AppCompatTextView txName = ViewBindings.findChildViewById(rootView, id);
      if (txName == null) {
        break missingId;
      }

      id = R.id.tx_points;
      AppCompatTextView txPoints = ViewBindings.findChildViewById(rootView, id);
      if (txPoints == null) {
        break missingId;
      }

      id = R.id.tx_ratio;
      AppCompatTextView txRatio = ViewBindings.findChildViewById(rootView, id);
      if (txRatio == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of another type fails here
      // with ClassCastException, not with the missing-view error.
      return new LayoutDialogSignoneclickBinding((ConstraintLayout) rootView, flBdcolor,
          ivBuffUpgrade, ivFix, ivFixbg, ivLogo, ivLogoPoints, ivPointsUpgrade, llBuyOne, llFix,
          llGetFix, llGetbuffone, llPointsOne, llPotins, tvConfirm, tvTip, txDesc, txFixnumber,
          txName, txPoints, txRatio);
    }
    // Reached only after a break; getResourceName turns the numeric id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time means a layout without a required view is reported here, by name,
    // instead of when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_buybuff_recharge layout to six typed fields under a ConstraintLayout root: two
 * AppCompatImageView, two LinearLayout and two AppCompatTextView. inflate creates the tree
 * detached, attaches it to the parent only on request, and hands it to bind. bind resolves the ids
 * in order and either returns a complete binding or throws, naming the first missing id. Ids such
 * as iv_logo and iv_buff_upgrade also appear in ItemBuffBinding, but each lookup searches only the
 * tree passed to bind, so each binding finds the views of its own inflated tree.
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

public final class ItemBuybuffRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBuffUpgrade;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final LinearLayout llBuyOne;

  @NonNull
  public final LinearLayout llGetbuffone;

  @NonNull
  public final AppCompatTextView txName;

  @NonNull
  public final AppCompatTextView txRatio;

  private ItemBuybuffRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBuffUpgrade, @NonNull AppCompatImageView ivLogo,
      @NonNull LinearLayout llBuyOne, @NonNull LinearLayout llGetbuffone,
      @NonNull AppCompatTextView txName, @NonNull AppCompatTextView txRatio) {
    this.rootView = rootView;
    this.ivBuffUpgrade = ivBuffUpgrade;
    this.ivLogo = ivLogo;
    this.llBuyOne = llBuyOne;
    this.llGetbuffone = llGetbuffone;
    this.txName = txName;
    this.txRatio = txRatio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuybuffRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuybuffRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns this layout's root rather than the parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.item_buybuff_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuybuffRechargeBinding bind(@NonNull View rootView) {
    // Looks up each direct child in turn; id holds the first one that is missing.
    int id;
    // Example: a layout lacking both ll_getbuffone and tx_ratio fails at ll_getbuffone, the
    // earlier of the two lookups, so tx_ratio is never checked.
    missingId: {
      id = R.id.iv_buff_upgrade;
      AppCompatImageView ivBuffUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (ivBuffUpgrade == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_buy_one;
      LinearLayout llBuyOne = ViewBindings.findChildViewById(rootView, id);
      if (llBuyOne == null) {
        break missingId;
      }

      id = R.id.ll_getbuffone;
      LinearLayout llGetbuffone = ViewBindings.findChildViewById(rootView, id);
      if (llGetbuffone == null) {
        break missingId;
      }

      id = R.id.tx_name;
      AppCompatTextView txName = ViewBindings.findChildViewById(rootView, id);
      if (txName == null) {
        break missingId;
      }

      id = R.id.tx_ratio;
      AppCompatTextView txRatio = ViewBindings.findChildViewById(rootView, id);
      if (txRatio == null) {
        break missingId;
      }

      return new ItemBuybuffRechargeBinding((ConstraintLayout) rootView, ivBuffUpgrade, ivLogo,
          llBuyOne, llGetbuffone, txName, txRatio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull result of bind true for every normal
    // return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

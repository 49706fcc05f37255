/*
 * Keeps typed references to the twelve child views of one item_discount_store row under a
 * ConstraintLayout root. Both inflate overloads inflate that layout and delegate to bind. bind
 * finds each id under the root in a fixed order and returns a binding only when all twelve are
 * present with the expected types; otherwise it throws, naming the first id it could not find. The
 * public fields are final, so they keep pointing at the views of the one root passed to bind.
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

public final class ItemDiscountStoreBinding implements ViewBinding {
  /**
   * The row's outermost view, returned unchanged by getRoot; every field below lies under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBdcolor;

  @NonNull
  public final AppCompatTextView itemTvTitle;

  /**
   * Declared as AppCompatTextView, so the view under iv_buy_buff must be a text view or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView ivBuyBuff;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final LinearLayout llItemTitle;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final AppCompatTextView storedBalance;

  /**
   * Found by its own id, separate from storedBalance, so either one missing stops bind with that
   * view's id in the message.
   */
  @NonNull
  public final AppCompatTextView storedBalanceFree;

  @NonNull
  public final AppCompatTextView tvFree;

  @NonNull
  public final AppCompatTextView tvLevel;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvRatio;

  /**
   * Private, so instances only come from bind, after every view has been found.
   */
  private ItemDiscountStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBdcolor, @NonNull AppCompatTextView itemTvTitle,
      @NonNull AppCompatTextView ivBuyBuff, @NonNull AppCompatImageView ivLogo,
      @NonNull LinearLayout llItemTitle, @NonNull LinearLayout llPrice,
      @NonNull AppCompatTextView storedBalance, @NonNull AppCompatTextView storedBalanceFree,
      @NonNull AppCompatTextView tvFree, @NonNull AppCompatTextView tvLevel,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvRatio) {
    this.rootView = rootView;
    this.flBdcolor = flBdcolor;
    this.itemTvTitle = itemTvTitle;
    this.ivBuyBuff = ivBuyBuff;
    this.ivLogo = ivLogo;
    this.llItemTitle = llItemTitle;
    this.llPrice = llPrice;
    this.storedBalance = storedBalance;
    this.storedBalanceFree = storedBalanceFree;
    this.tvFree = tvFree;
    this.tvLevel = tvLevel;
    this.tvPrice = tvPrice;
    this.tvRatio = tvRatio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the root's layout_ attributes are not applied until it is
   * added somewhere.
   */
  @NonNull
  public static ItemDiscountStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscountStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; the row joins parent solely through the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_discount_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscountStoreBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
    // Lookups follow field order, so if both tv_free and tv_ratio were missing, the exception
    // would name tv_free, the earlier one.
    missingId: {
      id = R.id.fl_bdcolor;
      FrameLayout flBdcolor = ViewBindings.findChildViewById(rootView, id);
      if (flBdcolor == null) {
        break missingId;
      }

      id = R.id.item_tv_title;
      // item_tv_title is searched for only under this root, so a view with the same id in another
      // row's tree is never picked up.
      AppCompatTextView itemTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTvTitle == null) {
        break missingId;
      }

      id = R.id.iv_buy_buff;
      AppCompatTextView ivBuyBuff = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyBuff == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_item_title;
      LinearLayout llItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (llItemTitle == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.stored_balance;
      AppCompatTextView storedBalance = ViewBindings.findChildViewById(rootView, id);
      if (storedBalance == null) {
        break missingId;
      }

      id = R.id.stored_balance_free;
      AppCompatTextView storedBalanceFree = ViewBindings.findChildViewById(rootView, id);
      if (storedBalanceFree == null) {
        break missingId;
      }

      id = R.id.tv_free;
      AppCompatTextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_level;
      AppCompatTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_ratio;
      AppCompatTextView tvRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvRatio == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after all twelve lookups pass.
      return new ItemDiscountStoreBinding((ConstraintLayout) rootView, flBdcolor, itemTvTitle,
          ivBuyBuff, ivLogo, llItemTitle, llPrice, storedBalance, storedBalanceFree, tvFree,
          tvLevel, tvPrice, tvRatio);
    }
    // For example, a missing logo gives "Missing required view with ID:
    // com.belbera.tejiebox:id/iv_logo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

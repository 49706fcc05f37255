/*
 * Holds typed references to the eleven views of the dialog_h5_game_purchase layout under a
 * LinearLayout root. Callers either inflate the layout, optionally adding it to a parent, or pass
 * an already inflated root to bind. Both paths end in bind, which resolves every child once and
 * fails fast if any is absent. The fields are final and set only through the private constructor,
 * so a returned binding always has every view present.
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

public final class DialogH5GamePurchaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivH5PayCoinCheck;

  @NonNull
  public final ImageView ivH5PayIntegralCheck;

  @NonNull
  public final LinearLayout llH5PayCoin;

  @NonNull
  public final LinearLayout llH5PayIntegral;

  @NonNull
  public final TextView tvH5PayCoin;

  @NonNull
  public final TextView tvH5PayIntegral;

  @NonNull
  public final TextView tvH5PurchaseBalance;

  @NonNull
  public final TextView tvH5PurchaseCancel;

  @NonNull
  public final TextView tvH5PurchaseConfirm;

  @NonNull
  public final TextView tvH5PurchaseGameName;

  @NonNull
  public final TextView tvH5PurchasePrice;

  /**
   * Private, so instances come only from bind, which passes each argument only after finding it as
   * a non-null view under rootView.
   */
  private DialogH5GamePurchaseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivH5PayCoinCheck, @NonNull ImageView ivH5PayIntegralCheck,
      @NonNull LinearLayout llH5PayCoin, @NonNull LinearLayout llH5PayIntegral,
      @NonNull TextView tvH5PayCoin, @NonNull TextView tvH5PayIntegral,
      @NonNull TextView tvH5PurchaseBalance, @NonNull TextView tvH5PurchaseCancel,
      @NonNull TextView tvH5PurchaseConfirm, @NonNull TextView tvH5PurchaseGameName,
      @NonNull TextView tvH5PurchasePrice) {
    this.rootView = rootView;
    this.ivH5PayCoinCheck = ivH5PayCoinCheck;
    this.ivH5PayIntegralCheck = ivH5PayIntegralCheck;
    this.llH5PayCoin = llH5PayCoin;
    this.llH5PayIntegral = llH5PayIntegral;
    this.tvH5PayCoin = tvH5PayCoin;
    this.tvH5PayIntegral = tvH5PayIntegral;
    this.tvH5PurchaseBalance = tvH5PurchaseBalance;
    this.tvH5PurchaseCancel = tvH5PurchaseCancel;
    this.tvH5PurchaseConfirm = tvH5PurchaseConfirm;
    this.tvH5PurchaseGameName = tvH5PurchaseGameName;
    this.tvH5PurchasePrice = tvH5PurchasePrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast from its argument, the top of the inflated layout.
    return rootView;
  }

  @NonNull
  public static DialogH5GamePurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // This shortcut has no parent, so the root is left detached and its layout_ attributes have no
    // parent to produce LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogH5GamePurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // LayoutParams for the root; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_h5_game_purchase, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogH5GamePurchaseBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the error names the
      // first in this sequence: if both tv_h5_pay_coin and tv_h5_purchase_price are missing, only
      // tv_h5_pay_coin is reported.
      id = R.id.iv_h5_pay_coin_check;
      ImageView ivH5PayCoinCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivH5PayCoinCheck == null) {
        break missingId;
      }

      id = R.id.iv_h5_pay_integral_check;
      ImageView ivH5PayIntegralCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivH5PayIntegralCheck == null) {
        break missingId;
      }

      id = R.id.ll_h5_pay_coin;
      LinearLayout llH5PayCoin = ViewBindings.findChildViewById(rootView, id);
      if (llH5PayCoin == null) {
        break missingId;
      }

      id = R.id.ll_h5_pay_integral;
      LinearLayout llH5PayIntegral = ViewBindings.findChildViewById(rootView, id);
      if (llH5PayIntegral == null) {
        break missingId;
      }

      id = R.id.tv_h5_pay_coin;
      TextView tvH5PayCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvH5PayCoin == null) {
        break missingId;
      }

      id = R.id.tv_h5_pay_integral;
      TextView tvH5PayIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvH5PayIntegral == null) {
        break missingId;
      }

      id = R.id.tv_h5_purchase_balance;
      TextView tvH5PurchaseBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvH5PurchaseBalance == null) {
        break missingId;
      }

      id = R.id.tv_h5_purchase_cancel;
      TextView tvH5PurchaseCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvH5PurchaseCancel == null) {
        break missingId;
      }

      id = R.id.tv_h5_purchase_confirm;
      TextView tvH5PurchaseConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvH5PurchaseConfirm == null) {
        break missingId;
      }

      id = R.id.tv_h5_purchase_game_name;
      TextView tvH5PurchaseGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvH5PurchaseGameName == null) {
        break missingId;
      }

      id = R.id.tv_h5_purchase_price;
      TextView tvH5PurchasePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvH5PurchasePrice == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast assumes the layout's root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new DialogH5GamePurchaseBinding((LinearLayout) rootView, ivH5PayCoinCheck,
          ivH5PayIntegralCheck, llH5PayCoin, llH5PayIntegral, tvH5PayCoin, tvH5PayIntegral,
          tvH5PurchaseBalance, tvH5PurchaseCancel, tvH5PurchaseConfirm, tvH5PurchaseGameName,
          tvH5PurchasePrice);
    }
    // id still holds the last id tried, the one that came back null; getResourceName turns it into
    // its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

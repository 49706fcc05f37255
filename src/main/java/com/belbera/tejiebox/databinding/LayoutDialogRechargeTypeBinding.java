/*
 * Builds a holder for layout_dialog_recharge_type with four child LinearLayouts, three TextViews
 * and a field that refers to the root itself. bind searches beneath rootView for each child ID in
 * turn, takes the root from the argument, and constructs the holder only if every search succeeds.
 * If any search fails it throws with that child's resource name. Both inflate overloads lead to
 * bind.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class LayoutDialogRechargeTypeBinding implements ViewBinding {
  /**
   * rootView and llRechargeDialogRoot are set from the same cast root in bind, so they always
   * refer to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRechargeDialogAli;

  @NonNull
  public final LinearLayout llRechargeDialogAliQr;

  /**
   * This field is not looked up by ID. It is the root passed to bind, so it is non-null whenever
   * bind returns.
   */
  @NonNull
  public final LinearLayout llRechargeDialogRoot;

  @NonNull
  public final LinearLayout llRechargeDialogWeChat;

  @NonNull
  public final LinearLayout llRechargeDialogWeChatQr;

  @NonNull
  public final TextView tvRechargeDialogAmount;

  @NonNull
  public final TextView tvRechargeDialogCancel;

  @NonNull
  public final TextView tvRechargeDialogCoins;

  private LayoutDialogRechargeTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRechargeDialogAli, @NonNull LinearLayout llRechargeDialogAliQr,
      @NonNull LinearLayout llRechargeDialogRoot, @NonNull LinearLayout llRechargeDialogWeChat,
      @NonNull LinearLayout llRechargeDialogWeChatQr, @NonNull TextView tvRechargeDialogAmount,
      @NonNull TextView tvRechargeDialogCancel, @NonNull TextView tvRechargeDialogCoins) {
    this.rootView = rootView;
    this.llRechargeDialogAli = llRechargeDialogAli;
    this.llRechargeDialogAliQr = llRechargeDialogAliQr;
    this.llRechargeDialogRoot = llRechargeDialogRoot;
    this.llRechargeDialogWeChat = llRechargeDialogWeChat;
    this.llRechargeDialogWeChatQr = llRechargeDialogWeChatQr;
    this.tvRechargeDialogAmount = tvRechargeDialogAmount;
    this.tvRechargeDialogCancel = tvRechargeDialogCancel;
    this.tvRechargeDialogCoins = tvRechargeDialogCoins;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogRechargeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogRechargeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is attached below when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_recharge_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogRechargeTypeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ali, aliQr, weChat, weChatQr, amount, cancel, coins. For example, if amount and
    // coins are both missing, the message names tv_rechargeDialog_amount.
    missingId: {
      id = R.id.ll_rechargeDialog_ali;
      LinearLayout llRechargeDialogAli = ViewBindings.findChildViewById(rootView, id);
      if (llRechargeDialogAli == null) {
        break missingId;
      }

      id = R.id.ll_rechargeDialog_aliQr;
      LinearLayout llRechargeDialogAliQr = ViewBindings.findChildViewById(rootView, id);
      if (llRechargeDialogAliQr == null) {
        break missingId;
      }

      // The root is taken directly because findChildViewById searches the root's descendants and
      // would not return the root itself. id is left unchanged, since this step cannot fail
      // through the null path.
      LinearLayout llRechargeDialogRoot = (LinearLayout) rootView;

      id = R.id.ll_rechargeDialog_weChat;
      LinearLayout llRechargeDialogWeChat = ViewBindings.findChildViewById(rootView, id);
      if (llRechargeDialogWeChat == null) {
        break missingId;
      }

      id = R.id.ll_rechargeDialog_weChatQr;
      LinearLayout llRechargeDialogWeChatQr = ViewBindings.findChildViewById(rootView, id);
      if (llRechargeDialogWeChatQr == null) {
        break missingId;
      }

      id = R.id.tv_rechargeDialog_amount;
      TextView tvRechargeDialogAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeDialogAmount == null) {
        break missingId;
      }

      id = R.id.tv_rechargeDialog_cancel;
      TextView tvRechargeDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_rechargeDialog_coins;
      TextView tvRechargeDialogCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeDialogCoins == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so both root fields get the same object.
      return new LayoutDialogRechargeTypeBinding((LinearLayout) rootView, llRechargeDialogAli,
          llRechargeDialogAliQr, llRechargeDialogRoot, llRechargeDialogWeChat,
          llRechargeDialogWeChatQr, tvRechargeDialogAmount, tvRechargeDialogCancel,
          tvRechargeDialogCoins);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

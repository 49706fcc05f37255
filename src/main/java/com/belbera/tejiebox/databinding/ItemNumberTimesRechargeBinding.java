/*
 * Binds a recharge-multiple list item whose LinearLayout root doubles as the item container, plus
 * three text views found by ID. Both inflate overloads end in bind, which fills the fields in
 * order and throws NullPointerException naming the first missing text view. The root is only cast,
 * never looked up by ID.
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

/**
 * 充值倍数item
 */
public final class ItemNumberTimesRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final LinearLayout llItemTenTimesRecharge;

  @NonNull
  public final TextView tvContains;

  @NonNull
  public final TextView tvItemTenTimesRechargeBalance;

  @NonNull
  public final TextView tvItemTenTimesRechargeMoney;

  private ItemNumberTimesRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItemTenTimesRecharge, @NonNull TextView tvContains,
      @NonNull TextView tvItemTenTimesRechargeBalance,
      @NonNull TextView tvItemTenTimesRechargeMoney) {
    this.rootView = rootView;
    this.llItemTenTimesRecharge = llItemTenTimesRecharge;
    this.tvContains = tvContains;
    this.tvItemTenTimesRechargeBalance = tvItemTenTimesRechargeBalance;
    this.tvItemTenTimesRechargeMoney = tvItemTenTimesRechargeMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNumberTimesRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNumberTimesRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done below with addView rather than by the inflater; a true attachToParent
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_number_times_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNumberTimesRechargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself is the item container
      LinearLayout llItemTenTimesRecharge = (LinearLayout) rootView;

      // Lookups begin only after the root has been cast, so a root that is not a LinearLayout
      // fails with ClassCastException instead of the missing-view error.
      id = R.id.tv_contains;
      TextView tvContains = ViewBindings.findChildViewById(rootView, id);
      if (tvContains == null) {
        break missingId;
      }

      id = R.id.tv_item_tenTimesRecharge_balance;
      TextView tvItemTenTimesRechargeBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTenTimesRechargeBalance == null) {
        break missingId;
      }

      id = R.id.tv_item_tenTimesRecharge_money;
      TextView tvItemTenTimesRechargeMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTenTimesRechargeMoney == null) {
        break missingId;
      }

      return new ItemNumberTimesRechargeBinding((LinearLayout) rootView, llItemTenTimesRecharge,
          tvContains, tvItemTenTimesRechargeBalance, tvItemTenTimesRechargeMoney);
    }
    // If, say, tv_item_tenTimesRecharge_balance is absent, id still holds that ID when the break
    // lands here, and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_ten_times_recharge layout, a LinearLayout with two text views, to typed fields.
 * The root is also exposed as llItemTenTimesRecharge. The inflate overloads inflate the layout and
 * call bind, which checks the two text views and throws for the first one absent.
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

public final class ItemTenTimesRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as getRoot, since bind takes it from the root view and not from a
   * lookup.
   */
  @NonNull
  public final LinearLayout llItemTenTimesRecharge;

  @NonNull
  public final TextView tvItemTenTimesRechargeBalance;

  @NonNull
  public final TextView tvItemTenTimesRechargeMoney;

  private ItemTenTimesRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItemTenTimesRecharge,
      @NonNull TextView tvItemTenTimesRechargeBalance,
      @NonNull TextView tvItemTenTimesRechargeMoney) {
    this.rootView = rootView;
    this.llItemTenTimesRecharge = llItemTenTimesRecharge;
    this.tvItemTenTimesRechargeBalance = tvItemTenTimesRechargeBalance;
    this.tvItemTenTimesRechargeMoney = tvItemTenTimesRechargeMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTenTimesRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTenTimesRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view itself when asked. A null parent with
    // attachToParent true ends in NullPointerException from addView.
    View root = inflater.inflate(R.layout.item_ten_times_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTenTimesRechargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No id is set yet because this is a cast, not a lookup, so it can never trigger the
      // missing-view path. It throws ClassCastException instead if the root is not a LinearLayout.
      LinearLayout llItemTenTimesRecharge = (LinearLayout) rootView;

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

      // Reached only when both lookups returned a view. The root appears twice, as rootView and as
      // llItemTenTimesRecharge.
      return new ItemTenTimesRechargeBinding((LinearLayout) rootView, llItemTenTimesRecharge,
          tvItemTenTimesRechargeBalance, tvItemTenTimesRechargeMoney);
    }
    // Example: if the balance view was found but tv_item_tenTimesRecharge_money was not, id holds
    // that id, and the message ends with package:id/tv_item_tenTimesRecharge_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

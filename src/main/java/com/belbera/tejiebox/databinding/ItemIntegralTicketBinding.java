/*
 * Holds the select image and four text views of the item_integral_ticket layout under a
 * LinearLayout root. The inflate overloads build the tree, optionally attach it, and pass the root
 * to bind. bind looks up the five ids in a fixed order and either returns a complete holder or
 * throws a NullPointerException naming the first id it could not find. Callers read the public
 * final fields to fill in an item and use getRoot to place it.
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

public final class ItemIntegralTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemIntegralTicketSelect;

  @NonNull
  public final TextView tvItemIntegralTicketAmount;

  @NonNull
  public final TextView tvItemIntegralTicketMoney;

  @NonNull
  public final TextView tvItemIntegralTicketMsg;

  @NonNull
  public final TextView tvItemIntegralTicketTitle;

  /**
   * Four TextView parameters share one type, so arguments swapped in bind's return would still
   * compile and bind the wrong views; keep this order and that call in step.
   */
  private ItemIntegralTicketBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemIntegralTicketSelect, @NonNull TextView tvItemIntegralTicketAmount,
      @NonNull TextView tvItemIntegralTicketMoney, @NonNull TextView tvItemIntegralTicketMsg,
      @NonNull TextView tvItemIntegralTicketTitle) {
    this.rootView = rootView;
    this.ivItemIntegralTicketSelect = ivItemIntegralTicketSelect;
    this.tvItemIntegralTicketAmount = tvItemIntegralTicketAmount;
    this.tvItemIntegralTicketMoney = tvItemIntegralTicketMoney;
    this.tvItemIntegralTicketMsg = tvItemIntegralTicketMsg;
    this.tvItemIntegralTicketTitle = tvItemIntegralTicketTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntegralTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the root are not applied from any container, and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntegralTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned rather than the parent; attaching
    // happens separately.
    View root = inflater.inflate(R.layout.item_integral_ticket, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntegralTicketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the constructor's parameter order, so the first missing id in that order is
      // the one reported.
      id = R.id.iv_item_integralTicket_select;
      ImageView ivItemIntegralTicketSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivItemIntegralTicketSelect == null) {
        break missingId;
      }

      id = R.id.tv_item_integralTicket_amount;
      TextView tvItemIntegralTicketAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemIntegralTicketAmount == null) {
        break missingId;
      }

      id = R.id.tv_item_integralTicket_money;
      TextView tvItemIntegralTicketMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvItemIntegralTicketMoney == null) {
        break missingId;
      }

      id = R.id.tv_item_integralTicket_msg;
      TextView tvItemIntegralTicketMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvItemIntegralTicketMsg == null) {
        break missingId;
      }

      id = R.id.tv_item_integralTicket_title;
      TextView tvItemIntegralTicketTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemIntegralTicketTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, the type getRoot returns.
      return new ItemIntegralTicketBinding((LinearLayout) rootView, ivItemIntegralTicketSelect,
          tvItemIntegralTicketAmount, tvItemIntegralTicketMoney, tvItemIntegralTicketMsg,
          tvItemIntegralTicketTitle);
    }
    // For example, if the first three lookups succeed and tv_item_integralTicket_msg is absent, id
    // still holds that id and the message ends with id/tv_item_integralTicket_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

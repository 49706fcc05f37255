/*
 * Binds a ticket list item: a LinearLayout root holding a background image, a RelativeLayout and
 * three text views. Both inflate overloads end in bind, which looks up each child by ID in a fixed
 * order and builds the binding only when all five are found; otherwise it throws. The object just
 * keeps the view references.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class ItemMyTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMyTicketBg;

  @NonNull
  public final RelativeLayout llGetTicket4;

  @NonNull
  public final TextView tvMyTicketAmount;

  @NonNull
  public final TextView tvMyTicketAmountNew;

  @NonNull
  public final TextView tvMyTicketMoney;

  private ItemMyTicketBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMyTicketBg,
      @NonNull RelativeLayout llGetTicket4, @NonNull TextView tvMyTicketAmount,
      @NonNull TextView tvMyTicketAmountNew, @NonNull TextView tvMyTicketMoney) {
    this.rootView = rootView;
    this.ivMyTicketBg = ivMyTicketBg;
    this.llGetTicket4 = llGetTicket4;
    this.tvMyTicketAmount = tvMyTicketAmount;
    this.tvMyTicketAmountNew = tvMyTicketAmountNew;
    this.tvMyTicketMoney = tvMyTicketMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout parameters and the view is added
    // by hand below; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyTicketBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the ID of the first view not found.
    int id;
    missingId: {
      id = R.id.iv_myTicket_bg;
      ImageView ivMyTicketBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMyTicketBg == null) {
        break missingId;
      }

      id = R.id.ll_getTicket4;
      RelativeLayout llGetTicket4 = ViewBindings.findChildViewById(rootView, id);
      if (llGetTicket4 == null) {
        break missingId;
      }

      id = R.id.tv_myTicket_amount;
      TextView tvMyTicketAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTicketAmount == null) {
        break missingId;
      }

      id = R.id.tv_myTicket_amount_new;
      TextView tvMyTicketAmountNew = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTicketAmountNew == null) {
        break missingId;
      }

      id = R.id.tv_myTicket_money;
      TextView tvMyTicketMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTicketMoney == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemMyTicketBinding((LinearLayout) rootView, ivMyTicketBg, llGetTicket4,
          tvMyTicketAmount, tvMyTicketAmountNew, tvMyTicketMoney);
    }
    // For example, if tv_myTicket_amount is absent, the third lookup breaks and getResourceName
    // turns its ID into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

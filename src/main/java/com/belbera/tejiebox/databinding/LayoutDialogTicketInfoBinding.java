/*
 * Holds final references to the two TextViews of a LinearLayout-rooted layout, a money line and a
 * message line. The inflate overloads create the views and delegate to bind. bind either returns a
 * complete binding or throws NullPointerException naming the first absent id, so a caller never
 * receives a binding with an unset field.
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

public final class LayoutDialogTicketInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDialogTicketInfoMoney;

  @NonNull
  public final TextView tvDialogTicketInfoMsg;

  private LayoutDialogTicketInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDialogTicketInfoMoney, @NonNull TextView tvDialogTicketInfoMsg) {
    this.rootView = rootView;
    this.tvDialogTicketInfoMoney = tvDialogTicketInfoMoney;
    this.tvDialogTicketInfoMsg = tvDialogTicketInfoMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogTicketInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied here, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogTicketInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater hands back the inflated root; a requested attach is
    // done by addView right after.
    View root = inflater.inflate(R.layout.layout_dialog_ticket_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogTicketInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Money is looked up before message, which decides which name the exception reports when
      // both are missing.
      id = R.id.tv_dialog_ticketInfo_money;
      TextView tvDialogTicketInfoMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTicketInfoMoney == null) {
        break missingId;
      }

      id = R.id.tv_dialog_ticketInfo_msg;
      TextView tvDialogTicketInfoMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTicketInfoMsg == null) {
        break missingId;
      }

      // The root is cast unchecked to LinearLayout; a different root class throws
      // ClassCastException at this point.
      return new LayoutDialogTicketInfoBinding((LinearLayout) rootView, tvDialogTicketInfoMoney,
          tvDialogTicketInfoMsg);
    }
    // id is whatever the last lookup tried, which is the missing one, turned into a readable
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

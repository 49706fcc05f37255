/*
 * Binds a LinearLayout-rooted layout with a clear ImageView and a content TextView. inflate
 * produces the views from the layout resource and forwards the root to bind. bind finds both
 * children by id, then stores them in final fields through the private constructor, or throws with
 * the name of the id it could not find.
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

public final class LayoutDialogTicketTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDialogTicketTipClear;

  @NonNull
  public final TextView tvDialogTicketTipContent;

  /**
   * Only bind calls this, so both fields are known to be non-null once an instance exists.
   */
  private LayoutDialogTicketTipBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDialogTicketTipClear, @NonNull TextView tvDialogTicketTipContent) {
    this.rootView = rootView;
    this.ivDialogTicketTipClear = ivDialogTicketTipClear;
    this.tvDialogTicketTipContent = tvDialogTicketTipContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogTicketTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogTicketTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, so bind always works on that
    // root; attaching happens separately when asked.
    View root = inflater.inflate(R.layout.layout_dialog_ticket_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogTicketTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The ImageView is checked before the TextView, so a layout lacking both reports
      // iv_dialog_ticketTip_clear.
      id = R.id.iv_dialog_ticketTip_clear;
      ImageView ivDialogTicketTipClear = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogTicketTipClear == null) {
        break missingId;
      }

      id = R.id.tv_dialog_ticketTip_content;
      TextView tvDialogTicketTipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTicketTipContent == null) {
        break missingId;
      }

      // Requires the root itself to be a LinearLayout, otherwise ClassCastException is thrown
      // after both lookups succeed.
      return new LayoutDialogTicketTipBinding((LinearLayout) rootView, ivDialogTicketTipClear,
          tvDialogTicketTipContent);
    }
    // id still holds the failed lookup's value, e.g. R.id.tv_dialog_ticketTip_content when only
    // the content view is absent, giving a message ending in id/tv_dialog_ticketTip_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_ticket layout to typed fields: a FrameLayout container plus an image and a
 * text view each for get and for mine. inflate creates the tree without attaching it, adds it to
 * the parent only on request, then passes it to bind, which resolves each view by id in field
 * order. Any absent view aborts with an exception, so callers never receive a partly filled
 * binding.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class FragmentTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTicket;

  @NonNull
  public final ImageView ivTicketGet;

  @NonNull
  public final ImageView ivTicketMine;

  @NonNull
  public final TextView tvTicketGet;

  @NonNull
  public final TextView tvTicketMine;

  private FragmentTicketBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flTicket,
      @NonNull ImageView ivTicketGet, @NonNull ImageView ivTicketMine,
      @NonNull TextView tvTicketGet, @NonNull TextView tvTicketMine) {
    this.rootView = rootView;
    this.flTicket = flTicket;
    this.ivTicketGet = ivTicketGet;
    this.ivTicketMine = ivTicketMine;
    this.tvTicketGet = tvTicketGet;
    this.tvTicketMine = tvTicketMine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the root's layout params be generated
    // from the parent without adding the view yet.
    View root = inflater.inflate(R.layout.fragment_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketBinding bind(@NonNull View rootView) {
    // Looks up each direct child in turn; id holds the first one that is missing.
    int id;
    // In this labeled block each failed lookup breaks out to the throw below, while full success
    // returns from inside. The code after the block therefore runs only on failure.
    missingId: {
      id = R.id.fl_ticket;
      FrameLayout flTicket = ViewBindings.findChildViewById(rootView, id);
      if (flTicket == null) {
        break missingId;
      }

      id = R.id.iv_ticket_get;
      ImageView ivTicketGet = ViewBindings.findChildViewById(rootView, id);
      if (ivTicketGet == null) {
        break missingId;
      }

      id = R.id.iv_ticket_mine;
      ImageView ivTicketMine = ViewBindings.findChildViewById(rootView, id);
      if (ivTicketMine == null) {
        break missingId;
      }

      id = R.id.tv_ticket_get;
      TextView tvTicketGet = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketGet == null) {
        break missingId;
      }

      // Example: if only tv_ticket_mine is missing, the first four lookups succeed, id ends as
      // R.id.tv_ticket_mine, and that name appears in the message.
      id = R.id.tv_ticket_mine;
      TextView tvTicketMine = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketMine == null) {
        break missingId;
      }

      return new FragmentTicketBinding((LinearLayout) rootView, flTicket, ivTicketGet, ivTicketMine,
          tvTicketGet, tvTicketMine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_ticket layout, whose root is a RelativeLayout, to a FrameLayout and an
 * ImageView found by id. inflate parses the layout and defers to bind, which returns an instance
 * only when both children exist and otherwise throws naming the missing one.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class ActivityTicketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flTicket;

  @NonNull
  public final ImageView ivTicketBack;

  private ActivityTicketBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flTicket,
      @NonNull ImageView ivTicketBack) {
    this.rootView = rootView;
    this.flTicket = flTicket;
    this.ivTicketBack = ivTicketBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ticket, parent, false);
    // parent must be non-null when attachToParent is true, since it is used directly; inflation
    // itself never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // fl_ticket is checked before iv_ticket_back, so if both are missing the exception names
    // fl_ticket only.
    missingId: {
      id = R.id.fl_ticket;
      FrameLayout flTicket = ViewBindings.findChildViewById(rootView, id);
      if (flTicket == null) {
        break missingId;
      }

      id = R.id.iv_ticket_back;
      ImageView ivTicketBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTicketBack == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityTicketBinding((RelativeLayout) rootView, flTicket, ivTicketBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

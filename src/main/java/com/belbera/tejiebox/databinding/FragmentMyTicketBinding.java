/*
 * Binds the fragment_my_ticket layout. inflate builds the tree, and bind checks for its single
 * RecyclerView, returning a binding whose root is the FrameLayout and whose rvMyTicket is never
 * null, or else throwing with the missing view's resource name.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class FragmentMyTicketBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvMyTicket;

  /**
   * Reached only from bind, after rvMyTicket has been checked for null.
   */
  private FragmentMyTicketBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvMyTicket) {
    this.rootView = rootView;
    this.rvMyTicket = rvMyTicket;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned view is the layout root; parent only supplies layout
    // params. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyTicketBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id.
    int id;
    missingId: {
      id = R.id.rv_myTicket;
      // Searches below rootView, not rootView itself, and yields null when the id is absent.
      RecyclerView rvMyTicket = ViewBindings.findChildViewById(rootView, id);
      if (rvMyTicket == null) {
        break missingId;
      }

      // The FrameLayout cast runs after the lookup, so a wrong root type throws ClassCastException
      // instead of the missing-view error.
      return new FragmentMyTicketBinding((FrameLayout) rootView, rvMyTicket);
    }
    // Only reached when rvMyTicket was null. The id is converted to its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

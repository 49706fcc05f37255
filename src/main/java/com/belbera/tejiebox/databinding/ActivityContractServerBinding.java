/*
 * Binds the activity_contract_server layout, whose root is a ConstraintLayout, to four typed child
 * fields. The inflate overloads build the view tree and pass its root to bind. bind looks up an
 * ImageView, a RelativeLayout, a RecyclerView and a plain View by id, and constructs the binding
 * only when all four exist. The first missing id is reported in a NullPointerException.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class ActivityContractServerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCustomerServiceBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Declared as a plain View, so any view type carrying v_padding satisfies the lookup.
   */
  @NonNull
  public final View vPadding;

  private ActivityContractServerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCustomerServiceBack, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvList, @NonNull View vPadding) {
    this.rootView = rootView;
    this.ivCustomerServiceBack = ivCustomerServiceBack;
    this.rlTitle = rlTitle;
    this.rvList = rvList;
    this.vPadding = vPadding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; the view is attached by addView below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_contract_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractServerBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block and is reported by its id.
    int id;
    missingId: {
      // Lookups stop at the first null, leaving that id in the variable for the error message
      // after the block.
      id = R.id.iv_customerService_back;
      ImageView ivCustomerServiceBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerServiceBack == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.v_padding;
      View vPadding = ViewBindings.findChildViewById(rootView, id);
      if (vPadding == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a root of another type throws
      // ClassCastException even when all four children were found.
      return new ActivityContractServerBinding((ConstraintLayout) rootView, ivCustomerServiceBack,
          rlTitle, rvList, vPadding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

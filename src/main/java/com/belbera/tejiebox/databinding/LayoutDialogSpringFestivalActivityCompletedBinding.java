/*
 * Inflates the layout_dialog_spring_festival_activity_completed layout and binds its three
 * TextViews (money, msg, sure) to fields next to the RelativeLayout root. inflate creates the tree
 * and delegates to bind. bind resolves the IDs in that order and builds the binding only when all
 * three exist; otherwise it throws a NullPointerException naming the first ID that was not found.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class LayoutDialogSpringFestivalActivityCompletedBinding implements ViewBinding {
  /**
   * Private, so the root is only reached through getRoot, which returns it typed as RelativeLayout
   * rather than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDialogSpringFestivalActivityCompletedMoney;

  @NonNull
  public final TextView tvDialogSpringFestivalActivityCompletedMsg;

  @NonNull
  public final TextView tvDialogSpringFestivalActivityCompletedSure;

  private LayoutDialogSpringFestivalActivityCompletedBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvDialogSpringFestivalActivityCompletedMoney,
      @NonNull TextView tvDialogSpringFestivalActivityCompletedMsg,
      @NonNull TextView tvDialogSpringFestivalActivityCompletedSure) {
    this.rootView = rootView;
    this.tvDialogSpringFestivalActivityCompletedMoney = tvDialogSpringFestivalActivityCompletedMoney;
    this.tvDialogSpringFestivalActivityCompletedMsg = tvDialogSpringFestivalActivityCompletedMsg;
    this.tvDialogSpringFestivalActivityCompletedSure = tvDialogSpringFestivalActivityCompletedSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogSpringFestivalActivityCompletedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root detached and without a container to build its layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogSpringFestivalActivityCompletedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the inflated root. With true,
    // the inflater would return parent, and the cast in bind would be applied to it.
    View root = inflater.inflate(R.layout.layout_dialog_spring_festival_activity_completed, parent, false);
    // Calling addView on parent means a true flag with a null parent ends in NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogSpringFestivalActivityCompletedBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block, so control skips the constructor call and reaches
    // the throw with id still set to that lookup's ID. For example, if only the sure view is
    // absent, money and msg pass and the message names the sure ID.
    missingId: {
      id = R.id.tv_dialog_spring_festivalActivityCompleted_money;
      TextView tvDialogSpringFestivalActivityCompletedMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSpringFestivalActivityCompletedMoney == null) {
        break missingId;
      }

      id = R.id.tv_dialog_spring_festivalActivityCompleted_msg;
      TextView tvDialogSpringFestivalActivityCompletedMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSpringFestivalActivityCompletedMsg == null) {
        break missingId;
      }

      id = R.id.tv_dialog_spring_festivalActivityCompleted_sure;
      TextView tvDialogSpringFestivalActivityCompletedSure = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSpringFestivalActivityCompletedSure == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; any other type throws ClassCastException here, after
      // all three lookups passed.
      return new LayoutDialogSpringFestivalActivityCompletedBinding((RelativeLayout) rootView,
          tvDialogSpringFestivalActivityCompletedMoney, tvDialogSpringFestivalActivityCompletedMsg,
          tvDialogSpringFestivalActivityCompletedSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

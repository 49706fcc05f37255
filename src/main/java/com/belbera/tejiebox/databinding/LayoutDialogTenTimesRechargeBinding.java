/*
 * Binds a layout whose root is a LinearLayout holding a RecyclerView and a title TextView. inflate
 * turns the layout resource into views and passes the root to bind. bind finds both children by id
 * and either returns a binding with final references to them or throws with the id that was
 * absent.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class LayoutDialogTenTimesRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDialogTenTimesRecharge;

  @NonNull
  public final TextView tvTenTimeTitle;

  private LayoutDialogTenTimesRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDialogTenTimesRecharge, @NonNull TextView tvTenTimeTitle) {
    this.rootView = rootView;
    this.rvDialogTenTimesRecharge = rvDialogTenTimesRecharge;
    this.tvTenTimeTitle = tvTenTimeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogTenTimesRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogTenTimesRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is done after inflation so the
    // returned view is always the layout root, not parent.
    View root = inflater.inflate(R.layout.layout_dialog_ten_times_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogTenTimesRechargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The RecyclerView is checked first, so if both views are absent the error names
      // rv_dialog_tenTimesRecharge.
      id = R.id.rv_dialog_tenTimesRecharge;
      RecyclerView rvDialogTenTimesRecharge = ViewBindings.findChildViewById(rootView, id);
      if (rvDialogTenTimesRecharge == null) {
        break missingId;
      }

      id = R.id.tv_ten_time_title;
      TextView tvTenTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTenTimeTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout, even though both children
      // were found.
      return new LayoutDialogTenTimesRechargeBinding((LinearLayout) rootView,
          rvDialogTenTimesRecharge, tvTenTimeTitle);
    }
    // For example, with only the title missing, id equals R.id.tv_ten_time_title at the break and
    // the message ends in id/tv_ten_time_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

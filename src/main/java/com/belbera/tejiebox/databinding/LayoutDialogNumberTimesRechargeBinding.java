/*
 * Inflates or wraps the layout_dialog_number_times_recharge view tree and holds its LinearLayout
 * root, one RecyclerView and two TextViews in final fields. Both inflate overloads end in bind.
 * bind looks up each required child by ID and either builds the holder or throws, naming the first
 * ID it could not find. The constructor is private, so every instance comes from bind with all
 * fields non-null.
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

public final class LayoutDialogNumberTimesRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDialogTenTimesRecharge;

  @NonNull
  public final TextView tvNumberTimeLittleTitle;

  @NonNull
  public final TextView tvNumberTimeTitle;

  private LayoutDialogNumberTimesRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDialogTenTimesRecharge,
      @NonNull TextView tvNumberTimeLittleTitle, @NonNull TextView tvNumberTimeTitle) {
    this.rootView = rootView;
    this.rvDialogTenTimesRecharge = rvDialogTenTimesRecharge;
    this.tvNumberTimeLittleTitle = tvNumberTimeLittleTitle;
    this.tvNumberTimeTitle = tvNumberTimeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogNumberTimesRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogNumberTimesRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attach is forced
    // to false. Attaching happens in the next step instead, so a caller passing attachToParent
    // true must also supply a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_number_times_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogNumberTimesRechargeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so after a break id still names the view
    // that failed. For example, a missing tv_number_time_little_title stops the chain before
    // tv_number_time_title is checked.
    missingId: {
      id = R.id.rv_dialog_tenTimesRecharge;
      RecyclerView rvDialogTenTimesRecharge = ViewBindings.findChildViewById(rootView, id);
      if (rvDialogTenTimesRecharge == null) {
        break missingId;
      }

      id = R.id.tv_number_time_little_title;
      TextView tvNumberTimeLittleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberTimeLittleTitle == null) {
        break missingId;
      }

      id = R.id.tv_number_time_title;
      TextView tvNumberTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberTimeTitle == null) {
        break missingId;
      }

      // The root is cast rather than searched, so a layout whose top element is not a LinearLayout
      // fails here with a ClassCastException.
      return new LayoutDialogNumberTimesRechargeBinding((LinearLayout) rootView,
          rvDialogTenTimesRecharge, tvNumberTimeLittleTitle, tvNumberTimeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

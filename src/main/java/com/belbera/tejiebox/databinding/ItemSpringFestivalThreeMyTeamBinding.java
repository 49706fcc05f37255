/*
 * Wraps the four TextViews of item_spring_festival_three_my_team, whose root is a LinearLayout.
 * Either inflate method or a direct bind call produces a binding. bind checks each view in turn
 * and returns a binding only when all four are present; otherwise it throws a NullPointerException
 * with the resource name of the first absent id. The fields never change after construction.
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

public final class ItemSpringFestivalThreeMyTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemSpringFragmentThreeMyTeamCome;

  @NonNull
  public final TextView tvItemSpringFragmentThreeMyTeamDate;

  @NonNull
  public final TextView tvItemSpringFragmentThreeMyTeamPhone;

  @NonNull
  public final TextView tvItemSpringFragmentThreeMyTeamTotalTime;

  /**
   * Private and called only from bind after all four lookups have succeeded; its parameter order
   * must stay in step with that call.
   */
  private ItemSpringFestivalThreeMyTeamBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemSpringFragmentThreeMyTeamCome,
      @NonNull TextView tvItemSpringFragmentThreeMyTeamDate,
      @NonNull TextView tvItemSpringFragmentThreeMyTeamPhone,
      @NonNull TextView tvItemSpringFragmentThreeMyTeamTotalTime) {
    this.rootView = rootView;
    this.tvItemSpringFragmentThreeMyTeamCome = tvItemSpringFragmentThreeMyTeamCome;
    this.tvItemSpringFragmentThreeMyTeamDate = tvItemSpringFragmentThreeMyTeamDate;
    this.tvItemSpringFragmentThreeMyTeamPhone = tvItemSpringFragmentThreeMyTeamPhone;
    this.tvItemSpringFragmentThreeMyTeamTotalTime = tvItemSpringFragmentThreeMyTeamTotalTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpringFestivalThreeMyTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpringFestivalThreeMyTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item's own root even when a parent is given;
    // attaching, if asked for, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_spring_festival_three_my_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpringFestivalThreeMyTeamBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every break leaves this block before the return, keeping in id the resource of the view that
    // could not be found.
    missingId: {
      id = R.id.tv_item_springFragmentThree_myTeam_come;
      TextView tvItemSpringFragmentThreeMyTeamCome = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSpringFragmentThreeMyTeamCome == null) {
        break missingId;
      }

      id = R.id.tv_item_springFragmentThree_myTeam_date;
      TextView tvItemSpringFragmentThreeMyTeamDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSpringFragmentThreeMyTeamDate == null) {
        break missingId;
      }

      id = R.id.tv_item_springFragmentThree_myTeam_phone;
      TextView tvItemSpringFragmentThreeMyTeamPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSpringFragmentThreeMyTeamPhone == null) {
        break missingId;
      }

      // Last lookup; for example, with the come, date and phone views present but this total-time
      // view absent, id ends as R.id.tv_item_springFragmentThree_myTeam_totalTime and the
      // exception names it.
      id = R.id.tv_item_springFragmentThree_myTeam_totalTime;
      TextView tvItemSpringFragmentThreeMyTeamTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSpringFragmentThreeMyTeamTotalTime == null) {
        break missingId;
      }

      return new ItemSpringFestivalThreeMyTeamBinding((LinearLayout) rootView,
          tvItemSpringFragmentThreeMyTeamCome, tvItemSpringFragmentThreeMyTeamDate,
          tvItemSpringFragmentThreeMyTeamPhone, tvItemSpringFragmentThreeMyTeamTotalTime);
    }
    // getResourceName maps the numeric id to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

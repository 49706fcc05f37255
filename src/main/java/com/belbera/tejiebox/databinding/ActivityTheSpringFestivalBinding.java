/*
 * Binds the activity_the_spring_festival layout: a LinearLayout root and nine views held in final
 * fields (a FrameLayout, two ImageViews, a RelativeLayout and five TextViews). inflate inflates
 * the layout without letting the inflater attach it, adds the root to the given parent if asked,
 * then passes it to bind. bind checks the nine ids one by one in a fixed order. It throws a
 * NullPointerException naming the first one not found, so a partially filled instance is never
 * built. getRoot returns the same root object that bind received, cast to LinearLayout.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class ActivityTheSpringFestivalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flActivitySpring;

  @NonNull
  public final ImageView ivActivitySpringBack;

  /**
   * Although its name starts with ll, bind looks this view up and stores it as a RelativeLayout,
   * so only RelativeLayout and ViewGroup methods apply to it.
   */
  @NonNull
  public final RelativeLayout llActivitySpringMoney;

  @NonNull
  public final TextView tvActivitySpringDate;

  /**
   * Stored as an ImageView even though the name begins with tv, so TextView calls such as setText
   * are not available on it.
   */
  @NonNull
  public final ImageView tvActivitySpringHappy;

  @NonNull
  public final TextView tvActivitySpringMoney;

  @NonNull
  public final TextView tvActivitySpringTitle1;

  @NonNull
  public final TextView tvActivitySpringTitle2;

  @NonNull
  public final TextView tvActivitySpringTitle3;

  private ActivityTheSpringFestivalBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flActivitySpring, @NonNull ImageView ivActivitySpringBack,
      @NonNull RelativeLayout llActivitySpringMoney, @NonNull TextView tvActivitySpringDate,
      @NonNull ImageView tvActivitySpringHappy, @NonNull TextView tvActivitySpringMoney,
      @NonNull TextView tvActivitySpringTitle1, @NonNull TextView tvActivitySpringTitle2,
      @NonNull TextView tvActivitySpringTitle3) {
    this.rootView = rootView;
    this.flActivitySpring = flActivitySpring;
    this.ivActivitySpringBack = ivActivitySpringBack;
    this.llActivitySpringMoney = llActivitySpringMoney;
    this.tvActivitySpringDate = tvActivitySpringDate;
    this.tvActivitySpringHappy = tvActivitySpringHappy;
    this.tvActivitySpringMoney = tvActivitySpringMoney;
    this.tvActivitySpringTitle1 = tvActivitySpringTitle1;
    this.tvActivitySpringTitle2 = tvActivitySpringTitle2;
    this.tvActivitySpringTitle3 = tvActivitySpringTitle3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTheSpringFestivalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the result's root is detached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTheSpringFestivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root. If attachToParent is true with a null parent, the addView
    // call below throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_the_spring_festival, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTheSpringFestivalBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in "id" for the error message.
    int id;
    // Example: if fl_activity_spring is present but tv_activity_spring_date and
    // tv_activity_spring_title3 are both missing, the search stops at the date view (fourth in
    // order) and title3 is never checked.
    missingId: {
      id = R.id.fl_activity_spring;
      FrameLayout flActivitySpring = ViewBindings.findChildViewById(rootView, id);
      if (flActivitySpring == null) {
        break missingId;
      }

      id = R.id.iv_activity_spring_back;
      ImageView ivActivitySpringBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActivitySpringBack == null) {
        break missingId;
      }

      id = R.id.ll_activity_spring_money;
      RelativeLayout llActivitySpringMoney = ViewBindings.findChildViewById(rootView, id);
      if (llActivitySpringMoney == null) {
        break missingId;
      }

      id = R.id.tv_activity_spring_date;
      TextView tvActivitySpringDate = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitySpringDate == null) {
        break missingId;
      }

      id = R.id.tv_activity_spring_happy;
      ImageView tvActivitySpringHappy = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitySpringHappy == null) {
        break missingId;
      }

      id = R.id.tv_activity_spring_money;
      TextView tvActivitySpringMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitySpringMoney == null) {
        break missingId;
      }

      id = R.id.tv_activity_spring_title1;
      TextView tvActivitySpringTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitySpringTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_activity_spring_title2;
      TextView tvActivitySpringTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitySpringTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_activity_spring_title3;
      TextView tvActivitySpringTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitySpringTitle3 == null) {
        break missingId;
      }

      // Reached only with all nine views found; the cast requires rootView to be a LinearLayout,
      // or it throws ClassCastException.
      return new ActivityTheSpringFestivalBinding((LinearLayout) rootView, flActivitySpring,
          ivActivitySpringBack, llActivitySpringMoney, tvActivitySpringDate, tvActivitySpringHappy,
          tvActivitySpringMoney, tvActivitySpringTitle1, tvActivitySpringTitle2,
          tvActivitySpringTitle3);
    }
    // If id is not a known resource, getResourceName throws Resources.NotFoundException in place
    // of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

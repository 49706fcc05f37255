/*
 * Binds the fragment_activity layout: a LinearLayout root with a FrameLayout, a TopTab4Gift and
 * five TextViews, each kept in a final field. Both inflate overloads inflate the layout and then
 * call bind; bind also serves a view already inflated elsewhere. bind resolves the seven ids in a
 * fixed sequence and stops at the first that finds no view. It then throws a NullPointerException
 * naming that view, so the constructor only ever receives non-null views.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;
import com.belbera.tejiebox.widget.TopTab4Gift;

public final class FragmentActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flActivity;

  /**
   * The view under tt_activity must be a TopTab4Gift; a view of another type fails with
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final TopTab4Gift ttActivity;

  @NonNull
  public final TextView tvActivityIntegral;

  @NonNull
  public final TextView tvActivityIntegralTitle;

  @NonNull
  public final TextView tvActivityTip2;

  @NonNull
  public final TextView tvActivityTips;

  @NonNull
  public final TextView tvActivityTitle;

  private FragmentActivityBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flActivity,
      @NonNull TopTab4Gift ttActivity, @NonNull TextView tvActivityIntegral,
      @NonNull TextView tvActivityIntegralTitle, @NonNull TextView tvActivityTip2,
      @NonNull TextView tvActivityTips, @NonNull TextView tvActivityTitle) {
    this.rootView = rootView;
    this.flActivity = flActivity;
    this.ttActivity = ttActivity;
    this.tvActivityIntegral = tvActivityIntegral;
    this.tvActivityIntegralTitle = tvActivityIntegralTitle;
    this.tvActivityTip2 = tvActivityTip2;
    this.tvActivityTips = tvActivityTips;
    this.tvActivityTitle = tvActivityTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root stays detached and receives no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params here. Attaching happens through addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in "id" for the error message.
    int id;
    // Example: if tv_activity_integral and tv_activity_title are both missing, the block exits at
    // tv_activity_integral, third in order, and that id is the one reported.
    missingId: {
      id = R.id.fl_activity;
      FrameLayout flActivity = ViewBindings.findChildViewById(rootView, id);
      if (flActivity == null) {
        break missingId;
      }

      id = R.id.tt_activity;
      TopTab4Gift ttActivity = ViewBindings.findChildViewById(rootView, id);
      if (ttActivity == null) {
        break missingId;
      }

      id = R.id.tv_activity_integral;
      TextView tvActivityIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityIntegral == null) {
        break missingId;
      }

      id = R.id.tv_activity_integralTitle;
      TextView tvActivityIntegralTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityIntegralTitle == null) {
        break missingId;
      }

      id = R.id.tv_activity_tip2;
      TextView tvActivityTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTip2 == null) {
        break missingId;
      }

      id = R.id.tv_activity_tips;
      TextView tvActivityTips = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTips == null) {
        break missingId;
      }

      id = R.id.tv_activity_title;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      // All seven views were found by this point; rootView itself must be a LinearLayout, or the
      // cast throws ClassCastException.
      return new FragmentActivityBinding((LinearLayout) rootView, flActivity, ttActivity,
          tvActivityIntegral, tvActivityIntegralTitle, tvActivityTip2, tvActivityTips,
          tvActivityTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

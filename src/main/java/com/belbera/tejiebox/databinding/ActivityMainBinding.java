/*
 * Holds the views of the main screen layout in final fields, including the app's own
 * ActivitiesFloatView, FloatView and BottomTabNew widgets. Either inflate overload inflates that
 * layout and passes it to bind, or a caller binds an already inflated root directly. bind looks up
 * eight children by id in field order and throws with the name of the first one missing. It reuses
 * the root itself as rlMain rather than looking it up.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;
import com.belbera.tejiebox.widget.ActivitiesFloatView;
import com.belbera.tejiebox.widget.BottomTabNew;
import com.belbera.tejiebox.widget.FloatView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The same object as rlMain, since bind casts the root into both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flFloat;

  @NonNull
  public final FrameLayout flMain;

  /**
   * Typed as the app's ActivitiesFloatView, so the view under fl_new_activity must be of that
   * class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ActivitiesFloatView flNewActivity;

  @NonNull
  public final FloatView floatView;

  @NonNull
  public final ImageView ivWhitePiao;

  /**
   * Always the same object as rootView, because bind casts the root into it instead of searching
   * for a child.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlMainShade;

  @NonNull
  public final BottomTabNew tabMain;

  @NonNull
  public final TextView tvMainTip;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flFloat,
      @NonNull FrameLayout flMain, @NonNull ActivitiesFloatView flNewActivity,
      @NonNull FloatView floatView, @NonNull ImageView ivWhitePiao,
      @NonNull RelativeLayout rlMain, @NonNull RelativeLayout rlMainShade,
      @NonNull BottomTabNew tabMain, @NonNull TextView tvMainTip) {
    this.rootView = rootView;
    this.flFloat = flFloat;
    this.flMain = flMain;
    this.flNewActivity = flNewActivity;
    this.floatView = floatView;
    this.ivWhitePiao = ivWhitePiao;
    this.rlMain = rlMain;
    this.rlMainShade = rlMainShade;
    this.tabMain = tabMain;
    this.tvMainTip = tvMainTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. The manual addView below runs only when requested, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Set before every lookup. If both tab_main and tv_main_tip are missing, the block breaks at
    // tab_main and the message names tab_main.
    int id;
    missingId: {
      id = R.id.fl_float;
      FrameLayout flFloat = ViewBindings.findChildViewById(rootView, id);
      if (flFloat == null) {
        break missingId;
      }

      id = R.id.fl_main;
      FrameLayout flMain = ViewBindings.findChildViewById(rootView, id);
      if (flMain == null) {
        break missingId;
      }

      id = R.id.fl_new_activity;
      ActivitiesFloatView flNewActivity = ViewBindings.findChildViewById(rootView, id);
      if (flNewActivity == null) {
        break missingId;
      }

      id = R.id.floatView;
      FloatView floatView = ViewBindings.findChildViewById(rootView, id);
      if (floatView == null) {
        break missingId;
      }

      id = R.id.iv_white_piao;
      ImageView ivWhitePiao = ViewBindings.findChildViewById(rootView, id);
      if (ivWhitePiao == null) {
        break missingId;
      }

      // The root itself becomes rlMain with no lookup and no null check. id is not updated here,
      // which is harmless because no break can occur before id is reassigned on the next line.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.rl_main_shade;
      RelativeLayout rlMainShade = ViewBindings.findChildViewById(rootView, id);
      if (rlMainShade == null) {
        break missingId;
      }

      id = R.id.tab_main;
      BottomTabNew tabMain = ViewBindings.findChildViewById(rootView, id);
      if (tabMain == null) {
        break missingId;
      }

      id = R.id.tv_main_tip;
      TextView tvMainTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTip == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded. rootView is passed in effect twice, once
      // as the root and once as rlMain.
      return new ActivityMainBinding((RelativeLayout) rootView, flFloat, flMain, flNewActivity,
          floatView, ivWhitePiao, rlMain, rlMainShade, tabMain, tvMainTip);
    }
    // Resolves the last id tried, which is the missing one, to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

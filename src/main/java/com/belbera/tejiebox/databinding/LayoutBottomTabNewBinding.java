/*
 * Holds typed references to the bottom tab bar's views so callers need no id lookups of their own.
 * Either inflate overload builds the tree from R.layout.layout_bottom_tab_new and hands its root
 * to bind. bind finds fifteen child views by id and passes them, with the root, to the private
 * constructor. bind can also wrap a tree that already exists. Every field is final and set once,
 * so each binding describes exactly one view tree.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class LayoutBottomTabNewBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, which returns it as the concrete
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBottomTabHome;

  @NonNull
  public final ImageView ivBottomTabMe;

  @NonNull
  public final ImageView ivBottomTabPlaying;

  @NonNull
  public final ImageView ivBottomTabSignIn;

  @NonNull
  public final ImageView ivBottomTabWhitePiao;

  @NonNull
  public final LinearLayout rlBottomTabHome;

  @NonNull
  public final LinearLayout rlBottomTabMe;

  @NonNull
  public final LinearLayout rlBottomTabPlaying;

  @NonNull
  public final LinearLayout rlBottomTabSignIn;

  /**
   * This is the only rl field typed RelativeLayout rather than LinearLayout. If a view of another
   * class holds this id, bind throws a ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final RelativeLayout rlBottomTabWhitePiao;

  @NonNull
  public final TextView tvBottomTabHome;

  @NonNull
  public final TextView tvBottomTabMe;

  @NonNull
  public final TextView tvBottomTabMePoint;

  @NonNull
  public final TextView tvBottomTabPlaying;

  @NonNull
  public final TextView tvBottomTabSignIn;

  /**
   * The constructor is private, so instances come only from bind. bind has already checked every
   * argument for null, so the constructor stores them without checks.
   */
  private LayoutBottomTabNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBottomTabHome, @NonNull ImageView ivBottomTabMe,
      @NonNull ImageView ivBottomTabPlaying, @NonNull ImageView ivBottomTabSignIn,
      @NonNull ImageView ivBottomTabWhitePiao, @NonNull LinearLayout rlBottomTabHome,
      @NonNull LinearLayout rlBottomTabMe, @NonNull LinearLayout rlBottomTabPlaying,
      @NonNull LinearLayout rlBottomTabSignIn, @NonNull RelativeLayout rlBottomTabWhitePiao,
      @NonNull TextView tvBottomTabHome, @NonNull TextView tvBottomTabMe,
      @NonNull TextView tvBottomTabMePoint, @NonNull TextView tvBottomTabPlaying,
      @NonNull TextView tvBottomTabSignIn) {
    this.rootView = rootView;
    this.ivBottomTabHome = ivBottomTabHome;
    this.ivBottomTabMe = ivBottomTabMe;
    this.ivBottomTabPlaying = ivBottomTabPlaying;
    this.ivBottomTabSignIn = ivBottomTabSignIn;
    this.ivBottomTabWhitePiao = ivBottomTabWhitePiao;
    this.rlBottomTabHome = rlBottomTabHome;
    this.rlBottomTabMe = rlBottomTabMe;
    this.rlBottomTabPlaying = rlBottomTabPlaying;
    this.rlBottomTabSignIn = rlBottomTabSignIn;
    this.rlBottomTabWhitePiao = rlBottomTabWhitePiao;
    this.tvBottomTabHome = tvBottomTabHome;
    this.tvBottomTabMe = tvBottomTabMe;
    this.tvBottomTabMePoint = tvBottomTabMePoint;
    this.tvBottomTabPlaying = tvBottomTabPlaying;
    this.tvBottomTabSignIn = tvBottomTabSignIn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomTabNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomTabNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the layout root, not the parent,
    // and bind can search beneath it. When a parent is given, it only supplies layout params, and
    // the attaching is done by addView below.
    View root = inflater.inflate(R.layout.layout_bottom_tab_new, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomTabNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block is the single failure exit. Each null lookup breaks out with id still
    // holding the id that was not found, so no flag is needed.
    missingId: {
      id = R.id.iv_bottomTab_home;
      ImageView ivBottomTabHome = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomTabHome == null) {
        break missingId;
      }

      id = R.id.iv_bottomTab_me;
      ImageView ivBottomTabMe = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomTabMe == null) {
        break missingId;
      }

      id = R.id.iv_bottomTab_playing;
      ImageView ivBottomTabPlaying = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomTabPlaying == null) {
        break missingId;
      }

      id = R.id.iv_bottomTab_signIn;
      ImageView ivBottomTabSignIn = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomTabSignIn == null) {
        break missingId;
      }

      id = R.id.iv_bottomTab_whitePiao;
      ImageView ivBottomTabWhitePiao = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomTabWhitePiao == null) {
        break missingId;
      }

      id = R.id.rl_bottomTab_home;
      LinearLayout rlBottomTabHome = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomTabHome == null) {
        break missingId;
      }

      id = R.id.rl_bottomTab_me;
      LinearLayout rlBottomTabMe = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomTabMe == null) {
        break missingId;
      }

      id = R.id.rl_bottomTab_playing;
      LinearLayout rlBottomTabPlaying = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomTabPlaying == null) {
        break missingId;
      }

      id = R.id.rl_bottomTab_signIn;
      LinearLayout rlBottomTabSignIn = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomTabSignIn == null) {
        break missingId;
      }

      id = R.id.rl_bottomTab_whitePiao;
      RelativeLayout rlBottomTabWhitePiao = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomTabWhitePiao == null) {
        break missingId;
      }

      id = R.id.tv_bottomTab_home;
      TextView tvBottomTabHome = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTabHome == null) {
        break missingId;
      }

      id = R.id.tv_bottomTab_me;
      TextView tvBottomTabMe = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTabMe == null) {
        break missingId;
      }

      id = R.id.tv_bottomTab_me_point;
      TextView tvBottomTabMePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTabMePoint == null) {
        break missingId;
      }

      id = R.id.tv_bottomTab_playing;
      TextView tvBottomTabPlaying = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTabPlaying == null) {
        break missingId;
      }

      id = R.id.tv_bottomTab_signIn;
      TextView tvBottomTabSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTabSignIn == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast requires the layout's root
      // element to be a RelativeLayout.
      return new LayoutBottomTabNewBinding((RelativeLayout) rootView, ivBottomTabHome, ivBottomTabMe,
          ivBottomTabPlaying, ivBottomTabSignIn, ivBottomTabWhitePiao, rlBottomTabHome, rlBottomTabMe,
          rlBottomTabPlaying, rlBottomTabSignIn, rlBottomTabWhitePiao, tvBottomTabHome, tvBottomTabMe,
          tvBottomTabMePoint, tvBottomTabPlaying, tvBottomTabSignIn);
    }
    // Turns the failing id into its resource name for the message. For example, if
    // rl_bottomTab_home and tv_bottomTab_me are both missing, the search stops at
    // rl_bottomTab_home, so only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

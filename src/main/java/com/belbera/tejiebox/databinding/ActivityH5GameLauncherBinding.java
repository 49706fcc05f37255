/*
 * Binds the views of the H5 game launcher layout into final fields: a web view, a progress bar, a
 * title bar with its title text, and two back images. Both inflate overloads inflate that layout
 * and hand the result to bind. bind finds each child by id and stops at the first one missing,
 * throwing with its resource name. Otherwise it casts the root to FrameLayout and builds the
 * instance.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class ActivityH5GameLauncherBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivH5GameBack;

  @NonNull
  public final ImageView ivH5GameBackFloat;

  @NonNull
  public final ProgressBar pbH5Game;

  @NonNull
  public final RelativeLayout rlH5GameTitleBar;

  @NonNull
  public final TextView tvH5GameTitle;

  /**
   * Found by id like the other children, so it must sit beneath the root rather than be the root
   * itself.
   */
  @NonNull
  public final WebView webH5Game;

  private ActivityH5GameLauncherBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivH5GameBack, @NonNull ImageView ivH5GameBackFloat,
      @NonNull ProgressBar pbH5Game, @NonNull RelativeLayout rlH5GameTitleBar,
      @NonNull TextView tvH5GameTitle, @NonNull WebView webH5Game) {
    this.rootView = rootView;
    this.ivH5GameBack = ivH5GameBack;
    this.ivH5GameBackFloat = ivH5GameBackFloat;
    this.pbH5Game = pbH5Game;
    this.rlH5GameTitleBar = rlH5GameTitleBar;
    this.tvH5GameTitle = tvH5GameTitle;
    this.webH5Game = webH5Game;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityH5GameLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityH5GameLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachment happens below only on request. A true flag with a
    // null parent fails on the addView call.
    View root = inflater.inflate(R.layout.activity_h5_game_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityH5GameLauncherBinding bind(@NonNull View rootView) {
    // Records which id is being looked up, so that after a break the error path reports the first
    // missing view. With both pb_h5_game and web_h5_game absent, pb_h5_game is tried first and the
    // message names it.
    int id;
    missingId: {
      id = R.id.iv_h5_game_back;
      ImageView ivH5GameBack = ViewBindings.findChildViewById(rootView, id);
      if (ivH5GameBack == null) {
        break missingId;
      }

      id = R.id.iv_h5_game_back_float;
      ImageView ivH5GameBackFloat = ViewBindings.findChildViewById(rootView, id);
      if (ivH5GameBackFloat == null) {
        break missingId;
      }

      id = R.id.pb_h5_game;
      ProgressBar pbH5Game = ViewBindings.findChildViewById(rootView, id);
      if (pbH5Game == null) {
        break missingId;
      }

      id = R.id.rl_h5_game_title_bar;
      RelativeLayout rlH5GameTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlH5GameTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_h5_game_title;
      TextView tvH5GameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvH5GameTitle == null) {
        break missingId;
      }

      id = R.id.web_h5_game;
      WebView webH5Game = ViewBindings.findChildViewById(rootView, id);
      if (webH5Game == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new ActivityH5GameLauncherBinding((FrameLayout) rootView, ivH5GameBack,
          ivH5GameBackFloat, pbH5Game, rlH5GameTitleBar, tvH5GameTitle, webH5Game);
    }
    // Converts the recorded id to its resource name for the message of the thrown
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

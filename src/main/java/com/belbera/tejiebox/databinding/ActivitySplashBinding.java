/*
 * Binds the activity_splash layout: a RelativeLayout root and six child views, including a
 * CircleProgress. The two inflate overloads create the layout and pass its root to bind, which
 * attaches it to a parent only when attachToParent is true. bind looks up each ID in a fixed order
 * and fails fast with a NullPointerException naming the first missing view. Callers then use the
 * final fields directly.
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
import com.belbera.tejiebox.widget.CircleProgress;

/**
 * Built only through bind, since the constructor is private. Each field therefore refers to a view
 * that existed under the root at bind time.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSplashBg;

  @NonNull
  public final LinearLayout llSplashUpdate;

  /**
   * A CircleProgress found under pb_splash_download. A view of another class under that ID would
   * fail the assignment in bind rather than return null.
   */
  @NonNull
  public final CircleProgress pbSplashDownload;

  @NonNull
  public final TextView tvSplashCountDown;

  @NonNull
  public final TextView tvSplashDownload;

  @NonNull
  public final TextView tvSplashUpdateMsg;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSplashBg,
      @NonNull LinearLayout llSplashUpdate, @NonNull CircleProgress pbSplashDownload,
      @NonNull TextView tvSplashCountDown, @NonNull TextView tvSplashDownload,
      @NonNull TextView tvSplashUpdateMsg) {
    this.rootView = rootView;
    this.ivSplashBg = ivSplashBg;
    this.llSplashUpdate = llSplashUpdate;
    this.pbSplashDownload = pbSplashDownload;
    this.tvSplashCountDown = tvSplashCountDown;
    this.tvSplashDownload = tvSplashDownload;
    this.tvSplashUpdateMsg = tvSplashUpdateMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form is the same as passing a null parent and false, so the root gets no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // attachToParent set to true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.iv_splash_bg;
      ImageView ivSplashBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSplashBg == null) {
        break missingId;
      }

      id = R.id.ll_splash_update;
      LinearLayout llSplashUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llSplashUpdate == null) {
        break missingId;
      }

      id = R.id.pb_splash_download;
      CircleProgress pbSplashDownload = ViewBindings.findChildViewById(rootView, id);
      if (pbSplashDownload == null) {
        break missingId;
      }

      id = R.id.tv_splash_countDown;
      TextView tvSplashCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvSplashCountDown == null) {
        break missingId;
      }

      id = R.id.tv_splash_download;
      TextView tvSplashDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvSplashDownload == null) {
        break missingId;
      }

      id = R.id.tv_splash_updateMsg;
      TextView tvSplashUpdateMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSplashUpdateMsg == null) {
        break missingId;
      }

      // All six lookups succeeded. The root cast requires a RelativeLayout and throws
      // ClassCastException otherwise.
      return new ActivitySplashBinding((RelativeLayout) rootView, ivSplashBg, llSplashUpdate,
          pbSplashDownload, tvSplashCountDown, tvSplashDownload, tvSplashUpdateMsg);
    }
    // Turns the failed numeric ID into its resource name for the exception message, e.g.
    // com.belbera.tejiebox:id/tv_splash_countDown.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so inflate and bind never give back a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the integral layout to final fields; its only required children are a frame container and
 * a back image. The inflate overloads inflate that layout and pass it to bind. bind looks up both
 * children by id and throws, naming the missing one, if either is absent.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class ActivityIntegralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found beneath the root rather than taken from it, so it is a separate view from the
   * LinearLayout root.
   */
  @NonNull
  public final FrameLayout flIntegral;

  @NonNull
  public final ImageView ivIntegralBack;

  private ActivityIntegralBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flIntegral, @NonNull ImageView ivIntegralBack) {
    this.rootView = rootView;
    this.flIntegral = flIntegral;
    this.ivIntegralBack = ivIntegralBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. Attachment happens below only when requested, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_integral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralBinding bind(@NonNull View rootView) {
    int id;
    // fl_integral is checked before iv_integral_back, so if both are missing the exception names
    // fl_integral.
    missingId: {
      id = R.id.fl_integral;
      FrameLayout flIntegral = ViewBindings.findChildViewById(rootView, id);
      if (flIntegral == null) {
        break missingId;
      }

      id = R.id.iv_integral_back;
      ImageView ivIntegralBack = ViewBindings.findChildViewById(rootView, id);
      if (ivIntegralBack == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new ActivityIntegralBinding((LinearLayout) rootView, flIntegral, ivIntegralBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the layout_float_view_new_activity layout: a FrameLayout root holding a single image view.
 * inflate creates the root and hands it to bind, which finds the image by ID and builds the
 * binding through the private constructor. When the image is absent, bind throws
 * NullPointerException with its resource name, and no binding is returned.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class LayoutFloatViewNewActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The one child exposed, found in bind under R.id.iv_floatViewNewActivity; never null once the
   * binding exists.
   */
  @NonNull
  public final AppCompatImageView ivFloatViewNewActivity;

  private LayoutFloatViewNewActivityBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivFloatViewNewActivity) {
    this.rootView = rootView;
    this.ivFloatViewNewActivity = ivFloatViewNewActivity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatViewNewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatViewNewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the optional parent only shapes the root's layout params, and
    // attaching is done by hand when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_float_view_new_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatViewNewActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one required child there is one exit: a null lookup breaks out with id still
    // R.id.iv_floatViewNewActivity.
    missingId: {
      id = R.id.iv_floatViewNewActivity;
      AppCompatImageView ivFloatViewNewActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatViewNewActivity == null) {
        break missingId;
      }

      return new LayoutFloatViewNewActivityBinding((FrameLayout) rootView,
          ivFloatViewNewActivity);
    }
    // The thrown message reads "Missing required view with ID: " followed by the full name of
    // iv_floatViewNewActivity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

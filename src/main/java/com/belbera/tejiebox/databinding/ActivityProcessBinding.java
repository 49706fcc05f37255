/*
 * Binds the activity_process layout, whose root is a FrameLayout, and exposes that root twice:
 * through getRoot() and as rlProcessRoot, both the same object. bind makes no child lookups, so it
 * fails only on a null root or on a root that is not a FrameLayout.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbera.tejiebox.R;

public final class ActivityProcessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rlProcessRoot;

  private ActivityProcessBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rlProcessRoot) {
    this.rootView = rootView;
    this.rlProcessRoot = rlProcessRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProcessBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a binding holding null would be returned,
    // despite the @NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rlProcessRoot is the root view itself, not a child found by id, so changing it changes
    // getRoot() as well.
    FrameLayout rlProcessRoot = (FrameLayout) rootView;

    return new ActivityProcessBinding((FrameLayout) rootView, rlProcessRoot);
  }
}

/*
 * Wraps the layout_float_view layout, whose root is a FrameLayout and which exposes no children.
 * bind only checks for null and casts the root, so any FrameLayout passed to it is accepted.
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

public final class LayoutFloatViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutFloatViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned detached and is added to parent below only when attachToParent is true;
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_float_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatViewBinding bind(@NonNull View rootView) {
    // Without child lookups, this null check is the only validation; a non-FrameLayout root
    // instead fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutFloatViewBinding((FrameLayout) rootView);
  }
}

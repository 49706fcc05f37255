/*
 * Wraps the account login layout, whose root FrameLayout is also exposed as flLogin4Account. bind
 * does no id lookup: it only checks the given view for null and casts it, so it accepts any
 * FrameLayout.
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

public final class ActivityLogin4AccountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final FrameLayout flLogin4Account;

  private ActivityLogin4AccountBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flLogin4Account) {
    this.rootView = rootView;
    this.flLogin4Account = flLogin4Account;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogin4AccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogin4AccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached. attachToParent only triggers the addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_login4_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogin4AccountBinding bind(@NonNull View rootView) {
    // Explicit null guard, because no lookup runs that could fail on a missing view. The message
    // is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException for a root that is not a FrameLayout.
    FrameLayout flLogin4Account = (FrameLayout) rootView;

    return new ActivityLogin4AccountBinding((FrameLayout) rootView, flLogin4Account);
  }
}

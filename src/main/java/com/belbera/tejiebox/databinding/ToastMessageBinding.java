/*
 * Binds the toast_message layout, whose root view is itself the TextView, so rootView and message
 * are the same object. inflate creates it, and bind wraps the given view without any child lookup.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbera.tejiebox.R;

public final class ToastMessageBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView message;

  private ToastMessageBinding(@NonNull TextView rootView, @NonNull TextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toast_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastMessageBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException labelled rootView when a caller ignores the
    // @NonNull contract.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id search is done because the root is the message view; a root that is not a TextView
    // throws ClassCastException here.
    TextView message = (TextView) rootView;

    return new ToastMessageBinding((TextView) rootView, message);
  }
}

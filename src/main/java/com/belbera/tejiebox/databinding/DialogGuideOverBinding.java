/*
 * Wraps the dialog_guide_over layout, whose root LinearLayout is the only view it exposes; inflate
 * builds the view tree and bind wraps an existing one, and both paths return the same kind of
 * binding.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbera.tejiebox.R;

public final class DialogGuideOverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGuideOver;

  private DialogGuideOverBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGuideOver) {
    this.rootView = rootView;
    this.llGuideOver = llGuideOver;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_guide_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideOverBinding bind(@NonNull View rootView) {
    // This check runs despite the annotation, so a null argument fails here with the message
    // rootView instead of later inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is not a child lookup: the root itself is cast and stored in both fields, so
    // llGuideOver and getRoot() return the same object.
    LinearLayout llGuideOver = (LinearLayout) rootView;

    return new DialogGuideOverBinding((LinearLayout) rootView, llGuideOver);
  }
}

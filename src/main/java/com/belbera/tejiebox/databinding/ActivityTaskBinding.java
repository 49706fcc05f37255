/*
 * Binds the activity_task layout to four typed child views plus its ConstraintLayout root. The
 * inflate overloads parse the layout and pass the root to bind, which checks each required id in
 * turn and either builds the instance or throws naming the first missing view.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class ActivityTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton ivbBack;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this, after confirming all four children exist, so the fields are never null.
   */
  private ActivityTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton ivbBack, @NonNull RecyclerView rvList,
      @NonNull AppCompatTextView tvTip, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivbBack = ivbBack;
    this.rvList = rvList;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root is neither attached nor given layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root rather than
    // parent; the attach flag is honoured separately through addView.
    View root = inflater.inflate(R.layout.activity_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // On the first null result the labeled break skips the constructor, leaving id set to the view
    // that was not found.
    missingId: {
      id = R.id.ivb_back;
      AppCompatImageButton ivbBack = ViewBindings.findChildViewById(rootView, id);
      if (ivbBack == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new ActivityTaskBinding((ConstraintLayout) rootView, ivbBack, rvList, tvTip, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the fragment_sign_in layout: inflate creates the views and hands the root to bind, which
 * finds a RecyclerView and a TextView and stores them in final fields. Binding is all-or-nothing,
 * so a returned object always has both views set, and getRoot returns the LinearLayout root.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class FragmentSignInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSignInFragmentInfo;

  @NonNull
  public final TextView tvSignInFragmentTips;

  private FragmentSignInBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSignInFragmentInfo, @NonNull TextView tvSignInFragmentTips) {
    this.rootView = rootView;
    this.rvSignInFragmentInfo = rvSignInFragmentInfo;
    this.tvSignInFragmentTips = tvSignInFragmentTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params cannot be resolved, and the returned root is
    // not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInBinding bind(@NonNull View rootView) {
    // Looks up each direct child in turn; id holds the first one that is missing.
    int id;
    missingId: {
      id = R.id.rv_signInFragment_info;
      RecyclerView rvSignInFragmentInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvSignInFragmentInfo == null) {
        break missingId;
      }

      // The list is looked up first, so if both views are absent the error names
      // rv_signInFragment_info, not the tips text.
      id = R.id.tv_signInFragment_tips;
      TextView tvSignInFragmentTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInFragmentTips == null) {
        break missingId;
      }

      return new FragmentSignInBinding((LinearLayout) rootView, rvSignInFragmentInfo,
          tvSignInFragmentTips);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

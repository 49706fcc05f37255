/*
 * Resolves the three ids of activity_buff_detail under the root in bind and returns them as typed
 * final fields, so callers reach the views without findViewById. Both inflate overloads end in
 * bind. The root is inflated detached and is added to the parent only when attachToParent is true.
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

/**
 * Binds activity_buff_detail: a ConstraintLayout root with the back button, the one-click upgrade
 * button and the list of buffs.
 */
public final class ActivityBuffDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton ivbBack;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatTextView tvOneClick;

  /**
   * The constructor is private, so an instance comes only from bind, after all three lookups have
   * succeeded.
   */
  private ActivityBuffDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton ivbBack, @NonNull RecyclerView rvList,
      @NonNull AppCompatTextView tvOneClick) {
    this.rootView = rootView;
    this.ivbBack = ivbBack;
    this.rvList = rvList;
    this.tvOneClick = tvOneClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuffDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the inflate(LayoutInflater) form that BaseActivity.inflateBinding looks up by
    // reflection. The root comes back unattached for setContentView to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuffDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only. With attach false, the returned view is the
    // layout's root.
    View root = inflater.inflate(R.layout.activity_buff_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuffDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run back button, then list, then one-click text, and the first null breaks out. For
    // example, a missing rv_list leaves id at R.id.rv_list for the message.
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

      id = R.id.tv_one_click;
      AppCompatTextView tvOneClick = ViewBindings.findChildViewById(rootView, id);
      if (tvOneClick == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three lookups, so a wrong root type
      // shows up here as ClassCastException.
      return new ActivityBuffDetailBinding((ConstraintLayout) rootView, ivbBack, rvList,
          tvOneClick);
    }
    // Reached only through a break, this builds the message from the resource name of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

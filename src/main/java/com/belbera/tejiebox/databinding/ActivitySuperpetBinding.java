/*
 * Binds the activity_superpet layout to typed view fields. Both inflate overloads parse the layout
 * and pass its root to bind, which looks up five required children by id and throws if any is
 * absent. The root must be a ConstraintLayout because bind casts it before calling the private
 * constructor, so every instance holds non-null views.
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

public final class ActivitySuperpetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton ivbBack;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatTextView tvOneClick;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so an instance only comes from bind after every lookup has succeeded.
   */
  private ActivitySuperpetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton ivbBack, @NonNull RecyclerView rvList,
      @NonNull AppCompatTextView tvOneClick, @NonNull AppCompatTextView tvTip,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivbBack = ivbBack;
    this.rvList = rvList;
    this.tvOneClick = tvOneClick;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuperpetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuperpetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which is what bind needs,
    // while parent still supplies layout params. Attaching is then done by hand, and parent must
    // be non-null when attachToParent is true or addView throws.
    View root = inflater.inflate(R.layout.activity_superpet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuperpetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in field order and stop at the first gap, so only one missing view is reported:
    // if ivb_back is found but rv_list is not, id still holds R.id.rv_list when control reaches
    // the throw.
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

      return new ActivitySuperpetBinding((ConstraintLayout) rootView, ivbBack, rvList, tvOneClick,
          tvTip, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

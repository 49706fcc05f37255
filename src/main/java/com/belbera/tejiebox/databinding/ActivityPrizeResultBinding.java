/*
 * Binds the activity_prize_result layout, a ConstraintLayout root, to four named views: an
 * AppCompatImageButton, a RecyclerView and two AppCompatTextViews. The inflate overloads inflate
 * the layout, optionally attach it to a parent, and hand the root to bind. bind checks the four
 * ids in order and either returns an instance whose fields are all non-null or throws, naming the
 * first missing id.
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

public final class ActivityPrizeResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton ivbBack;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatTextView tvOneClick;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The constructor is private, so every instance comes from bind, which has verified all four
   * views first.
   */
  private ActivityPrizeResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton ivbBack, @NonNull RecyclerView rvList,
      @NonNull AppCompatTextView tvOneClick, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivbBack = ivbBack;
    this.rvList = rvList;
    this.tvOneClick = tvOneClick;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrizeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrizeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false. Attaching to a non-null
    // parent is done explicitly below, and a null parent with attachToParent true throws a
    // NullPointerException on addView.
    View root = inflater.inflate(R.layout.activity_prize_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrizeResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each null check breaks to the throw after this block, leaving id on the failed lookup. The
    // return runs only when all four views were found.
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

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout root is some other
      // type, even when all four views were found.
      return new ActivityPrizeResultBinding((ConstraintLayout) rootView, ivbBack, rvList,
          tvOneClick, tvTitle);
    }
    // With ivb_back and rv_list present but tv_one_click absent, id holds R.id.tv_one_click, and
    // tv_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

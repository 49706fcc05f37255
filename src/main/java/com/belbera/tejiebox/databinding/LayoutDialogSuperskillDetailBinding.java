/*
 * Wraps one inflated layout whose root is a ConstraintLayout and exposes ten of its child views as
 * typed final fields: a logo image, a level row, a BuffProgress bar and seven text views. Both
 * inflate overloads end in bind. bind looks up each child by id in a fixed order, then either
 * builds the binding through the private constructor or throws with the first id it could not
 * find. After bind returns, callers reach the views through the fields without further lookups and
 * use getRoot to place the layout.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;
import com.belbera.tejiebox.widget.BuffProgress;

public final class LayoutDialogSuperskillDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final LinearLayout llLevel;

  @NonNull
  public final BuffProgress progressLevel;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvGet;

  @NonNull
  public final AppCompatTextView tvLevel;

  @NonNull
  public final AppCompatTextView tvRemove;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUpgrade;

  /**
   * Private, so instances come only from bind, which passes a view for every argument only after
   * checking that none is null.
   */
  private LayoutDialogSuperskillDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivLogo, @NonNull LinearLayout llLevel,
      @NonNull BuffProgress progressLevel, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvGet,
      @NonNull AppCompatTextView tvLevel, @NonNull AppCompatTextView tvRemove,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvUpgrade) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.llLevel = llLevel;
    this.progressLevel = progressLevel;
    this.tvCancel = tvCancel;
    this.tvDesc = tvDesc;
    this.tvGet = tvGet;
    this.tvLevel = tvLevel;
    this.tvRemove = tvRemove;
    this.tvTitle = tvTitle;
    this.tvUpgrade = tvUpgrade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and false, so the root's own XML layout params are dropped and the view
   * stays detached until the caller adds getRoot somewhere.
   */
  @NonNull
  public static LayoutDialogSuperskillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogSuperskillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root instead of parent, while a non-null
    // parent still supplies layout params; attaching by hand afterwards means bind always receives
    // the root.
    View root = inflater.inflate(R.layout.layout_dialog_superskill_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogSuperskillDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the exception names the
      // earliest one here; a view found under the right id but of another class fails the
      // assignment with ClassCastException instead.
      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_level;
      LinearLayout llLevel = ViewBindings.findChildViewById(rootView, id);
      if (llLevel == null) {
        break missingId;
      }

      id = R.id.progress_level;
      BuffProgress progressLevel = ViewBindings.findChildViewById(rootView, id);
      if (progressLevel == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_get;
      AppCompatTextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_level;
      AppCompatTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      AppCompatTextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_upgrade;
      AppCompatTextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; any other root type throws
      // here even if every child was found.
      return new LayoutDialogSuperskillDetailBinding((ConstraintLayout) rootView, ivLogo, llLevel,
          progressLevel, tvCancel, tvDesc, tvGet, tvLevel, tvRemove, tvTitle, tvUpgrade);
    }
    // Reached only by a break, so id still holds the missing view's id; getResourceName gives a
    // package:type/entry string, so a missing tv_get yields a message ending in id/tv_get.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

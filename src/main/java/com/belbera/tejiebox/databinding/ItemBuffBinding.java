/*
 * Binds the item_buff layout to nine typed fields under a ConstraintLayout root: one FrameLayout,
 * one LinearLayout, three AppCompatTextView and four AppCompatImageView. inflate builds the tree
 * unattached, adds it to the parent only on request, and passes it to bind. bind looks the views
 * up in alphabetical id order and constructs the binding only once all nine are found. The fields
 * are final, so a binding stays tied to the one tree it was built from.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class ItemBuffBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBdcolor;

  @NonNull
  public final AppCompatTextView itemTvTitle;

  @NonNull
  public final AppCompatImageView ivBuffUpgrade;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivLogoTr;

  @NonNull
  public final AppCompatImageView ivNew;

  @NonNull
  public final LinearLayout llUpgrade;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvUpNumber;

  private ItemBuffBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flBdcolor,
      @NonNull AppCompatTextView itemTvTitle, @NonNull AppCompatImageView ivBuffUpgrade,
      @NonNull AppCompatImageView ivLogo, @NonNull AppCompatImageView ivLogoTr,
      @NonNull AppCompatImageView ivNew, @NonNull LinearLayout llUpgrade,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvUpNumber) {
    this.rootView = rootView;
    this.flBdcolor = flBdcolor;
    this.itemTvTitle = itemTvTitle;
    this.ivBuffUpgrade = ivBuffUpgrade;
    this.ivLogo = ivLogo;
    this.ivLogoTr = ivLogoTr;
    this.ivNew = ivNew;
    this.llUpgrade = llUpgrade;
    this.tvDesc = tvDesc;
    this.tvUpNumber = tvUpNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuffBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout params from XML are dropped and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_buff, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuffBinding bind(@NonNull View rootView) {
    // Looks up each direct child in turn; id holds the first one that is missing.
    int id;
    // Worked case: if tv_desc is absent, the seven earlier lookups succeed, id becomes
    // R.id.tv_desc, and the break skips tv_up_number. The message then names tv_desc even if
    // tv_up_number is absent too.
    missingId: {
      id = R.id.fl_bdcolor;
      FrameLayout flBdcolor = ViewBindings.findChildViewById(rootView, id);
      if (flBdcolor == null) {
        break missingId;
      }

      id = R.id.item_tv_title;
      AppCompatTextView itemTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTvTitle == null) {
        break missingId;
      }

      id = R.id.iv_buff_upgrade;
      AppCompatImageView ivBuffUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (ivBuffUpgrade == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_logo_tr;
      AppCompatImageView ivLogoTr = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoTr == null) {
        break missingId;
      }

      id = R.id.iv_new;
      AppCompatImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      // The generic result is assigned to a LinearLayout variable, so the view under ll_upgrade
      // must be a LinearLayout or this assignment throws ClassCastException.
      id = R.id.ll_upgrade;
      LinearLayout llUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (llUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_up_number;
      AppCompatTextView tvUpNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUpNumber == null) {
        break missingId;
      }

      // Constructor arguments follow lookup order, and the root cast fails if the layout's root is
      // not a ConstraintLayout.
      return new ItemBuffBinding((ConstraintLayout) rootView, flBdcolor, itemTvTitle, ivBuffUpgrade,
          ivLogo, ivLogoTr, ivNew, llUpgrade, tvDesc, tvUpNumber);
    }
    // Runs only after a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

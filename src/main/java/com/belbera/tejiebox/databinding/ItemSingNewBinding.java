/*
 * Binds the item_sing_new layout, a ConstraintLayout holding a FrameLayout, three
 * AppCompatTextViews and one AppCompatImageView, to typed fields. It declares the same fields and
 * looks up the same ids as ItemWeekGiftListBinding, and differs only in the layout it inflates.
 * Either inflate overload inflates the layout and then calls bind, which resolves each child once
 * or throws for the first one absent.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class ItemSingNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBdcolor;

  @NonNull
  public final AppCompatTextView itemTvDesc;

  @NonNull
  public final AppCompatTextView itemTvTitle;

  /**
   * Declared as an AppCompatTextView. The lookup in bind throws ClassCastException unless the
   * layout's iv_get view is that type or a subclass.
   */
  @NonNull
  public final AppCompatTextView ivGet;

  @NonNull
  public final AppCompatImageView ivIcon;

  private ItemSingNewBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flBdcolor,
      @NonNull AppCompatTextView itemTvDesc, @NonNull AppCompatTextView itemTvTitle,
      @NonNull AppCompatTextView ivGet, @NonNull AppCompatImageView ivIcon) {
    this.rootView = rootView;
    this.flBdcolor = flBdcolor;
    this.itemTvDesc = itemTvDesc;
    this.itemTvTitle = itemTvTitle;
    this.ivGet = ivGet;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with parent supplying only layout params. Passing attachToParent true
    // with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_sing_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so breaking out leaves id on the first absent view. The
    // order fl_bdcolor, item_tv_desc, item_tv_title, iv_get, iv_icon decides which one is reported
    // when several are absent.
    missingId: {
      id = R.id.fl_bdcolor;
      FrameLayout flBdcolor = ViewBindings.findChildViewById(rootView, id);
      if (flBdcolor == null) {
        break missingId;
      }

      id = R.id.item_tv_desc;
      AppCompatTextView itemTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemTvDesc == null) {
        break missingId;
      }

      id = R.id.item_tv_title;
      AppCompatTextView itemTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTvTitle == null) {
        break missingId;
      }

      id = R.id.iv_get;
      AppCompatTextView ivGet = ViewBindings.findChildViewById(rootView, id);
      if (ivGet == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root cast throws ClassCastException if
      // the view is not a ConstraintLayout.
      return new ItemSingNewBinding((ConstraintLayout) rootView, flBdcolor, itemTvDesc, itemTvTitle,
          ivGet, ivIcon);
    }
    // Example: with fl_bdcolor and item_tv_desc present but item_tv_title absent, the message ends
    // with package:id/item_tv_title, and iv_get and iv_icon are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

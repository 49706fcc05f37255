/*
 * Binds the item_week_gift_list layout, a ConstraintLayout with a FrameLayout, three
 * AppCompatTextViews and one AppCompatImageView, to typed fields. It exposes the same fields and
 * looks up the same ids as ItemSingNewBinding, inflating a different layout. Either inflate
 * overload inflates the layout and then runs bind. bind resolves each child once and returns an
 * instance whose fields are all non-null, or throws for the first child not found.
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

public final class ItemWeekGiftListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBdcolor;

  @NonNull
  public final AppCompatTextView itemTvDesc;

  @NonNull
  public final AppCompatTextView itemTvTitle;

  /**
   * Typed as AppCompatTextView. The assignment in bind throws ClassCastException if the layout's
   * iv_get is any other kind of view.
   */
  @NonNull
  public final AppCompatTextView ivGet;

  @NonNull
  public final AppCompatImageView ivIcon;

  private ItemWeekGiftListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBdcolor, @NonNull AppCompatTextView itemTvDesc,
      @NonNull AppCompatTextView itemTvTitle, @NonNull AppCompatTextView ivGet,
      @NonNull AppCompatImageView ivIcon) {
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
  public static ItemWeekGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeekGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent used only for layout params, never attaching during inflation. The view
    // is added below only when attachToParent is true, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_week_gift_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeekGiftListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is written before its search, so a break leaves id on the first absent view. The
    // fixed order fl_bdcolor, item_tv_desc, item_tv_title, iv_get, iv_icon decides which view is
    // named when several are absent.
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

      // Reached only after all five views were found. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemWeekGiftListBinding((ConstraintLayout) rootView, flBdcolor, itemTvDesc,
          itemTvTitle, ivGet, ivIcon);
    }
    // Example: if iv_icon is the only absent view, the first four lookups pass, id holds
    // R.id.iv_icon, and the message ends with package:id/iv_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one item_free_menu_wide cell: a ConstraintLayout root reused as itemCoLayout, plus cover,
 * title and badge views found by id. Both inflate overloads inflate the wide layout and defer to
 * bind. bind does not check which layout a view came from, only that the three ids exist under the
 * root with the expected types, so any root holding them passes. The class matches
 * ItemFreeMenuBinding field for field.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class ItemFreeMenuWideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; it cannot be missing, only of the wrong type.
   */
  @NonNull
  public final ConstraintLayout itemCoLayout;

  @NonNull
  public final AppCompatImageView itemIvCover;

  @NonNull
  public final AppCompatTextView itemTvTitle;

  @NonNull
  public final AppCompatTextView txBadge;

  private ItemFreeMenuWideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemCoLayout, @NonNull AppCompatImageView itemIvCover,
      @NonNull AppCompatTextView itemTvTitle, @NonNull AppCompatTextView txBadge) {
    this.rootView = rootView;
    this.itemCoLayout = itemCoLayout;
    this.itemIvCover = itemIvCover;
    this.itemTvTitle = itemTvTitle;
    this.txBadge = txBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the cell starts detached and without parent layout params.
   */
  @NonNull
  public static ItemFreeMenuWideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreeMenuWideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_free_menu_wide, parent, false);
    // Needs a non-null parent when attaching, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreeMenuWideBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
    missingId: {
      // Casting the root first means a root that is not a ConstraintLayout fails with
      // ClassCastException before any id is looked up.
      ConstraintLayout itemCoLayout = (ConstraintLayout) rootView;

      id = R.id.item_iv_cover;
      AppCompatImageView itemIvCover = ViewBindings.findChildViewById(rootView, id);
      if (itemIvCover == null) {
        break missingId;
      }

      id = R.id.item_tv_title;
      AppCompatTextView itemTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTvTitle == null) {
        break missingId;
      }

      id = R.id.tx_badge;
      AppCompatTextView txBadge = ViewBindings.findChildViewById(rootView, id);
      if (txBadge == null) {
        break missingId;
      }

      return new ItemFreeMenuWideBinding((ConstraintLayout) rootView, itemCoLayout, itemIvCover,
          itemTvTitle, txBadge);
    }
    // For example, a missing badge gives "Missing required view with ID:
    // com.belbera.tejiebox:id/tx_badge".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

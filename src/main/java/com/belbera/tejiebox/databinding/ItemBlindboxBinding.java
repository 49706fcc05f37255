/*
 * Binds the item_blindbox layout: a ConstraintLayout holding a box container, an opened mask, the
 * box image and a selection border view. The inflate overloads create the tree and feed it to
 * bind, which finds these four views under the root in order and builds a binding whose fields are
 * final. getRoot exposes the root for the caller to display.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class ItemBlindboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBoxContainer;

  @NonNull
  public final FrameLayout flOpenedMask;

  @NonNull
  public final AppCompatImageView ivBox;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vSelectedBorder;

  private ItemBlindboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBoxContainer, @NonNull FrameLayout flOpenedMask,
      @NonNull AppCompatImageView ivBox, @NonNull View vSelectedBorder) {
    this.rootView = rootView;
    this.flBoxContainer = flBoxContainer;
    this.flOpenedMask = flOpenedMask;
    this.ivBox = ivBox;
    this.vSelectedBorder = vSelectedBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlindboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlindboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached and attached explicitly below, so bind always receives this
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.item_blindbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlindboxBinding bind(@NonNull View rootView) {
    // Looks up each direct child in turn; id holds the first one that is missing.
    int id;
    missingId: {
      id = R.id.fl_box_container;
      FrameLayout flBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (flBoxContainer == null) {
        break missingId;
      }

      id = R.id.fl_opened_mask;
      FrameLayout flOpenedMask = ViewBindings.findChildViewById(rootView, id);
      if (flOpenedMask == null) {
        break missingId;
      }

      id = R.id.iv_box;
      AppCompatImageView ivBox = ViewBindings.findChildViewById(rootView, id);
      if (ivBox == null) {
        break missingId;
      }

      id = R.id.v_selected_border;
      // findChildViewById searches below the root and does not match the root itself, so a root
      // carrying this id would not satisfy the lookup.
      View vSelectedBorder = ViewBindings.findChildViewById(rootView, id);
      if (vSelectedBorder == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is given a view that is not a
      // ConstraintLayout.
      return new ItemBlindboxBinding((ConstraintLayout) rootView, flBoxContainer, flOpenedMask,
          ivBox, vSelectedBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout rooted at a NestedScrollView with a close image, two RecyclerViews, two text
 * views and a Space. The inflate overloads create the views and hand the root to bind. bind finds
 * the six children by id in a fixed order and either returns a binding with final fields for each
 * or throws naming the first missing id. The Space must be present even though it draws nothing,
 * because bind treats every listed id as required.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class LayoutDialogWeekGiftBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvGift;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatTextView tvOneClickGet;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final Space vCloseAnchor;

  /**
   * Private, so every instance comes through bind with all six views already checked non-null.
   */
  private LayoutDialogWeekGiftBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView rvGift,
      @NonNull RecyclerView rvList, @NonNull AppCompatTextView tvOneClickGet,
      @NonNull AppCompatTextView tvTime, @NonNull Space vCloseAnchor) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvGift = rvGift;
    this.rvList = rvList;
    this.tvOneClickGet = tvOneClickGet;
    this.tvTime = tvTime;
    this.vCloseAnchor = vCloseAnchor;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogWeekGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent and does not attach, so the root has no container layout params until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogWeekGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the NestedScrollView root itself; the manual addView
    // keeps that so when attaching is requested.
    View root = inflater.inflate(R.layout.layout_dialog_week_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogWeekGiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked in this order, so if the gift and list RecyclerViews are both absent the error
      // names rv_gift.
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_gift;
      RecyclerView rvGift = ViewBindings.findChildViewById(rootView, id);
      if (rvGift == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_one_click_get;
      AppCompatTextView tvOneClickGet = ViewBindings.findChildViewById(rootView, id);
      if (tvOneClickGet == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The Space is required like the visible views; a layout without v_close_anchor throws even
      // when all other views exist.
      id = R.id.v_close_anchor;
      Space vCloseAnchor = ViewBindings.findChildViewById(rootView, id);
      if (vCloseAnchor == null) {
        break missingId;
      }

      // The cast demands a NestedScrollView root; another root class throws ClassCastException
      // after all lookups pass.
      return new LayoutDialogWeekGiftBinding((NestedScrollView) rootView, ivClose, rvGift, rvList,
          tvOneClickGet, tvTime, vCloseAnchor);
    }
    // id is the failing lookup's id, e.g. R.id.tv_time when only the time view is missing, so the
    // message ends in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the view tree of the activity_other_game_detail layout and gives typed, non-null
 * references to ten named child views plus the RelativeLayout root. Both inflate overloads end in
 * bind, and callers can also call bind on a tree they inflated elsewhere. bind looks up every
 * child id in a fixed order and then either builds the instance or throws, naming the first id it
 * could not find. Because all fields are final, an instance never changes which views it points
 * at.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;
import com.belbera.tejiebox.widget.RoundImageView;

public final class ActivityOtherGameDetailBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, and getRoot hands it out, so its type is
   * fixed by the cast at the end of bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivOtherDetailBack;

  @NonNull
  public final RoundImageView ivOtherDetailIcon;

  @NonNull
  public final LinearLayout llOtherDetailAction;

  @NonNull
  public final LinearLayout llOtherDetailBottomTab;

  @NonNull
  public final RecyclerView rvOtherDetailBanner;

  @NonNull
  public final TextView tvOtherDetailAction;

  @NonNull
  public final TextView tvOtherDetailDes;

  @NonNull
  public final TextView tvOtherDetailName;

  @NonNull
  public final TextView tvOtherDetailPrice;

  @NonNull
  public final TextView tvOtherDetailStrategy;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private ActivityOtherGameDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivOtherDetailBack, @NonNull RoundImageView ivOtherDetailIcon,
      @NonNull LinearLayout llOtherDetailAction, @NonNull LinearLayout llOtherDetailBottomTab,
      @NonNull RecyclerView rvOtherDetailBanner, @NonNull TextView tvOtherDetailAction,
      @NonNull TextView tvOtherDetailDes, @NonNull TextView tvOtherDetailName,
      @NonNull TextView tvOtherDetailPrice, @NonNull TextView tvOtherDetailStrategy) {
    this.rootView = rootView;
    this.ivOtherDetailBack = ivOtherDetailBack;
    this.ivOtherDetailIcon = ivOtherDetailIcon;
    this.llOtherDetailAction = llOtherDetailAction;
    this.llOtherDetailBottomTab = llOtherDetailBottomTab;
    this.rvOtherDetailBanner = rvOtherDetailBanner;
    this.tvOtherDetailAction = tvOtherDetailAction;
    this.tvOtherDetailDes = tvOtherDetailDes;
    this.tvOtherDetailName = tvOtherDetailName;
    this.tvOtherDetailPrice = tvOtherDetailPrice;
    this.tvOtherDetailStrategy = tvOtherDetailStrategy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so no parent-derived layout params are built for the root, and the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false, because with true it would return the parent
    // instead of the layout root that bind needs. A non-null parent still supplies matching layout
    // params for the root.
    View root = inflater.inflate(R.layout.activity_other_game_detail, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and a NullPointerException is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherGameDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The labeled block is left in one of two ways. If all ten lookups succeed, the return at its
    // end builds the binding. If any lookup gives null, the break skips the remaining lookups and
    // falls through to the throw, with id still holding the failed lookup.
    missingId: {
      id = R.id.iv_other_detail_back;
      // The result is assigned to the declared view type without a check, so a view with this id
      // but a different class fails with a ClassCastException rather than being reported as
      // missing.
      ImageView ivOtherDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherDetailBack == null) {
        break missingId;
      }

      id = R.id.iv_other_detail_icon;
      RoundImageView ivOtherDetailIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherDetailIcon == null) {
        break missingId;
      }

      id = R.id.ll_other_detail_action;
      LinearLayout llOtherDetailAction = ViewBindings.findChildViewById(rootView, id);
      if (llOtherDetailAction == null) {
        break missingId;
      }

      id = R.id.ll_other_detail_bottom_tab;
      LinearLayout llOtherDetailBottomTab = ViewBindings.findChildViewById(rootView, id);
      if (llOtherDetailBottomTab == null) {
        break missingId;
      }

      id = R.id.rv_other_detail_banner;
      RecyclerView rvOtherDetailBanner = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherDetailBanner == null) {
        break missingId;
      }

      id = R.id.tv_other_detail_action;
      TextView tvOtherDetailAction = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherDetailAction == null) {
        break missingId;
      }

      id = R.id.tv_other_detail_des;
      TextView tvOtherDetailDes = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherDetailDes == null) {
        break missingId;
      }

      id = R.id.tv_other_detail_name;
      TextView tvOtherDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherDetailName == null) {
        break missingId;
      }

      id = R.id.tv_other_detail_price;
      TextView tvOtherDetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherDetailPrice == null) {
        break missingId;
      }

      id = R.id.tv_other_detail_strategy;
      TextView tvOtherDetailStrategy = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherDetailStrategy == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only after every lookup has passed, so a root of
      // another type throws ClassCastException here, not the missing-view exception.
      return new ActivityOtherGameDetailBinding((RelativeLayout) rootView, ivOtherDetailBack,
          ivOtherDetailIcon, llOtherDetailAction, llOtherDetailBottomTab, rvOtherDetailBanner,
          tvOtherDetailAction, tvOtherDetailDes, tvOtherDetailName, tvOtherDetailPrice,
          tvOtherDetailStrategy);
    }
    // getResourceName yields "package:type/entry", for example
    // "com.belbera.tejiebox:id/tv_other_detail_name" when that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Suppose the icon is found but ll_other_detail_action is not. Then id holds
    // R.id.ll_other_detail_action, and the lookups for the seven views after it never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

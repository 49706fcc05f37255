/*
 * Holds direct references to every view in the game detail layout, so callers reach them without
 * repeated lookups. A caller either uses one of the inflate overloads, which both end in bind, or
 * passes an already inflated root straight to bind. bind looks up each required child by id in a
 * fixed order and builds the instance only when every lookup succeeds. Otherwise it throws, naming
 * the first id that was not found. All fields are final and set once by the private constructor,
 * so an instance keeps pointing at the tree it was bound to.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;
import com.belbera.tejiebox.widget.RoundImageView;

/**
 * Instances come only from bind, because the constructor is private. Every public field is
 * non-null once construction finishes, since bind rejects a tree with any missing view before
 * calling the constructor.
 */
public final class ActivityGameDetailH5Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDetailBack;

  @NonNull
  public final ImageView ivDetailBanner;

  @NonNull
  public final RoundImageView ivDetailIcon;

  @NonNull
  public final ImageView ivDetailStartIcon;

  @NonNull
  public final LinearLayout llDetailBottomTab;

  @NonNull
  public final LinearLayout llDetailBuy;

  @NonNull
  public final LinearLayout llDetailStart;

  @NonNull
  public final RelativeLayout rlDetailPic;

  /**
   * Typed as plain View, so any view class carrying that id is accepted.
   */
  @NonNull
  public final View spaceDetailBottomTab;

  @NonNull
  public final TextView tvDetailBuy;

  @NonNull
  public final TextView tvDetailDes;

  @NonNull
  public final TextView tvDetailName;

  @NonNull
  public final TextView tvDetailPrice;

  @NonNull
  public final TextView tvDetailStart;

  @NonNull
  public final TextView tvDetailStrategy;

  private ActivityGameDetailH5Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDetailBack, @NonNull ImageView ivDetailBanner,
      @NonNull RoundImageView ivDetailIcon, @NonNull ImageView ivDetailStartIcon,
      @NonNull LinearLayout llDetailBottomTab, @NonNull LinearLayout llDetailBuy,
      @NonNull LinearLayout llDetailStart, @NonNull RelativeLayout rlDetailPic,
      @NonNull View spaceDetailBottomTab, @NonNull TextView tvDetailBuy,
      @NonNull TextView tvDetailDes, @NonNull TextView tvDetailName, @NonNull TextView tvDetailPrice,
      @NonNull TextView tvDetailStart, @NonNull TextView tvDetailStrategy) {
    this.rootView = rootView;
    this.ivDetailBack = ivDetailBack;
    this.ivDetailBanner = ivDetailBanner;
    this.ivDetailIcon = ivDetailIcon;
    this.ivDetailStartIcon = ivDetailStartIcon;
    this.llDetailBottomTab = llDetailBottomTab;
    this.llDetailBuy = llDetailBuy;
    this.llDetailStart = llDetailStart;
    this.rlDetailPic = rlDetailPic;
    this.spaceDetailBottomTab = spaceDetailBottomTab;
    this.tvDetailBuy = tvDetailBuy;
    this.tvDetailDes = tvDetailDes;
    this.tvDetailName = tvDetailName;
    this.tvDetailPrice = tvDetailPrice;
    this.tvDetailStart = tvDetailStart;
    this.tvDetailStrategy = tvDetailStrategy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameDetailH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameDetailH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attachment is done by hand below. Passing
    // parent still lets the inflater build layout parameters for the root from that container.
    View root = inflater.inflate(R.layout.activity_game_detail_h5, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameDetailH5Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Each step sets it before searching, so when a lookup
    // returns null and the block is left, it still names the view that was missing.
    int id;
    // Breaking out of this labeled block skips construction and falls through to the error path,
    // so reaching its end is the only way to return. Lookups run in field order: for a tree
    // missing both tv_detail_name and tv_detail_price, the block breaks at tv_detail_name and the
    // message names that id.
    missingId: {
      id = R.id.iv_detail_back;
      // findChildViewById searches the views beneath rootView, and a null result means this tree
      // has no view with that id.
      ImageView ivDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailBack == null) {
        break missingId;
      }

      id = R.id.iv_detail_banner;
      ImageView ivDetailBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailBanner == null) {
        break missingId;
      }

      id = R.id.iv_detail_icon;
      RoundImageView ivDetailIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailIcon == null) {
        break missingId;
      }

      id = R.id.iv_detail_start_icon;
      ImageView ivDetailStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailStartIcon == null) {
        break missingId;
      }

      id = R.id.ll_detail_bottom_tab;
      LinearLayout llDetailBottomTab = ViewBindings.findChildViewById(rootView, id);
      if (llDetailBottomTab == null) {
        break missingId;
      }

      id = R.id.ll_detail_buy;
      LinearLayout llDetailBuy = ViewBindings.findChildViewById(rootView, id);
      if (llDetailBuy == null) {
        break missingId;
      }

      id = R.id.ll_detail_start;
      LinearLayout llDetailStart = ViewBindings.findChildViewById(rootView, id);
      if (llDetailStart == null) {
        break missingId;
      }

      id = R.id.rl_detail_pic;
      RelativeLayout rlDetailPic = ViewBindings.findChildViewById(rootView, id);
      if (rlDetailPic == null) {
        break missingId;
      }

      id = R.id.space_detail_bottom_tab;
      View spaceDetailBottomTab = ViewBindings.findChildViewById(rootView, id);
      if (spaceDetailBottomTab == null) {
        break missingId;
      }

      id = R.id.tv_detail_buy;
      TextView tvDetailBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailBuy == null) {
        break missingId;
      }

      id = R.id.tv_detail_des;
      TextView tvDetailDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailDes == null) {
        break missingId;
      }

      id = R.id.tv_detail_name;
      TextView tvDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailName == null) {
        break missingId;
      }

      id = R.id.tv_detail_price;
      TextView tvDetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailPrice == null) {
        break missingId;
      }

      id = R.id.tv_detail_start;
      TextView tvDetailStart = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailStart == null) {
        break missingId;
      }

      id = R.id.tv_detail_strategy;
      TextView tvDetailStrategy = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailStrategy == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned views. rootView is cast rather than looked
      // up because it is the root itself.
      return new ActivityGameDetailH5Binding((RelativeLayout) rootView, ivDetailBack,
          ivDetailBanner, ivDetailIcon, ivDetailStartIcon, llDetailBottomTab, llDetailBuy,
          llDetailStart, rlDetailPic, spaceDetailBottomTab, tvDetailBuy, tvDetailDes, tvDetailName,
          tvDetailPrice, tvDetailStart, tvDetailStrategy);
    }
    // Turns the failing numeric id into its resource name, so the exception message identifies the
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

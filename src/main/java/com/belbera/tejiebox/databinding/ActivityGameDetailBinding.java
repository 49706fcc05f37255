/*
 * Holds typed references to the views of the activity_game_detail layout, so callers reach them as
 * fields instead of repeating id lookups. Both inflate overloads lead into bind. bind looks up
 * every required view by resource id under the given root, and only then runs the private
 * constructor, so a returned binding always has every field set. A missing view stops bind with an
 * exception that carries the missing id's resource name. A binding keeps no state beyond these
 * final references and the root, which getRoot returns.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;
import com.belbera.tejiebox.widget.RoundImageView;
import com.zhy.view.flowlayout.FlowLayout;

/**
 * The view fields are public final and assigned once in the constructor, so callers can read them
 * but can never point them at other views after binding.
 */
public final class ActivityGameDetailBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. It is the exact object bind was given, cast to
   * RelativeLayout, so it is the top of the inflated tree and not any parent it was added to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvDetailOpenService;

  /**
   * FlowLayout comes from an external flow-layout library rather than the platform. Like the other
   * fields it is only looked up here, and any children it shows are added by callers.
   */
  @NonNull
  public final FlowLayout flDetail;

  @NonNull
  public final ImageView ivDetailBack;

  @NonNull
  public final ImageView ivDetailBanner;

  /**
   * Uses the project's RoundImageView type. bind therefore needs the view under this id to be that
   * class or a subclass; a plain ImageView there fails the typed assignment in bind with a
   * ClassCastException.
   */
  @NonNull
  public final RoundImageView ivDetailIcon;

  @NonNull
  public final ImageView ivDetailLike;

  @NonNull
  public final ImageView ivDetailOpenClock1;

  @NonNull
  public final ImageView ivDetailOpenClock2;

  @NonNull
  public final ImageView ivDetailOpenTime1;

  @NonNull
  public final ImageView ivDetailOpenTime2;

  /**
   * Fields typed as plain View, the line and space ones, expose only View methods such as
   * visibility and layout params; a caller that needs a narrower type must cast.
   */
  @NonNull
  public final View lineDetailOpenEnd1;

  @NonNull
  public final View lineDetailOpenEnd2;

  @NonNull
  public final View lineDetailOpenService;

  @NonNull
  public final View lineDetailOpenStart1;

  @NonNull
  public final View lineDetailOpenStart2;

  @NonNull
  public final View lineDetailPicThumb;

  @NonNull
  public final LinearLayout llDetailBottomTab;

  @NonNull
  public final LinearLayout llDetailCode;

  @NonNull
  public final LinearLayout llDetailIntegral;

  @NonNull
  public final LinearLayout llDetailLike;

  @NonNull
  public final LinearLayout llDetailOpenDate;

  @NonNull
  public final LinearLayout llDetailOpenLine;

  @NonNull
  public final LinearLayout llDetailOpenServiceTitle;

  @NonNull
  public final LinearLayout llDetailOpenTime;

  @NonNull
  public final LinearLayout llDetailOpenTime1;

  @NonNull
  public final LinearLayout llDetailOpenTime2;

  @NonNull
  public final LinearLayout llDetailStart;

  @NonNull
  public final RelativeLayout rlDetailPic;

  /**
   * Both RecyclerViews are only found here. No adapter or layout manager is set in this class, so
   * callers must attach both before either list can show items.
   */
  @NonNull
  public final RecyclerView rvDetailPic;

  @NonNull
  public final RecyclerView rvDetailPicSmall;

  @NonNull
  public final View spaceDetailBottomTab;

  @NonNull
  public final View spaceDetailButton;

  @NonNull
  public final TextView tvDetailCode;

  @NonNull
  public final TextView tvDetailCodeMsg;

  @NonNull
  public final TextView tvDetailDays;

  @NonNull
  public final TextView tvDetailDes;

  @NonNull
  public final TextView tvDetailGameChannelId;

  @NonNull
  public final TextView tvDetailLike;

  @NonNull
  public final TextView tvDetailName;

  /**
   * Numbered fields ending in 1 and 2 are separate views with distinct ids. Nothing here links
   * them, so any pairing between them is up to the caller.
   */
  @NonNull
  public final TextView tvDetailOpenDate1;

  @NonNull
  public final TextView tvDetailOpenDate2;

  @NonNull
  public final TextView tvDetailOpenTime1;

  @NonNull
  public final TextView tvDetailOpenTime2;

  @NonNull
  public final TextView tvDetailPersons;

  @NonNull
  public final TextView tvDetailRecharge;

  @NonNull
  public final TextView tvDetailStrategy;

  @NonNull
  public final TextView tvDetailTips;

  /**
   * Private, so bind is the only way to build a binding. Every argument has already been checked
   * non-null there, which is what makes the NonNull annotations on the fields hold. Parameter
   * order must match the argument order at the return in bind: many neighbours share a type, so a
   * swap would compile yet wire the wrong view.
   */
  private ActivityGameDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvDetailOpenService, @NonNull FlowLayout flDetail,
      @NonNull ImageView ivDetailBack, @NonNull ImageView ivDetailBanner,
      @NonNull RoundImageView ivDetailIcon, @NonNull ImageView ivDetailLike,
      @NonNull ImageView ivDetailOpenClock1, @NonNull ImageView ivDetailOpenClock2,
      @NonNull ImageView ivDetailOpenTime1, @NonNull ImageView ivDetailOpenTime2,
      @NonNull View lineDetailOpenEnd1, @NonNull View lineDetailOpenEnd2,
      @NonNull View lineDetailOpenService, @NonNull View lineDetailOpenStart1,
      @NonNull View lineDetailOpenStart2, @NonNull View lineDetailPicThumb,
      @NonNull LinearLayout llDetailBottomTab, @NonNull LinearLayout llDetailCode,
      @NonNull LinearLayout llDetailIntegral, @NonNull LinearLayout llDetailLike,
      @NonNull LinearLayout llDetailOpenDate, @NonNull LinearLayout llDetailOpenLine,
      @NonNull LinearLayout llDetailOpenServiceTitle, @NonNull LinearLayout llDetailOpenTime,
      @NonNull LinearLayout llDetailOpenTime1, @NonNull LinearLayout llDetailOpenTime2,
      @NonNull LinearLayout llDetailStart, @NonNull RelativeLayout rlDetailPic,
      @NonNull RecyclerView rvDetailPic, @NonNull RecyclerView rvDetailPicSmall,
      @NonNull View spaceDetailBottomTab, @NonNull View spaceDetailButton,
      @NonNull TextView tvDetailCode, @NonNull TextView tvDetailCodeMsg,
      @NonNull TextView tvDetailDays, @NonNull TextView tvDetailDes,
      @NonNull TextView tvDetailGameChannelId, @NonNull TextView tvDetailLike,
      @NonNull TextView tvDetailName, @NonNull TextView tvDetailOpenDate1,
      @NonNull TextView tvDetailOpenDate2, @NonNull TextView tvDetailOpenTime1,
      @NonNull TextView tvDetailOpenTime2, @NonNull TextView tvDetailPersons,
      @NonNull TextView tvDetailRecharge, @NonNull TextView tvDetailStrategy,
      @NonNull TextView tvDetailTips) {
    // Plain assignments only; no view is configured, measured or given a listener here.
    this.rootView = rootView;
    this.cvDetailOpenService = cvDetailOpenService;
    this.flDetail = flDetail;
    this.ivDetailBack = ivDetailBack;
    this.ivDetailBanner = ivDetailBanner;
    this.ivDetailIcon = ivDetailIcon;
    this.ivDetailLike = ivDetailLike;
    this.ivDetailOpenClock1 = ivDetailOpenClock1;
    this.ivDetailOpenClock2 = ivDetailOpenClock2;
    this.ivDetailOpenTime1 = ivDetailOpenTime1;
    this.ivDetailOpenTime2 = ivDetailOpenTime2;
    this.lineDetailOpenEnd1 = lineDetailOpenEnd1;
    this.lineDetailOpenEnd2 = lineDetailOpenEnd2;
    this.lineDetailOpenService = lineDetailOpenService;
    this.lineDetailOpenStart1 = lineDetailOpenStart1;
    this.lineDetailOpenStart2 = lineDetailOpenStart2;
    this.lineDetailPicThumb = lineDetailPicThumb;
    this.llDetailBottomTab = llDetailBottomTab;
    this.llDetailCode = llDetailCode;
    this.llDetailIntegral = llDetailIntegral;
    this.llDetailLike = llDetailLike;
    this.llDetailOpenDate = llDetailOpenDate;
    this.llDetailOpenLine = llDetailOpenLine;
    this.llDetailOpenServiceTitle = llDetailOpenServiceTitle;
    this.llDetailOpenTime = llDetailOpenTime;
    this.llDetailOpenTime1 = llDetailOpenTime1;
    this.llDetailOpenTime2 = llDetailOpenTime2;
    this.llDetailStart = llDetailStart;
    this.rlDetailPic = rlDetailPic;
    this.rvDetailPic = rvDetailPic;
    this.rvDetailPicSmall = rvDetailPicSmall;
    this.spaceDetailBottomTab = spaceDetailBottomTab;
    this.spaceDetailButton = spaceDetailButton;
    this.tvDetailCode = tvDetailCode;
    this.tvDetailCodeMsg = tvDetailCodeMsg;
    this.tvDetailDays = tvDetailDays;
    this.tvDetailDes = tvDetailDes;
    this.tvDetailGameChannelId = tvDetailGameChannelId;
    this.tvDetailLike = tvDetailLike;
    this.tvDetailName = tvDetailName;
    this.tvDetailOpenDate1 = tvDetailOpenDate1;
    this.tvDetailOpenDate2 = tvDetailOpenDate2;
    this.tvDetailOpenTime1 = tvDetailOpenTime1;
    this.tvDetailOpenTime2 = tvDetailOpenTime2;
    this.tvDetailPersons = tvDetailPersons;
    this.tvDetailRecharge = tvDetailRecharge;
    this.tvDetailStrategy = tvDetailStrategy;
    this.tvDetailTips = tvDetailTips;
  }

  /**
   * The return type is narrowed from ViewBinding's View to RelativeLayout, so callers get
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same instance on every call. After inflate(inflater) this root has no parent
    // until the caller adds it somewhere.
    return rootView;
  }

  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The inflater then has no parent from which to
    // build layout params for the root, so the caller decides where and how the view is placed.
    return inflate(inflater, null, false);
  }

  /**
   * Use this overload when the parent is known, so the root's layout attributes can be resolved
   * against the parent's layout type.
   */
  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested, because
    // LayoutInflater.inflate returns the parent rather than the new root when it attaches. bind
    // would then search and cast the parent. Passing the parent still lets the inflater create
    // suitable layout params for the root.
    View root = inflater.inflate(R.layout.activity_game_detail, parent, false);
    // When attachToParent is true the parent is dereferenced, so a caller passing true must also
    // pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional addView. Lookups only search beneath the root, so attaching first
    // does not change which views are found.
    return bind(root);
  }

  /**
   * Precondition: rootView must be this layout's root, a RelativeLayout, with every listed id
   * somewhere below it. Each call returns a new binding, so binding the same root twice gives two
   * objects that point at the same views.
   */
  @NonNull
  public static ActivityGameDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the error path below reads.
    int id;
    // Labeled block: each failed lookup breaks out of it, skips the constructor and falls through
    // to the throw. Only a pass in which every check succeeds reaches the return.
    missingId: {
      // Each step sets id before its lookup, so id always names the check in progress.
      // findChildViewById searches the views below rootView, and its result type is inferred from
      // the local variable. A view with the right id but the wrong class therefore fails with a
      // ClassCastException instead of producing null.
      id = R.id.cv_detail_open_service;
      CardView cvDetailOpenService = ViewBindings.findChildViewById(rootView, id);
      if (cvDetailOpenService == null) {
        break missingId;
      }

      // Checks stop at the first miss and later lookups never run, so only one missing id is
      // reported even when several views are absent.
      id = R.id.fl_detail;
      FlowLayout flDetail = ViewBindings.findChildViewById(rootView, id);
      if (flDetail == null) {
        break missingId;
      }

      id = R.id.iv_detail_back;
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

      id = R.id.iv_detail_like;
      ImageView ivDetailLike = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailLike == null) {
        break missingId;
      }

      id = R.id.iv_detail_open_clock1;
      ImageView ivDetailOpenClock1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailOpenClock1 == null) {
        break missingId;
      }

      id = R.id.iv_detail_open_clock2;
      ImageView ivDetailOpenClock2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailOpenClock2 == null) {
        break missingId;
      }

      id = R.id.iv_detail_open_time1;
      ImageView ivDetailOpenTime1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailOpenTime1 == null) {
        break missingId;
      }

      id = R.id.iv_detail_open_time2;
      ImageView ivDetailOpenTime2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailOpenTime2 == null) {
        break missingId;
      }

      id = R.id.line_detail_open_end1;
      View lineDetailOpenEnd1 = ViewBindings.findChildViewById(rootView, id);
      if (lineDetailOpenEnd1 == null) {
        break missingId;
      }

      id = R.id.line_detail_open_end2;
      View lineDetailOpenEnd2 = ViewBindings.findChildViewById(rootView, id);
      if (lineDetailOpenEnd2 == null) {
        break missingId;
      }

      id = R.id.line_detail_open_service;
      View lineDetailOpenService = ViewBindings.findChildViewById(rootView, id);
      if (lineDetailOpenService == null) {
        break missingId;
      }

      id = R.id.line_detail_open_start1;
      View lineDetailOpenStart1 = ViewBindings.findChildViewById(rootView, id);
      if (lineDetailOpenStart1 == null) {
        break missingId;
      }

      id = R.id.line_detail_open_start2;
      View lineDetailOpenStart2 = ViewBindings.findChildViewById(rootView, id);
      if (lineDetailOpenStart2 == null) {
        break missingId;
      }

      id = R.id.line_detail_pic_thumb;
      View lineDetailPicThumb = ViewBindings.findChildViewById(rootView, id);
      if (lineDetailPicThumb == null) {
        break missingId;
      }

      id = R.id.ll_detail_bottom_tab;
      LinearLayout llDetailBottomTab = ViewBindings.findChildViewById(rootView, id);
      if (llDetailBottomTab == null) {
        break missingId;
      }

      id = R.id.ll_detail_code;
      LinearLayout llDetailCode = ViewBindings.findChildViewById(rootView, id);
      if (llDetailCode == null) {
        break missingId;
      }

      id = R.id.ll_detail_integral;
      LinearLayout llDetailIntegral = ViewBindings.findChildViewById(rootView, id);
      if (llDetailIntegral == null) {
        break missingId;
      }

      id = R.id.ll_detail_like;
      LinearLayout llDetailLike = ViewBindings.findChildViewById(rootView, id);
      if (llDetailLike == null) {
        break missingId;
      }

      id = R.id.ll_detail_open_date;
      LinearLayout llDetailOpenDate = ViewBindings.findChildViewById(rootView, id);
      if (llDetailOpenDate == null) {
        break missingId;
      }

      id = R.id.ll_detail_open_line;
      LinearLayout llDetailOpenLine = ViewBindings.findChildViewById(rootView, id);
      if (llDetailOpenLine == null) {
        break missingId;
      }

      id = R.id.ll_detail_open_service_title;
      LinearLayout llDetailOpenServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (llDetailOpenServiceTitle == null) {
        break missingId;
      }

      id = R.id.ll_detail_open_time;
      LinearLayout llDetailOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (llDetailOpenTime == null) {
        break missingId;
      }

      id = R.id.ll_detail_open_time1;
      LinearLayout llDetailOpenTime1 = ViewBindings.findChildViewById(rootView, id);
      if (llDetailOpenTime1 == null) {
        break missingId;
      }

      id = R.id.ll_detail_open_time2;
      LinearLayout llDetailOpenTime2 = ViewBindings.findChildViewById(rootView, id);
      if (llDetailOpenTime2 == null) {
        break missingId;
      }

      id = R.id.ll_detail_start;
      LinearLayout llDetailStart = ViewBindings.findChildViewById(rootView, id);
      if (llDetailStart == null) {
        break missingId;
      }

      // This RelativeLayout is a child found by id, distinct from the root RelativeLayout that the
      // root cast produces.
      id = R.id.rl_detail_pic;
      RelativeLayout rlDetailPic = ViewBindings.findChildViewById(rootView, id);
      if (rlDetailPic == null) {
        break missingId;
      }

      id = R.id.rv_detail_pic;
      RecyclerView rvDetailPic = ViewBindings.findChildViewById(rootView, id);
      if (rvDetailPic == null) {
        break missingId;
      }

      id = R.id.rv_detail_pic_small;
      RecyclerView rvDetailPicSmall = ViewBindings.findChildViewById(rootView, id);
      if (rvDetailPicSmall == null) {
        break missingId;
      }

      id = R.id.space_detail_bottom_tab;
      View spaceDetailBottomTab = ViewBindings.findChildViewById(rootView, id);
      if (spaceDetailBottomTab == null) {
        break missingId;
      }

      id = R.id.space_detail_button;
      View spaceDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (spaceDetailButton == null) {
        break missingId;
      }

      id = R.id.tv_detail_code;
      TextView tvDetailCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailCode == null) {
        break missingId;
      }

      id = R.id.tv_detail_codeMsg;
      TextView tvDetailCodeMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailCodeMsg == null) {
        break missingId;
      }

      id = R.id.tv_detail_days;
      TextView tvDetailDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailDays == null) {
        break missingId;
      }

      id = R.id.tv_detail_des;
      TextView tvDetailDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailDes == null) {
        break missingId;
      }

      id = R.id.tv_detail_gameChannelId;
      TextView tvDetailGameChannelId = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailGameChannelId == null) {
        break missingId;
      }

      id = R.id.tv_detail_like;
      TextView tvDetailLike = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailLike == null) {
        break missingId;
      }

      id = R.id.tv_detail_name;
      TextView tvDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailName == null) {
        break missingId;
      }

      id = R.id.tv_detail_open_date1;
      TextView tvDetailOpenDate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailOpenDate1 == null) {
        break missingId;
      }

      id = R.id.tv_detail_open_date2;
      TextView tvDetailOpenDate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailOpenDate2 == null) {
        break missingId;
      }

      id = R.id.tv_detail_open_time1;
      TextView tvDetailOpenTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailOpenTime1 == null) {
        break missingId;
      }

      id = R.id.tv_detail_open_time2;
      TextView tvDetailOpenTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailOpenTime2 == null) {
        break missingId;
      }

      id = R.id.tv_detail_persons;
      TextView tvDetailPersons = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailPersons == null) {
        break missingId;
      }

      id = R.id.tv_detail_recharge;
      TextView tvDetailRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailRecharge == null) {
        break missingId;
      }

      id = R.id.tv_detail_strategy;
      TextView tvDetailStrategy = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailStrategy == null) {
        break missingId;
      }

      // This is the final check; passing it means every earlier lookup also succeeded.
      id = R.id.tv_detail_tips;
      TextView tvDetailTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTips == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast throws a ClassCastException if rootView
      // is some other view type. Argument order mirrors the constructor's parameter order.
      return new ActivityGameDetailBinding((RelativeLayout) rootView, cvDetailOpenService, flDetail,
          ivDetailBack, ivDetailBanner, ivDetailIcon, ivDetailLike, ivDetailOpenClock1,
          ivDetailOpenClock2, ivDetailOpenTime1, ivDetailOpenTime2, lineDetailOpenEnd1,
          lineDetailOpenEnd2, lineDetailOpenService, lineDetailOpenStart1, lineDetailOpenStart2,
          lineDetailPicThumb, llDetailBottomTab, llDetailCode, llDetailIntegral, llDetailLike,
          llDetailOpenDate, llDetailOpenLine, llDetailOpenServiceTitle, llDetailOpenTime,
          llDetailOpenTime1, llDetailOpenTime2, llDetailStart, rlDetailPic, rvDetailPic,
          rvDetailPicSmall, spaceDetailBottomTab, spaceDetailButton, tvDetailCode, tvDetailCodeMsg,
          tvDetailDays, tvDetailDes, tvDetailGameChannelId, tvDetailLike, tvDetailName,
          tvDetailOpenDate1, tvDetailOpenDate2, tvDetailOpenTime1, tvDetailOpenTime2,
          tvDetailPersons, tvDetailRecharge, tvDetailStrategy, tvDetailTips);
    }
    // Worked example: if tv_detail_days is absent, the break at that check leaves id equal to
    // R.id.tv_detail_days. getResourceName then returns a string of the form
    // package:id/tv_detail_days, and the message reads "Missing required view with ID: " followed
    // by that string.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's NonNull return contract. inflate does
    // not catch it, so the exception reaches inflate's caller unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

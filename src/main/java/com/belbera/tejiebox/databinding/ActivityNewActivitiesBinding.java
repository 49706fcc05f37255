/*
 * Holds typed references to the views of the activity_new_activities layout so callers do not look
 * them up again. Either inflate overload builds the view tree and passes its root to bind. bind
 * checks each required child in field order and throws at the first one it cannot find; otherwise
 * it passes them all to the private constructor. Every reference is final and set once, so a
 * binding stays tied to the one tree it was built from, and getRoot returns that tree's top view
 * as a NestedScrollView.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;
import com.belbera.tejiebox.widget.LotteryWheelView;

public final class ActivityNewActivitiesBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, kept private and exposed only through getRoot. bind casts it
   * to NestedScrollView, so a layout whose root has another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout flLottery;

  @NonNull
  public final AppCompatImageView ivClick;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final LinearLayout llRules;

  @NonNull
  public final LinearLayout llVipCardDesc;

  /**
   * The lookup result is assigned to this app-specific type, so the view with ID lotteryWheelView
   * must be a LotteryWheelView or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LotteryWheelView lotteryWheelView;

  @NonNull
  public final AppCompatTextView tvActivityRule;

  @NonNull
  public final AppCompatTextView tvBaofuVipDescription;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvDate;

  /**
   * Typed as ImageView, so the view with ID tv_invite must be an ImageView or a subclass. Callers
   * get image methods here, not text methods.
   */
  @NonNull
  public final ImageView tvInvite;

  @NonNull
  public final AppCompatTextView tvPrizeList;

  @NonNull
  public final AppCompatTextView tvPropsDescription;

  @NonNull
  public final AppCompatTextView tvRemain;

  @NonNull
  public final AppCompatTextView tvRemaining;

  @NonNull
  public final AppCompatTextView tvRemainingTitle;

  @NonNull
  public final AppCompatTextView tvUsed;

  @NonNull
  public final View viewPadding;

  private ActivityNewActivitiesBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout flLottery, @NonNull AppCompatImageView ivClick,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayout llDesc,
      @NonNull LinearLayout llRules, @NonNull LinearLayout llVipCardDesc,
      @NonNull LotteryWheelView lotteryWheelView, @NonNull AppCompatTextView tvActivityRule,
      @NonNull AppCompatTextView tvBaofuVipDescription, @NonNull AppCompatTextView tvCount,
      @NonNull AppCompatTextView tvDate, @NonNull ImageView tvInvite,
      @NonNull AppCompatTextView tvPrizeList, @NonNull AppCompatTextView tvPropsDescription,
      @NonNull AppCompatTextView tvRemain, @NonNull AppCompatTextView tvRemaining,
      @NonNull AppCompatTextView tvRemainingTitle, @NonNull AppCompatTextView tvUsed,
      @NonNull View viewPadding) {
    this.rootView = rootView;
    this.flLottery = flLottery;
    this.ivClick = ivClick;
    this.ivClose = ivClose;
    this.llDesc = llDesc;
    this.llRules = llRules;
    this.llVipCardDesc = llVipCardDesc;
    this.lotteryWheelView = lotteryWheelView;
    this.tvActivityRule = tvActivityRule;
    this.tvBaofuVipDescription = tvBaofuVipDescription;
    this.tvCount = tvCount;
    this.tvDate = tvDate;
    this.tvInvite = tvInvite;
    this.tvPrizeList = tvPrizeList;
    this.tvPropsDescription = tvPropsDescription;
    this.tvRemain = tvRemain;
    this.tvRemaining = tvRemaining;
    this.tvRemainingTitle = tvRemainingTitle;
    this.tvUsed = tvUsed;
    this.viewPadding = viewPadding;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is not attached
    // anywhere; the caller must place getRoot into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout parameters and
    // the call returns the layout's own root rather than the parent. Adding it below keeps bind
    // working on that root.
    View root = inflater.inflate(R.layout.activity_new_activities, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException before any
    // binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewActivitiesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried, and
    // only a run where every view is found reaches the return. For example, if fl_lottery and
    // iv_click are found but iv_close is not, id equals R.id.iv_close at the break, and only that
    // first missing view is reported.
    missingId: {
      id = R.id.fl_lottery;
      // Searches the views below rootView for the ID; the generic result is cast to the declared
      // local type on assignment.
      FrameLayout flLottery = ViewBindings.findChildViewById(rootView, id);
      if (flLottery == null) {
        break missingId;
      }

      id = R.id.iv_click;
      AppCompatImageView ivClick = ViewBindings.findChildViewById(rootView, id);
      if (ivClick == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_desc;
      LinearLayout llDesc = ViewBindings.findChildViewById(rootView, id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.ll_rules;
      LinearLayout llRules = ViewBindings.findChildViewById(rootView, id);
      if (llRules == null) {
        break missingId;
      }

      id = R.id.ll_vip_card_desc;
      LinearLayout llVipCardDesc = ViewBindings.findChildViewById(rootView, id);
      if (llVipCardDesc == null) {
        break missingId;
      }

      id = R.id.lotteryWheelView;
      LotteryWheelView lotteryWheelView = ViewBindings.findChildViewById(rootView, id);
      if (lotteryWheelView == null) {
        break missingId;
      }

      id = R.id.tv_activity_rule;
      AppCompatTextView tvActivityRule = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityRule == null) {
        break missingId;
      }

      id = R.id.tv_baofu_vip_description;
      AppCompatTextView tvBaofuVipDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBaofuVipDescription == null) {
        break missingId;
      }

      id = R.id.tv_count;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      ImageView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_prize_list;
      AppCompatTextView tvPrizeList = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeList == null) {
        break missingId;
      }

      id = R.id.tv_props_description;
      AppCompatTextView tvPropsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPropsDescription == null) {
        break missingId;
      }

      id = R.id.tv_remain;
      AppCompatTextView tvRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvRemain == null) {
        break missingId;
      }

      id = R.id.tv_remaining;
      AppCompatTextView tvRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvRemaining == null) {
        break missingId;
      }

      id = R.id.tv_remaining_title;
      AppCompatTextView tvRemainingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingTitle == null) {
        break missingId;
      }

      id = R.id.tv_used;
      AppCompatTextView tvUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvUsed == null) {
        break missingId;
      }

      id = R.id.view_padding;
      View viewPadding = ViewBindings.findChildViewById(rootView, id);
      if (viewPadding == null) {
        break missingId;
      }

      // All nineteen lookups succeeded here, so every constructor argument is non-null.
      return new ActivityNewActivitiesBinding((NestedScrollView) rootView, flLottery, ivClick,
          ivClose, llDesc, llRules, llVipCardDesc, lotteryWheelView, tvActivityRule,
          tvBaofuVipDescription, tvCount, tvDate, tvInvite, tvPrizeList, tvPropsDescription,
          tvRemain, tvRemaining, tvRemainingTitle, tvUsed, viewPadding);
    }
    // Converts the numeric ID to its full resource name, such as
    // "com.belbera.tejiebox:id/tv_date", so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so the message names exactly one view: the first missing one
    // in field order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

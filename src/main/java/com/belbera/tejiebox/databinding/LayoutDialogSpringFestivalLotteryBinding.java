/*
 * Inflates the layout_dialog_spring_festival_lottery layout and keeps typed references to an
 * ImageView, two RelativeLayout containers and three TextViews, plus a second field for the root
 * itself. inflate builds the tree and hands it to bind. bind resolves each child by ID in field
 * declaration order and only then calls the private constructor. A missing child ends bind with a
 * NullPointerException naming that ID, and a child or root of the wrong type ends it with a
 * ClassCastException, so a returned binding never has a null field.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class LayoutDialogSpringFestivalLotteryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSpringFestivalLotteryOpen;

  /**
   * This and the next RelativeLayout field require their IDs to sit on RelativeLayout elements in
   * the layout. Another type fails the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlDialogSpringFestivalLotteryBefore;

  @NonNull
  public final RelativeLayout rlSpringFestivalLotteryOverMoney;

  /**
   * Same object as rootView, because bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final RelativeLayout rlSpringFestivalLotteryRoot;

  @NonNull
  public final TextView tvDialogSpringFestivalBeforeMoney;

  @NonNull
  public final TextView tvDialogSpringFestivalLotteryOver;

  @NonNull
  public final TextView tvDialogSpringFestivalOverMoney;

  private LayoutDialogSpringFestivalLotteryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSpringFestivalLotteryOpen,
      @NonNull RelativeLayout rlDialogSpringFestivalLotteryBefore,
      @NonNull RelativeLayout rlSpringFestivalLotteryOverMoney,
      @NonNull RelativeLayout rlSpringFestivalLotteryRoot,
      @NonNull TextView tvDialogSpringFestivalBeforeMoney,
      @NonNull TextView tvDialogSpringFestivalLotteryOver,
      @NonNull TextView tvDialogSpringFestivalOverMoney) {
    this.rootView = rootView;
    this.ivSpringFestivalLotteryOpen = ivSpringFestivalLotteryOpen;
    this.rlDialogSpringFestivalLotteryBefore = rlDialogSpringFestivalLotteryBefore;
    this.rlSpringFestivalLotteryOverMoney = rlSpringFestivalLotteryOverMoney;
    this.rlSpringFestivalLotteryRoot = rlSpringFestivalLotteryRoot;
    this.tvDialogSpringFestivalBeforeMoney = tvDialogSpringFestivalBeforeMoney;
    this.tvDialogSpringFestivalLotteryOver = tvDialogSpringFestivalLotteryOver;
    this.tvDialogSpringFestivalOverMoney = tvDialogSpringFestivalOverMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogSpringFestivalLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogSpringFestivalLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated root, so bind casts this layout's
    // root rather than parent.
    View root = inflater.inflate(R.layout.layout_dialog_spring_festival_lottery, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogSpringFestivalLotteryBinding bind(@NonNull View rootView) {
    // id lives outside the labeled block so the throw below can report which lookup failed.
    int id;
    // Each null result breaks out of this block, skipping the return. If, say, the open ImageView
    // is present but the before container is missing, id holds the before ID when control reaches
    // the throw.
    missingId: {
      id = R.id.iv_spring_festival_lottery_open;
      ImageView ivSpringFestivalLotteryOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivSpringFestivalLotteryOpen == null) {
        break missingId;
      }

      id = R.id.rl_dialog_spring_festival_lottery_before;
      RelativeLayout rlDialogSpringFestivalLotteryBefore = ViewBindings.findChildViewById(rootView, id);
      if (rlDialogSpringFestivalLotteryBefore == null) {
        break missingId;
      }

      id = R.id.rl_spring_festival_lottery_over_money;
      RelativeLayout rlSpringFestivalLotteryOverMoney = ViewBindings.findChildViewById(rootView, id);
      if (rlSpringFestivalLotteryOverMoney == null) {
        break missingId;
      }

      // The root is cast here, after three lookups succeed. A non-RelativeLayout root therefore
      // stops bind with a ClassCastException before the three TextView lookups run.
      RelativeLayout rlSpringFestivalLotteryRoot = (RelativeLayout) rootView;

      id = R.id.tv_dialog_spring_festival_before_money;
      TextView tvDialogSpringFestivalBeforeMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSpringFestivalBeforeMoney == null) {
        break missingId;
      }

      id = R.id.tv_dialog_spring_festival_lottery_over;
      TextView tvDialogSpringFestivalLotteryOver = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSpringFestivalLotteryOver == null) {
        break missingId;
      }

      id = R.id.tv_dialog_spring_festival_over_money;
      TextView tvDialogSpringFestivalOverMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSpringFestivalOverMoney == null) {
        break missingId;
      }

      // rootView is cast a second time for the constructor. Both casts yield the same object, so
      // getRoot and rlSpringFestivalLotteryRoot refer to one view.
      return new LayoutDialogSpringFestivalLotteryBinding((RelativeLayout) rootView,
          ivSpringFestivalLotteryOpen, rlDialogSpringFestivalLotteryBefore,
          rlSpringFestivalLotteryOverMoney, rlSpringFestivalLotteryRoot,
          tvDialogSpringFestivalBeforeMoney, tvDialogSpringFestivalLotteryOver,
          tvDialogSpringFestivalOverMoney);
    }
    // getResourceName turns the failing numeric ID into its resource name, of the form
    // package:id/entry, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

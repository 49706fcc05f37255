/*
 * Gives typed access to one item_daily_check row, whose root is a RelativeLayout. The inflate
 * overloads build that row from its layout and pass the root to bind. bind finds an image and two
 * text views by id and reuses the root itself as the background field. It then returns a full
 * binding or throws, naming the first missing id.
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

public final class ItemDailyCheckBinding implements ViewBinding {
  /**
   * Same object as rlItemDailyCheckBg, since both come from the single view bind receives.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemDailyCheckType;

  /**
   * Not looked up by id: it is the root, so it can never be the view reported missing.
   */
  @NonNull
  public final RelativeLayout rlItemDailyCheckBg;

  @NonNull
  public final TextView tvItemDailyCheckNum;

  @NonNull
  public final TextView tvItemDailyCheckTitle;

  private ItemDailyCheckBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivItemDailyCheckType, @NonNull RelativeLayout rlItemDailyCheckBg,
      @NonNull TextView tvItemDailyCheckNum, @NonNull TextView tvItemDailyCheckTitle) {
    this.rootView = rootView;
    this.ivItemDailyCheckType = ivItemDailyCheckType;
    this.rlItemDailyCheckBg = rlItemDailyCheckBg;
    this.tvItemDailyCheckNum = tvItemDailyCheckNum;
    this.tvItemDailyCheckTitle = tvItemDailyCheckTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the row starts detached and without layout params from any parent.
   */
  @NonNull
  public static ItemDailyCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_daily_check, parent, false);
    // Requires a non-null parent when attaching, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyCheckBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.iv_item_dailyCheck_type;
      ImageView ivItemDailyCheckType = ViewBindings.findChildViewById(rootView, id);
      if (ivItemDailyCheckType == null) {
        break missingId;
      }

      // A plain cast of the root, so a root that is not a RelativeLayout fails here with
      // ClassCastException, after the type image was already found.
      RelativeLayout rlItemDailyCheckBg = (RelativeLayout) rootView;

      id = R.id.tv_item_dailyCheck_num;
      TextView tvItemDailyCheckNum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDailyCheckNum == null) {
        break missingId;
      }

      id = R.id.tv_item_dailyCheck_title;
      TextView tvItemDailyCheckTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDailyCheckTitle == null) {
        break missingId;
      }

      return new ItemDailyCheckBinding((RelativeLayout) rootView, ivItemDailyCheckType,
          rlItemDailyCheckBg, tvItemDailyCheckNum, tvItemDailyCheckTitle);
    }
    // For example, a missing title gives "Missing required view with ID:
    // com.belbera.tejiebox:id/tv_item_dailyCheck_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

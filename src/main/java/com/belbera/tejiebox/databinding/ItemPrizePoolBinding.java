/*
 * Binds a prize pool entry: a LinearLayout root holding an icon and four text views, tvPrizeDesc,
 * tvPrizeLevel, tvPrizeName and tvWonMark. Both inflate overloads end in bind, which looks up the
 * five children in that order and either returns a binding holding them all or throws naming the
 * first one missing. No view is partly bound.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class ItemPrizePoolBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivPrizeIcon;

  @NonNull
  public final AppCompatTextView tvPrizeDesc;

  @NonNull
  public final AppCompatTextView tvPrizeLevel;

  @NonNull
  public final AppCompatTextView tvPrizeName;

  @NonNull
  public final AppCompatTextView tvWonMark;

  private ItemPrizePoolBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivPrizeIcon, @NonNull AppCompatTextView tvPrizeDesc,
      @NonNull AppCompatTextView tvPrizeLevel, @NonNull AppCompatTextView tvPrizeName,
      @NonNull AppCompatTextView tvWonMark) {
    this.rootView = rootView;
    this.ivPrizeIcon = ivPrizeIcon;
    this.tvPrizeDesc = tvPrizeDesc;
    this.tvPrizeLevel = tvPrizeLevel;
    this.tvPrizeName = tvPrizeName;
    this.tvWonMark = tvWonMark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrizePoolBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrizePoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the flag check below rather than the inflater; a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_prize_pool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrizePoolBinding bind(@NonNull View rootView) {
    // A break leaves this set to the ID whose lookup returned null.
    int id;
    missingId: {
      id = R.id.iv_prize_icon;
      AppCompatImageView ivPrizeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPrizeIcon == null) {
        break missingId;
      }

      id = R.id.tv_prize_desc;
      AppCompatTextView tvPrizeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeDesc == null) {
        break missingId;
      }

      id = R.id.tv_prize_level;
      AppCompatTextView tvPrizeLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeLevel == null) {
        break missingId;
      }

      id = R.id.tv_prize_name;
      AppCompatTextView tvPrizeName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeName == null) {
        break missingId;
      }

      // Checked last, so if both tv_prize_level and tv_won_mark are absent, only tv_prize_level is
      // reported.
      id = R.id.tv_won_mark;
      AppCompatTextView tvWonMark = ViewBindings.findChildViewById(rootView, id);
      if (tvWonMark == null) {
        break missingId;
      }

      return new ItemPrizePoolBinding((LinearLayout) rootView, ivPrizeIcon, tvPrizeDesc,
          tvPrizeLevel, tvPrizeName, tvWonMark);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

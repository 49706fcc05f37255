/*
 * Wraps the layout_dialog_weekbuff_detail layout: a ConstraintLayout root with two image views,
 * two LinearLayouts and two text views. Control runs from either inflate overload into bind, which
 * finds each child by ID and passes all of them to the private constructor. When any child is
 * absent, no binding is built and bind throws instead, naming the first missing ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class LayoutDialogWeekbuffDetailBinding implements ViewBinding {
  /**
   * Root of the layout and the value of getRoot; set only through bind's cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBuffUpgrade;

  @NonNull
  public final AppCompatImageView ivLogoBuff;

  /**
   * A LinearLayout, not a text view, so callers can treat it as a container or give it a click
   * listener as a whole.
   */
  @NonNull
  public final LinearLayout llBuffBuy;

  @NonNull
  public final LinearLayout llGetbuff;

  @NonNull
  public final AppCompatTextView tvBuffRecharg;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LayoutDialogWeekbuffDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBuffUpgrade, @NonNull AppCompatImageView ivLogoBuff,
      @NonNull LinearLayout llBuffBuy, @NonNull LinearLayout llGetbuff,
      @NonNull AppCompatTextView tvBuffRecharg, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivBuffUpgrade = ivBuffUpgrade;
    this.ivLogoBuff = ivLogoBuff;
    this.llBuffBuy = llBuffBuy;
    this.llGetbuff = llGetbuff;
    this.tvBuffRecharg = tvBuffRecharg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogWeekbuffDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogWeekbuffDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching and makes it return the inflated root
    // itself rather than parent. A true attachToParent with a null parent fails in addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_dialog_weekbuff_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogWeekbuffDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the six lookups reassigns id before searching, so on a break id names exactly the
    // view that was not found; later IDs are never searched.
    missingId: {
      id = R.id.iv_buff_upgrade;
      AppCompatImageView ivBuffUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (ivBuffUpgrade == null) {
        break missingId;
      }

      id = R.id.iv_logo_buff;
      AppCompatImageView ivLogoBuff = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoBuff == null) {
        break missingId;
      }

      id = R.id.ll_buff_buy;
      LinearLayout llBuffBuy = ViewBindings.findChildViewById(rootView, id);
      if (llBuffBuy == null) {
        break missingId;
      }

      id = R.id.ll_getbuff;
      LinearLayout llGetbuff = ViewBindings.findChildViewById(rootView, id);
      if (llGetbuff == null) {
        break missingId;
      }

      id = R.id.tv_buff_recharg;
      AppCompatTextView tvBuffRecharg = ViewBindings.findChildViewById(rootView, id);
      if (tvBuffRecharg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views. The cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new LayoutDialogWeekbuffDetailBinding((ConstraintLayout) rootView, ivBuffUpgrade,
          ivLogoBuff, llBuffBuy, llGetbuff, tvBuffRecharg, tvTitle);
    }
    // getResourceName turns the numeric ID into its full name, such as one ending in id/tv_title
    // when only tv_title was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

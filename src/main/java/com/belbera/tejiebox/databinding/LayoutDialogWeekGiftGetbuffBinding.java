/*
 * Wraps the layout_dialog_week_gift_getbuff layout: a ConstraintLayout root holding one
 * FrameLayout, one image view and three text views. Both inflate overloads end in bind, and bind
 * can also be handed a root inflated elsewhere. bind looks up every child by ID before the private
 * constructor stores them, so a binding that exists holds all five children.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class LayoutDialogWeekGiftGetbuffBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to ConstraintLayout, so a layout whose root is
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBdcolor;

  @NonNull
  public final AppCompatImageView ivBuffUpgrade;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTip;

  private LayoutDialogWeekGiftGetbuffBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBdcolor, @NonNull AppCompatImageView ivBuffUpgrade,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.flBdcolor = flBdcolor;
    this.ivBuffUpgrade = ivBuffUpgrade;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogWeekGiftGetbuffBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogWeekGiftGetbuffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root; parent only
    // supplies layout params. Attaching, when asked for, happens on the next lines, and then
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_dialog_week_gift_getbuff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogWeekGiftGetbuffBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order; the first ID that no descendant of rootView carries breaks out
    // of this block with id still set to it.
    missingId: {
      id = R.id.fl_bdcolor;
      FrameLayout flBdcolor = ViewBindings.findChildViewById(rootView, id);
      if (flBdcolor == null) {
        break missingId;
      }

      id = R.id.iv_buff_upgrade;
      AppCompatImageView ivBuffUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (ivBuffUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new LayoutDialogWeekGiftGetbuffBinding((ConstraintLayout) rootView, flBdcolor,
          ivBuffUpgrade, tvConfirm, tvContent, tvTip);
    }
    // Example: if only tv_tip is absent, the four earlier lookups succeed, id holds R.id.tv_tip,
    // and the message ends with the full resource name for id/tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

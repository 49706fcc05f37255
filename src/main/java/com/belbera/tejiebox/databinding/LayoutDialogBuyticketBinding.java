/*
 * Gives typed, final references to the views of the layout_dialog_buyticket layout. Both inflate
 * overloads build the view tree and pass its root to bind, and bind can also be called on a tree
 * inflated elsewhere. bind looks up each required child by id in a fixed order and builds the
 * holder through the private constructor. If any child is absent, no holder is made and a
 * NullPointerException names the first absent id.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class LayoutDialogBuyticketBinding implements ViewBinding {
  /**
   * Top of the bound tree, exposed only through getRoot. bind casts it to ConstraintLayout, so the
   * layout's root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnDecrease;

  @NonNull
  public final AppCompatImageButton btnIncrease;

  @NonNull
  public final LinearLayout llCounter;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvOneClick;

  @NonNull
  public final TextView tvTitle;

  private LayoutDialogBuyticketBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnDecrease, @NonNull AppCompatImageButton btnIncrease,
      @NonNull LinearLayout llCounter, @NonNull AppCompatTextView tvCount,
      @NonNull AppCompatTextView tvOneClick, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDecrease = btnDecrease;
    this.btnIncrease = btnIncrease;
    this.llCounter = llCounter;
    this.tvCount = tvCount;
    this.tvOneClick = tvOneClick;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogBuyticketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogBuyticketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout parameters be resolved against it. attachToRoot stays
    // false so inflate returns the layout's own root rather than parent, and bind then casts and
    // searches that root.
    View root = inflater.inflate(R.layout.layout_dialog_buyticket, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogBuyticketBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Lookups run in this order, so if tv_count and tv_title were both absent, the message would
    // name tv_count, the earlier check.
    missingId: {
      id = R.id.btn_decrease;
      AppCompatImageButton btnDecrease = ViewBindings.findChildViewById(rootView, id);
      if (btnDecrease == null) {
        break missingId;
      }

      id = R.id.btn_increase;
      AppCompatImageButton btnIncrease = ViewBindings.findChildViewById(rootView, id);
      if (btnIncrease == null) {
        break missingId;
      }

      id = R.id.ll_counter;
      LinearLayout llCounter = ViewBindings.findChildViewById(rootView, id);
      if (llCounter == null) {
        break missingId;
      }

      id = R.id.tv_count;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_one_click;
      AppCompatTextView tvOneClick = ViewBindings.findChildViewById(rootView, id);
      if (tvOneClick == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutDialogBuyticketBinding((ConstraintLayout) rootView, btnDecrease, btnIncrease,
          llCounter, tvCount, tvOneClick, tvTitle);
    }
    // getResourceName gives the package:type/entry form, so an absent tv_title yields a message
    // ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

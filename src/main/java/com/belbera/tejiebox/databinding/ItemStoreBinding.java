/*
 * Binds the item_store layout, a ConstraintLayout holding a title text view, a logo image and a
 * price text view, to typed fields. The inflate overloads inflate the layout and pass it to bind.
 * bind looks up each child once and either builds the binding or throws, naming the first view not
 * found.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class ItemStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemTvTitle;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatTextView tvNewPrice;

  private ItemStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemTvTitle, @NonNull AppCompatImageView ivLogo,
      @NonNull AppCompatTextView tvNewPrice) {
    this.rootView = rootView;
    this.itemTvTitle = itemTvTitle;
    this.ivLogo = ivLogo;
    this.tvNewPrice = tvNewPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and attached by hand below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup so that a break leaves it on the missing view. The checks
    // run title, logo, then price.
    missingId: {
      id = R.id.item_tv_title;
      AppCompatTextView itemTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTvTitle == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_new_price;
      AppCompatTextView tvNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ItemStoreBinding((ConstraintLayout) rootView, itemTvTitle, ivLogo, tvNewPrice);
    }
    // Example: if item_tv_title and iv_logo exist but tv_new_price does not, id holds
    // R.id.tv_new_price, and the message ends with package:id/tv_new_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

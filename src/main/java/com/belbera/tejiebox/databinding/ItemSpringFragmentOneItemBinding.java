/*
 * Inflates the item_spring_fragment_one_item layout and keeps its five TextViews as public final
 * fields beside the LinearLayout root. The two inflate overloads build the view tree and delegate
 * to bind, which can also wrap a tree inflated elsewhere. bind looks each child up by ID, and the
 * private constructor only stores those results. Any missing child makes bind throw instead of
 * returning a partial binding, so a returned instance never holds a null field.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class ItemSpringFragmentOneItemBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which the ViewBinding interface requires. It is
   * the same object that was passed to bind, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemSpringFragmentOneBtn;

  @NonNull
  public final TextView tvItemSpringFragmentOneDes;

  @NonNull
  public final TextView tvItemSpringFragmentOneMoney;

  @NonNull
  public final TextView tvItemSpringFragmentOnePlayTimes;

  @NonNull
  public final TextView tvItemSpringFragmentOneTitle;

  private ItemSpringFragmentOneItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemSpringFragmentOneBtn, @NonNull TextView tvItemSpringFragmentOneDes,
      @NonNull TextView tvItemSpringFragmentOneMoney,
      @NonNull TextView tvItemSpringFragmentOnePlayTimes,
      @NonNull TextView tvItemSpringFragmentOneTitle) {
    this.rootView = rootView;
    this.tvItemSpringFragmentOneBtn = tvItemSpringFragmentOneBtn;
    this.tvItemSpringFragmentOneDes = tvItemSpringFragmentOneDes;
    this.tvItemSpringFragmentOneMoney = tvItemSpringFragmentOneMoney;
    this.tvItemSpringFragmentOnePlayTimes = tvItemSpringFragmentOnePlayTimes;
    this.tvItemSpringFragmentOneTitle = tvItemSpringFragmentOneTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpringFragmentOneItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent supplies layout params and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpringFragmentOneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params. With attachToRoot true, the
    // inflater would return parent instead of the inflated root, and bind would then search and
    // cast the parent. Attaching is therefore done separately below.
    View root = inflater.inflate(R.layout.item_spring_fragment_one_item, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpringFragmentOneItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn, des, money, playTimes, title. When several views are missing, the error
    // names the first in that order, because id is overwritten before each check.
    missingId: {
      id = R.id.tv_item_spring_fragment_one_btn;
      TextView tvItemSpringFragmentOneBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSpringFragmentOneBtn == null) {
        break missingId;
      }

      id = R.id.tv_item_spring_fragment_one_des;
      TextView tvItemSpringFragmentOneDes = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSpringFragmentOneDes == null) {
        break missingId;
      }

      id = R.id.tv_item_spring_fragment_one_money;
      TextView tvItemSpringFragmentOneMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSpringFragmentOneMoney == null) {
        break missingId;
      }

      id = R.id.tv_item_spring_fragment_one_playTimes;
      TextView tvItemSpringFragmentOnePlayTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSpringFragmentOnePlayTimes == null) {
        break missingId;
      }

      id = R.id.tv_item_spring_fragment_one_title;
      TextView tvItemSpringFragmentOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSpringFragmentOneTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The cast only runs after all five lookups succeed, so a
      // wrong root type surfaces as a ClassCastException rather than a missing-ID error.
      return new ItemSpringFragmentOneItemBinding((LinearLayout) rootView,
          tvItemSpringFragmentOneBtn, tvItemSpringFragmentOneDes, tvItemSpringFragmentOneMoney,
          tvItemSpringFragmentOnePlayTimes, tvItemSpringFragmentOneTitle);
    }
    // Reached only through break, with id holding the lookup that failed. getResourceName gives a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

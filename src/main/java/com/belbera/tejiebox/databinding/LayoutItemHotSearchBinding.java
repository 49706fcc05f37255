/*
 * Wraps the layout_item_hot_search layout: a LinearLayout root with two text views. The inflate
 * overloads inflate the root detached and pass it to bind. bind looks up tv_hot_search_item_hot
 * and then tv_hot_search_item_num, and constructs the binding only when both are found. Otherwise
 * it throws NullPointerException naming the first one missing.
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

public final class LayoutItemHotSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Text view found under R.id.tv_hot_search_item_hot; never null in a built binding.
   */
  @NonNull
  public final TextView tvHotSearchItemHot;

  /**
   * Text view found under R.id.tv_hot_search_item_num; never null in a built binding.
   */
  @NonNull
  public final TextView tvHotSearchItemNum;

  private LayoutItemHotSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvHotSearchItemHot, @NonNull TextView tvHotSearchItemNum) {
    this.rootView = rootView;
    this.tvHotSearchItemHot = tvHotSearchItemHot;
    this.tvHotSearchItemNum = tvHotSearchItemNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemHotSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemHotSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the attach flag fixed to false the inflater returns the root itself, and parent only
    // shapes its layout params. When attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.layout_item_hot_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemHotSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if neither text view is present, the first lookup already breaks out, so the
    // message names tv_hot_search_item_hot, not tv_hot_search_item_num.
    missingId: {
      id = R.id.tv_hot_search_item_hot;
      TextView tvHotSearchItemHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHotSearchItemHot == null) {
        break missingId;
      }

      id = R.id.tv_hot_search_item_num;
      TextView tvHotSearchItemNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHotSearchItemNum == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new LayoutItemHotSearchBinding((LinearLayout) rootView, tvHotSearchItemHot,
          tvHotSearchItemNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

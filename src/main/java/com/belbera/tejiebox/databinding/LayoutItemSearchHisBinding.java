/*
 * Wraps the layout_item_search_his layout: a LinearLayout root holding one ImageView and one
 * TextView. inflate produces the root and passes it to bind, which finds iv_item_search_his and
 * then tv_item_search_his before building the binding. If either is absent, bind throws
 * NullPointerException naming it, so a returned binding always holds both views.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class LayoutItemSearchHisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Image view under R.id.iv_item_search_his, non-null once the binding exists.
   */
  @NonNull
  public final ImageView ivItemSearchHis;

  /**
   * Text view under R.id.tv_item_search_his, non-null once the binding exists.
   */
  @NonNull
  public final TextView tvItemSearchHis;

  private LayoutItemSearchHisBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemSearchHis, @NonNull TextView tvItemSearchHis) {
    this.rootView = rootView;
    this.ivItemSearchHis = ivItemSearchHis;
    this.tvItemSearchHis = tvItemSearchHis;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSearchHisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSearchHisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added to parent by hand only when attachToParent is true;
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.layout_item_search_his, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSearchHisBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The image is looked up before the text, so when both are missing the exception names
    // iv_item_search_his.
    missingId: {
      id = R.id.iv_item_search_his;
      ImageView ivItemSearchHis = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSearchHis == null) {
        break missingId;
      }

      id = R.id.tv_item_search_his;
      TextView tvItemSearchHis = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSearchHis == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayout.
      return new LayoutItemSearchHisBinding((LinearLayout) rootView, ivItemSearchHis,
          tvItemSearchHis);
    }
    // Example: with only tv_item_search_his missing, id holds R.id.tv_item_search_his and its full
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

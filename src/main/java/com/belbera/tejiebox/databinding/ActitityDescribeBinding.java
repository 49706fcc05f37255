/*
 * Inflates the layout and passes its root to bind, which looks up both required children by id and
 * throws on the first one missing. Both inflate overloads inflate without attaching and add the
 * root to the parent themselves only when asked. The private constructor means every instance has
 * come through bind, so both view fields are set.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

/**
 * Binds actitity_describe (so spelled): a LinearLayout root with a back image and the WebView
 * that shows the feature description page.
 */
public final class ActitityDescribeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWebBack;

  @NonNull
  public final WebView vb;

  private ActitityDescribeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivWebBack,
      @NonNull WebView vb) {
    this.rootView = rootView;
    this.ivWebBack = ivWebBack;
    this.vb = vb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActitityDescribeBinding inflate(@NonNull LayoutInflater inflater) {
    // BaseActivity.inflateBinding calls this overload by reflection, since it looks for
    // inflate(LayoutInflater). It has no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActitityDescribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself rather than the parent. Attaching
    // is then done by hand.
    View root = inflater.inflate(R.layout.actitity_describe, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActitityDescribeBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block. id then still holds the id that was not
    // found.
    missingId: {
      id = R.id.iv_web_back;
      ImageView ivWebBack = ViewBindings.findChildViewById(rootView, id);
      // The back image is checked before the WebView. If both are missing, the message names
      // iv_web_back.
      if (ivWebBack == null) {
        break missingId;
      }

      id = R.id.vb;
      WebView vb = ViewBindings.findChildViewById(rootView, id);
      if (vb == null) {
        break missingId;
      }

      // This cast assumes the layout's root is a LinearLayout. Another root type throws
      // ClassCastException here.
      return new ActitityDescribeBinding((LinearLayout) rootView, ivWebBack, vb);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

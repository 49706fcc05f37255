/*
 * Binds the activity_web layout to typed fields: a LinearLayout root holding an ImageView, a
 * ProgressBar, a TextView and a WebView. The inflate overloads parse the layout and call bind,
 * which finds the four children by id in order and throws naming the first one it cannot find.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWebBack;

  @NonNull
  public final ProgressBar pbWeb;

  @NonNull
  public final TextView tvWebTitle;

  @NonNull
  public final WebView webWeb;

  /**
   * Reached only through bind, so every argument has already been checked for null.
   */
  private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivWebBack,
      @NonNull ProgressBar pbWeb, @NonNull TextView tvWebTitle, @NonNull WebView webWeb) {
    this.rootView = rootView;
    this.ivWebBack = ivWebBack;
    this.pbWeb = pbWeb;
    this.tvWebTitle = tvWebTitle;
    this.webWeb = webWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false hands back the layout root, not parent. Attaching happens
    // through addView below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each step overwrites id before its lookup, so whichever lookup returns null leaves its own
    // id for the error; a missing web_web is reported only after the other three are found.
    missingId: {
      id = R.id.iv_web_back;
      ImageView ivWebBack = ViewBindings.findChildViewById(rootView, id);
      if (ivWebBack == null) {
        break missingId;
      }

      id = R.id.pb_web;
      ProgressBar pbWeb = ViewBindings.findChildViewById(rootView, id);
      if (pbWeb == null) {
        break missingId;
      }

      id = R.id.tv_web_title;
      TextView tvWebTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWebTitle == null) {
        break missingId;
      }

      id = R.id.web_web;
      WebView webWeb = ViewBindings.findChildViewById(rootView, id);
      if (webWeb == null) {
        break missingId;
      }

      // ClassCastException here means the root element is not a LinearLayout.
      return new ActivityWebBinding((LinearLayout) rootView, ivWebBack, pbWeb, tvWebTitle, webWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

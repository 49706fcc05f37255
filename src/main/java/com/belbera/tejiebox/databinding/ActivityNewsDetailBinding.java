/*
 * Holds typed references to the back image, title text and WebView of the activity_news_detail
 * layout. inflate builds the tree and hands its LinearLayout root to bind. bind resolves the three
 * children in order and throws a NullPointerException naming the first one it cannot find.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class ActivityNewsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNewsDetailBack;

  @NonNull
  public final TextView tvNewsDetailTitle;

  @NonNull
  public final WebView webNewsDetail;

  /**
   * Private, so instances exist only after bind has found all three views.
   */
  private ActivityNewsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNewsDetailBack, @NonNull TextView tvNewsDetailTitle,
      @NonNull WebView webNewsDetail) {
    this.rootView = rootView;
    this.ivNewsDetailBack = ivNewsDetailBack;
    this.tvNewsDetailTitle = tvNewsDetailTitle;
    this.webNewsDetail = webNewsDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching happens separately
    // so bind receives the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break leaves id set to the lookup that failed. If only web_news_detail is absent, the
    // first two checks pass and the message names web_news_detail.
    missingId: {
      id = R.id.iv_news_detail_back;
      ImageView ivNewsDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsDetailBack == null) {
        break missingId;
      }

      id = R.id.tv_news_detail_title;
      TextView tvNewsDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsDetailTitle == null) {
        break missingId;
      }

      id = R.id.web_news_detail;
      WebView webNewsDetail = ViewBindings.findChildViewById(rootView, id);
      if (webNewsDetail == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityNewsDetailBinding((LinearLayout) rootView, ivNewsDetailBack,
          tvNewsDetailTitle, webNewsDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

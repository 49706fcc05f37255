/*
 * Binds the activity_show_pic layout's root and four named child views into one object with final
 * fields. inflate creates the layout, adds it to the parent only when asked, and hands the root to
 * bind. bind builds the object only if all four IDs are found, and otherwise throws naming the
 * first missing one.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;
import com.belbera.tejiebox.widget.ScaleViewPager;

public final class ActivityShowPicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivShowPicBack;

  @NonNull
  public final TextView ivShowPicSave;

  @NonNull
  public final TextView tvShowPicTitle;

  /**
   * Typed as ScaleViewPager, so the view found under vp_showPic must be that class for the
   * assignment to succeed.
   */
  @NonNull
  public final ScaleViewPager vpShowPic;

  private ActivityShowPicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivShowPicBack,
      @NonNull TextView ivShowPicSave, @NonNull TextView tvShowPicTitle,
      @NonNull ScaleViewPager vpShowPic) {
    this.rootView = rootView;
    this.ivShowPicBack = ivShowPicBack;
    this.ivShowPicSave = ivShowPicSave;
    this.tvShowPicTitle = tvShowPicTitle;
    this.vpShowPic = vpShowPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but without attaching. addView below does any
    // attaching, so bind still gets this layout's root.
    View root = inflater.inflate(R.layout.activity_show_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowPicBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Leaving the labeled block by break skips the return and falls through to the exception, with
    // id holding the failing lookup.
    missingId: {
      id = R.id.iv_showPic_back;
      ImageView ivShowPicBack = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPicBack == null) {
        break missingId;
      }

      id = R.id.iv_showPic_save;
      TextView ivShowPicSave = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPicSave == null) {
        break missingId;
      }

      id = R.id.tv_showPic_title;
      TextView tvShowPicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPicTitle == null) {
        break missingId;
      }

      id = R.id.vp_showPic;
      ScaleViewPager vpShowPic = ViewBindings.findChildViewById(rootView, id);
      if (vpShowPic == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new ActivityShowPicBinding((RelativeLayout) rootView, ivShowPicBack, ivShowPicSave,
          tvShowPicTitle, vpShowPic);
    }
    // Converts the numeric ID that failed into its resource name, for example
    // com.belbera.tejiebox:id/vp_showPic, for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_privacy layout, whose root is a LinearLayout, to typed references for five
 * named views: one ImageView, three LinearLayouts and one TextView. The two inflate overloads
 * inflate the layout, optionally attach it to a parent, and hand the root to bind. bind looks each
 * id up in turn and either returns a fully populated instance or throws a NullPointerException
 * naming the first id not found.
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

public final class ActivityPrivacyBinding implements ViewBinding {
  /**
   * getRoot hands out this root, which is the same view object passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPrivacyBack;

  @NonNull
  public final LinearLayout llPrivacyAgreement;

  @NonNull
  public final LinearLayout llPrivacyAppFiling;

  @NonNull
  public final LinearLayout llUserAgreement;

  @NonNull
  public final TextView tvPrivacyAppFiling;

  /**
   * The constructor is private, so bind is the only place that creates an instance, and every
   * argument it passes has been null-checked.
   */
  private ActivityPrivacyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPrivacyBack,
      @NonNull LinearLayout llPrivacyAgreement, @NonNull LinearLayout llPrivacyAppFiling,
      @NonNull LinearLayout llUserAgreement, @NonNull TextView tvPrivacyAppFiling) {
    this.rootView = rootView;
    this.ivPrivacyBack = ivPrivacyBack;
    this.llPrivacyAgreement = llPrivacyAgreement;
    this.llPrivacyAppFiling = llPrivacyAppFiling;
    this.llUserAgreement = llUserAgreement;
    this.tvPrivacyAppFiling = tvPrivacyAppFiling;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no parent-based layout params and is not attached; the
    // caller adds getRoot() to its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which is what bind
    // expects. With true, the inflater would return parent.
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break on any null lookup leaves this block with id set to that lookup, so the throw below
    // reports it. The return at the end runs only when all five views exist.
    missingId: {
      id = R.id.iv_privacy_back;
      ImageView ivPrivacyBack = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacyBack == null) {
        break missingId;
      }

      id = R.id.ll_privacy_agreement;
      LinearLayout llPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.ll_privacy_app_filing;
      LinearLayout llPrivacyAppFiling = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyAppFiling == null) {
        break missingId;
      }

      id = R.id.ll_user_agreement;
      LinearLayout llUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_privacy_app_filing;
      TextView tvPrivacyAppFiling = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyAppFiling == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of a different type throws
      // ClassCastException after the lookups instead of the missing-view exception.
      return new ActivityPrivacyBinding((LinearLayout) rootView, ivPrivacyBack, llPrivacyAgreement,
          llPrivacyAppFiling, llUserAgreement, tvPrivacyAppFiling);
    }
    // With ll_privacy_app_filing absent, id holds R.id.ll_privacy_app_filing, the two lookups
    // after it are skipped, and the resource name of that id ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

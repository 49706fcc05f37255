/*
 * Holds typed references into the layout_quick_login_body layout: a RelativeLayout root with two
 * image views, a LinearLayout and two text views. Callers inflate it through either inflate
 * overload, or pass an existing tree to bind, and then read the public fields. bind searches the
 * five children in declaration order and stops at the first absent one. A constructed instance
 * therefore has every field set.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class LayoutQuickLoginBodyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogin4aliBack;

  @NonNull
  public final ImageView ivLogin4aliTitle;

  @NonNull
  public final LinearLayout llLogin4aliOtherMethods;

  @NonNull
  public final TextView tvLogin4aliAccount;

  @NonNull
  public final TextView tvLogin4aliSms;

  /**
   * Private, so the only way to get an instance is bind, which has already checked all five views
   * for null.
   */
  private LayoutQuickLoginBodyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLogin4aliBack, @NonNull ImageView ivLogin4aliTitle,
      @NonNull LinearLayout llLogin4aliOtherMethods, @NonNull TextView tvLogin4aliAccount,
      @NonNull TextView tvLogin4aliSms) {
    this.rootView = rootView;
    this.ivLogin4aliBack = ivLogin4aliBack;
    this.ivLogin4aliTitle = ivLogin4aliTitle;
    this.llLogin4aliOtherMethods = llLogin4aliOtherMethods;
    this.tvLogin4aliAccount = tvLogin4aliAccount;
    this.tvLogin4aliSms = tvLogin4aliSms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuickLoginBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuickLoginBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attachToParent to true with a null parent throws at addView, after inflation has
    // already happened.
    View root = inflater.inflate(R.layout.layout_quick_login_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuickLoginBodyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_login4ali_back;
      ImageView ivLogin4aliBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLogin4aliBack == null) {
        break missingId;
      }

      id = R.id.iv_login4ali_title;
      ImageView ivLogin4aliTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivLogin4aliTitle == null) {
        break missingId;
      }

      // findChildViewById returns the view under its declared type, so if a different widget
      // carries this id, the assignment throws ClassCastException rather than reaching the
      // missing-view error.
      id = R.id.ll_login4ali_other_methods;
      LinearLayout llLogin4aliOtherMethods = ViewBindings.findChildViewById(rootView, id);
      if (llLogin4aliOtherMethods == null) {
        break missingId;
      }

      id = R.id.tv_login4ali_account;
      TextView tvLogin4aliAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin4aliAccount == null) {
        break missingId;
      }

      id = R.id.tv_login4ali_sms;
      TextView tvLogin4aliSms = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin4aliSms == null) {
        break missingId;
      }

      // The root itself is cast, not searched, so rootView must be the RelativeLayout at the top
      // of the layout.
      return new LayoutQuickLoginBodyBinding((RelativeLayout) rootView, ivLogin4aliBack,
          ivLogin4aliTitle, llLogin4aliOtherMethods, tvLogin4aliAccount, tvLogin4aliSms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

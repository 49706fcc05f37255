/*
 * Maps the inflated account-sign layout onto fourteen typed child-view fields plus its root,
 * confirming every one exists before any instance is made. The inflate overloads create the layout
 * and pass its root to bind, and bind can also be called directly on a view inflated elsewhere.
 * bind walks the ids in a fixed sequence and keeps the id it is on in a local. On the first absent
 * view it leaves the labeled block and throws with that id's resource name. Otherwise it builds
 * the binding, whose fields are final and never reassigned.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class FragmentAccountSignBinding implements ViewBinding {
  /**
   * Holds the LinearLayout that bind was given, not a copy; getRoot is the only accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAccountSign;

  @NonNull
  public final EditText etAccountSignAccount;

  @NonNull
  public final EditText etAccountSignPass;

  @NonNull
  public final EditText etAccountSignRePass;

  @NonNull
  public final ImageView ivAccountSignBack;

  @NonNull
  public final ImageView ivAccountSignPass;

  @NonNull
  public final ImageView ivAccountSignRePass;

  @NonNull
  public final ImageView ivAccountSignTitle;

  @NonNull
  public final TextView tvAccountSignAccountTips;

  @NonNull
  public final TextView tvAccountSignLogin;

  @NonNull
  public final TextView tvAccountSignPassTips;

  @NonNull
  public final TextView tvAccountSignPrivacyAgreement;

  @NonNull
  public final TextView tvAccountSignRePassTips;

  @NonNull
  public final TextView tvAccountSignUserAgreement;

  /**
   * Reachable only from bind, after all fourteen views were found, so no argument here is ever
   * null.
   */
  private FragmentAccountSignBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbAccountSign, @NonNull EditText etAccountSignAccount,
      @NonNull EditText etAccountSignPass, @NonNull EditText etAccountSignRePass,
      @NonNull ImageView ivAccountSignBack, @NonNull ImageView ivAccountSignPass,
      @NonNull ImageView ivAccountSignRePass, @NonNull ImageView ivAccountSignTitle,
      @NonNull TextView tvAccountSignAccountTips, @NonNull TextView tvAccountSignLogin,
      @NonNull TextView tvAccountSignPassTips, @NonNull TextView tvAccountSignPrivacyAgreement,
      @NonNull TextView tvAccountSignRePassTips, @NonNull TextView tvAccountSignUserAgreement) {
    this.rootView = rootView;
    this.cbAccountSign = cbAccountSign;
    this.etAccountSignAccount = etAccountSignAccount;
    this.etAccountSignPass = etAccountSignPass;
    this.etAccountSignRePass = etAccountSignRePass;
    this.ivAccountSignBack = ivAccountSignBack;
    this.ivAccountSignPass = ivAccountSignPass;
    this.ivAccountSignRePass = ivAccountSignRePass;
    this.ivAccountSignTitle = ivAccountSignTitle;
    this.tvAccountSignAccountTips = tvAccountSignAccountTips;
    this.tvAccountSignLogin = tvAccountSignLogin;
    this.tvAccountSignPassTips = tvAccountSignPassTips;
    this.tvAccountSignPrivacyAgreement = tvAccountSignPrivacyAgreement;
    this.tvAccountSignRePassTips = tvAccountSignRePassTips;
    this.tvAccountSignUserAgreement = tvAccountSignUserAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Every public field refers to a view found under this root, so detaching or replacing the
    // root takes those views with it.
    return rootView;
  }

  @NonNull
  public static FragmentAccountSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, which yields a detached root without layout
    // parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, because with true the inflater returns
    // the parent and bind would search and cast the wrong view; attachment, if requested, happens
    // on the next lines.
    View root = inflater.inflate(R.layout.fragment_account_sign, parent, false);
    // Requesting attachment with a null parent throws at addView, since there is nothing to attach
    // to.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSignBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The sequence of checks decides which id is reported: with both the checkbox and the
      // account tips text absent, the message names cb_account_sign.
      id = R.id.cb_account_sign;
      CheckBox cbAccountSign = ViewBindings.findChildViewById(rootView, id);
      if (cbAccountSign == null) {
        break missingId;
      }

      id = R.id.et_account_sign_account;
      // The variable's type is what the found view is cast to, so a non-EditText at this id throws
      // ClassCastException here rather than taking the break.
      EditText etAccountSignAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccountSignAccount == null) {
        break missingId;
      }

      id = R.id.et_account_sign_pass;
      EditText etAccountSignPass = ViewBindings.findChildViewById(rootView, id);
      if (etAccountSignPass == null) {
        break missingId;
      }

      // The pass and rePass views, their icons and their tips texts are each required on their
      // own; finding one does not excuse the other.
      id = R.id.et_account_sign_rePass;
      EditText etAccountSignRePass = ViewBindings.findChildViewById(rootView, id);
      if (etAccountSignRePass == null) {
        break missingId;
      }

      id = R.id.iv_account_sign_back;
      ImageView ivAccountSignBack = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountSignBack == null) {
        break missingId;
      }

      id = R.id.iv_account_sign_pass;
      ImageView ivAccountSignPass = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountSignPass == null) {
        break missingId;
      }

      id = R.id.iv_account_sign_rePass;
      ImageView ivAccountSignRePass = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountSignRePass == null) {
        break missingId;
      }

      id = R.id.iv_account_sign_title;
      ImageView ivAccountSignTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountSignTitle == null) {
        break missingId;
      }

      id = R.id.tv_account_sign_account_tips;
      TextView tvAccountSignAccountTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountSignAccountTips == null) {
        break missingId;
      }

      id = R.id.tv_account_sign_login;
      TextView tvAccountSignLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountSignLogin == null) {
        break missingId;
      }

      id = R.id.tv_account_sign_pass_tips;
      TextView tvAccountSignPassTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountSignPassTips == null) {
        break missingId;
      }

      id = R.id.tv_account_sign_privacyAgreement;
      TextView tvAccountSignPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountSignPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.tv_account_sign_rePass_tips;
      TextView tvAccountSignRePassTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountSignRePassTips == null) {
        break missingId;
      }

      id = R.id.tv_account_sign_userAgreement;
      TextView tvAccountSignUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountSignUserAgreement == null) {
        break missingId;
      }

      // All fourteen ids resolved; the root must also be a LinearLayout or this cast throws
      // ClassCastException.
      return new FragmentAccountSignBinding((LinearLayout) rootView, cbAccountSign,
          etAccountSignAccount, etAccountSignPass, etAccountSignRePass, ivAccountSignBack,
          ivAccountSignPass, ivAccountSignRePass, ivAccountSignTitle, tvAccountSignAccountTips,
          tvAccountSignLogin, tvAccountSignPassTips, tvAccountSignPrivacyAgreement,
          tvAccountSignRePassTips, tvAccountSignUserAgreement);
    }
    // Only a break reaches this point. For example, a missing rePass field reports "Missing
    // required view with ID: com.belbera.tejiebox:id/et_account_sign_rePass".
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, not as a resource exception, so a caller handling a
    // mismatched layout has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

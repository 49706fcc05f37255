/*
 * Connects the inflated account-login layout to typed references for its ten child views, checking
 * them once up front so later code can use the fields without null checks. Callers either inflate
 * the layout through one of the two inflate methods, which end in bind, or hand an already
 * inflated view straight to bind. bind looks up each id in a fixed order, stops at the first one
 * that is absent and throws a NullPointerException naming it. Only when all are present does it
 * run the private constructor, so every instance holds all eleven references, root included.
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

public final class FragmentAccountLoginBinding implements ViewBinding {
  /**
   * The same object that bind received, held as a LinearLayout and handed out only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAccountLogin;

  @NonNull
  public final EditText etAccountLoginAccount;

  @NonNull
  public final EditText etAccountLoginPass;

  @NonNull
  public final ImageView ivAccountLoginBack;

  @NonNull
  public final ImageView ivAccountLoginPass;

  @NonNull
  public final ImageView ivAccountLoginTitle;

  @NonNull
  public final TextView tvAccountLoginLogin;

  @NonNull
  public final TextView tvAccountLoginPrivacyAgreement;

  @NonNull
  public final TextView tvAccountLoginSign;

  @NonNull
  public final TextView tvAccountLoginUserAgreement;

  /**
   * Private, so bind is the only way to get an instance; it arrives here only after every lookup
   * returned a non-null view, which is why the fields can be marked NonNull.
   */
  private FragmentAccountLoginBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbAccountLogin, @NonNull EditText etAccountLoginAccount,
      @NonNull EditText etAccountLoginPass, @NonNull ImageView ivAccountLoginBack,
      @NonNull ImageView ivAccountLoginPass, @NonNull ImageView ivAccountLoginTitle,
      @NonNull TextView tvAccountLoginLogin, @NonNull TextView tvAccountLoginPrivacyAgreement,
      @NonNull TextView tvAccountLoginSign, @NonNull TextView tvAccountLoginUserAgreement) {
    this.rootView = rootView;
    this.cbAccountLogin = cbAccountLogin;
    this.etAccountLoginAccount = etAccountLoginAccount;
    this.etAccountLoginPass = etAccountLoginPass;
    this.ivAccountLoginBack = ivAccountLoginBack;
    this.ivAccountLoginPass = ivAccountLoginPass;
    this.ivAccountLoginTitle = ivAccountLoginTitle;
    this.tvAccountLoginLogin = tvAccountLoginLogin;
    this.tvAccountLoginPrivacyAgreement = tvAccountLoginPrivacyAgreement;
    this.tvAccountLoginSign = tvAccountLoginSign;
    this.tvAccountLoginUserAgreement = tvAccountLoginUserAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout parameters from a container and stays
    // detached; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view stays the layout's own root; with true the
    // inflater would return the parent, and bind would then search and cast the parent instead. A
    // given parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_account_login, parent, false);
    // With attachToParent true the parent must be non-null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountLoginBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Ids are checked in this fixed order and the first absent one ends the search, so if two
      // views are missing only the earlier one is named.
      id = R.id.cb_account_login;
      // The found view is cast to the variable's type on assignment, so a view of another class at
      // this id fails with ClassCastException instead of reaching the break.
      CheckBox cbAccountLogin = ViewBindings.findChildViewById(rootView, id);
      if (cbAccountLogin == null) {
        break missingId;
      }

      id = R.id.et_account_login_account;
      EditText etAccountLoginAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccountLoginAccount == null) {
        break missingId;
      }

      id = R.id.et_account_login_pass;
      EditText etAccountLoginPass = ViewBindings.findChildViewById(rootView, id);
      if (etAccountLoginPass == null) {
        break missingId;
      }

      id = R.id.iv_account_login_back;
      ImageView ivAccountLoginBack = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountLoginBack == null) {
        break missingId;
      }

      id = R.id.iv_account_login_pass;
      ImageView ivAccountLoginPass = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountLoginPass == null) {
        break missingId;
      }

      id = R.id.iv_account_login_title;
      ImageView ivAccountLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountLoginTitle == null) {
        break missingId;
      }

      id = R.id.tv_account_login_login;
      TextView tvAccountLoginLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountLoginLogin == null) {
        break missingId;
      }

      id = R.id.tv_account_login_privacyAgreement;
      TextView tvAccountLoginPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountLoginPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.tv_account_login_sign;
      TextView tvAccountLoginSign = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountLoginSign == null) {
        break missingId;
      }

      id = R.id.tv_account_login_userAgreement;
      TextView tvAccountLoginUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountLoginUserAgreement == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the cast also requires the root itself to
      // be a LinearLayout.
      return new FragmentAccountLoginBinding((LinearLayout) rootView, cbAccountLogin,
          etAccountLoginAccount, etAccountLoginPass, ivAccountLoginBack, ivAccountLoginPass,
          ivAccountLoginTitle, tvAccountLoginLogin, tvAccountLoginPrivacyAgreement,
          tvAccountLoginSign, tvAccountLoginUserAgreement);
    }
    // Only reached through a break, when id holds the missing view's id. The message reads like
    // "Missing required view with ID: com.belbera.tejiebox:id/cb_account_login".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, so code that wants to catch a missing view
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

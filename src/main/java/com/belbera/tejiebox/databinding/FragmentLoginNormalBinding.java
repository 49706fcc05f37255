/*
 * Binds the fragment_login_normal layout. inflate inflates the layout and calls bind, and bind
 * looks up nine child IDs in a fixed order. It throws at the first absent ID; otherwise it builds
 * an instance whose public fields hold each view and whose getRoot returns the top LinearLayout.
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

/**
 * Only bind constructs this class, so each of the nine view fields of an instance is non-null.
 */
public final class FragmentLoginNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbLoginFirst;

  @NonNull
  public final EditText etLoginFirstPhone;

  @NonNull
  public final ImageView ivLoginFirstBack;

  @NonNull
  public final ImageView ivLoginFirstTitle;

  @NonNull
  public final LinearLayout llLoginFirstAreaCode;

  @NonNull
  public final TextView tvLoginFirstAccount;

  @NonNull
  public final TextView tvLoginFirstLogin;

  @NonNull
  public final TextView tvLoginFirstPrivacyAgreement;

  @NonNull
  public final TextView tvLoginFirstUserAgreement;

  /**
   * The constructor assigns references without validation, relying on bind to have found every
   * view first.
   */
  private FragmentLoginNormalBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbLoginFirst,
      @NonNull EditText etLoginFirstPhone, @NonNull ImageView ivLoginFirstBack,
      @NonNull ImageView ivLoginFirstTitle, @NonNull LinearLayout llLoginFirstAreaCode,
      @NonNull TextView tvLoginFirstAccount, @NonNull TextView tvLoginFirstLogin,
      @NonNull TextView tvLoginFirstPrivacyAgreement, @NonNull TextView tvLoginFirstUserAgreement) {
    this.rootView = rootView;
    this.cbLoginFirst = cbLoginFirst;
    this.etLoginFirstPhone = etLoginFirstPhone;
    this.ivLoginFirstBack = ivLoginFirstBack;
    this.ivLoginFirstTitle = ivLoginFirstTitle;
    this.llLoginFirstAreaCode = llLoginFirstAreaCode;
    this.tvLoginFirstAccount = tvLoginFirstAccount;
    this.tvLoginFirstLogin = tvLoginFirstLogin;
    this.tvLoginFirstPrivacyAgreement = tvLoginFirstPrivacyAgreement;
    this.tvLoginFirstUserAgreement = tvLoginFirstUserAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout parameters until a
    // caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own LinearLayout root rather
    // than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_login_normal, parent, false);
    // attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginNormalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block to the throwing code. A full set of views returns
    // from inside it.
    missingId: {
      // The lookups run in the order shown, beginning with the check box. If et_login_first_phone
      // is absent, the check box is found, the second lookup breaks, and id names
      // et_login_first_phone.
      id = R.id.cb_login_first;
      // The generic result is cast to CheckBox, so a different view class under this ID fails with
      // ClassCastException.
      CheckBox cbLoginFirst = ViewBindings.findChildViewById(rootView, id);
      if (cbLoginFirst == null) {
        break missingId;
      }

      id = R.id.et_login_first_phone;
      EditText etLoginFirstPhone = ViewBindings.findChildViewById(rootView, id);
      if (etLoginFirstPhone == null) {
        break missingId;
      }

      id = R.id.iv_login_first_back;
      ImageView ivLoginFirstBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginFirstBack == null) {
        break missingId;
      }

      id = R.id.iv_login_first_title;
      ImageView ivLoginFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginFirstTitle == null) {
        break missingId;
      }

      id = R.id.ll_login_first_areaCode;
      LinearLayout llLoginFirstAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (llLoginFirstAreaCode == null) {
        break missingId;
      }

      id = R.id.tv_login_first_account;
      TextView tvLoginFirstAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginFirstAccount == null) {
        break missingId;
      }

      id = R.id.tv_login_first_login;
      TextView tvLoginFirstLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginFirstLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_first_privacyAgreement;
      TextView tvLoginFirstPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginFirstPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.tv_login_first_userAgreement;
      TextView tvLoginFirstUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginFirstUserAgreement == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; otherwise this cast throws after all nine lookups
      // have passed.
      return new FragmentLoginNormalBinding((LinearLayout) rootView, cbLoginFirst, etLoginFirstPhone,
          ivLoginFirstBack, ivLoginFirstTitle, llLoginFirstAreaCode, tvLoginFirstAccount,
          tvLoginFirstLogin, tvLoginFirstPrivacyAgreement, tvLoginFirstUserAgreement);
    }
    // For example, a layout lacking tv_login_first_login produces "Missing required view with ID:
    // com.belbera.tejiebox:id/tv_login_first_login".
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the resource name of the first missing ID, with no list of
    // any later ones.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_verification_code layout to nine typed views under a RelativeLayout root: two
 * EditTexts, an ImageView, a LinearLayout and five TextViews. Both inflate overloads end in bind,
 * which resolves the ids one after another in a fixed order and throws as soon as one is absent,
 * so a built instance always has every field set. The root is cast, so the layout's top element
 * must be a RelativeLayout.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class ActivityVerificationCodeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etVerificationCodeCode;

  @NonNull
  public final EditText etVerificationCodePhoneStart;

  @NonNull
  public final ImageView ivVerificationCodeClose;

  @NonNull
  public final LinearLayout llVerificationCodePhone;

  @NonNull
  public final TextView tvVerificationCodePhone;

  @NonNull
  public final TextView tvVerificationCodePhoneEnd;

  @NonNull
  public final TextView tvVerificationCodeSend;

  @NonNull
  public final TextView tvVerificationCodeSure;

  @NonNull
  public final TextView tvVerificationCodeTitle;

  /**
   * bind is the only caller and passes the views in the same order as the fields. A mismatched
   * argument order would silently swap views of the same type, such as the two EditTexts or the
   * five TextViews.
   */
  private ActivityVerificationCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etVerificationCodeCode, @NonNull EditText etVerificationCodePhoneStart,
      @NonNull ImageView ivVerificationCodeClose,
      @NonNull LinearLayout llVerificationCodePhone, @NonNull TextView tvVerificationCodePhone,
      @NonNull TextView tvVerificationCodePhoneEnd, @NonNull TextView tvVerificationCodeSend,
      @NonNull TextView tvVerificationCodeSure, @NonNull TextView tvVerificationCodeTitle) {
    this.rootView = rootView;
    this.etVerificationCodeCode = etVerificationCodeCode;
    this.etVerificationCodePhoneStart = etVerificationCodePhoneStart;
    this.ivVerificationCodeClose = ivVerificationCodeClose;
    this.llVerificationCodePhone = llVerificationCodePhone;
    this.tvVerificationCodePhone = tvVerificationCodePhone;
    this.tvVerificationCodePhoneEnd = tvVerificationCodePhoneEnd;
    this.tvVerificationCodeSend = tvVerificationCodeSend;
    this.tvVerificationCodeSure = tvVerificationCodeSure;
    this.tvVerificationCodeTitle = tvVerificationCodeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied to any container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the layout root itself, which bind
    // requires. When attachToParent is true the root is added afterwards, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The nine lookups form a chain in which each null leaves the block early. For example, if the
    // first three are found but ll_verification_code_phone is not, id holds that id and the later
    // five lookups never run.
    missingId: {
      id = R.id.et_verification_code_code;
      EditText etVerificationCodeCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCodeCode == null) {
        break missingId;
      }

      // The id name keeps the mixed case of its layout declaration, since R field names follow the
      // layout ids exactly.
      id = R.id.et_verification_code_phoneStart;
      EditText etVerificationCodePhoneStart = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCodePhoneStart == null) {
        break missingId;
      }

      id = R.id.iv_verification_code_close;
      ImageView ivVerificationCodeClose = ViewBindings.findChildViewById(rootView, id);
      if (ivVerificationCodeClose == null) {
        break missingId;
      }

      id = R.id.ll_verification_code_phone;
      LinearLayout llVerificationCodePhone = ViewBindings.findChildViewById(rootView, id);
      if (llVerificationCodePhone == null) {
        break missingId;
      }

      id = R.id.tv_verification_code_phone;
      TextView tvVerificationCodePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationCodePhone == null) {
        break missingId;
      }

      id = R.id.tv_verification_code_phoneEnd;
      TextView tvVerificationCodePhoneEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationCodePhoneEnd == null) {
        break missingId;
      }

      id = R.id.tv_verification_code_send;
      TextView tvVerificationCodeSend = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationCodeSend == null) {
        break missingId;
      }

      id = R.id.tv_verification_code_sure;
      TextView tvVerificationCodeSure = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationCodeSure == null) {
        break missingId;
      }

      id = R.id.tv_verification_code_title;
      TextView tvVerificationCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationCodeTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views.
      return new ActivityVerificationCodeBinding((RelativeLayout) rootView, etVerificationCodeCode,
          etVerificationCodePhoneStart, ivVerificationCodeClose, llVerificationCodePhone,
          tvVerificationCodePhone, tvVerificationCodePhoneEnd, tvVerificationCodeSend,
          tvVerificationCodeSure, tvVerificationCodeTitle);
    }
    // getResourceName converts the integer id into its package:type/entry form so the thrown
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

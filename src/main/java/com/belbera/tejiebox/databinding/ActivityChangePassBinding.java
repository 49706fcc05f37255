/*
 * Binds the views of the activity_change_pass layout to typed, final fields, so callers reach each
 * view without their own lookups. Either inflate overload turns the layout resource into a view
 * tree and passes its root to bind. bind can also be called directly on a root that is already
 * inflated. bind looks up 23 child views by id in a fixed order and calls the private constructor
 * only when every one is found, so an instance never holds a missing view. The root itself must be
 * a LinearLayout, because bind casts it to that type.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class ActivityChangePassBinding implements ViewBinding {
  /**
   * The view passed to bind, kept private and exposed only through getRoot; it is typed as
   * LinearLayout because bind casts the root to that type before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below holds the one view that bind found under its matching id, for example
   * etChangePassCode from R.id.et_changePass_code; all are final and assigned once in the
   * constructor.
   */
  @NonNull
  public final EditText etChangePassCode;

  @NonNull
  public final EditText etChangePassOldPass;

  @NonNull
  public final EditText etChangePassPass;

  @NonNull
  public final EditText etChangePassRePass;

  @NonNull
  public final ImageView ivChangePassBack;

  @NonNull
  public final ImageView ivChangePassOldPass;

  @NonNull
  public final ImageView ivChangePassPass;

  @NonNull
  public final ImageView ivChangePassRePass;

  @NonNull
  public final LinearLayout llChangePassOldPass;

  @NonNull
  public final LinearLayout llChangePassPass;

  @NonNull
  public final LinearLayout llChangePassPassPart;

  @NonNull
  public final LinearLayout llChangePassPhonePart;

  @NonNull
  public final LinearLayout llChangePassRePass;

  /**
   * Found by id under the root like the other fields, so it is held apart from rootView even
   * though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout llChangePassRoot;

  @NonNull
  public final LinearLayout llChangePassSelect;

  @NonNull
  public final LinearLayout llChangePassUsePass;

  @NonNull
  public final LinearLayout llChangePassUsePhone;

  @NonNull
  public final TextView tvChangePassOldPassTips;

  @NonNull
  public final TextView tvChangePassPassTips;

  @NonNull
  public final TextView tvChangePassPhone;

  @NonNull
  public final TextView tvChangePassRePassTips;

  @NonNull
  public final TextView tvChangePassSendCode;

  @NonNull
  public final TextView tvChangePassSure;

  /**
   * Private, so bind is the only way to build an instance; the arguments are stored without checks
   * because bind has already rejected any null view.
   */
  private ActivityChangePassBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etChangePassCode, @NonNull EditText etChangePassOldPass,
      @NonNull EditText etChangePassPass, @NonNull EditText etChangePassRePass,
      @NonNull ImageView ivChangePassBack, @NonNull ImageView ivChangePassOldPass,
      @NonNull ImageView ivChangePassPass, @NonNull ImageView ivChangePassRePass,
      @NonNull LinearLayout llChangePassOldPass, @NonNull LinearLayout llChangePassPass,
      @NonNull LinearLayout llChangePassPassPart, @NonNull LinearLayout llChangePassPhonePart,
      @NonNull LinearLayout llChangePassRePass, @NonNull LinearLayout llChangePassRoot,
      @NonNull LinearLayout llChangePassSelect, @NonNull LinearLayout llChangePassUsePass,
      @NonNull LinearLayout llChangePassUsePhone, @NonNull TextView tvChangePassOldPassTips,
      @NonNull TextView tvChangePassPassTips, @NonNull TextView tvChangePassPhone,
      @NonNull TextView tvChangePassRePassTips, @NonNull TextView tvChangePassSendCode,
      @NonNull TextView tvChangePassSure) {
    this.rootView = rootView;
    this.etChangePassCode = etChangePassCode;
    this.etChangePassOldPass = etChangePassOldPass;
    this.etChangePassPass = etChangePassPass;
    this.etChangePassRePass = etChangePassRePass;
    this.ivChangePassBack = ivChangePassBack;
    this.ivChangePassOldPass = ivChangePassOldPass;
    this.ivChangePassPass = ivChangePassPass;
    this.ivChangePassRePass = ivChangePassRePass;
    this.llChangePassOldPass = llChangePassOldPass;
    this.llChangePassPass = llChangePassPass;
    this.llChangePassPassPart = llChangePassPassPart;
    this.llChangePassPhonePart = llChangePassPhonePart;
    this.llChangePassRePass = llChangePassRePass;
    this.llChangePassRoot = llChangePassRoot;
    this.llChangePassSelect = llChangePassSelect;
    this.llChangePassUsePass = llChangePassUsePass;
    this.llChangePassUsePhone = llChangePassUsePhone;
    this.tvChangePassOldPassTips = tvChangePassOldPassTips;
    this.tvChangePassPassTips = tvChangePassPassTips;
    this.tvChangePassPhone = tvChangePassPhone;
    this.tvChangePassRePassTips = tvChangePassRePassTips;
    this.tvChangePassSendCode = tvChangePassSendCode;
    this.tvChangePassSure = tvChangePassSure;
  }

  /**
   * Satisfies ViewBinding by returning the stored root unchanged on every call, typed as
   * LinearLayout rather than plain View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, so the returned root is not placed in any view
   * group.
   */
  @NonNull
  public static ActivityChangePassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout parameters from it, while
    // false stops the inflater from attaching; attaching happens below through addView, and only
    // when the caller asks for it.
    View root = inflater.inflate(R.layout.activity_change_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If any id is missing from the inflated layout, bind throws here, after the root may already
    // have been added to the parent.
    return bind(root);
  }

  /**
   * Works on a root inflated elsewhere; rootView must contain every id listed below and must
   * itself be a LinearLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ActivityChangePassBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block and is reported by its id.
    int id;
    missingId: {
      // Each step stores the id before its lookup so that, if the view is absent, the code after
      // the block knows which id failed. For example, if et_changePass_code is found but
      // et_changePass_oldPass is not, id holds the second one and no later lookup runs.
      id = R.id.et_changePass_code;
      // findChildViewById searches below the root and returns null when no view carries the id;
      // the type of the local variable decides the cast applied to any view it finds.
      EditText etChangePassCode = ViewBindings.findChildViewById(rootView, id);
      if (etChangePassCode == null) {
        break missingId;
      }

      id = R.id.et_changePass_oldPass;
      EditText etChangePassOldPass = ViewBindings.findChildViewById(rootView, id);
      if (etChangePassOldPass == null) {
        break missingId;
      }

      id = R.id.et_changePass_pass;
      EditText etChangePassPass = ViewBindings.findChildViewById(rootView, id);
      if (etChangePassPass == null) {
        break missingId;
      }

      id = R.id.et_changePass_rePass;
      EditText etChangePassRePass = ViewBindings.findChildViewById(rootView, id);
      if (etChangePassRePass == null) {
        break missingId;
      }

      id = R.id.iv_changePass_back;
      ImageView ivChangePassBack = ViewBindings.findChildViewById(rootView, id);
      if (ivChangePassBack == null) {
        break missingId;
      }

      id = R.id.iv_changePass_oldPass;
      ImageView ivChangePassOldPass = ViewBindings.findChildViewById(rootView, id);
      if (ivChangePassOldPass == null) {
        break missingId;
      }

      id = R.id.iv_changePass_pass;
      ImageView ivChangePassPass = ViewBindings.findChildViewById(rootView, id);
      if (ivChangePassPass == null) {
        break missingId;
      }

      id = R.id.iv_changePass_rePass;
      ImageView ivChangePassRePass = ViewBindings.findChildViewById(rootView, id);
      if (ivChangePassRePass == null) {
        break missingId;
      }

      id = R.id.ll_changePass_oldPass;
      LinearLayout llChangePassOldPass = ViewBindings.findChildViewById(rootView, id);
      if (llChangePassOldPass == null) {
        break missingId;
      }

      id = R.id.ll_changePass_pass;
      LinearLayout llChangePassPass = ViewBindings.findChildViewById(rootView, id);
      if (llChangePassPass == null) {
        break missingId;
      }

      id = R.id.ll_changePass_passPart;
      LinearLayout llChangePassPassPart = ViewBindings.findChildViewById(rootView, id);
      if (llChangePassPassPart == null) {
        break missingId;
      }

      id = R.id.ll_changePass_phonePart;
      LinearLayout llChangePassPhonePart = ViewBindings.findChildViewById(rootView, id);
      if (llChangePassPhonePart == null) {
        break missingId;
      }

      id = R.id.ll_changePass_rePass;
      LinearLayout llChangePassRePass = ViewBindings.findChildViewById(rootView, id);
      if (llChangePassRePass == null) {
        break missingId;
      }

      id = R.id.ll_changePass_root;
      LinearLayout llChangePassRoot = ViewBindings.findChildViewById(rootView, id);
      if (llChangePassRoot == null) {
        break missingId;
      }

      id = R.id.ll_changePass_select;
      LinearLayout llChangePassSelect = ViewBindings.findChildViewById(rootView, id);
      if (llChangePassSelect == null) {
        break missingId;
      }

      id = R.id.ll_changePass_usePass;
      LinearLayout llChangePassUsePass = ViewBindings.findChildViewById(rootView, id);
      if (llChangePassUsePass == null) {
        break missingId;
      }

      id = R.id.ll_changePass_usePhone;
      LinearLayout llChangePassUsePhone = ViewBindings.findChildViewById(rootView, id);
      if (llChangePassUsePhone == null) {
        break missingId;
      }

      id = R.id.tv_changePass_oldPass_tips;
      TextView tvChangePassOldPassTips = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePassOldPassTips == null) {
        break missingId;
      }

      id = R.id.tv_changePass_pass_tips;
      TextView tvChangePassPassTips = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePassPassTips == null) {
        break missingId;
      }

      id = R.id.tv_changePass_phone;
      TextView tvChangePassPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePassPhone == null) {
        break missingId;
      }

      id = R.id.tv_changePass_rePass_tips;
      TextView tvChangePassRePassTips = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePassRePassTips == null) {
        break missingId;
      }

      id = R.id.tv_changePass_sendCode;
      TextView tvChangePassSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePassSendCode == null) {
        break missingId;
      }

      // Last lookup; passing it means the block ran to its end without a break, so every local
      // above is non-null.
      id = R.id.tv_changePass_sure;
      TextView tvChangePassSure = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePassSure == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded; the arguments must follow the constructor's
      // parameter order, which here matches the order of the lookups.
      return new ActivityChangePassBinding((LinearLayout) rootView, etChangePassCode,
          etChangePassOldPass, etChangePassPass, etChangePassRePass, ivChangePassBack,
          ivChangePassOldPass, ivChangePassPass, ivChangePassRePass, llChangePassOldPass,
          llChangePassPass, llChangePassPassPart, llChangePassPhonePart, llChangePassRePass,
          llChangePassRoot, llChangePassSelect, llChangePassUsePass, llChangePassUsePhone,
          tvChangePassOldPassTips, tvChangePassPassTips, tvChangePassPhone, tvChangePassRePassTips,
          tvChangePassSendCode, tvChangePassSure);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in something like id/et_changePass_oldPass rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

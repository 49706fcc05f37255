/*
 * Binds the layout_dialog_start_game layout, whose root is a RelativeLayout, to eleven typed child
 * views: two EditTexts, two ImageViews, two LinearLayouts and five TextViews. Both inflate
 * overloads create the tree from that layout and pass its root to bind. bind checks the children
 * in the order the fields are declared and builds an instance only when all of them are found. On
 * the first missing child it stops and throws with that child's resource name, so later ids are
 * not checked. getRoot hands back the RelativeLayout that was bound.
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

public final class LayoutDialogStartGameBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, so the fields below are the only typed entry points into
   * the tree.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both EditText fields refer to views inside the same bound tree, and their text is read and
   * written on those views directly.
   */
  @NonNull
  public final EditText etDialogStartGameAccount;

  @NonNull
  public final EditText etDialogStartGamePassword;

  @NonNull
  public final ImageView ivDialogStartGameCancel;

  @NonNull
  public final ImageView ivDialogStartGameMore;

  /**
   * llDialogStartGameAccount and llDialogStartGameAccountView are separate lookups under different
   * ids, so the layout must contain both.
   */
  @NonNull
  public final LinearLayout llDialogStartGameAccount;

  @NonNull
  public final LinearLayout llDialogStartGameAccountView;

  @NonNull
  public final TextView tvDialogStartGameBtn1;

  @NonNull
  public final TextView tvDialogStartGameBtn2;

  @NonNull
  public final TextView tvDialogStartGameGameName;

  @NonNull
  public final TextView tvDialogStartGamePhone;

  @NonNull
  public final TextView tvDialogStartGameTips;

  /**
   * Takes the root and all eleven children already resolved; only bind calls it.
   */
  private LayoutDialogStartGameBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etDialogStartGameAccount, @NonNull EditText etDialogStartGamePassword,
      @NonNull ImageView ivDialogStartGameCancel, @NonNull ImageView ivDialogStartGameMore,
      @NonNull LinearLayout llDialogStartGameAccount,
      @NonNull LinearLayout llDialogStartGameAccountView, @NonNull TextView tvDialogStartGameBtn1,
      @NonNull TextView tvDialogStartGameBtn2, @NonNull TextView tvDialogStartGameGameName,
      @NonNull TextView tvDialogStartGamePhone, @NonNull TextView tvDialogStartGameTips) {
    this.rootView = rootView;
    this.etDialogStartGameAccount = etDialogStartGameAccount;
    this.etDialogStartGamePassword = etDialogStartGamePassword;
    this.ivDialogStartGameCancel = ivDialogStartGameCancel;
    this.ivDialogStartGameMore = ivDialogStartGameMore;
    this.llDialogStartGameAccount = llDialogStartGameAccount;
    this.llDialogStartGameAccountView = llDialogStartGameAccountView;
    this.tvDialogStartGameBtn1 = tvDialogStartGameBtn1;
    this.tvDialogStartGameBtn2 = tvDialogStartGameBtn2;
    this.tvDialogStartGameGameName = tvDialogStartGameGameName;
    this.tvDialogStartGamePhone = tvDialogStartGamePhone;
    this.tvDialogStartGameTips = tvDialogStartGameTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogStartGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so the root gets no parent layout params
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogStartGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a non-null parent supply layout params. Attaching
    // inside inflate would return the parent, not the layout root, so the attach is done by hand
    // below.
    View root = inflater.inflate(R.layout.layout_dialog_start_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the binding refers to the views that are now in the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutDialogStartGameBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    missingId: {
      // Lookups go in field order. For example, if both EditTexts and iv_dialog_startGame_cancel
      // are found but iv_dialog_startGame_more is missing, the fourth check breaks out with id set
      // to that view's id.
      id = R.id.et_dialog_startGame_account;
      EditText etDialogStartGameAccount = ViewBindings.findChildViewById(rootView, id);
      if (etDialogStartGameAccount == null) {
        break missingId;
      }

      id = R.id.et_dialog_startGame_password;
      EditText etDialogStartGamePassword = ViewBindings.findChildViewById(rootView, id);
      if (etDialogStartGamePassword == null) {
        break missingId;
      }

      id = R.id.iv_dialog_startGame_cancel;
      ImageView ivDialogStartGameCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogStartGameCancel == null) {
        break missingId;
      }

      id = R.id.iv_dialog_startGame_more;
      ImageView ivDialogStartGameMore = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogStartGameMore == null) {
        break missingId;
      }

      id = R.id.ll_dialog_startGame_account;
      LinearLayout llDialogStartGameAccount = ViewBindings.findChildViewById(rootView, id);
      if (llDialogStartGameAccount == null) {
        break missingId;
      }

      id = R.id.ll_dialog_startGame_account_view;
      LinearLayout llDialogStartGameAccountView = ViewBindings.findChildViewById(rootView, id);
      if (llDialogStartGameAccountView == null) {
        break missingId;
      }

      // The two button TextViews use separate ids, and a missing second button is reported under
      // its own name.
      id = R.id.tv_dialog_startGame_btn1;
      TextView tvDialogStartGameBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogStartGameBtn1 == null) {
        break missingId;
      }

      id = R.id.tv_dialog_startGame_btn2;
      TextView tvDialogStartGameBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogStartGameBtn2 == null) {
        break missingId;
      }

      id = R.id.tv_dialog_startGame_gameName;
      TextView tvDialogStartGameGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogStartGameGameName == null) {
        break missingId;
      }

      id = R.id.tv_dialog_startGame_phone;
      TextView tvDialogStartGamePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogStartGamePhone == null) {
        break missingId;
      }

      id = R.id.tv_dialog_startGame_tips;
      TextView tvDialogStartGameTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogStartGameTips == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; any other root class throws
      // ClassCastException here after all eleven lookups succeed.
      return new LayoutDialogStartGameBinding((RelativeLayout) rootView, etDialogStartGameAccount,
          etDialogStartGamePassword, ivDialogStartGameCancel, ivDialogStartGameMore,
          llDialogStartGameAccount, llDialogStartGameAccountView, tvDialogStartGameBtn1,
          tvDialogStartGameBtn2, tvDialogStartGameGameName, tvDialogStartGamePhone,
          tvDialogStartGameTips);
    }
    // Reached only through a break, so id is the first child that findChildViewById could not
    // resolve.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps every field non-null, so callers never need null checks on a binding
    // they received.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

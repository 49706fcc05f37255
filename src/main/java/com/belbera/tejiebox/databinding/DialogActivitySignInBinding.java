/*
 * Binds the dialog_activity_sign_in layout to its ConstraintLayout root, a close view and two
 * AppCompatTextViews. The inflate overloads parse the layout and pass the root to bind, which
 * looks up iv_close, tv_sign_in and tv_sign_message in that order and throws naming the first one
 * it cannot find.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class DialogActivitySignInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so only View methods are available without a cast, whatever widget the
   * layout uses for it.
   */
  @NonNull
  public final View ivClose;

  @NonNull
  public final AppCompatTextView tvSignIn;

  @NonNull
  public final AppCompatTextView tvSignMessage;

  private DialogActivitySignInBinding(@NonNull ConstraintLayout rootView, @NonNull View ivClose,
      @NonNull AppCompatTextView tvSignIn, @NonNull AppCompatTextView tvSignMessage) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvSignIn = tvSignIn;
    this.tvSignMessage = tvSignMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_activity_sign_in, parent, false);
    // attachToParent with a null parent fails at addView, since parent is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivitySignInBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_close;
      // Because the target type is View, this lookup succeeds for any widget with this id.
      View ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_sign_in;
      AppCompatTextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      id = R.id.tv_sign_message;
      AppCompatTextView tvSignMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSignMessage == null) {
        break missingId;
      }

      // Casting the root requires it to be a ConstraintLayout.
      return new DialogActivitySignInBinding((ConstraintLayout) rootView, ivClose, tvSignIn,
          tvSignMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the LinearLayout root of layout_dialog_sign_in and its single RecyclerView. The inflate
 * overloads create the view tree and pass it to bind, which requires that RecyclerView beneath the
 * root.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class LayoutDialogSignInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDialogSignIn;

  private LayoutDialogSignInBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDialogSignIn) {
    this.rootView = rootView;
    this.rvDialogSignIn = rvDialogSignIn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogSignInBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one lookup, so a failure here always reports rv_dialog_signIn.
      id = R.id.rv_dialog_signIn;
      RecyclerView rvDialogSignIn = ViewBindings.findChildViewById(rootView, id);
      if (rvDialogSignIn == null) {
        break missingId;
      }

      // The root is cast, not searched, so it must be a LinearLayout or the cast throws.
      return new LayoutDialogSignInBinding((LinearLayout) rootView, rvDialogSignIn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

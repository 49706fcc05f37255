/*
 * Binds the item_sign_in layout, a LinearLayout holding one image view and two text views, to
 * typed fields. Either inflate overload inflates the layout and hands it to bind, which resolves
 * each child once. The root is also exposed as the llItemSignIn field.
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

public final class ItemSignInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemSignInEd;

  /**
   * The same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final LinearLayout llItemSignIn;

  @NonNull
  public final TextView tvItemSignInDay;

  @NonNull
  public final TextView tvItemSignInIntegral;

  private ItemSignInBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItemSignInEd,
      @NonNull LinearLayout llItemSignIn, @NonNull TextView tvItemSignInDay,
      @NonNull TextView tvItemSignInIntegral) {
    this.rootView = rootView;
    this.ivItemSignInEd = ivItemSignInEd;
    this.llItemSignIn = llItemSignIn;
    this.tvItemSignInDay = tvItemSignInDay;
    this.tvItemSignInIntegral = tvItemSignInIntegral;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with parent used only for layout params. Attaching requires a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignInBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the first id that was not found.
    missingId: {
      id = R.id.iv_item_signIn_ed;
      ImageView ivItemSignInEd = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSignInEd == null) {
        break missingId;
      }

      // The root itself is taken without a lookup, so this view can never be reported missing. The
      // cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llItemSignIn = (LinearLayout) rootView;

      id = R.id.tv_item_signIn_day;
      TextView tvItemSignInDay = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSignInDay == null) {
        break missingId;
      }

      id = R.id.tv_item_signIn_integral;
      TextView tvItemSignInIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSignInIntegral == null) {
        break missingId;
      }

      return new ItemSignInBinding((LinearLayout) rootView, ivItemSignInEd, llItemSignIn,
          tvItemSignInDay, tvItemSignInIntegral);
    }
    // Example: if the image and day views were found but tv_item_signIn_integral was not, the
    // message ends with its full name, such as package:id/tv_item_signIn_integral.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

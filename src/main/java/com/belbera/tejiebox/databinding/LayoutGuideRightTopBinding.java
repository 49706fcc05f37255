/*
 * Wraps the layout_guide_right_top layout: a RelativeLayout root holding one text view,
 * tv_guide_msg. Either inflate overload inflates the layout detached and calls bind, which finds
 * the text view by ID and constructs the binding. bind fails with NullPointerException when the
 * text view is missing, and with ClassCastException when the root is not a RelativeLayout.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class LayoutGuideRightTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by bind under R.id.tv_guide_msg; the binding is never built without it.
   */
  @NonNull
  public final TextView tvGuideMsg;

  private LayoutGuideRightTopBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvGuideMsg) {
    this.rootView = rootView;
    this.tvGuideMsg = tvGuideMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideRightTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideRightTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes the inflater return the root unattached; attaching is done by hand
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_guide_right_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideRightTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The only exit from this block is a null lookup, which leaves id at R.id.tv_guide_msg.
    missingId: {
      id = R.id.tv_guide_msg;
      TextView tvGuideMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideMsg == null) {
        break missingId;
      }

      return new LayoutGuideRightTopBinding((RelativeLayout) rootView, tvGuideMsg);
    }
    // getResourceName resolves R.id.tv_guide_msg to its full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

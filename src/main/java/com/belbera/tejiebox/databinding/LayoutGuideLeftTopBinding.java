/*
 * Wraps the layout_guide_left_top layout: a RelativeLayout root and one text view, tv_guide_msg.
 * inflate creates the root and hands it to bind, which finds the text view and passes it with the
 * root to the private constructor. If the text view is absent, bind throws rather than return a
 * partial binding.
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

public final class LayoutGuideLeftTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Text view under R.id.tv_guide_msg, non-null in every binding bind returns.
   */
  @NonNull
  public final TextView tvGuideMsg;

  private LayoutGuideLeftTopBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutGuideLeftTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideLeftTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching happens below only when attachToParent is true, and then parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_guide_left_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideLeftTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id still R.id.tv_guide_msg.
    missingId: {
      id = R.id.tv_guide_msg;
      TextView tvGuideMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideMsg == null) {
        break missingId;
      }

      return new LayoutGuideLeftTopBinding((RelativeLayout) rootView, tvGuideMsg);
    }
    // The full resource name of tv_guide_msg is appended to the message, so the missing ID can be
    // read from the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the layout_guide_center_bottom layout: a RelativeLayout root holding one text view,
 * tv_guide_msg. inflate produces the root and passes it to bind, which looks up the text view and
 * builds the binding. LayoutGuideCenterTopBinding, LayoutGuideLeftTopBinding and
 * LayoutGuideRightTopBinding bind the same ID and root type against their own layouts.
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

public final class LayoutGuideCenterBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Text view found under R.id.tv_guide_msg; non-null in any binding bind returns.
   */
  @NonNull
  public final TextView tvGuideMsg;

  private LayoutGuideCenterBottomBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutGuideCenterBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideCenterBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand only when attachToParent is true, so a null parent is
    // allowed only with false.
    View root = inflater.inflate(R.layout.layout_guide_center_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideCenterBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The single lookup either yields the text view or breaks out with id set to
    // R.id.tv_guide_msg.
    missingId: {
      id = R.id.tv_guide_msg;
      TextView tvGuideMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideMsg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new LayoutGuideCenterBottomBinding((RelativeLayout) rootView, tvGuideMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

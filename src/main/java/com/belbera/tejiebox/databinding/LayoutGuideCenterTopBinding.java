/*
 * Wraps the layout_guide_center_top layout: a RelativeLayout root with one text view under
 * R.id.tv_guide_msg. The inflate overloads create the root detached and pass it to bind, which
 * finds the text view and builds the binding. bind throws NullPointerException naming tv_guide_msg
 * if the layout lacks that view.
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

public final class LayoutGuideCenterTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by bind under R.id.tv_guide_msg and never null once constructed.
   */
  @NonNull
  public final TextView tvGuideMsg;

  private LayoutGuideCenterTopBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutGuideCenterTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideCenterTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent, when given, only supplies layout
    // params. A true attachToParent then adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_guide_center_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideCenterTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The one lookup leaves id as R.id.tv_guide_msg when it breaks out.
    missingId: {
      id = R.id.tv_guide_msg;
      TextView tvGuideMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideMsg == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; otherwise ClassCastException.
      return new LayoutGuideCenterTopBinding((RelativeLayout) rootView, tvGuideMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

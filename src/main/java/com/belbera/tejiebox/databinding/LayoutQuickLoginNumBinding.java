/*
 * Exposes the single LinearLayout child of the layout_quick_login_num layout through
 * llLoginFirstAreaCode; the RelativeLayout root is available from getRoot. inflate creates the
 * tree from the resource, and bind checks for the child by id. Both routes therefore yield a fully
 * populated instance or throw.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class LayoutQuickLoginNumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llLoginFirstAreaCode;

  private LayoutQuickLoginNumBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llLoginFirstAreaCode) {
    this.rootView = rootView;
    this.llLoginFirstAreaCode = llLoginFirstAreaCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuickLoginNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuickLoginNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_quick_login_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuickLoginNumBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // findChildViewById searches the views below the root, so the area-code container need not
      // be a direct child, but the root's own id is not matched.
      id = R.id.ll_login_first_areaCode;
      LinearLayout llLoginFirstAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (llLoginFirstAreaCode == null) {
        break missingId;
      }

      // The child was found, so the only remaining failure is a ClassCastException if the root is
      // not a RelativeLayout.
      return new LayoutQuickLoginNumBinding((RelativeLayout) rootView, llLoginFirstAreaCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

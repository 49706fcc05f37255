/*
 * Binds the custom_toast_layout to its LinearLayout root and a single RecyclerView child. inflate
 * parses the layout and passes the root to bind, which returns an instance when rv_dialog_detail
 * is present and throws naming it otherwise.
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

public final class CustomToastLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDialogDetail;

  private CustomToastLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDialogDetail) {
    this.rootView = rootView;
    this.rvDialogDetail = rvDialogDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that neither attaches the root nor gives it a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; when attachToParent is true it is added
    // afterwards, so parent must be non-null then.
    View root = inflater.inflate(R.layout.custom_toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // With a single lookup, the only id that can reach the throw is rv_dialog_detail.
    missingId: {
      id = R.id.rv_dialog_detail;
      RecyclerView rvDialogDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvDialogDetail == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new CustomToastLayoutBinding((LinearLayout) rootView, rvDialogDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

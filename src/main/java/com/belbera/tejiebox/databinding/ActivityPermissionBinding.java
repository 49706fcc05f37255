/*
 * Binds the activity_permission layout, a RelativeLayout root with four named TextViews, into one
 * object whose final fields are all non-null. Both inflate overloads inflate without attaching
 * through the inflater, optionally add the root to the given parent, and then call bind. bind can
 * also be used directly on a tree inflated elsewhere, and it checks the four ids in declaration
 * order, throwing on the first that is absent.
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

public final class ActivityPermissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvActivityPermissionCancel;

  @NonNull
  public final TextView tvActivityPermissionContent;

  @NonNull
  public final TextView tvActivityPermissionSure;

  @NonNull
  public final TextView tvActivityPermissionTitle;

  /**
   * The constructor is private, so the only way to get an instance is through bind, after all four
   * lookups have returned non-null views.
   */
  private ActivityPermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvActivityPermissionCancel,
      @NonNull TextView tvActivityPermissionContent, @NonNull TextView tvActivityPermissionSure,
      @NonNull TextView tvActivityPermissionTitle) {
    this.rootView = rootView;
    this.tvActivityPermissionCancel = tvActivityPermissionCancel;
    this.tvActivityPermissionContent = tvActivityPermissionContent;
    this.tvActivityPermissionSure = tvActivityPermissionSure;
    this.tvActivityPermissionTitle = tvActivityPermissionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that bind receives the inflated root rather than the parent.
    // Attaching, if requested, is done by the addView below.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    // attachToParent true with a null parent leads to a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break from any of the four checks jumps past the return to the throw below. The only
    // normal exit is the return at the end of this block.
    missingId: {
      id = R.id.tv_activity_permission_cancel;
      TextView tvActivityPermissionCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPermissionCancel == null) {
        break missingId;
      }

      id = R.id.tv_activity_permission_content;
      TextView tvActivityPermissionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPermissionContent == null) {
        break missingId;
      }

      id = R.id.tv_activity_permission_sure;
      TextView tvActivityPermissionSure = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPermissionSure == null) {
        break missingId;
      }

      id = R.id.tv_activity_permission_title;
      TextView tvActivityPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPermissionTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException once all four views have been found.
      return new ActivityPermissionBinding((RelativeLayout) rootView, tvActivityPermissionCancel,
          tvActivityPermissionContent, tvActivityPermissionSure, tvActivityPermissionTitle);
    }
    // If only tv_activity_permission_sure is absent, cancel and content are found first, the break
    // leaves id equal to R.id.tv_activity_permission_sure, and title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

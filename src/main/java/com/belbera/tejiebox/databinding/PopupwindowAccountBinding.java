/*
 * Wraps the popupwindow_account layout, whose FrameLayout root contains one RecyclerView,
 * rvPopupWindowAccount. Both inflate overloads defer to bind, which finds the RecyclerView by id
 * and constructs the holder. A layout without that id raises a NullPointerException carrying the
 * resource name rather than returning a partly filled binding.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class PopupwindowAccountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only the list view is exposed; its adapter and layout manager are not set here, so the caller
   * must supply them before it shows rows.
   */
  @NonNull
  public final RecyclerView rvPopupWindowAccount;

  private PopupwindowAccountBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvPopupWindowAccount) {
    this.rootView = rootView;
    this.rvPopupWindowAccount = rvPopupWindowAccount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's own layout_ attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popupwindow_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowAccountBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rv_popupWindow_account;
      RecyclerView rvPopupWindowAccount = ViewBindings.findChildViewById(rootView, id);
      if (rvPopupWindowAccount == null) {
        break missingId;
      }

      // The RecyclerView was found; the root must be a FrameLayout or this cast throws.
      return new PopupwindowAccountBinding((FrameLayout) rootView, rvPopupWindowAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a single-line account entry for a popup list: a LinearLayout root and one text view. Both
 * inflate overloads funnel into bind, which returns the binding or throws when the text view is
 * absent.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class ItemPopupAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemPopupAccount;

  private ItemPopupAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemPopupAccount) {
    this.rootView = rootView;
    this.tvItemPopupAccount = tvItemPopupAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached below, not by the inflater; parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_popup_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupAccountBinding bind(@NonNull View rootView) {
    // Keeps the sought ID so the error after the block can name it.
    int id;
    missingId: {
      id = R.id.tv_item_popup_account;
      TextView tvItemPopupAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPopupAccount == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemPopupAccountBinding((LinearLayout) rootView, tvItemPopupAccount);
    }
    // Reached only when tv_item_popup_account is absent; getResourceName gives its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

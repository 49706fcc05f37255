/*
 * Binds the item_integral layout, whose LinearLayout root also serves as llItemBg and holds a
 * TextView with id tv_item_integral. Only that text view is looked up, so it is the only id the
 * missing-view error can name.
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

public final class ItemIntegralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as getRoot, so changes made through it apply to the whole item.
   */
  @NonNull
  public final LinearLayout llItemBg;

  @NonNull
  public final TextView tvItemIntegral;

  private ItemIntegralBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItemBg,
      @NonNull TextView tvItemIntegral) {
    this.rootView = rootView;
    this.llItemBg = llItemBg;
    this.tvItemIntegral = tvItemIntegral;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind gets the layout root; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_integral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntegralBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken by cast before any id is set, so this step can only fail with ClassCastException,
      // never with the missing-view error.
      LinearLayout llItemBg = (LinearLayout) rootView;

      id = R.id.tv_item_integral;
      TextView tvItemIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvItemIntegral == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as llItemBg.
      return new ItemIntegralBinding((LinearLayout) rootView, llItemBg, tvItemIntegral);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

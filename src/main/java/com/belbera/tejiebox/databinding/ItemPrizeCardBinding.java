/*
 * Binds the prize card layout, which exposes no child views: the binding only wraps the
 * ConstraintLayout root. Inflation and bind share one path, and bind does no ID lookups.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belbera.tejiebox.R;

public final class ItemPrizeCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemPrizeCardBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrizeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrizeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_prize_card, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrizeCardBinding bind(@NonNull View rootView) {
    // The explicit null check reports the argument name; past it, a root that is not a
    // ConstraintLayout fails the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPrizeCardBinding((ConstraintLayout) rootView);
  }
}

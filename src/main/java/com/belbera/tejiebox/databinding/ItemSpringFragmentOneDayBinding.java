/*
 * Inflates the item_spring_fragment_one_day layout and exposes its single TextView through a
 * field, with the RelativeLayout root returned by getRoot. inflate builds the tree and passes it
 * to bind. bind checks for the one child ID and either constructs the binding or throws a
 * NullPointerException naming that ID.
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

public final class ItemSpringFragmentOneDayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvItemSpringFragmentOneDay;

  private ItemSpringFragmentOneDayBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvItemSpringFragmentOneDay) {
    this.rootView = rootView;
    this.tvItemSpringFragmentOneDay = tvItemSpringFragmentOneDay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpringFragmentOneDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpringFragmentOneDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_spring_fragment_one_day, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpringFragmentOneDayBinding bind(@NonNull View rootView) {
    int id;
    // Since there is only one lookup, a failure always reports the tv_item_spring_fragment_one_day
    // ID.
    missingId: {
      id = R.id.tv_item_spring_fragment_one_day;
      TextView tvItemSpringFragmentOneDay = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSpringFragmentOneDay == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. Any other root type raises
      // ClassCastException here, after the child was already found.
      return new ItemSpringFragmentOneDayBinding((RelativeLayout) rootView,
          tvItemSpringFragmentOneDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

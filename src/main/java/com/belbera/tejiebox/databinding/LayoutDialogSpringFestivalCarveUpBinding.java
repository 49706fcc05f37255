/*
 * Inflates the layout_dialog_spring_festival_carve_up layout and exposes its money TextView
 * together with the RelativeLayout root. bind looks up the single child and either builds the
 * binding or throws a NullPointerException naming the missing ID.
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

public final class LayoutDialogSpringFestivalCarveUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDialogSpringFestivalCarveUpMoney;

  private LayoutDialogSpringFestivalCarveUpBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvDialogSpringFestivalCarveUpMoney) {
    this.rootView = rootView;
    this.tvDialogSpringFestivalCarveUpMoney = tvDialogSpringFestivalCarveUpMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogSpringFestivalCarveUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogSpringFestivalCarveUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not parent, is returned and passed to bind.
    // Attaching is left to the check below.
    View root = inflater.inflate(R.layout.layout_dialog_spring_festival_carve_up, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogSpringFestivalCarveUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one lookup, a failure always reports this ID.
      id = R.id.tv_dialog_spring_festival_CarveUp_money;
      TextView tvDialogSpringFestivalCarveUpMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSpringFestivalCarveUpMoney == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after the lookup
      // succeeded.
      return new LayoutDialogSpringFestivalCarveUpBinding((RelativeLayout) rootView,
          tvDialogSpringFestivalCarveUpMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

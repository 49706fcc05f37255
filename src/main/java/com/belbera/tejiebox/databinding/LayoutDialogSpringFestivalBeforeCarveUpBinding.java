/*
 * Inflates the layout_dialog_spring_festival_before_carve_up layout and binds two children: a
 * TextView for money and an open view typed only as View. inflate delegates to bind, which
 * resolves money and then open. bind constructs the binding only if both exist; otherwise it
 * throws a NullPointerException naming the missing ID.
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

public final class LayoutDialogSpringFestivalBeforeCarveUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDialogSpringFestivalBeforeCarveUpMoney;

  /**
   * Declared as plain View, so a view of any type under this ID satisfies bind. Callers get only
   * View methods, such as listeners and visibility, unless they cast it themselves.
   */
  @NonNull
  public final View tvDialogSpringFestivalBeforeCarveUpOpen;

  private LayoutDialogSpringFestivalBeforeCarveUpBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvDialogSpringFestivalBeforeCarveUpMoney,
      @NonNull View tvDialogSpringFestivalBeforeCarveUpOpen) {
    this.rootView = rootView;
    this.tvDialogSpringFestivalBeforeCarveUpMoney = tvDialogSpringFestivalBeforeCarveUpMoney;
    this.tvDialogSpringFestivalBeforeCarveUpOpen = tvDialogSpringFestivalBeforeCarveUpOpen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogSpringFestivalBeforeCarveUpBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogSpringFestivalBeforeCarveUpBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the inflated root, not parent, so bind always
    // works on this layout's own tree.
    View root = inflater.inflate(R.layout.layout_dialog_spring_festival_before_carve_up, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogSpringFestivalBeforeCarveUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_dialog_spring_festival_beforeCarveUp_money;
      TextView tvDialogSpringFestivalBeforeCarveUpMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSpringFestivalBeforeCarveUpMoney == null) {
        break missingId;
      }

      id = R.id.tv_dialog_spring_festival_beforeCarveUp_open;
      // With no narrower type on the left, this lookup cannot fail with a ClassCastException; only
      // absence of the ID stops bind.
      View tvDialogSpringFestivalBeforeCarveUpOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSpringFestivalBeforeCarveUpOpen == null) {
        break missingId;
      }

      // The root cast runs only after both lookups pass, so a non-RelativeLayout root is reported
      // as a ClassCastException here.
      return new LayoutDialogSpringFestivalBeforeCarveUpBinding((RelativeLayout) rootView,
          tvDialogSpringFestivalBeforeCarveUpMoney, tvDialogSpringFestivalBeforeCarveUpOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

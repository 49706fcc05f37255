/*
 * Inflates the layout_dialog_spring_festival_activity_rule layout and exposes its one TextView
 * through a field, with the RelativeLayout root available from getRoot. bind looks up that single
 * ID, so the binding is returned only when the child exists; otherwise a NullPointerException
 * names the ID.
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

public final class LayoutDialogSpringFestivalActivityRuleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDialogSpringFestivalActivityRule;

  private LayoutDialogSpringFestivalActivityRuleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvDialogSpringFestivalActivityRule) {
    this.rootView = rootView;
    this.tvDialogSpringFestivalActivityRule = tvDialogSpringFestivalActivityRule;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogSpringFestivalActivityRuleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogSpringFestivalActivityRuleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_spring_festival_activity_rule, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogSpringFestivalActivityRuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_dialog_spring_festivalActivityRule;
      TextView tvDialogSpringFestivalActivityRule = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSpringFestivalActivityRule == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException even though
      // the child lookup succeeded.
      return new LayoutDialogSpringFestivalActivityRuleBinding((RelativeLayout) rootView,
          tvDialogSpringFestivalActivityRule);
    }
    // Only reached when the lookup broke out of the labeled block. The numeric ID is converted to
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_loading layout, whose LinearLayout root holds one TextView, tvDialogMessage.
 * Both inflation paths feed into bind, which looks that view up once and keeps it in a final
 * field.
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

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDialogMessage;

  private DialogLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDialogMessage) {
    this.rootView = rootView;
    this.tvDialogMessage = tvDialogMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    // A true attachToParent needs a non-null parent; the root is added after inflation, carrying
    // the LayoutParams built from that parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.tv_dialog_message;
      TextView tvDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessage == null) {
        break missingId;
      }

      // Only reached when tv_dialog_message exists; the root must be a LinearLayout or the cast
      // throws.
      return new DialogLoadingBinding((LinearLayout) rootView, tvDialogMessage);
    }
    // With a single lookup, id can only be R.id.tv_dialog_message here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

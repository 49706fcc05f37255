/*
 * Binds the dialog_smartitem layout, a LinearLayout root with five AppCompatTextViews. Both
 * inflate overloads end in bind, which checks each of the five ids in turn. bind either constructs
 * the binding with all five views or throws a NullPointerException naming the first id not found.
 * The binding holds no state beyond these final view references.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class DialogSmartitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvBuffname;

  @NonNull
  public final AppCompatTextView tvNewratio;

  @NonNull
  public final AppCompatTextView tvOldratio;

  @NonNull
  public final AppCompatTextView txOne;

  @NonNull
  public final AppCompatTextView txTwo;

  /**
   * Private and called only from bind, so every field is a non-null view found under the root.
   */
  private DialogSmartitemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvBuffname, @NonNull AppCompatTextView tvNewratio,
      @NonNull AppCompatTextView tvOldratio, @NonNull AppCompatTextView txOne,
      @NonNull AppCompatTextView txTwo) {
    this.rootView = rootView;
    this.tvBuffname = tvBuffname;
    this.tvNewratio = tvNewratio;
    this.tvOldratio = tvOldratio;
    this.txOne = txOne;
    this.txTwo = txTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same object bind received, returned typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static DialogSmartitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root's layout attributes produce no parent-specific
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSmartitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_smartitem, parent, false);
    // Only valid with a non-null parent; the root is added after inflation, and bind then runs on
    // the attached view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSmartitemBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.tv_buffname;
      AppCompatTextView tvBuffname = ViewBindings.findChildViewById(rootView, id);
      if (tvBuffname == null) {
        break missingId;
      }

      id = R.id.tv_newratio;
      AppCompatTextView tvNewratio = ViewBindings.findChildViewById(rootView, id);
      if (tvNewratio == null) {
        break missingId;
      }

      id = R.id.tv_oldratio;
      AppCompatTextView tvOldratio = ViewBindings.findChildViewById(rootView, id);
      if (tvOldratio == null) {
        break missingId;
      }

      // Lookup order decides which id is reported: with tx_one and tx_two both absent, the block
      // breaks here and the message names tx_one.
      id = R.id.tx_one;
      AppCompatTextView txOne = ViewBindings.findChildViewById(rootView, id);
      if (txOne == null) {
        break missingId;
      }

      id = R.id.tx_two;
      AppCompatTextView txTwo = ViewBindings.findChildViewById(rootView, id);
      if (txTwo == null) {
        break missingId;
      }

      return new DialogSmartitemBinding((LinearLayout) rootView, tvBuffname, tvNewratio, tvOldratio,
          txOne, txTwo);
    }
    // getResourceName gives the id's full package:type/entry name, which is appended to the fixed
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

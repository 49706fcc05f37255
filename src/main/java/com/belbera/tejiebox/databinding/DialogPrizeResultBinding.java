/*
 * Binds the dialog_prize_result layout, a LinearLayout root with a close control, a prize image
 * and two texts. inflate produces the view tree and passes it to bind. bind resolves the four
 * children in a fixed order, so it can also wrap a root inflated elsewhere, provided that root has
 * the same ids.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class DialogPrizeResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a TextView; bind reads R.id.icon_close with that type.
   */
  @NonNull
  public final TextView iconClose;

  @NonNull
  public final AppCompatImageView ivPrizeIcon;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvPrizeName;

  /**
   * Private; only bind calls it, once all four views are found.
   */
  private DialogPrizeResultBinding(@NonNull LinearLayout rootView, @NonNull TextView iconClose,
      @NonNull AppCompatImageView ivPrizeIcon, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvPrizeName) {
    this.rootView = rootView;
    this.iconClose = iconClose;
    this.ivPrizeIcon = ivPrizeIcon;
    this.tvConfirm = tvConfirm;
    this.tvPrizeName = tvPrizeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrizeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving the root detached and without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrizeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent, if any, only supplies
    // LayoutParams, and the addView below attaches the root, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_prize_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrizeResultBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.icon_close;
      TextView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.iv_prize_icon;
      AppCompatImageView ivPrizeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPrizeIcon == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_prize_name;
      AppCompatTextView tvPrizeName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeName == null) {
        break missingId;
      }

      // All four lookups succeeded; the argument is cast to LinearLayout, which throws
      // ClassCastException if the root has another type.
      return new DialogPrizeResultBinding((LinearLayout) rootView, iconClose, ivPrizeIcon, tvConfirm,
          tvPrizeName);
    }
    // id holds the failed id: a missing tv_confirm, for instance, yields a message naming that id,
    // and tv_prize_name is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed, final references to the five text views of the layout_dialog_install_tips layout,
 * whose root is a LinearLayout. The inflate overloads build the tree and pass its root to bind,
 * which also accepts a tree inflated elsewhere. bind looks up each child by id in a fixed order
 * and constructs the holder only when all five are present. Otherwise it throws a
 * NullPointerException naming the first absent id.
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

public final class LayoutDialogInstallTipsBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the passed view to LinearLayout after all lookups succeed,
   * so a different root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDialogInstallTipsDifficulty;

  @NonNull
  public final TextView tvDialogInstallTipsDifficultyTitle;

  @NonNull
  public final TextView tvDialogInstallTipsEasy;

  @NonNull
  public final TextView tvDialogInstallTipsEasyTitle;

  @NonNull
  public final TextView tvDialogInstallTipsKnow;

  /**
   * All five child parameters are TextView, so swapping two arguments in the call from bind would
   * compile yet wire fields to the wrong views. The argument order must match the field
   * assignments.
   */
  private LayoutDialogInstallTipsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDialogInstallTipsDifficulty,
      @NonNull TextView tvDialogInstallTipsDifficultyTitle,
      @NonNull TextView tvDialogInstallTipsEasy, @NonNull TextView tvDialogInstallTipsEasyTitle,
      @NonNull TextView tvDialogInstallTipsKnow) {
    this.rootView = rootView;
    this.tvDialogInstallTipsDifficulty = tvDialogInstallTipsDifficulty;
    this.tvDialogInstallTipsDifficultyTitle = tvDialogInstallTipsDifficultyTitle;
    this.tvDialogInstallTipsEasy = tvDialogInstallTipsEasy;
    this.tvDialogInstallTipsEasyTitle = tvDialogInstallTipsEasyTitle;
    this.tvDialogInstallTipsKnow = tvDialogInstallTipsKnow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogInstallTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent; the caller attaches it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogInstallTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root, which bind casts.
    // parent, when given, only informs the root's layout parameters.
    View root = inflater.inflate(R.layout.layout_dialog_install_tips, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true. The root is added before bind
      // runs, so a failed bind leaves it already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogInstallTipsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Checks run in this order, so with both tv_dialog_install_tips_easy and
    // tv_dialog_install_tips_know absent, the message names only the easy one.
    missingId: {
      id = R.id.tv_dialog_install_tips_difficulty;
      TextView tvDialogInstallTipsDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogInstallTipsDifficulty == null) {
        break missingId;
      }

      id = R.id.tv_dialog_install_tips_difficulty_title;
      TextView tvDialogInstallTipsDifficultyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogInstallTipsDifficultyTitle == null) {
        break missingId;
      }

      id = R.id.tv_dialog_install_tips_easy;
      TextView tvDialogInstallTipsEasy = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogInstallTipsEasy == null) {
        break missingId;
      }

      id = R.id.tv_dialog_install_tips_easy_title;
      TextView tvDialogInstallTipsEasyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogInstallTipsEasyTitle == null) {
        break missingId;
      }

      id = R.id.tv_dialog_install_tips_know;
      TextView tvDialogInstallTipsKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogInstallTipsKnow == null) {
        break missingId;
      }

      return new LayoutDialogInstallTipsBinding((LinearLayout) rootView,
          tvDialogInstallTipsDifficulty, tvDialogInstallTipsDifficultyTitle,
          tvDialogInstallTipsEasy, tvDialogInstallTipsEasyTitle, tvDialogInstallTipsKnow);
    }
    // An absent tv_dialog_install_tips_know gives a message ending in
    // id/tv_dialog_install_tips_know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

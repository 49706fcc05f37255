/*
 * Collects the views of the buff detail dialog. The inflate overloads build
 * R.layout.layout_dialog_buff_detail and pass its ConstraintLayout root to bind. bind finds seven
 * AppCompat views and one BuffProgress beneath that root and stores each in a final field. Other
 * code reads these fields to fill in the dialog and gets the tree to show through getRoot.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;
import com.belbera.tejiebox.widget.BuffProgress;

public final class LayoutDialogBuffDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivLogo;

  /**
   * Typed as BuffProgress. bind assigns whatever view holds R.id.progress_level to this type, so a
   * view of another class under that id throws a ClassCastException in bind.
   */
  @NonNull
  public final BuffProgress progressLevel;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvDesc2;

  @NonNull
  public final AppCompatTextView tvLevel;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUpgrade;

  /**
   * Private; bind calls it only once all eight lookups have returned non-null views.
   */
  private LayoutDialogBuffDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivLogo, @NonNull BuffProgress progressLevel,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvDesc2, @NonNull AppCompatTextView tvLevel,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvUpgrade) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.progressLevel = progressLevel;
    this.tvCancel = tvCancel;
    this.tvDesc = tvDesc;
    this.tvDesc2 = tvDesc2;
    this.tvLevel = tvLevel;
    this.tvTitle = tvTitle;
    this.tvUpgrade = tvUpgrade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogBuffDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogBuffDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, reaches bind. When
    // attachToParent is true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_buff_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogBuffDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null lookup breaks out with id still holding the id being searched for, and the code after
    // the block reports it.
    missingId: {
      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.progress_level;
      BuffProgress progressLevel = ViewBindings.findChildViewById(rootView, id);
      if (progressLevel == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc2;
      AppCompatTextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_level;
      AppCompatTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_upgrade;
      AppCompatTextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast needs a ConstraintLayout root.
      return new LayoutDialogBuffDetailBinding((ConstraintLayout) rootView, ivLogo, progressLevel,
          tvCancel, tvDesc, tvDesc2, tvLevel, tvTitle, tvUpgrade);
    }
    // For example, a layout lacking both tv_desc2 and tv_upgrade reports only tv_desc2. tv_desc2
    // is searched first, and the search stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

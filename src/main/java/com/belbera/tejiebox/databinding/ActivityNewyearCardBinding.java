/*
 * Holds typed references to the views of the activity_newyear_card layout, a ConstraintLayout
 * screen with two RecyclerViews, several LinearLayout groups, text views and a back button. The
 * inflate overloads build the tree and pass its root to bind. bind looks up each required view in
 * field order and either throws at the first one absent or hands all of them to the private
 * constructor. The fields are final, so the binding always refers to the tree it was built from.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class ActivityNewyearCardBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the incoming view to ConstraintLayout, so the
   * layout's root must have that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAnimationContainer;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final AppCompatImageButton ivbBack;

  /**
   * Typed as TextView, so the view with ID ll_buff_multi must be a TextView or a subclass, or the
   * assignment in bind throws ClassCastException; the same holds for llBuffOne.
   */
  @NonNull
  public final TextView llBuffMulti;

  @NonNull
  public final TextView llBuffOne;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llFreeChances;

  @NonNull
  public final LinearLayout llJiangchi;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final RecyclerView rvJiangchi;

  @NonNull
  public final RecyclerView rvList;

  /**
   * A ConstraintLayout nested below the root, looked up like any other child and distinct from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final AppCompatTextView tvShareBtn;

  @NonNull
  public final AppCompatTextView tvShareTitle;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTip;

  /**
   * Private, so only bind constructs a binding, and only once all sixteen children are non-null.
   */
  private ActivityNewyearCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAnimationContainer, @NonNull FrameLayout flLoading,
      @NonNull AppCompatImageButton ivbBack, @NonNull TextView llBuffMulti,
      @NonNull TextView llBuffOne, @NonNull LinearLayout llButtons,
      @NonNull LinearLayout llFreeChances, @NonNull LinearLayout llJiangchi,
      @NonNull LinearLayout llShare, @NonNull RecyclerView rvJiangchi,
      @NonNull RecyclerView rvList, @NonNull ConstraintLayout topBar,
      @NonNull AppCompatTextView tvShareBtn, @NonNull AppCompatTextView tvShareTitle,
      @NonNull AppCompatTextView tvSubtitle, @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.flAnimationContainer = flAnimationContainer;
    this.flLoading = flLoading;
    this.ivbBack = ivbBack;
    this.llBuffMulti = llBuffMulti;
    this.llBuffOne = llBuffOne;
    this.llButtons = llButtons;
    this.llFreeChances = llFreeChances;
    this.llJiangchi = llJiangchi;
    this.llShare = llShare;
    this.rvJiangchi = rvJiangchi;
    this.rvList = rvList;
    this.topBar = topBar;
    this.tvShareBtn = tvShareBtn;
    this.tvShareTitle = tvShareTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewyearCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given container layout parameters; the
    // caller has to place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewyearCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's root even when a parent
    // is given, which bind needs; the parent then only shapes the layout parameters.
    View root = inflater.inflate(R.layout.activity_newyear_card, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewyearCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets every failed lookup jump to the shared error path, with id recording
    // which ID was tried last. For example, if rv_jiangchi is missing, the ten checks before it
    // pass, id equals R.id.rv_jiangchi at the break, and no later view is checked.
    missingId: {
      id = R.id.fl_animation_container;
      // Looks for the ID among the views below rootView; the result is cast to the declared type
      // when assigned.
      FrameLayout flAnimationContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAnimationContainer == null) {
        break missingId;
      }

      id = R.id.fl_loading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.ivb_back;
      AppCompatImageButton ivbBack = ViewBindings.findChildViewById(rootView, id);
      if (ivbBack == null) {
        break missingId;
      }

      id = R.id.ll_buff_multi;
      TextView llBuffMulti = ViewBindings.findChildViewById(rootView, id);
      if (llBuffMulti == null) {
        break missingId;
      }

      id = R.id.ll_buff_one;
      TextView llBuffOne = ViewBindings.findChildViewById(rootView, id);
      if (llBuffOne == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.ll_free_chances;
      LinearLayout llFreeChances = ViewBindings.findChildViewById(rootView, id);
      if (llFreeChances == null) {
        break missingId;
      }

      id = R.id.ll_jiangchi;
      LinearLayout llJiangchi = ViewBindings.findChildViewById(rootView, id);
      if (llJiangchi == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.rv_jiangchi;
      RecyclerView rvJiangchi = ViewBindings.findChildViewById(rootView, id);
      if (rvJiangchi == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_share_btn;
      AppCompatTextView tvShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvShareBtn == null) {
        break missingId;
      }

      id = R.id.tv_share_title;
      AppCompatTextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument passed here is non-null.
      return new ActivityNewyearCardBinding((ConstraintLayout) rootView, flAnimationContainer,
          flLoading, ivbBack, llBuffMulti, llBuffOne, llButtons, llFreeChances, llJiangchi, llShare,
          rvJiangchi, rvList, topBar, tvShareBtn, tvShareTitle, tvSubtitle, tvTip);
    }
    // getResourceName turns the numeric ID into a readable name such as
    // "com.belbera.tejiebox:id/tv_tip" for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in field order is reported, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

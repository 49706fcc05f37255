/*
 * Binds a prize result card whose RelativeLayout root holds eighteen named descendants: layout
 * containers, image views, text views, a plain View and a ConstraintLayout Group. Callers inflate
 * item_prize_result or pass an inflated view to bind. bind looks the children up one at a time in
 * field order and returns a binding only when all eighteen exist; the first absent one ends the
 * search and is named in a NullPointerException. Afterwards the object only keeps references, so
 * callers update the views through these fields.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class ItemPrizeResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final FrameLayout flBdcolor;

  /**
   * A ConstraintLayout helper rather than a drawn view; visibility set on it is applied to the
   * views it references.
   */
  @NonNull
  public final Group groupRepeat;

  @NonNull
  public final AppCompatTextView itemTvTitle;

  /**
   * ImageFilterView is a ConstraintLayout image view that also supports rounded corners and colour
   * adjustments.
   */
  @NonNull
  public final ImageFilterView ivCardbg;

  @NonNull
  public final ImageFilterView ivLight;

  @NonNull
  public final ImageView ivLightAnim;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivLogoTr;

  @NonNull
  public final AppCompatImageView ivNew;

  /**
   * Typed as AppCompatImageView, not a layout, so code using it must treat it as an image.
   */
  @NonNull
  public final AppCompatImageView llIconRepeat;

  @NonNull
  public final LinearLayout llPrize;

  /**
   * A plain ImageView, while llPrize and llRepeat are LinearLayouts.
   */
  @NonNull
  public final ImageView llPrizeTr;

  @NonNull
  public final LinearLayout llRepeat;

  @NonNull
  public final AppCompatTextView llTextRepeat;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final AppCompatTextView tvRotio;

  /**
   * A bare View, bound only by its ID; any View subclass in the layout satisfies the lookup.
   */
  @NonNull
  public final View vShade;

  /**
   * Private so that instances come only from bind, which passes only lookups it has checked for
   * null.
   */
  private ItemPrizeResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull FrameLayout flBdcolor,
      @NonNull Group groupRepeat, @NonNull AppCompatTextView itemTvTitle,
      @NonNull ImageFilterView ivCardbg, @NonNull ImageFilterView ivLight,
      @NonNull ImageView ivLightAnim, @NonNull AppCompatImageView ivLogo,
      @NonNull AppCompatImageView ivLogoTr, @NonNull AppCompatImageView ivNew,
      @NonNull AppCompatImageView llIconRepeat, @NonNull LinearLayout llPrize,
      @NonNull ImageView llPrizeTr, @NonNull LinearLayout llRepeat,
      @NonNull AppCompatTextView llTextRepeat, @NonNull TextView tvLevel,
      @NonNull AppCompatTextView tvRotio, @NonNull View vShade) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.flBdcolor = flBdcolor;
    this.groupRepeat = groupRepeat;
    this.itemTvTitle = itemTvTitle;
    this.ivCardbg = ivCardbg;
    this.ivLight = ivLight;
    this.ivLightAnim = ivLightAnim;
    this.ivLogo = ivLogo;
    this.ivLogoTr = ivLogoTr;
    this.ivNew = ivNew;
    this.llIconRepeat = llIconRepeat;
    this.llPrize = llPrize;
    this.llPrizeTr = llPrizeTr;
    this.llRepeat = llRepeat;
    this.llTextRepeat = llTextRepeat;
    this.tvLevel = tvLevel;
    this.tvRotio = tvRotio;
    this.vShade = vShade;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrizeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the card without a parent, so root layout_ attributes are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrizeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true the view is added below, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_prize_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrizeResultBinding bind(@NonNull View rootView) {
    // Reassigned before each of the eighteen lookups so a break leaves the failing ID in place.
    int id;
    missingId: {
      id = R.id.cl_item;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.fl_bdcolor;
      FrameLayout flBdcolor = ViewBindings.findChildViewById(rootView, id);
      if (flBdcolor == null) {
        break missingId;
      }

      id = R.id.group_repeat;
      Group groupRepeat = ViewBindings.findChildViewById(rootView, id);
      if (groupRepeat == null) {
        break missingId;
      }

      id = R.id.item_tv_title;
      AppCompatTextView itemTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTvTitle == null) {
        break missingId;
      }

      id = R.id.iv_cardbg;
      ImageFilterView ivCardbg = ViewBindings.findChildViewById(rootView, id);
      if (ivCardbg == null) {
        break missingId;
      }

      id = R.id.iv_light;
      ImageFilterView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.iv_light_anim;
      ImageView ivLightAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivLightAnim == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_logo_tr;
      AppCompatImageView ivLogoTr = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoTr == null) {
        break missingId;
      }

      id = R.id.iv_new;
      AppCompatImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      // The declared type drives the cast of the lookup result, so a view with this ID that is not
      // an AppCompatImageView throws ClassCastException here rather than breaking.
      id = R.id.ll_icon_repeat;
      AppCompatImageView llIconRepeat = ViewBindings.findChildViewById(rootView, id);
      if (llIconRepeat == null) {
        break missingId;
      }

      id = R.id.ll_prize;
      LinearLayout llPrize = ViewBindings.findChildViewById(rootView, id);
      if (llPrize == null) {
        break missingId;
      }

      id = R.id.ll_prize_tr;
      ImageView llPrizeTr = ViewBindings.findChildViewById(rootView, id);
      if (llPrizeTr == null) {
        break missingId;
      }

      id = R.id.ll_repeat;
      LinearLayout llRepeat = ViewBindings.findChildViewById(rootView, id);
      if (llRepeat == null) {
        break missingId;
      }

      id = R.id.ll_text_repeat;
      AppCompatTextView llTextRepeat = ViewBindings.findChildViewById(rootView, id);
      if (llTextRepeat == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_rotio;
      AppCompatTextView tvRotio = ViewBindings.findChildViewById(rootView, id);
      if (tvRotio == null) {
        break missingId;
      }

      id = R.id.v_shade;
      // Looked up as plain View, so only its presence is checked, not its kind.
      View vShade = ViewBindings.findChildViewById(rootView, id);
      if (vShade == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout;
      // argument order must match the constructor's parameter order.
      return new ItemPrizeResultBinding((RelativeLayout) rootView, clItem, flBdcolor, groupRepeat,
          itemTvTitle, ivCardbg, ivLight, ivLightAnim, ivLogo, ivLogoTr, ivNew, llIconRepeat,
          llPrize, llPrizeTr, llRepeat, llTextRepeat, tvLevel, tvRotio, vShade);
    }
    // For example, if ll_prize is the first absent view, eleven lookups succeed, the twelfth
    // breaks, and the message names ll_prize by its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_dialog_getbuff_detail layout to 25 typed, final view references under a
 * ConstraintLayout root: eight image views, eight linear layouts and nine text views. The inflate
 * overloads build the tree and pass its root to bind, and bind may also take a tree inflated
 * elsewhere. bind resolves every id in one fixed order inside a labelled block and builds the
 * holder through the private constructor only once all 25 are found. Otherwise it throws a
 * NullPointerException naming the first absent id, so a caller never receives a partly filled
 * holder.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class LayoutDialogGetbuffDetailBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot. bind casts the passed view to ConstraintLayout
   * only after all children are found, so a tree with any other root type fails at that point with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field's declared class is checked when bind assigns the lookup result. The view behind
   * iv_buff_upgrade must therefore be an AppCompatImageView or a subclass, or bind throws
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final AppCompatImageView ivBuffUpgrade;

  @NonNull
  public final AppCompatImageView ivLogoBuff;

  @NonNull
  public final AppCompatImageView ivLogoMix;

  @NonNull
  public final AppCompatImageView ivLogoPet;

  @NonNull
  public final AppCompatImageView ivLogoSkill;

  @NonNull
  public final AppCompatImageView ivMixUpgrade;

  @NonNull
  public final AppCompatImageView ivPetUpgrade;

  @NonNull
  public final AppCompatImageView ivSkillUpgrade;

  @NonNull
  public final LinearLayout llBuffBuy;

  @NonNull
  public final LinearLayout llBuyMix;

  @NonNull
  public final LinearLayout llBuyPet;

  @NonNull
  public final LinearLayout llGetbuff;

  @NonNull
  public final LinearLayout llGetmix;

  @NonNull
  public final LinearLayout llGetpet;

  @NonNull
  public final LinearLayout llGetskill;

  @NonNull
  public final LinearLayout llSkillBuy;

  /**
   * Its id is spelled tv_buff_recharg, unlike the three sibling ids ending in _recharge, and bind
   * looks it up by that exact spelling.
   */
  @NonNull
  public final AppCompatTextView tvBuffRecharg;

  @NonNull
  public final AppCompatTextView tvMixRecharge;

  @NonNull
  public final AppCompatTextView tvPetRecharge;

  @NonNull
  public final AppCompatTextView tvSkillRecharge;

  /**
   * tv_title is looked up only within this binding's tree, so another layout using the same id
   * name does not interfere. Here it must resolve to an AppCompatTextView.
   */
  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView txBuffNum;

  @NonNull
  public final AppCompatTextView txMixNum;

  @NonNull
  public final AppCompatTextView txPetNum;

  @NonNull
  public final AppCompatTextView txSkillNum;

  /**
   * Positional and private, reached only from bind. Several parameters in a row share a type
   * (eight image views, then eight linear layouts), so arguments swapped within a run would still
   * compile but wire a field to the wrong view. The call in bind must keep this exact order.
   */
  private LayoutDialogGetbuffDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBuffUpgrade, @NonNull AppCompatImageView ivLogoBuff,
      @NonNull AppCompatImageView ivLogoMix, @NonNull AppCompatImageView ivLogoPet,
      @NonNull AppCompatImageView ivLogoSkill, @NonNull AppCompatImageView ivMixUpgrade,
      @NonNull AppCompatImageView ivPetUpgrade, @NonNull AppCompatImageView ivSkillUpgrade,
      @NonNull LinearLayout llBuffBuy, @NonNull LinearLayout llBuyMix,
      @NonNull LinearLayout llBuyPet, @NonNull LinearLayout llGetbuff,
      @NonNull LinearLayout llGetmix, @NonNull LinearLayout llGetpet,
      @NonNull LinearLayout llGetskill, @NonNull LinearLayout llSkillBuy,
      @NonNull AppCompatTextView tvBuffRecharg, @NonNull AppCompatTextView tvMixRecharge,
      @NonNull AppCompatTextView tvPetRecharge, @NonNull AppCompatTextView tvSkillRecharge,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView txBuffNum,
      @NonNull AppCompatTextView txMixNum, @NonNull AppCompatTextView txPetNum,
      @NonNull AppCompatTextView txSkillNum) {
    this.rootView = rootView;
    this.ivBuffUpgrade = ivBuffUpgrade;
    this.ivLogoBuff = ivLogoBuff;
    this.ivLogoMix = ivLogoMix;
    this.ivLogoPet = ivLogoPet;
    this.ivLogoSkill = ivLogoSkill;
    this.ivMixUpgrade = ivMixUpgrade;
    this.ivPetUpgrade = ivPetUpgrade;
    this.ivSkillUpgrade = ivSkillUpgrade;
    this.llBuffBuy = llBuffBuy;
    this.llBuyMix = llBuyMix;
    this.llBuyPet = llBuyPet;
    this.llGetbuff = llGetbuff;
    this.llGetmix = llGetmix;
    this.llGetpet = llGetpet;
    this.llGetskill = llGetskill;
    this.llSkillBuy = llSkillBuy;
    this.tvBuffRecharg = tvBuffRecharg;
    this.tvMixRecharge = tvMixRecharge;
    this.tvPetRecharge = tvPetRecharge;
    this.tvSkillRecharge = tvSkillRecharge;
    this.tvTitle = tvTitle;
    this.txBuffNum = txBuffNum;
    this.txMixNum = txMixNum;
    this.txPetNum = txPetNum;
    this.txSkillNum = txSkillNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogGetbuffDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the returned root has no parent and the
    // caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogGetbuffDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's own ConstraintLayout root
    // rather than parent. parent still serves to resolve the root's layout parameters.
    View root = inflater.inflate(R.layout.layout_dialog_getbuff_detail, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so that call needs a non-null parent. Adding
      // happens before bind, so a missing child throws after the root is already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogGetbuffDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // The 25 lookups below run top to bottom and stop at the first null. If iv_logo_pet and
    // tx_skill_num were both absent, the error would name only iv_logo_pet, and tx_skill_num would
    // be reported on a later run once iv_logo_pet is present.
    missingId: {
      id = R.id.iv_buff_upgrade;
      AppCompatImageView ivBuffUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (ivBuffUpgrade == null) {
        break missingId;
      }

      id = R.id.iv_logo_buff;
      AppCompatImageView ivLogoBuff = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoBuff == null) {
        break missingId;
      }

      id = R.id.iv_logo_mix;
      AppCompatImageView ivLogoMix = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoMix == null) {
        break missingId;
      }

      id = R.id.iv_logo_pet;
      AppCompatImageView ivLogoPet = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoPet == null) {
        break missingId;
      }

      id = R.id.iv_logo_skill;
      AppCompatImageView ivLogoSkill = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoSkill == null) {
        break missingId;
      }

      id = R.id.iv_mix_upgrade;
      AppCompatImageView ivMixUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (ivMixUpgrade == null) {
        break missingId;
      }

      id = R.id.iv_pet_upgrade;
      AppCompatImageView ivPetUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (ivPetUpgrade == null) {
        break missingId;
      }

      id = R.id.iv_skill_upgrade;
      AppCompatImageView ivSkillUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (ivSkillUpgrade == null) {
        break missingId;
      }

      id = R.id.ll_buff_buy;
      LinearLayout llBuffBuy = ViewBindings.findChildViewById(rootView, id);
      if (llBuffBuy == null) {
        break missingId;
      }

      id = R.id.ll_buy_mix;
      LinearLayout llBuyMix = ViewBindings.findChildViewById(rootView, id);
      if (llBuyMix == null) {
        break missingId;
      }

      id = R.id.ll_buy_pet;
      LinearLayout llBuyPet = ViewBindings.findChildViewById(rootView, id);
      if (llBuyPet == null) {
        break missingId;
      }

      id = R.id.ll_getbuff;
      LinearLayout llGetbuff = ViewBindings.findChildViewById(rootView, id);
      if (llGetbuff == null) {
        break missingId;
      }

      id = R.id.ll_getmix;
      LinearLayout llGetmix = ViewBindings.findChildViewById(rootView, id);
      if (llGetmix == null) {
        break missingId;
      }

      id = R.id.ll_getpet;
      LinearLayout llGetpet = ViewBindings.findChildViewById(rootView, id);
      if (llGetpet == null) {
        break missingId;
      }

      id = R.id.ll_getskill;
      LinearLayout llGetskill = ViewBindings.findChildViewById(rootView, id);
      if (llGetskill == null) {
        break missingId;
      }

      id = R.id.ll_skill_buy;
      LinearLayout llSkillBuy = ViewBindings.findChildViewById(rootView, id);
      if (llSkillBuy == null) {
        break missingId;
      }

      id = R.id.tv_buff_recharg;
      AppCompatTextView tvBuffRecharg = ViewBindings.findChildViewById(rootView, id);
      if (tvBuffRecharg == null) {
        break missingId;
      }

      id = R.id.tv_mix_recharge;
      AppCompatTextView tvMixRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvMixRecharge == null) {
        break missingId;
      }

      id = R.id.tv_pet_recharge;
      AppCompatTextView tvPetRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvPetRecharge == null) {
        break missingId;
      }

      id = R.id.tv_skill_recharge;
      AppCompatTextView tvSkillRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvSkillRecharge == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tx_buff_num;
      AppCompatTextView txBuffNum = ViewBindings.findChildViewById(rootView, id);
      if (txBuffNum == null) {
        break missingId;
      }

      id = R.id.tx_mix_num;
      AppCompatTextView txMixNum = ViewBindings.findChildViewById(rootView, id);
      if (txMixNum == null) {
        break missingId;
      }

      id = R.id.tx_pet_num;
      AppCompatTextView txPetNum = ViewBindings.findChildViewById(rootView, id);
      if (txPetNum == null) {
        break missingId;
      }

      id = R.id.tx_skill_num;
      AppCompatTextView txSkillNum = ViewBindings.findChildViewById(rootView, id);
      if (txSkillNum == null) {
        break missingId;
      }

      // Reached only when none of the 25 lookups broke out of the block, so every argument here is
      // non-null, matching the @NonNull fields.
      return new LayoutDialogGetbuffDetailBinding((ConstraintLayout) rootView, ivBuffUpgrade,
          ivLogoBuff, ivLogoMix, ivLogoPet, ivLogoSkill, ivMixUpgrade, ivPetUpgrade, ivSkillUpgrade,
          llBuffBuy, llBuyMix, llBuyPet, llGetbuff, llGetmix, llGetpet, llGetskill, llSkillBuy,
          tvBuffRecharg, tvMixRecharge, tvPetRecharge, tvSkillRecharge, tvTitle, txBuffNum,
          txMixNum, txPetNum, txSkillNum);
    }
    // id still holds the value set just before the failed lookup. An absent ll_getpet therefore
    // yields a message ending in id/ll_getpet, in the package:type/entry form that getResourceName
    // returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

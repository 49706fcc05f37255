/*
 * Holds typed references to the views of the fragment_integral_ticket layout, so callers read
 * fields instead of looking views up one by one. An instance comes from inflate, which inflates
 * the layout and passes its root to bind, or from bind called directly on a root that was already
 * inflated. bind looks up 21 child IDs in a fixed order and stops at the first ID it cannot find,
 * throwing with that ID's resource name. If every ID is found, it hands all the views to the
 * private constructor. The object keeps no other state, and getRoot returns the top
 * RelativeLayout.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;
import com.belbera.tejiebox.widget.RoundImageView;

/**
 * The constructor is private, so bind is the only way to build an instance, and every field of an
 * instance refers to a view that was actually found.
 */
public final class FragmentIntegralTicketBinding implements ViewBinding {
  /**
   * This is the top view of the inflated layout, a RelativeLayout because bind casts it. It stays
   * private and is reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field below is final and set once, holding the descendant whose R.id matches
   * its name as written. A caller needs no null check before using one.
   */
  @NonNull
  public final LinearLayout btnIntegralFragmentDetail;

  @NonNull
  public final TextView btnIntegralFragmentRecharge;

  @NonNull
  public final ImageView ivIntegralFragmentSelect;

  @NonNull
  public final LinearLayout linIntegralfragment;

  @NonNull
  public final LinearLayout linIntegralfragment2;

  @NonNull
  public final LinearLayout llIntegralFragmentRole;

  @NonNull
  public final LinearLayout llIntegralFragmentRoleInfo;

  @NonNull
  public final RoundImageView rivIntegralFragmentIcon;

  /**
   * The two RecyclerView fields are separate lookups of different IDs,
   * rv_integralFragment_recharge and rv_integralFragment_ticket. Neither one stands in for the
   * other.
   */
  @NonNull
  public final RecyclerView rvIntegralFragmentRecharge;

  @NonNull
  public final RecyclerView rvIntegralFragmentTicket;

  @NonNull
  public final TextView tvIntegralFragmentAreaName;

  @NonNull
  public final TextView tvIntegralFragmentCurrentIntegral;

  @NonNull
  public final TextView tvIntegralFragmentGameName;

  @NonNull
  public final TextView tvIntegralFragmentHint;

  @NonNull
  public final TextView tvIntegralFragmentPayMoney;

  @NonNull
  public final TextView tvIntegralFragmentRoleJob;

  @NonNull
  public final TextView tvIntegralFragmentRoleLevel;

  @NonNull
  public final TextView tvIntegralFragmentRoleName;

  @NonNull
  public final TextView tvIntegralFragmentServiceName;

  @NonNull
  public final TextView tvIntegralFragmentTicketMoney;

  @NonNull
  public final WebView webIntegralFragment;

  /**
   * The constructor stores the references without checking them, because bind calls it only after
   * every lookup returned a non-null view.
   */
  private FragmentIntegralTicketBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnIntegralFragmentDetail,
      @NonNull TextView btnIntegralFragmentRecharge, @NonNull ImageView ivIntegralFragmentSelect,
      @NonNull LinearLayout linIntegralfragment, @NonNull LinearLayout linIntegralfragment2,
      @NonNull LinearLayout llIntegralFragmentRole, @NonNull LinearLayout llIntegralFragmentRoleInfo,
      @NonNull RoundImageView rivIntegralFragmentIcon,
      @NonNull RecyclerView rvIntegralFragmentRecharge, @NonNull RecyclerView rvIntegralFragmentTicket,
      @NonNull TextView tvIntegralFragmentAreaName, @NonNull TextView tvIntegralFragmentCurrentIntegral,
      @NonNull TextView tvIntegralFragmentGameName, @NonNull TextView tvIntegralFragmentHint,
      @NonNull TextView tvIntegralFragmentPayMoney, @NonNull TextView tvIntegralFragmentRoleJob,
      @NonNull TextView tvIntegralFragmentRoleLevel, @NonNull TextView tvIntegralFragmentRoleName,
      @NonNull TextView tvIntegralFragmentServiceName, @NonNull TextView tvIntegralFragmentTicketMoney,
      @NonNull WebView webIntegralFragment) {
    this.rootView = rootView;
    this.btnIntegralFragmentDetail = btnIntegralFragmentDetail;
    this.btnIntegralFragmentRecharge = btnIntegralFragmentRecharge;
    this.ivIntegralFragmentSelect = ivIntegralFragmentSelect;
    this.linIntegralfragment = linIntegralfragment;
    this.linIntegralfragment2 = linIntegralfragment2;
    this.llIntegralFragmentRole = llIntegralFragmentRole;
    this.llIntegralFragmentRoleInfo = llIntegralFragmentRoleInfo;
    this.rivIntegralFragmentIcon = rivIntegralFragmentIcon;
    this.rvIntegralFragmentRecharge = rvIntegralFragmentRecharge;
    this.rvIntegralFragmentTicket = rvIntegralFragmentTicket;
    this.tvIntegralFragmentAreaName = tvIntegralFragmentAreaName;
    this.tvIntegralFragmentCurrentIntegral = tvIntegralFragmentCurrentIntegral;
    this.tvIntegralFragmentGameName = tvIntegralFragmentGameName;
    this.tvIntegralFragmentHint = tvIntegralFragmentHint;
    this.tvIntegralFragmentPayMoney = tvIntegralFragmentPayMoney;
    this.tvIntegralFragmentRoleJob = tvIntegralFragmentRoleJob;
    this.tvIntegralFragmentRoleLevel = tvIntegralFragmentRoleLevel;
    this.tvIntegralFragmentRoleName = tvIntegralFragmentRoleName;
    this.tvIntegralFragmentServiceName = tvIntegralFragmentServiceName;
    this.tvIntegralFragmentTicketMoney = tvIntegralFragmentTicketMoney;
    this.webIntegralFragment = webIntegralFragment;
  }

  /**
   * getRoot returns the same RelativeLayout on every call; it does not inflate again.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates the layout without a parent and without attaching it, leaving the
   * caller to place the returned root.
   */
  @NonNull
  public static FragmentIntegralTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup from which to build layout parameters for
    // the root, so the root's layout_ attributes from the XML take no effect until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater create layout parameters of the parent's type for the root,
   * even when attachToParent is false.
   */
  @NonNull
  public static FragmentIntegralTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return the parent instead
    // of the layout's own root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_integral_ticket, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout lacks a required view, bind throws here. When attachToParent was true, the
    // root has already been added to the parent by then.
    return bind(root);
  }

  /**
   * bind works on any view inflated from this layout. Called on a root from a different layout, it
   * throws at the first absent ID.
   */
  @NonNull
  public static FragmentIntegralTicketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight past the return to the code that
    // reports the missing ID. When all lookups succeed, the return inside the block means that
    // code is never reached.
    missingId: {
      // id is assigned before each lookup, so after a break it holds exactly the ID that failed.
      // For example, if riv_integralFragment_icon is absent, the first seven lookups succeed and
      // the eighth breaks with id set to that icon's ID. Declaring id outside the block keeps it
      // readable there.
      id = R.id.btn_integralFragment_detail;
      // findChildViewById searches the views beneath rootView. Its generic result is cast to the
      // declared type, so a view carrying this ID but of another class throws ClassCastException
      // instead of returning null.
      LinearLayout btnIntegralFragmentDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnIntegralFragmentDetail == null) {
        break missingId;
      }

      id = R.id.btn_integralFragment_recharge;
      TextView btnIntegralFragmentRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnIntegralFragmentRecharge == null) {
        break missingId;
      }

      id = R.id.iv_integralFragment_select;
      ImageView ivIntegralFragmentSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivIntegralFragmentSelect == null) {
        break missingId;
      }

      id = R.id.lin_integralfragment;
      LinearLayout linIntegralfragment = ViewBindings.findChildViewById(rootView, id);
      if (linIntegralfragment == null) {
        break missingId;
      }

      id = R.id.lin_integralfragment2;
      LinearLayout linIntegralfragment2 = ViewBindings.findChildViewById(rootView, id);
      if (linIntegralfragment2 == null) {
        break missingId;
      }

      id = R.id.ll_integralFragment_role;
      LinearLayout llIntegralFragmentRole = ViewBindings.findChildViewById(rootView, id);
      if (llIntegralFragmentRole == null) {
        break missingId;
      }

      id = R.id.ll_integralFragment_roleInfo;
      LinearLayout llIntegralFragmentRoleInfo = ViewBindings.findChildViewById(rootView, id);
      if (llIntegralFragmentRoleInfo == null) {
        break missingId;
      }

      id = R.id.riv_integralFragment_icon;
      RoundImageView rivIntegralFragmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (rivIntegralFragmentIcon == null) {
        break missingId;
      }

      id = R.id.rv_integralFragment_recharge;
      RecyclerView rvIntegralFragmentRecharge = ViewBindings.findChildViewById(rootView, id);
      if (rvIntegralFragmentRecharge == null) {
        break missingId;
      }

      id = R.id.rv_integralFragment_ticket;
      RecyclerView rvIntegralFragmentTicket = ViewBindings.findChildViewById(rootView, id);
      if (rvIntegralFragmentTicket == null) {
        break missingId;
      }

      id = R.id.tv_integralFragment_areaName;
      TextView tvIntegralFragmentAreaName = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralFragmentAreaName == null) {
        break missingId;
      }

      id = R.id.tv_integralFragment_currentIntegral;
      TextView tvIntegralFragmentCurrentIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralFragmentCurrentIntegral == null) {
        break missingId;
      }

      id = R.id.tv_integralFragment_gameName;
      TextView tvIntegralFragmentGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralFragmentGameName == null) {
        break missingId;
      }

      id = R.id.tv_integralFragment_hint;
      TextView tvIntegralFragmentHint = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralFragmentHint == null) {
        break missingId;
      }

      id = R.id.tv_integralFragment_payMoney;
      TextView tvIntegralFragmentPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralFragmentPayMoney == null) {
        break missingId;
      }

      id = R.id.tv_integralFragment_roleJob;
      TextView tvIntegralFragmentRoleJob = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralFragmentRoleJob == null) {
        break missingId;
      }

      id = R.id.tv_integralFragment_RoleLevel;
      TextView tvIntegralFragmentRoleLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralFragmentRoleLevel == null) {
        break missingId;
      }

      id = R.id.tv_integralFragment_roleName;
      TextView tvIntegralFragmentRoleName = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralFragmentRoleName == null) {
        break missingId;
      }

      id = R.id.tv_integralFragment_serviceName;
      TextView tvIntegralFragmentServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralFragmentServiceName == null) {
        break missingId;
      }

      id = R.id.tv_integralFragment_ticketMoney;
      TextView tvIntegralFragmentTicketMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralFragmentTicketMoney == null) {
        break missingId;
      }

      // This is the last of the 21 lookups. Reaching the return below means every required view
      // was present.
      id = R.id.web_integralFragment;
      WebView webIntegralFragment = ViewBindings.findChildViewById(rootView, id);
      if (webIntegralFragment == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout is checked only after all lookups pass. A root of
      // another class throws ClassCastException here, not the NullPointerException below.
      return new FragmentIntegralTicketBinding((RelativeLayout) rootView, btnIntegralFragmentDetail,
          btnIntegralFragmentRecharge, ivIntegralFragmentSelect, linIntegralfragment,
          linIntegralfragment2, llIntegralFragmentRole, llIntegralFragmentRoleInfo,
          rivIntegralFragmentIcon, rvIntegralFragmentRecharge, rvIntegralFragmentTicket,
          tvIntegralFragmentAreaName, tvIntegralFragmentCurrentIntegral,
          tvIntegralFragmentGameName, tvIntegralFragmentHint, tvIntegralFragmentPayMoney,
          tvIntegralFragmentRoleJob, tvIntegralFragmentRoleLevel, tvIntegralFragmentRoleName,
          tvIntegralFragmentServiceName, tvIntegralFragmentTicketMoney, webIntegralFragment);
    }
    // getResourceName gives the full package:type/entry form, e.g.
    // com.belbera.tejiebox:id/web_integralFragment, so the message names the exact XML ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException whose message is the fixed prefix joined to the
    // resource name of the first ID not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the fragment_integral layout in a holder with one typed final field per required child
 * view: thirteen TextViews (one under a btn-prefixed name), an ImageView, six LinearLayouts, a
 * RoundImageView, four RecyclerViews and a WebView, all under a RelativeLayout root. inflate turns
 * the layout into a view tree and passes its root to bind, which looks up every child by id in a
 * fixed order. bind either returns a fully populated holder or throws NullPointerException naming
 * the first id it could not find, so code holding an instance can use every field without null
 * checks.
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

public final class FragmentIntegralBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnIntegralFragmentRecharge;

  @NonNull
  public final ImageView ivIntegralFragmentSelect;

  @NonNull
  public final LinearLayout linIntegralfragment;

  @NonNull
  public final LinearLayout linIntegralfragment2;

  @NonNull
  public final LinearLayout llIntegralFragmentBalanceRecharge;

  @NonNull
  public final LinearLayout llIntegralFragmentIntegralRecharge;

  @NonNull
  public final LinearLayout llIntegralFragmentRole;

  @NonNull
  public final LinearLayout llIntegralFragmentRoleInfo;

  /**
   * RoundImageView comes from the app's widget package; the layout must declare that class, or a
   * subclass, at riv_integralFragment_icon for bind to succeed.
   */
  @NonNull
  public final RoundImageView rivIntegralFragmentIcon;

  /**
   * None of the four RecyclerViews gets an adapter or layout manager here; a RecyclerView without
   * a layout manager lays out no items, so whoever uses this holder must set both after binding.
   */
  @NonNull
  public final RecyclerView rvIntegralFragmentBalanceRecharge;

  @NonNull
  public final RecyclerView rvIntegralFragmentIntegralRecharge;

  @NonNull
  public final RecyclerView rvIntegralFragmentRecharge;

  @NonNull
  public final RecyclerView rvIntegralFragmentTicket;

  @NonNull
  public final TextView tvIntegralFragmentAreaName;

  @NonNull
  public final TextView tvIntegralFragmentBalance;

  @NonNull
  public final TextView tvIntegralFragmentCurrentIntegral;

  @NonNull
  public final TextView tvIntegralFragmentGameName;

  @NonNull
  public final TextView tvIntegralFragmentHint;

  @NonNull
  public final TextView tvIntegralFragmentIntegral;

  @NonNull
  public final TextView tvIntegralFragmentMoney;

  @NonNull
  public final TextView tvIntegralFragmentRoleJob;

  @NonNull
  public final TextView tvIntegralFragmentRoleLevel;

  @NonNull
  public final TextView tvIntegralFragmentRoleName;

  @NonNull
  public final TextView tvIntegralFragmentServiceName;

  @NonNull
  public final TextView tvIntegralFragmentTenTimesRecharge;

  /**
   * The WebView is only located; no settings are applied and nothing is loaded here.
   */
  @NonNull
  public final WebView webIntegralFragment;

  /**
   * Private, so bind is the only way to create an instance, and every instance has passed all 26
   * lookups.
   */
  private FragmentIntegralBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnIntegralFragmentRecharge, @NonNull ImageView ivIntegralFragmentSelect,
      @NonNull LinearLayout linIntegralfragment, @NonNull LinearLayout linIntegralfragment2,
      @NonNull LinearLayout llIntegralFragmentBalanceRecharge,
      @NonNull LinearLayout llIntegralFragmentIntegralRecharge,
      @NonNull LinearLayout llIntegralFragmentRole,
      @NonNull LinearLayout llIntegralFragmentRoleInfo,
      @NonNull RoundImageView rivIntegralFragmentIcon,
      @NonNull RecyclerView rvIntegralFragmentBalanceRecharge,
      @NonNull RecyclerView rvIntegralFragmentIntegralRecharge,
      @NonNull RecyclerView rvIntegralFragmentRecharge, @NonNull RecyclerView rvIntegralFragmentTicket,
      @NonNull TextView tvIntegralFragmentAreaName, @NonNull TextView tvIntegralFragmentBalance,
      @NonNull TextView tvIntegralFragmentCurrentIntegral,
      @NonNull TextView tvIntegralFragmentGameName, @NonNull TextView tvIntegralFragmentHint,
      @NonNull TextView tvIntegralFragmentIntegral, @NonNull TextView tvIntegralFragmentMoney,
      @NonNull TextView tvIntegralFragmentRoleJob, @NonNull TextView tvIntegralFragmentRoleLevel,
      @NonNull TextView tvIntegralFragmentRoleName, @NonNull TextView tvIntegralFragmentServiceName,
      @NonNull TextView tvIntegralFragmentTenTimesRecharge, @NonNull WebView webIntegralFragment) {
    // Fields are assigned in parameter order; because most parameters share a type, the argument
    // list in bind must follow this order exactly, since swapping two TextViews would still
    // compile and silently point each field at the other view.
    this.rootView = rootView;
    this.btnIntegralFragmentRecharge = btnIntegralFragmentRecharge;
    this.ivIntegralFragmentSelect = ivIntegralFragmentSelect;
    this.linIntegralfragment = linIntegralfragment;
    this.linIntegralfragment2 = linIntegralfragment2;
    this.llIntegralFragmentBalanceRecharge = llIntegralFragmentBalanceRecharge;
    this.llIntegralFragmentIntegralRecharge = llIntegralFragmentIntegralRecharge;
    this.llIntegralFragmentRole = llIntegralFragmentRole;
    this.llIntegralFragmentRoleInfo = llIntegralFragmentRoleInfo;
    this.rivIntegralFragmentIcon = rivIntegralFragmentIcon;
    this.rvIntegralFragmentBalanceRecharge = rvIntegralFragmentBalanceRecharge;
    this.rvIntegralFragmentIntegralRecharge = rvIntegralFragmentIntegralRecharge;
    this.rvIntegralFragmentRecharge = rvIntegralFragmentRecharge;
    this.rvIntegralFragmentTicket = rvIntegralFragmentTicket;
    this.tvIntegralFragmentAreaName = tvIntegralFragmentAreaName;
    this.tvIntegralFragmentBalance = tvIntegralFragmentBalance;
    this.tvIntegralFragmentCurrentIntegral = tvIntegralFragmentCurrentIntegral;
    this.tvIntegralFragmentGameName = tvIntegralFragmentGameName;
    this.tvIntegralFragmentHint = tvIntegralFragmentHint;
    this.tvIntegralFragmentIntegral = tvIntegralFragmentIntegral;
    this.tvIntegralFragmentMoney = tvIntegralFragmentMoney;
    this.tvIntegralFragmentRoleJob = tvIntegralFragmentRoleJob;
    this.tvIntegralFragmentRoleLevel = tvIntegralFragmentRoleLevel;
    this.tvIntegralFragmentRoleName = tvIntegralFragmentRoleName;
    this.tvIntegralFragmentServiceName = tvIntegralFragmentServiceName;
    this.tvIntegralFragmentTenTimesRecharge = tvIntegralFragmentTenTimesRecharge;
    this.webIntegralFragment = webIntegralFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received; the holder creates no views of its own.
    return rootView;
  }

  @NonNull
  public static FragmentIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not applied, because there is
    // no container to build layout params from, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to inflate only so it can build the root's layout params; attaching is
    // done by addView below, so the bound root is the inflated RelativeLayout in both cases.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_integral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntegralBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block stands in for 26 nested ifs: each step stores its id before the lookup,
    // and a null result breaks straight to the code after the block with id still naming the view
    // that failed.
    missingId: {
      id = R.id.btn_integralFragment_recharge;
      // findChildViewById searches the descendants of rootView, not rootView itself, so an id
      // placed on the root element would not be found here.
      TextView btnIntegralFragmentRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnIntegralFragmentRecharge == null) {
        break missingId;
      }

      id = R.id.iv_integralFragment_select;
      ImageView ivIntegralFragmentSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivIntegralFragmentSelect == null) {
        break missingId;
      }

      // Lookups follow the constructor's parameter order; when several views are missing only the
      // first one reached is reported, so after that one is added to the layout the next run may
      // report another.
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

      id = R.id.ll_integralFragment_balanceRecharge;
      LinearLayout llIntegralFragmentBalanceRecharge = ViewBindings.findChildViewById(rootView, id);
      if (llIntegralFragmentBalanceRecharge == null) {
        break missingId;
      }

      id = R.id.ll_integralFragment_integralRecharge;
      LinearLayout llIntegralFragmentIntegralRecharge = ViewBindings.findChildViewById(rootView, id);
      if (llIntegralFragmentIntegralRecharge == null) {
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

      id = R.id.rv_integralFragment_balanceRecharge;
      RecyclerView rvIntegralFragmentBalanceRecharge = ViewBindings.findChildViewById(rootView, id);
      if (rvIntegralFragmentBalanceRecharge == null) {
        break missingId;
      }

      id = R.id.rv_integralFragment_integralRecharge;
      RecyclerView rvIntegralFragmentIntegralRecharge = ViewBindings.findChildViewById(rootView, id);
      if (rvIntegralFragmentIntegralRecharge == null) {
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

      id = R.id.tv_integralFragment_balance;
      TextView tvIntegralFragmentBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralFragmentBalance == null) {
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

      id = R.id.tv_integralFragment_integral;
      TextView tvIntegralFragmentIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralFragmentIntegral == null) {
        break missingId;
      }

      id = R.id.tv_integralFragment_money;
      TextView tvIntegralFragmentMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralFragmentMoney == null) {
        break missingId;
      }

      id = R.id.tv_integralFragment_roleJob;
      TextView tvIntegralFragmentRoleJob = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralFragmentRoleJob == null) {
        break missingId;
      }

      // This id is spelled with a capital R in RoleLevel while its neighbours use lower case; R.id
      // names must match the layout exactly, so renaming either side needs the other updated.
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

      id = R.id.tv_integralFragment_tenTimesRecharge;
      TextView tvIntegralFragmentTenTimesRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralFragmentTenTimesRecharge == null) {
        break missingId;
      }

      // Last lookup; its id appears in the error only when every other view was found.
      id = R.id.web_integralFragment;
      WebView webIntegralFragment = ViewBindings.findChildViewById(rootView, id);
      if (webIntegralFragment == null) {
        break missingId;
      }

      // The argument order must match the constructor; the cast throws ClassCastException if the
      // inflated root is not a RelativeLayout.
      return new FragmentIntegralBinding((RelativeLayout) rootView, btnIntegralFragmentRecharge,
          ivIntegralFragmentSelect, linIntegralfragment, linIntegralfragment2,
          llIntegralFragmentBalanceRecharge, llIntegralFragmentIntegralRecharge,
          llIntegralFragmentRole, llIntegralFragmentRoleInfo, rivIntegralFragmentIcon,
          rvIntegralFragmentBalanceRecharge, rvIntegralFragmentIntegralRecharge,
          rvIntegralFragmentRecharge, rvIntegralFragmentTicket, tvIntegralFragmentAreaName,
          tvIntegralFragmentBalance, tvIntegralFragmentCurrentIntegral,
          tvIntegralFragmentGameName, tvIntegralFragmentHint, tvIntegralFragmentIntegral,
          tvIntegralFragmentMoney, tvIntegralFragmentRoleJob, tvIntegralFragmentRoleLevel,
          tvIntegralFragmentRoleName, tvIntegralFragmentServiceName,
          tvIntegralFragmentTenTimesRecharge, webIntegralFragment);
    }
    // Reached only through a break; getResourceName expands the numeric id to its
    // package:type/name form for the message. The local shares its name with the label, which Java
    // allows because labels live in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

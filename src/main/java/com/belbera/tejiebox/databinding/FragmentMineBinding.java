/*
 * Holds typed references to the views of the fragment_mine layout, so callers do not repeat id
 * lookups. Either inflate overload builds the view tree and hands its root to bind. bind resolves
 * each required child id in a fixed order, then either builds the binding or throws an exception
 * naming the first id it could not find. The private constructor is reached only from bind, so
 * every instance has all twenty-one child fields set together with the root. The child fields are
 * public and final, while the root stays private behind getRoot, as the ViewBinding interface
 * expects.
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

/**
 * Each instance belongs to one view tree: its fields point into the tree passed to bind, and a
 * freshly inflated tree needs a new bind call.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Root of the layout, cast to LinearLayout in bind and handed out only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The eight LinearLayout fields from here on are each found by their own R.id in bind and are
   * never null once a binding exists.
   */
  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llMineFragmentAccount;

  @NonNull
  public final LinearLayout llMineFragmentClearCache;

  @NonNull
  public final LinearLayout llMineFragmentCustomerService;

  @NonNull
  public final LinearLayout llMineFragmentIdCard;

  @NonNull
  public final LinearLayout llMineFragmentLogOff;

  @NonNull
  public final LinearLayout llMineFragmentPrivacy;

  @NonNull
  public final LinearLayout llMineFragmentShare;

  /**
   * The thirteen TextView fields that follow are resolved the same way, and bind fetches them
   * after all the LinearLayouts, in this declaration order.
   */
  @NonNull
  public final TextView textQqnumber;

  @NonNull
  public final TextView tvLikePlayFragmentTitle;

  @NonNull
  public final TextView tvMineFragmentBalance;

  @NonNull
  public final TextView tvMineFragmentCache;

  @NonNull
  public final TextView tvMineFragmentCustomerService;

  @NonNull
  public final TextView tvMineFragmentExit;

  @NonNull
  public final TextView tvMineFragmentIdCardMsg;

  @NonNull
  public final TextView tvMineFragmentIntegral;

  @NonNull
  public final TextView tvMineFragmentPhone;

  @NonNull
  public final TextView tvMineFragmentSignIn;

  @NonNull
  public final TextView tvMineFragmentTenTimesRecharge;

  @NonNull
  public final TextView tvMineFragmentUserId;

  @NonNull
  public final TextView tvMineFragmentVersion;

  /**
   * Only stores references and runs no checks, because bind has already rejected every null. The
   * argument order must match the call in bind exactly: many parameters share a type, so a swap
   * would still compile and wire the wrong view.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llHeader,
      @NonNull LinearLayout llMineFragmentAccount, @NonNull LinearLayout llMineFragmentClearCache,
      @NonNull LinearLayout llMineFragmentCustomerService,
      @NonNull LinearLayout llMineFragmentIdCard, @NonNull LinearLayout llMineFragmentLogOff,
      @NonNull LinearLayout llMineFragmentPrivacy, @NonNull LinearLayout llMineFragmentShare,
      @NonNull TextView textQqnumber, @NonNull TextView tvLikePlayFragmentTitle,
      @NonNull TextView tvMineFragmentBalance, @NonNull TextView tvMineFragmentCache,
      @NonNull TextView tvMineFragmentCustomerService, @NonNull TextView tvMineFragmentExit,
      @NonNull TextView tvMineFragmentIdCardMsg, @NonNull TextView tvMineFragmentIntegral,
      @NonNull TextView tvMineFragmentPhone, @NonNull TextView tvMineFragmentSignIn,
      @NonNull TextView tvMineFragmentTenTimesRecharge, @NonNull TextView tvMineFragmentUserId,
      @NonNull TextView tvMineFragmentVersion) {
    this.rootView = rootView;
    this.llHeader = llHeader;
    this.llMineFragmentAccount = llMineFragmentAccount;
    this.llMineFragmentClearCache = llMineFragmentClearCache;
    this.llMineFragmentCustomerService = llMineFragmentCustomerService;
    this.llMineFragmentIdCard = llMineFragmentIdCard;
    this.llMineFragmentLogOff = llMineFragmentLogOff;
    this.llMineFragmentPrivacy = llMineFragmentPrivacy;
    this.llMineFragmentShare = llMineFragmentShare;
    this.textQqnumber = textQqnumber;
    this.tvLikePlayFragmentTitle = tvLikePlayFragmentTitle;
    this.tvMineFragmentBalance = tvMineFragmentBalance;
    this.tvMineFragmentCache = tvMineFragmentCache;
    this.tvMineFragmentCustomerService = tvMineFragmentCustomerService;
    this.tvMineFragmentExit = tvMineFragmentExit;
    this.tvMineFragmentIdCardMsg = tvMineFragmentIdCardMsg;
    this.tvMineFragmentIntegral = tvMineFragmentIntegral;
    this.tvMineFragmentPhone = tvMineFragmentPhone;
    this.tvMineFragmentSignIn = tvMineFragmentSignIn;
    this.tvMineFragmentTenTimesRecharge = tvMineFragmentTenTimesRecharge;
    this.tvMineFragmentUserId = tvMineFragmentUserId;
    this.tvMineFragmentVersion = tvMineFragmentVersion;
  }

  /**
   * Returns the same view passed to bind, typed as LinearLayout rather than the interface's plain
   * View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no container: no layout params come from a parent and nothing is attached.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, since it is used directly
   * for addView.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout's own root instead of the parent,
    // and still uses parent, if given, to build layout params. That root is what bind expects.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // Attaching by hand after inflation keeps the returned root the layout root in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws before anything is returned, even when the root has
    // already been added to parent above.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere. rootView must be a LinearLayout containing every
   * child id below, or either the missing-id path or the cast throws.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The label and the String declared after this block share the name missingId without
    // conflict, because Java keeps labels and variables in separate namespaces. Leaving the block
    // by break always means a lookup failed.
    missingId: {
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself.
      // It returns null when nothing matches, which is the only case tested here.
      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      // id already holds the failing id when the break runs, so no other state is needed. For
      // example, a layout lacking ll_header leaves with id equal to R.id.ll_header.
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_mineFragment_account;
      LinearLayout llMineFragmentAccount = ViewBindings.findChildViewById(rootView, id);
      if (llMineFragmentAccount == null) {
        break missingId;
      }

      id = R.id.ll_mineFragment_clearCache;
      LinearLayout llMineFragmentClearCache = ViewBindings.findChildViewById(rootView, id);
      if (llMineFragmentClearCache == null) {
        break missingId;
      }

      id = R.id.ll_mineFragment_customerService;
      LinearLayout llMineFragmentCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (llMineFragmentCustomerService == null) {
        break missingId;
      }

      id = R.id.ll_mineFragment_idCard;
      LinearLayout llMineFragmentIdCard = ViewBindings.findChildViewById(rootView, id);
      if (llMineFragmentIdCard == null) {
        break missingId;
      }

      id = R.id.ll_mineFragment_logOff;
      LinearLayout llMineFragmentLogOff = ViewBindings.findChildViewById(rootView, id);
      if (llMineFragmentLogOff == null) {
        break missingId;
      }

      id = R.id.ll_mineFragment_privacy;
      LinearLayout llMineFragmentPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llMineFragmentPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_mineFragment_share;
      LinearLayout llMineFragmentShare = ViewBindings.findChildViewById(rootView, id);
      if (llMineFragmentShare == null) {
        break missingId;
      }

      // From here on the TextViews are looked up. A miss in this part discards the eight
      // LinearLayouts already found and goes to the exception.
      id = R.id.text_qqnumber;
      TextView textQqnumber = ViewBindings.findChildViewById(rootView, id);
      if (textQqnumber == null) {
        break missingId;
      }

      id = R.id.tv_likePlayFragment_title;
      TextView tvLikePlayFragmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLikePlayFragmentTitle == null) {
        break missingId;
      }

      id = R.id.tv_mineFragment_balance;
      TextView tvMineFragmentBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvMineFragmentBalance == null) {
        break missingId;
      }

      id = R.id.tv_mineFragment_cache;
      TextView tvMineFragmentCache = ViewBindings.findChildViewById(rootView, id);
      if (tvMineFragmentCache == null) {
        break missingId;
      }

      id = R.id.tv_mineFragment_customerService;
      TextView tvMineFragmentCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvMineFragmentCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_mineFragment_exit;
      TextView tvMineFragmentExit = ViewBindings.findChildViewById(rootView, id);
      if (tvMineFragmentExit == null) {
        break missingId;
      }

      id = R.id.tv_mineFragment_idCardMsg;
      TextView tvMineFragmentIdCardMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMineFragmentIdCardMsg == null) {
        break missingId;
      }

      id = R.id.tv_mineFragment_integral;
      TextView tvMineFragmentIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvMineFragmentIntegral == null) {
        break missingId;
      }

      id = R.id.tv_mineFragment_phone;
      TextView tvMineFragmentPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvMineFragmentPhone == null) {
        break missingId;
      }

      id = R.id.tv_mineFragment_signIn;
      TextView tvMineFragmentSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvMineFragmentSignIn == null) {
        break missingId;
      }

      id = R.id.tv_mineFragment_tenTimesRecharge;
      TextView tvMineFragmentTenTimesRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvMineFragmentTenTimesRecharge == null) {
        break missingId;
      }

      id = R.id.tv_mineFragment_userId;
      TextView tvMineFragmentUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvMineFragmentUserId == null) {
        break missingId;
      }

      // Last check: only once it passes are all twenty-one locals known to be non-null.
      id = R.id.tv_mineFragment_version;
      TextView tvMineFragmentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvMineFragmentVersion == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout. It runs after the
      // child lookups, so a wrong root type with all children present fails here rather than with
      // the missing-view message.
      return new FragmentMineBinding((LinearLayout) rootView, llHeader, llMineFragmentAccount,
          llMineFragmentClearCache, llMineFragmentCustomerService, llMineFragmentIdCard,
          llMineFragmentLogOff, llMineFragmentPrivacy, llMineFragmentShare, textQqnumber,
          tvLikePlayFragmentTitle, tvMineFragmentBalance, tvMineFragmentCache,
          tvMineFragmentCustomerService, tvMineFragmentExit, tvMineFragmentIdCardMsg,
          tvMineFragmentIntegral, tvMineFragmentPhone, tvMineFragmentSignIn,
          tvMineFragmentTenTimesRecharge, tvMineFragmentUserId, tvMineFragmentVersion);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name, for instance ending in id/tv_mineFragment_version when the last lookup failed. It
    // throws Resources.NotFoundException for an id it cannot resolve.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a mismatch between layout and binding at bind time, naming the exact id, instead of
    // leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

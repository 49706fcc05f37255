/*
 * Binds the activity_new_year_share layout: a RelativeLayout root plus eight views, each kept in a
 * final field (an ImageView, a RoundImageView, two LinearLayouts and four TextViews). The inflate
 * overloads inflate the layout and delegate to bind, and bind can also be called on a view
 * inflated elsewhere. Lookups run in a fixed order. The first id that finds nothing stops the
 * search and ends in a NullPointerException naming it, so a caller gets either a fully populated
 * instance or none. Instances share no state and do not change after construction.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;
import com.belbera.tejiebox.widget.RoundImageView;

public final class ActivityNewYearShareBinding implements ViewBinding {
  /**
   * The same object bind received, cast to RelativeLayout; getRoot hands out this one reference
   * every time.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNewYearShareBack;

  @NonNull
  public final RoundImageView ivNewYearShareQrCode;

  /**
   * Found by id below rootView, so it is a separate view from the RelativeLayout that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llNewYearShareRoot;

  @NonNull
  public final LinearLayout llNewYearShareTip2;

  @NonNull
  public final TextView tvNewYearShareSave;

  @NonNull
  public final TextView tvNewYearShareShare;

  @NonNull
  public final TextView tvNewYearShareTeamTips;

  @NonNull
  public final TextView tvNewYearUserId;

  private ActivityNewYearShareBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNewYearShareBack, @NonNull RoundImageView ivNewYearShareQrCode,
      @NonNull LinearLayout llNewYearShareRoot, @NonNull LinearLayout llNewYearShareTip2,
      @NonNull TextView tvNewYearShareSave, @NonNull TextView tvNewYearShareShare,
      @NonNull TextView tvNewYearShareTeamTips, @NonNull TextView tvNewYearUserId) {
    this.rootView = rootView;
    this.ivNewYearShareBack = ivNewYearShareBack;
    this.ivNewYearShareQrCode = ivNewYearShareQrCode;
    this.llNewYearShareRoot = llNewYearShareRoot;
    this.llNewYearShareTip2 = llNewYearShareTip2;
    this.tvNewYearShareSave = tvNewYearShareSave;
    this.tvNewYearShareShare = tvNewYearShareShare;
    this.tvNewYearShareTeamTips = tvNewYearShareTeamTips;
    this.tvNewYearUserId = tvNewYearUserId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewYearShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, leaving the inflated root detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewYearShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true, parent must be non-null
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_new_year_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewYearShareBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in "id" for the error message.
    int id;
    // Lookup order decides which id is reported. If tv_newYearShare_save and tv_newYear_userId are
    // both missing, the save view is checked first, so its id stays in id and the user id view is
    // never looked up.
    missingId: {
      id = R.id.iv_newYearShare_back;
      ImageView ivNewYearShareBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNewYearShareBack == null) {
        break missingId;
      }

      id = R.id.iv_newYearShare_qrCode;
      RoundImageView ivNewYearShareQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivNewYearShareQrCode == null) {
        break missingId;
      }

      id = R.id.ll_newYearShare_root;
      LinearLayout llNewYearShareRoot = ViewBindings.findChildViewById(rootView, id);
      if (llNewYearShareRoot == null) {
        break missingId;
      }

      id = R.id.ll_newYearShare_tip2;
      LinearLayout llNewYearShareTip2 = ViewBindings.findChildViewById(rootView, id);
      if (llNewYearShareTip2 == null) {
        break missingId;
      }

      id = R.id.tv_newYearShare_save;
      TextView tvNewYearShareSave = ViewBindings.findChildViewById(rootView, id);
      if (tvNewYearShareSave == null) {
        break missingId;
      }

      id = R.id.tv_newYearShare_share;
      TextView tvNewYearShareShare = ViewBindings.findChildViewById(rootView, id);
      if (tvNewYearShareShare == null) {
        break missingId;
      }

      id = R.id.tv_newYear_share_teamTips;
      TextView tvNewYearShareTeamTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNewYearShareTeamTips == null) {
        break missingId;
      }

      id = R.id.tv_newYear_userId;
      TextView tvNewYearUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvNewYearUserId == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed; rootView must itself be a RelativeLayout, or
      // the cast throws ClassCastException.
      return new ActivityNewYearShareBinding((RelativeLayout) rootView, ivNewYearShareBack,
          ivNewYearShareQrCode, llNewYearShareRoot, llNewYearShareTip2, tvNewYearShareSave,
          tvNewYearShareShare, tvNewYearShareTeamTips, tvNewYearUserId);
    }
    // The name has the form "package:type/entry", for example
    // "com.belbera.tejiebox:id/tv_newYear_userId".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

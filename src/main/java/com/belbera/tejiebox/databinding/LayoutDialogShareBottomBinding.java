/*
 * Inflates or binds layout_dialog_share_bottom and holds its LinearLayout root, two child
 * LinearLayouts and a TextView. bind checks the three children by ID in order and builds the
 * holder only when all are present. Otherwise it throws with the name of the first missing view.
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

public final class LayoutDialogShareBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llShareQq;

  @NonNull
  public final LinearLayout llShareWechat;

  @NonNull
  public final TextView tvShareCancel;

  private LayoutDialogShareBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llShareQq, @NonNull LinearLayout llShareWechat,
      @NonNull TextView tvShareCancel) {
    this.rootView = rootView;
    this.llShareQq = llShareQq;
    this.llShareWechat = llShareWechat;
    this.tvShareCancel = tvShareCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogShareBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogShareBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned root is always the layout's own LinearLayout, and
    // attaching is left to the following step.
    View root = inflater.inflate(R.layout.layout_dialog_share_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogShareBottomBinding bind(@NonNull View rootView) {
    int id;
    // Order is qq, wechat, cancel; a later view is searched only after every earlier one is found.
    missingId: {
      id = R.id.ll_share_qq;
      LinearLayout llShareQq = ViewBindings.findChildViewById(rootView, id);
      if (llShareQq == null) {
        break missingId;
      }

      id = R.id.ll_share_wechat;
      LinearLayout llShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (llShareWechat == null) {
        break missingId;
      }

      id = R.id.tv_share_cancel;
      TextView tvShareCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCancel == null) {
        break missingId;
      }

      // Fails with ClassCastException if the supplied root is not a LinearLayout.
      return new LayoutDialogShareBottomBinding((LinearLayout) rootView, llShareQq, llShareWechat,
          tvShareCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

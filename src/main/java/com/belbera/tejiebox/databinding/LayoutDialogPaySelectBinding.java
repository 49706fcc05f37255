/*
 * Builds a holder for layout_dialog_pay_select whose root and four child fields are all
 * LinearLayouts. bind finds each of the four children beneath rootView. Only when all four are
 * found does it build the holder, and getRoot then returns the same root view that bind was given.
 * A missing child ends the process with a NullPointerException that carries that child's resource
 * name.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

public final class LayoutDialogPaySelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDialogPaySelectAli;

  @NonNull
  public final LinearLayout llDialogPaySelectAliQrcode;

  @NonNull
  public final LinearLayout llDialogPaySelectWechat;

  @NonNull
  public final LinearLayout llDialogPaySelectWechatQrcode;

  private LayoutDialogPaySelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDialogPaySelectAli,
      @NonNull LinearLayout llDialogPaySelectAliQrcode,
      @NonNull LinearLayout llDialogPaySelectWechat,
      @NonNull LinearLayout llDialogPaySelectWechatQrcode) {
    this.rootView = rootView;
    this.llDialogPaySelectAli = llDialogPaySelectAli;
    this.llDialogPaySelectAliQrcode = llDialogPaySelectAliQrcode;
    this.llDialogPaySelectWechat = llDialogPaySelectWechat;
    this.llDialogPaySelectWechatQrcode = llDialogPaySelectWechatQrcode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogPaySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogPaySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached even when a parent is given; the parent only shapes the
    // layout params until addView runs.
    View root = inflater.inflate(R.layout.layout_dialog_pay_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogPaySelectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the fixed order ali, ali_qrcode, wechat, wechat_qrcode. If two views are
    // missing, only the earlier one in this order is reported.
    missingId: {
      id = R.id.ll_dialog_paySelect_ali;
      LinearLayout llDialogPaySelectAli = ViewBindings.findChildViewById(rootView, id);
      if (llDialogPaySelectAli == null) {
        break missingId;
      }

      id = R.id.ll_dialog_paySelect_ali_qrcode;
      LinearLayout llDialogPaySelectAliQrcode = ViewBindings.findChildViewById(rootView, id);
      if (llDialogPaySelectAliQrcode == null) {
        break missingId;
      }

      id = R.id.ll_dialog_paySelect_wechat;
      LinearLayout llDialogPaySelectWechat = ViewBindings.findChildViewById(rootView, id);
      if (llDialogPaySelectWechat == null) {
        break missingId;
      }

      id = R.id.ll_dialog_paySelect_wechat_qrcode;
      LinearLayout llDialogPaySelectWechatQrcode = ViewBindings.findChildViewById(rootView, id);
      if (llDialogPaySelectWechatQrcode == null) {
        break missingId;
      }

      // Casting the given root to LinearLayout throws ClassCastException if bind is handed a view
      // of another type.
      return new LayoutDialogPaySelectBinding((LinearLayout) rootView, llDialogPaySelectAli,
          llDialogPaySelectAliQrcode, llDialogPaySelectWechat, llDialogPaySelectWechatQrcode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

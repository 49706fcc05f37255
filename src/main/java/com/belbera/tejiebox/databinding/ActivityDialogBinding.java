/*
 * Holds typed references to the views of the activity_dialog layout, whose root is a
 * RelativeLayout, covering the color, gift code, recharge and integral views its IDs name. Both
 * inflate overloads inflate the layout and hand the result to bind. bind looks up seventeen child
 * IDs in a fixed order, stops at the first one that is absent, and otherwise passes everything to
 * the private constructor. The root is exposed twice, as getRoot and as rlDialogRoot, and both
 * refer to the same view. All fields are final, so a binding never changes after bind returns it.
 */
package com.belbera.tejiebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbera.tejiebox.R;

/**
 * The type Activity dialog binding.
 * 对话框界面
 */
public final class ActivityDialogBinding implements ViewBinding {
    /**
     * Same object as rlDialogRoot; both are the view handed to bind, cast to RelativeLayout.
     */
    private final RelativeLayout rootView;

    /**
     * The Iv dialog color.
     */
    public final ImageView ivDialogColor;
    /**
     * The Iv dialog gift code cancel.
     */
    public final ImageView ivDialogGiftCodeCancel;
    /**
     * The Iv dialog recharge.
     */
    public final ImageView ivDialogRecharge;
    /**
     * The Ll dialog get integral.
     */
    public final LinearLayout llDialogGetIntegral;
    /**
     * The Ll dialog gift code.
     */
    public final RelativeLayout llDialogGiftCode;
    /**
     * The Ll dialog gift code show.
     */
    public final LinearLayout llDialogGiftCodeShow;
    /**
     * The Ll dialog recharge result.
     */
    public final LinearLayout llDialogRechargeResult;
    /**
     * The Rl dialog root.
     */
    public final RelativeLayout rlDialogRoot;
    /**
     * The Tv dialog gift code code.
     */
    public final TextView tvDialogGiftCodeCode;
    /**
     * The Tv dialog gift code current duration.
     */
    public final TextView tvDialogGiftCodeCurrentDuration;
    /**
     * The Tv dialog gift code login.
     */
    public final TextView tvDialogGiftCodeLogin;
    /**
     * The Tv dialog gift code time.
     */
    public final TextView tvDialogGiftCodeTime;
    /**
     * The Tv dialog gift code total duration.
     */
    public final TextView tvDialogGiftCodeTotalDuration;
    /**
     * The Tv dialog recharge msg.
     */
    public final TextView tvDialogRechargeMsg;
    /**
     * The Tv dialog recharge sure.
     */
    public final TextView tvDialogRechargeSure;
    /**
     * The Tv dialog recharge title.
     */
    public final TextView tvDialogRechargeTitle;
    /**
     * The Tv integral integral.
     */
    public final TextView tvIntegralIntegral;
    /**
     * The Tv integral sure.
     */
    public final TextView tvIntegralSure;

    /**
     * Private, so every instance comes from bind. The nineteen parameters are positional, and the
     * call in bind must list them in exactly this order, because several share a type and a swap
     * would still compile.
     */
    private ActivityDialogBinding(RelativeLayout rootView, ImageView ivDialogColor,
                                  ImageView ivDialogGiftCodeCancel, ImageView ivDialogRecharge,
                                  LinearLayout llDialogGetIntegral, RelativeLayout llDialogGiftCode,
                                  LinearLayout llDialogGiftCodeShow, LinearLayout llDialogRechargeResult,
                                  RelativeLayout rlDialogRoot, TextView tvDialogGiftCodeCode,
                                  TextView tvDialogGiftCodeCurrentDuration, TextView tvDialogGiftCodeLogin,
                                  TextView tvDialogGiftCodeTime, TextView tvDialogGiftCodeTotalDuration,
                                  TextView tvDialogRechargeMsg, TextView tvDialogRechargeSure,
                                  TextView tvDialogRechargeTitle, TextView tvIntegralIntegral,
                                  TextView tvIntegralSure) {
        this.rootView = rootView;
        this.ivDialogColor = ivDialogColor;
        this.ivDialogGiftCodeCancel = ivDialogGiftCodeCancel;
        this.ivDialogRecharge = ivDialogRecharge;
        this.llDialogGetIntegral = llDialogGetIntegral;
        this.llDialogGiftCode = llDialogGiftCode;
        this.llDialogGiftCodeShow = llDialogGiftCodeShow;
        this.llDialogRechargeResult = llDialogRechargeResult;
        this.rlDialogRoot = rlDialogRoot;
        this.tvDialogGiftCodeCode = tvDialogGiftCodeCode;
        this.tvDialogGiftCodeCurrentDuration = tvDialogGiftCodeCurrentDuration;
        this.tvDialogGiftCodeLogin = tvDialogGiftCodeLogin;
        this.tvDialogGiftCodeTime = tvDialogGiftCodeTime;
        this.tvDialogGiftCodeTotalDuration = tvDialogGiftCodeTotalDuration;
        this.tvDialogRechargeMsg = tvDialogRechargeMsg;
        this.tvDialogRechargeSure = tvDialogRechargeSure;
        this.tvDialogRechargeTitle = tvDialogRechargeTitle;
        this.tvIntegralIntegral = tvIntegralIntegral;
        this.tvIntegralSure = tvIntegralSure;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate activity dialog binding.
     *
     * @param inflater the inflater
     * @return the activity dialog binding
     */
    public static ActivityDialogBinding inflate(LayoutInflater inflater) {
        // Uses a null parent with no attachment, so the root gets no parent layout params and the
        // caller must add it to a hierarchy.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate activity dialog binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent   the attach to parent
     * @return the activity dialog binding
     */
    public static ActivityDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                boolean attachToParent) {
        // attachToParent is passed as false on purpose. The parent only supplies layout params
        // here, and inflate returns the layout root itself, which bind needs, rather than the
        // parent.
        View root = inflater.inflate(R.layout.activity_dialog, parent, false);
        // Attaching happens by hand after inflation; if attachToParent is true and parent is null,
        // addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind activity dialog binding.
     *
     * @param rootView the root view
     * @return the activity dialog binding
     */
    public static ActivityDialogBinding bind(View rootView) {
        // Updated before each lookup, so when a break leaves the block it still holds the ID that
        // failed.
        int id;
        // Every failed lookup breaks out of this block to the throw at its end, and only full
        // success returns from inside it.
        missingId:
        {
            id = R.id.iv_dialog_color;
            // The lookup searches the root's descendants; if the view under this ID is not an
            // ImageView, the assignment throws ClassCastException instead of yielding null.
            ImageView ivDialogColor = ViewBindings.findChildViewById(rootView, id);
            if (ivDialogColor == null) {
                break missingId;
            }

            id = R.id.iv_dialog_giftCode_cancel;
            ImageView ivDialogGiftCodeCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivDialogGiftCodeCancel == null) {
                break missingId;
            }

            id = R.id.iv_dialog_recharge;
            ImageView ivDialogRecharge = ViewBindings.findChildViewById(rootView, id);
            if (ivDialogRecharge == null) {
                break missingId;
            }

            id = R.id.ll_dialog_getIntegral;
            LinearLayout llDialogGetIntegral = ViewBindings.findChildViewById(rootView, id);
            if (llDialogGetIntegral == null) {
                break missingId;
            }

            id = R.id.ll_dialog_giftCode;
            // Typed RelativeLayout, so the view under ll_dialog_giftCode in the layout must be a
            // RelativeLayout or a subclass of it, or this assignment throws.
            RelativeLayout llDialogGiftCode = ViewBindings.findChildViewById(rootView, id);
            if (llDialogGiftCode == null) {
                break missingId;
            }

            id = R.id.ll_dialog_giftCode_show;
            LinearLayout llDialogGiftCodeShow = ViewBindings.findChildViewById(rootView, id);
            if (llDialogGiftCodeShow == null) {
                break missingId;
            }

            id = R.id.ll_dialog_rechargeResult;
            LinearLayout llDialogRechargeResult = ViewBindings.findChildViewById(rootView, id);
            if (llDialogRechargeResult == null) {
                break missingId;
            }

            // The root is taken by a cast rather than a lookup because findChildViewById searches
            // only the children of rootView, never rootView itself. It needs no null check, and
            // the cast throws ClassCastException if the layout root is another type.
            RelativeLayout rlDialogRoot = (RelativeLayout) rootView;

            id = R.id.tv_dialog_giftCode_code;
            TextView tvDialogGiftCodeCode = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogGiftCodeCode == null) {
                break missingId;
            }

            id = R.id.tv_dialog_giftCode_currentDuration;
            TextView tvDialogGiftCodeCurrentDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogGiftCodeCurrentDuration == null) {
                break missingId;
            }

            id = R.id.tv_dialog_giftCode_login;
            TextView tvDialogGiftCodeLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogGiftCodeLogin == null) {
                break missingId;
            }

            id = R.id.tv_dialog_giftCode_time;
            TextView tvDialogGiftCodeTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogGiftCodeTime == null) {
                break missingId;
            }

            // This ID is spelled with a capital T, and the R field must match the layout's
            // spelling exactly for this line to compile.
            id = R.id.tv_dialog_giftCode_TotalDuration;
            TextView tvDialogGiftCodeTotalDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogGiftCodeTotalDuration == null) {
                break missingId;
            }

            id = R.id.tv_dialog_recharge_msg;
            TextView tvDialogRechargeMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogRechargeMsg == null) {
                break missingId;
            }

            id = R.id.tv_dialog_recharge_sure;
            TextView tvDialogRechargeSure = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogRechargeSure == null) {
                break missingId;
            }

            id = R.id.tv_dialog_recharge_title;
            TextView tvDialogRechargeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogRechargeTitle == null) {
                break missingId;
            }

            id = R.id.tv_integral_integral;
            TextView tvIntegralIntegral = ViewBindings.findChildViewById(rootView, id);
            if (tvIntegralIntegral == null) {
                break missingId;
            }

            id = R.id.tv_integral_sure;
            TextView tvIntegralSure = ViewBindings.findChildViewById(rootView, id);
            if (tvIntegralSure == null) {
                break missingId;
            }

            // Reached only after all seventeen lookups returned non-null views, so no argument
            // here is null.
            return new ActivityDialogBinding((RelativeLayout) rootView, ivDialogColor,
                    ivDialogGiftCodeCancel, ivDialogRecharge, llDialogGetIntegral, llDialogGiftCode,
                    llDialogGiftCodeShow, llDialogRechargeResult, rlDialogRoot, tvDialogGiftCodeCode,
                    tvDialogGiftCodeCurrentDuration, tvDialogGiftCodeLogin, tvDialogGiftCodeTime,
                    tvDialogGiftCodeTotalDuration, tvDialogRechargeMsg, tvDialogRechargeSure,
                    tvDialogRechargeTitle, tvIntegralIntegral, tvIntegralSure);
        }
        // For example, if the seven icon and layout lookups succeed but tv_dialog_giftCode_code is
        // absent, id still holds that ID when the block is left. The message then names that view,
        // even if later views are also missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

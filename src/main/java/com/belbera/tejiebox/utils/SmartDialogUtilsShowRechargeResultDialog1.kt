/*
 * Inflates the recharge dialog layout for the result dialog and returns its binding; the
 * confirmation dialog inflates this same layout.
 */
package com.belbera.tejiebox.utils

import android.view.LayoutInflater

import com.belbera.tejiebox.databinding.LayoutDialogRechargeBinding

/**
 * 显示充值结果的对话框
 */
class SmartDialogUtilsShowRechargeResultDialog1 : (LayoutInflater) -> LayoutDialogRechargeBinding {
    override fun invoke(inflater: LayoutInflater): LayoutDialogRechargeBinding {
        return LayoutDialogRechargeBinding.inflate(inflater)
    }
}

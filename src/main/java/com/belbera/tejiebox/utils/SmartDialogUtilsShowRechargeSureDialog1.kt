/*
 * Inflates the same recharge dialog layout the result dialog uses, with no parent view, and
 * returns its binding for confirmation.
 */
package com.belbera.tejiebox.utils

import android.view.LayoutInflater

import com.belbera.tejiebox.databinding.LayoutDialogRechargeBinding

/**
 * 显示充值确认的对话框
 */
class SmartDialogUtilsShowRechargeSureDialog1 : (LayoutInflater) -> LayoutDialogRechargeBinding {
    override fun invoke(inflater: LayoutInflater): LayoutDialogRechargeBinding {
        return LayoutDialogRechargeBinding.inflate(inflater)
    }
}

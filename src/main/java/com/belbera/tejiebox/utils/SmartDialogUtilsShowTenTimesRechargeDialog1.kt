/*
 * Inflates the layout for the repeated recharge dialog with no parent view and returns its
 * binding, leaving the content to the caller.
 */
package com.belbera.tejiebox.utils

import android.view.LayoutInflater

import com.belbera.tejiebox.databinding.LayoutDialogNumberTimesRechargeBinding

/**
 * 显示多次充值对话框
 */
class SmartDialogUtilsShowTenTimesRechargeDialog1:
    (LayoutInflater) -> LayoutDialogNumberTimesRechargeBinding{
    override fun invoke(inflater: LayoutInflater): LayoutDialogNumberTimesRechargeBinding {
        return LayoutDialogNumberTimesRechargeBinding.inflate(inflater)
    }
}

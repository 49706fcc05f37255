/*
 * Inflates the payment method selection dialog layout with no parent view and returns its binding
 * for the caller to wire up.
 */
package com.belbera.tejiebox.utils

import android.view.LayoutInflater

import com.belbera.tejiebox.databinding.LayoutDialogPaySelectBinding

/**
 * 显示选择支付方式的对话框
 */
class SmartDialogUtilsShowPaySelectDialog1 : (LayoutInflater) -> LayoutDialogPaySelectBinding {
    override fun invoke(inflater: LayoutInflater): LayoutDialogPaySelectBinding {
        return LayoutDialogPaySelectBinding.inflate(inflater)
    }
}

/*
 * Inflates the payment QR code dialog layout with no parent view and returns its binding for the
 * caller to fill and show.
 */
package com.belbera.tejiebox.utils

import android.view.LayoutInflater

import com.belbera.tejiebox.databinding.LayoutDialogPayQrcodeBinding

/**
 * 显示支付的二维码对话框
 */
class SmartDialogUtilsShowPayQrcodeDialog1 : (LayoutInflater) -> LayoutDialogPayQrcodeBinding {
    override fun invoke(inflater: LayoutInflater): LayoutDialogPayQrcodeBinding {
        return LayoutDialogPayQrcodeBinding.inflate(inflater)
    }
}

/*
 * Inflates the default dialog layout with no parent view and returns its binding, so the caller
 * can build and show the dialog.
 */
package com.belbera.tejiebox.utils

import android.view.LayoutInflater

import com.belbera.tejiebox.databinding.LayoutDialogDefaultBinding

/**
 * 显示仅仅一个确定按钮的对话框
 */
class SmartDialogUtilsShowOnlySureDialog1 :
    (LayoutInflater) -> LayoutDialogDefaultBinding {
    override fun invoke(inflater: LayoutInflater): LayoutDialogDefaultBinding {
        return LayoutDialogDefaultBinding.inflate(inflater)
    }
}

/*
 * Inflates the super buff detail dialog layout with no parent view and returns its binding for the
 * caller to fill and show.
 */
package com.belbera.tejiebox.utils

import android.view.LayoutInflater

import com.belbera.tejiebox.databinding.LayoutDialogSuperskillDetailBinding

/**
 * 显示超级Buff详情对话框
 */
class SmartDialogUtilsShowSuperBuffDetail1 :
    (LayoutInflater) -> LayoutDialogSuperskillDetailBinding {

    override fun invoke(inflater: LayoutInflater): LayoutDialogSuperskillDetailBinding {
        return LayoutDialogSuperskillDetailBinding.inflate(inflater)
    }
}

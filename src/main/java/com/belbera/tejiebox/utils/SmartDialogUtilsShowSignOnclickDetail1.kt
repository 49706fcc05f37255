/*
 * Inflates the sign-in detail dialog layout with no parent view and returns its binding for the
 * caller to fill and show.
 */
package com.belbera.tejiebox.utils

import android.view.LayoutInflater

import com.belbera.tejiebox.databinding.LayoutDialogSignoneclickBinding

/**
 * 显示签到一键详情对话框
 */
class SmartDialogUtilsShowSignOnclickDetail1 :
    (LayoutInflater) -> LayoutDialogSignoneclickBinding {

    override fun invoke(inflater: LayoutInflater): LayoutDialogSignoneclickBinding {
        return LayoutDialogSignoneclickBinding.inflate(inflater)
    }
}

/*
 * Inflates the recharge detail dialog layout with no parent, so a caller that holds only a
 * LayoutInflater gets a root view it can use as dialog content.
 */
package com.belbera.tejiebox.utils

import android.view.LayoutInflater
import com.belbera.tejiebox.databinding.LayoutDialogBuybuffRechargeBinding

/** 充值详情弹窗布局 */
internal object BuybuffDetailInflater : (LayoutInflater) -> LayoutDialogBuybuffRechargeBinding {
    override fun invoke(inflater: LayoutInflater): LayoutDialogBuybuffRechargeBinding =
        LayoutDialogBuybuffRechargeBinding.inflate(inflater)
}

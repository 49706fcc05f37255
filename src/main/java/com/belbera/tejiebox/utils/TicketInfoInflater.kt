/*
 * Inflates the my-coupon detail dialog layout with no parent and returns its binding, for use as
 * dialog content.
 */
package com.belbera.tejiebox.utils

import android.view.LayoutInflater
import com.belbera.tejiebox.databinding.LayoutDialogTicketInfoBinding

/** 我的券详情弹窗布局 */
internal object TicketInfoInflater : (LayoutInflater) -> LayoutDialogTicketInfoBinding {
    override fun invoke(inflater: LayoutInflater): LayoutDialogTicketInfoBinding =
        LayoutDialogTicketInfoBinding.inflate(inflater)
}

/*
 * Inflates the box period tip dialog layout with no parent view, so the root gets no layout params
 * from a container.
 */
package com.belbera.tejiebox.utils

import android.view.LayoutInflater

import com.belbera.tejiebox.databinding.LayoutDialogTicketTipBinding

/** 箱子期数提示 - 布局inflate */
internal object TicketTipInflater : (LayoutInflater) -> LayoutDialogTicketTipBinding {
    override fun invoke(inflater: LayoutInflater): LayoutDialogTicketTipBinding {
        return LayoutDialogTicketTipBinding.inflate(inflater)
    }
}

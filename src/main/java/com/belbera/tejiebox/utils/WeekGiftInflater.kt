/*
 * Inflates the weekly gift dialog layout with no parent view, so the root gets no layout params
 * from a container.
 */
package com.belbera.tejiebox.utils

import android.view.LayoutInflater

import com.belbera.tejiebox.databinding.LayoutDialogWeekGiftBinding

/** 周礼包 - 布局inflate */
internal object WeekGiftInflater : (LayoutInflater) -> LayoutDialogWeekGiftBinding {
    override fun invoke(inflater: LayoutInflater): LayoutDialogWeekGiftBinding {
        return LayoutDialogWeekGiftBinding.inflate(inflater)
    }
}

/*
 * Stateless function object that inflates the weekly-gift dialog binding with no parent view,
 * matching a LayoutInflater-to-binding lambda.
 */
package com.belbera.tejiebox.utils

import android.view.LayoutInflater
import com.belbera.tejiebox.databinding.LayoutDialogWeekGiftGetBinding

internal object WeekGiftGetInflater : (LayoutInflater) -> LayoutDialogWeekGiftGetBinding {
    override fun invoke(inflater: LayoutInflater): LayoutDialogWeekGiftGetBinding {
        return LayoutDialogWeekGiftGetBinding.inflate(inflater)
    }
}

/*
 * Stateless function object that inflates the weekly-gift buff dialog binding with no parent view,
 * matching a LayoutInflater-to-binding lambda.
 */
package com.belbera.tejiebox.utils

import android.view.LayoutInflater
import com.belbera.tejiebox.databinding.LayoutDialogWeekGiftGetbuffBinding

internal object WeekGiftGetBuffInflater : (LayoutInflater) -> LayoutDialogWeekGiftGetbuffBinding {
    override fun invoke(inflater: LayoutInflater): LayoutDialogWeekGiftGetbuffBinding {
        return LayoutDialogWeekGiftGetbuffBinding.inflate(inflater)
    }
}

/*
 * Dismiss action for the weekly gift dialog: it cancels the countdown job, then closes the chest
 * preview popup.
 */
package com.belbera.tejiebox.utils

import kotlinx.coroutines.Job

/** 周礼包 - 取消 */
internal class WeekGiftDismissAction(private val countdownJob: Job) : () -> Unit {
    override fun invoke() {
        countdownJob.cancel()
        SmartDialogUtils.dismissChestPreviewPopup()
    }
}

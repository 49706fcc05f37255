/*
 * Ticks each second, showing the time left before the epoch-millisecond endTime, until that time
 * passes or the scope is cancelled.
 */
package com.belbera.tejiebox.utils

import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.runCountdown(
    endTime: Long,
    textView: TextView,
) {
    while (isActive) {
        val currentTime = System.currentTimeMillis()
        val remaining = endTime - currentTime

        // Zero or overdue time shows the fixed zero label once and ends the loop.
        if (remaining <= 0) {
            textView.text = "倒计时：00:00:00"
            break
        }

        SmartDialogUtils.updateTimeDisplay(remaining, textView)
        delay(1000)
    }
}

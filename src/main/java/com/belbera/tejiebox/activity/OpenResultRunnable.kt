/*
 * Wraps one call to activity.animateOpenResult so it can be posted as a Runnable, for example with
 * a delay. Every constructor value is forwarded unchanged, in the same order.
 */
package com.belbera.tejiebox.activity

import android.view.View
import android.widget.FrameLayout

import com.belbera.tejiebox.bean.NewYearFreeOpenBean

class OpenResultRunnable(
    private val activity: NewYearCardActivity,
    private val targetView: View,
    private val container: FrameLayout,
    private val result: NewYearFreeOpenBean.Data,
    private val startX: Float,
    private val startY: Float,
    private val endX: Float,
    private val endY: Float,
    private val radius: Float,
    private val delayMs: Long,
    private val shakeDurationMs: Long,
    private val flyDurationMs: Long,
    private val openDurationMs: Long,
    private val holdDurationMs: Long,
    private val scale: Float,
    private val fadeDurationMs: Long,
    private val isDummyResult: Boolean,
    private val position: Int
) : Runnable {
    override fun run() {
        // The arguments are fixed when the runnable is built. The animation uses the positions,
        // radius and timings known then, even if the layout changes before it runs.
        activity.animateOpenResult(targetView, container, result, startX, startY, endX, endY, radius, delayMs, shakeDurationMs, flyDurationMs, openDurationMs, holdDurationMs, scale, fadeDurationMs, isDummyResult, position)
    }
}

/*
 * Passed to showPrizeResult as the callback for real results. When invoked, it fades the overlay
 * out over 250 ms, and RefreshAnimatorListener then clears and refreshes.
 */
package com.belbera.tejiebox.activity

import android.animation.ObjectAnimator
import android.view.View
import android.widget.FrameLayout

internal class FadeOutThenRefresh(
    private val overlayView: View,
    private val container: FrameLayout,
    private val activity: NewYearCardActivity
) : () -> Unit {
    override fun invoke() {
        val fadeOutAnimator = ObjectAnimator.ofFloat(overlayView, View.ALPHA, 0f).apply {
            duration = 250
            addListener(RefreshAnimatorListener(container, activity))
        }
        fadeOutAnimator.start()
    }
}

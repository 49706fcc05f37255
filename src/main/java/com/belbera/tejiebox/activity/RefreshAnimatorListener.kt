/*
 * Ends the overlay fade for real results. It empties and hides the container and resets every draw
 * and payment field, then reloads the activity data silently. PrizeEndAnimatorListener, by
 * contrast, redraws from cached data and toasts.
 */
package com.belbera.tejiebox.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.FrameLayout

internal class RefreshAnimatorListener(
    private val container: FrameLayout,
    private val activity: NewYearCardActivity
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        container.removeAllViews()
        container.visibility = View.GONE
        
        // 重置状态
        activity.isDrawing = false
        activity.hasPendingPaymentAnimation = false
        activity.pendingAnimationPosition = -1
        activity._tradeNo = null

        activity.isPlayingPaymentAnimation = false

        // 播放完成后，拉取最新数据刷新页面
        activity.refreshActivityInfoSilently()
    }
}

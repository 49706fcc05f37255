/*
 * Runs when a dummy result's overlay has faded. It empties and hides the container and resets
 * every draw and payment field. It then redraws the boxes from the cached activityData, without
 * reloading, and shows a toast. If activityData is null, the redraw is skipped but the toast still
 * shows.
 */
package com.belbera.tejiebox.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.FrameLayout

import com.belbera.tejiebox.utils.ToastUtils

internal class PrizeEndAnimatorListener(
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

        // 用已有数据更新盲盒UI，并用 Toast 告知用户
        activity.activityData?.let { activity.updateUI(it) }
        ToastUtils.show("恭喜获得新奖品，请查看记录")
    }
}

/*
 * Finishes a box-open animation. If the activity is finishing or destroyed, it clears the overlay
 * container and resets the draw and payment fields. Otherwise it shows the target view again and
 * marks the box open in the grid. Dummy results fade the overlay out into
 * PrizeEndAnimatorListener. Real results go through showPrizeResult with FadeOutThenRefresh, which
 * fades and then refreshes. ExplodeAnimatorListener reuses these exact steps.
 */
package com.belbera.tejiebox.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import android.widget.FrameLayout

import com.belbera.tejiebox.bean.NewYearFreeOpenBean

internal class BoxOpenAnimatorListener(
    private val activity: NewYearCardActivity,
    private val container: FrameLayout,
    private val targetView: View,
    private val isDummyResult: Boolean,
    private val overlayView: View,
    private val result: NewYearFreeOpenBean.Data,
    private val position: Int
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (activity.isDestroyed || activity.isFinishing) {
            // 如果页面销毁，安全地清理残留的抽奖过渡层并重置状态
            container.removeAllViews()
            container.visibility = View.GONE
            activity.isDrawing = false
            activity.hasPendingPaymentAnimation = false
            activity.pendingAnimationPosition = -1
            activity._tradeNo = null
            activity.isPlayingPaymentAnimation = false
            return
        }
        
        targetView.visibility = View.VISIBLE // 恢复底板可见
        
        // 更新数据并刷新
        val currentBox = activity.boxList.find { it.position == position }
        if (currentBox != null) {
            val updatedBox = currentBox.copy(is_open = true)
            val index = activity.boxList.indexOf(currentBox)
            if (index != -1) {
                activity.boxList[index] = updatedBox
                activity.boxAdapter?.notifyItemChanged(index)
            }
        }

        // Dummy results skip the prize dialog. The overlay fades for 250 ms, and
        // PrizeEndAnimatorListener then does the reset.
        if (isDummyResult) {
            // 虚拟结果路线
            val fadeOutAnimator = ObjectAnimator.ofFloat(overlayView, View.ALPHA, 0f).apply {
                duration = 250
                addListener(PrizeEndAnimatorListener(container, activity))
            }
            fadeOutAnimator.start()
        } else {
            // 普通中奖路线
            activity.showPrizeResult(result, false, FadeOutThenRefresh(overlayView, container, activity))
        }
    }
}

/**
 * The listener OpenBoxAnimationEndListener hands the end of the explosion to: the same steps as after a box opens.
 */
internal typealias ExplodeAnimatorListener = BoxOpenAnimatorListener

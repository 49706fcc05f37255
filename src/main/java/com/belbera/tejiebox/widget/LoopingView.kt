package com.belbera.tejiebox.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * A view that redraws itself in an endless loop while it is attached and shown: [progress] runs
 * from 0 to 1 once every [cycleMillis].
 */
abstract class LoopingView(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int, cycleMillis: Long
) : View(context, attrs, defStyleAttr) {

    protected var progress = 0f
        private set
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = cycleMillis
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            progress = it.animatedValue as Float
            invalidate()
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // The View constructor may report the XML visibility before this class's fields exist.
        if (isAttachedToWindow) updateAnimation()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateAnimation()
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }

    private fun updateAnimation() {
        if (isAttachedToWindow && isShown) {
            if (!animator.isStarted) animator.start()
        } else {
            animator.cancel()
        }
    }
}

package com.belbera.tejiebox.widget

import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.view.View

/**
 * Shakes a view (the new-year card icon) in short bursts: a swing that dies down, then a pause,
 * repeated until stopped.
 */
class ShakeAnimationHelper(view: View) {
    private var target: View? = view
    private val handler = Handler(Looper.getMainLooper())
    private var animator: ObjectAnimator? = null
    private var running = false

    private val shakeRunnable = object : Runnable {
        override fun run() {
            val view = target ?: return
            if (!running) return
            animator?.cancel()
            animator = ObjectAnimator.ofFloat(
                view, View.ROTATION, 0f, -12f, 12f, -9f, 9f, -5f, 5f, 0f
            ).apply {
                duration = SHAKE_DURATION
                start()
            }
            handler.postDelayed(this, SHAKE_PERIOD)
        }
    }

    /** Starts the repeated shake; a second call while running changes nothing. */
    fun startAnimation() {
        if (running || target == null) return
        running = true
        handler.post(shakeRunnable)
    }

    /** Stops shaking and puts the view back upright. */
    fun stopAnimation() {
        running = false
        handler.removeCallbacks(shakeRunnable)
        animator?.cancel()
        animator = null
        target?.rotation = 0f
    }

    /** Stops shaking and lets go of the view; the helper does nothing afterwards. */
    fun release() {
        stopAnimation()
        target = null
    }

    private companion object {
        const val SHAKE_DURATION = 800L
        const val SHAKE_PERIOD = 2000L
    }
}

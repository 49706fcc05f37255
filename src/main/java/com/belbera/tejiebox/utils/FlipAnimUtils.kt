/*
 * Runs a scale-and-wobble animation on a view, can repeat it after a pause, and ties it to whether
 * the view is attached to a window. A view that is not yet attached is kept in pendingAttachments
 * with a one-shot listener that redoes the setup once the view attaches. Each running view has a
 * ShakeState in animations that holds its animator, repeat runnable and attach listener. The end
 * listener and the runnable restart the animation only while that state still holds the same
 * animator, so a newer start or a stop ends the old cycles. stopShakeByPropertyAnim undoes all of
 * this and resets the view's rotation and scale.
 */
package com.belbera.tejiebox.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Handler
import android.os.Looper
import android.view.View
import java.util.WeakHashMap

object FlipAnimUtils {
    /**
     * Holds views strongly until stopShakeByPropertyAnim removes them; pendingAttachments uses
     * weak keys, so a view that never attaches can still be collected.
     */
    private val animations = mutableMapOf<View, ShakeState>()
    private val pendingAttachments = WeakHashMap<View, View.OnAttachStateChangeListener>()
    private val handler = Handler(Looper.getMainLooper())

    fun startShakeByPropertyAnim(
        view: View?,
        scaleSmall: Float,
        scaleLarge: Float,
        shakeDegrees: Float,
        duration: Long,
        interval: Long = 2000L,
        isAlwaysShake: Boolean = true
    ) {
        if (view == null) return
        // Clears any earlier animation or pending listener first, so one view never has two
        // ShakeStates.
        stopShakeByPropertyAnim(view)
        if (!view.isAttachedToWindow) {
            awaitAttachment(view, scaleSmall, scaleLarge, shakeDegrees, duration, interval, isAlwaysShake)
            return
        }

        // With scaleSmall 0.9 and scaleLarge 1.1, the view shrinks to 0.9 by a quarter of the
        // duration, grows to 1.1 by half, holds there until three quarters, then returns to 1.
        val animatorX = PropertyValuesHolder.ofKeyframe(
            View.SCALE_X,
            Keyframe.ofFloat(0F, 1F),
            Keyframe.ofFloat(0.25F, scaleSmall),
            Keyframe.ofFloat(0.5F, scaleLarge),
            Keyframe.ofFloat(0.75F, scaleLarge),
            Keyframe.ofFloat(1F, 1F)
        )

        val animatorY = PropertyValuesHolder.ofKeyframe(
            View.SCALE_Y,
            Keyframe.ofFloat(0F, 1F),
            Keyframe.ofFloat(0.25F, scaleSmall),
            Keyframe.ofFloat(0.5F, scaleLarge),
            Keyframe.ofFloat(0.75F, scaleLarge),
            Keyframe.ofFloat(1F, 1F)
        )

        // The rotation swings nine times between -shakeDegrees and +shakeDegrees, one swing each
        // tenth of the duration, and starts and ends at 0; with a duration of 1000 ms, each swing
        // takes 100 ms.
        val rotation = PropertyValuesHolder.ofKeyframe(
            View.ROTATION,
            Keyframe.ofFloat(0f, 0f),
            Keyframe.ofFloat(0.1f, -shakeDegrees),
            Keyframe.ofFloat(0.2f, shakeDegrees),
            Keyframe.ofFloat(0.3f, -shakeDegrees),
            Keyframe.ofFloat(0.4f, shakeDegrees),
            Keyframe.ofFloat(0.5f, -shakeDegrees),
            Keyframe.ofFloat(0.6f, shakeDegrees),
            Keyframe.ofFloat(0.7f, -shakeDegrees),
            Keyframe.ofFloat(0.8f, shakeDegrees),
            Keyframe.ofFloat(0.9f, -shakeDegrees),
            Keyframe.ofFloat(1f, 0f)
        )

        val animator = ObjectAnimator.ofPropertyValuesHolder(view, animatorX, animatorY, rotation)
        animator.duration = duration

        val repeat = Runnable {
            if (!view.isAttachedToWindow) return@Runnable
            val state = animations[view]
            // The identity check stops a runnable left over from an earlier start from restarting
            // a replaced animator.
            if (state?.animator === animator) {
                animator.start()
            }
        }

        val attachmentListener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // The isStarted check keeps a running animator from being restarted when the view
                // attaches.
                if (!animator.isStarted) {
                    animator.start()
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                // On detach the animation is torn down; when isAlwaysShake is set, awaitAttachment
                // then waits to build a fresh one on the next attach.
                stopShakeByPropertyAnim(v)
                if (isAlwaysShake) {
                    awaitAttachment(v, scaleSmall, scaleLarge, shakeDegrees, duration, interval, true)
                }
            }
        }

        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // A one-shot animation ends by fully stopping, which resets the view; a repeating
                // one that is detached does nothing here, because the detach listener handles it.
                if (!isAlwaysShake || !view.isAttachedToWindow) {
                    if (!isAlwaysShake) {
                        stopShakeByPropertyAnim(view)
                    }
                    return
                }
                val state = animations[view]
                if (state?.animator === animator) {
                    // Removing the callback before posting leaves at most one repeat pending; with
                    // the default interval the next run starts 2000 ms after this one ends.
                    handler.removeCallbacks(repeat)
                    handler.postDelayed(repeat, interval)
                }
            }
        })

        // The state must be recorded before start, because the repeat runnable and the end
        // listener compare against it.
        animations[view] = ShakeState(animator, repeat, attachmentListener)
        view.addOnAttachStateChangeListener(attachmentListener)

        if (view.isAttachedToWindow) {
            animator.start()
        }
    }

    private fun awaitAttachment(
        view: View,
        scaleSmall: Float,
        scaleLarge: Float,
        shakeDegrees: Float,
        duration: Long,
        interval: Long,
        repeat: Boolean
    ) {
        val listener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                pendingAttachments.remove(v)
                // The listener removes itself, so it fires only once, and then runs the full setup
                // on the now attached view.
                v.removeOnAttachStateChangeListener(this)
                startShakeByPropertyAnim(v, scaleSmall, scaleLarge, shakeDegrees, duration, interval, repeat)
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        }
        pendingAttachments[view] = listener
        view.addOnAttachStateChangeListener(listener)
    }

    fun stopShakeByPropertyAnim(view: View) {
        // Clears a pending attach listener even when no animation is running for the view.
        pendingAttachments.remove(view)?.let { view.removeOnAttachStateChangeListener(it) }
        val state = animations.remove(view) ?: return
        handler.removeCallbacks(state.repeat)
        view.removeOnAttachStateChangeListener(state.attachment)
        // Listeners are removed before cancel because cancel calls onAnimationEnd, which would
        // otherwise post a repeat or stop the view again.
        state.animator.removeAllListeners()
        state.animator.cancel()
        // cancel leaves the view at whatever values it had mid-animation, so they are reset to
        // their neutral state.
        view.rotation = 0f
        view.scaleX = 1f
        view.scaleY = 1f
    }

    private data class ShakeState(
        val animator: ObjectAnimator,
        val repeat: Runnable,
        val attachment: View.OnAttachStateChangeListener
    )
}

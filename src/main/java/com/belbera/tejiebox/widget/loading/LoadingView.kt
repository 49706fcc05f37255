package com.belbera.tejiebox.widget.loading

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * Spinner of the loading dialog: a ring of dots whose brightest dot runs round clockwise while
 * the view is shown.
 */
class LoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF7A00") }
    private var head = 0
    private val animator = ValueAnimator.ofInt(0, DOT_COUNT).apply {
        duration = 960
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            head = (it.animatedValue as Int) % DOT_COUNT
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = min(width, height) / 2f
        val dotRadius = size / 6
        val ringRadius = size - dotRadius
        for (i in 0 until DOT_COUNT) {
            // The head dot is opaque; each dot behind it is fainter.
            val age = (head - i + DOT_COUNT) % DOT_COUNT
            dotPaint.alpha = 255 - age * 200 / DOT_COUNT
            val angle = 2 * Math.PI * i / DOT_COUNT - Math.PI / 2
            canvas.drawCircle(
                width / 2f + ringRadius * cos(angle).toFloat(),
                height / 2f + ringRadius * sin(angle).toFloat(),
                dotRadius, dotPaint
            )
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

    private companion object {
        const val DOT_COUNT = 8
    }
}

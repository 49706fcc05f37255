package com.belbera.tejiebox.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import kotlin.math.abs

/**
 * "Running" mark of a game list item: three bars that rise and fall in turn while the view is
 * shown.
 */
class RunView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LoopingView(context, attrs, defStyleAttr, 900) {

    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF7A00") }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val barWidth = width / 5f
        for (i in 0 until 3) {
            // Each bar is a third of a cycle behind the one before: full height at its peak,
            // a quarter of the height at its low.
            val t = (progress + i / 3f) % 1f
            val level = 0.25f + 0.75f * (1 - abs(2 * t - 1))
            val left = barWidth * (2 * i)
            canvas.drawRect(left, height * (1 - level), left + barWidth, height.toFloat(), barPaint)
        }
    }
}

package com.belbera.tejiebox.widget.loading

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import com.belbera.tejiebox.widget.LoopingView
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * Spinner of the loading dialog: a ring of dots whose brightest dot runs round clockwise while
 * the view is shown.
 */
class LoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LoopingView(context, attrs, defStyleAttr, 960) {

    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF7A00") }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = min(width, height) / 2f
        val dotRadius = size / 6
        val ringRadius = size - dotRadius
        val head = (progress * DOT_COUNT).toInt() % DOT_COUNT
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

    private companion object {
        const val DOT_COUNT = 8
    }
}

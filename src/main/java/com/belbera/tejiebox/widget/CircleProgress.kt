/*
 * Everything is drawn in onDraw from the current progress. The paints are made once with stroke
 * widths scaled by density, and each change of progress invalidates the view so that the ring and
 * the text are redrawn.
 */
package com.belbera.tejiebox.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/**
 * Round download progress (splash update): a grey ring, an orange arc from the top clockwise for
 * the downloaded share, and the percentage in the middle.
 */
class CircleProgress @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4 * density
        color = Color.parseColor("#E5E5E5")
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4 * density
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#FF7A00")
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#333333")
        textAlign = Paint.Align.CENTER
    }
    private val arcRect = RectF()

    /** Downloaded percentage, kept within 0..100; each change redraws. */
    var progress = 0
        set(value) {
            field = value.coerceIn(0, 100)
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The shorter side keeps the ring round. A 200 x 120 view gives a 120 px square whose left
        // edge is at 40, before the inset.
        val size = min(width, height).toFloat()
        // Half the stroke is inset so the stroke stays inside the square. At density 2 the stroke
        // is 8 px, so the inset is 4 px.
        val inset = trackPaint.strokeWidth / 2
        val left = (width - size) / 2 + inset
        val top = (height - size) / 2 + inset
        arcRect.set(left, top, left + size - 2 * inset, top + size - 2 * inset)
        canvas.drawOval(arcRect, trackPaint)
        // Starts at -90 degrees, the top, and sweeps clockwise. 25% gives a 90 degree arc.
        canvas.drawArc(arcRect, -90f, 360f * progress / 100, false, progressPaint)
        textPaint.textSize = size / 4
        // Ascent is negative, so taking away the mean of descent and ascent moves the baseline
        // down, centring the text vertically.
        val baseline = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText("$progress%", width / 2f, baseline, textPaint)
    }
}

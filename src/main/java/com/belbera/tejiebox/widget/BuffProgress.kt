/*
 * Draws a pill-shaped progress bar: a dark rounded background, an orange gradient fill from the
 * left edge to the progress share of the width, a white radial glow near the end of the fill, and
 * a thin gold border on top. Setting progress clamps it, drops the cached glow shader and
 * invalidates, so the next onDraw rebuilds the glow at the new position. The fill gradient is
 * built lazily on the first draw and kept in progressGradient.
 */
package com.belbera.tejiebox.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

class BuffProgress @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : View(context, attrs) {

    /**
     * Painted first over the whole view, so the fill and border sit on top of it.
     */
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = "#461E00".toColorInt()
        style = Paint.Style.FILL
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        shader
    }
    private val indicatorLineaPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }
    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
        shader = null
    }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = "#E1AF6E".toColorInt()
        style = Paint.Style.STROKE
        strokeWidth = 1f
    }

    private var progressGradient: LinearGradient? = null
    /**
     * Null means onDraw must build a new glow shader at the current fill end.
     */
    private var indicatorGradient: RadialGradient? = null

    var progress = 50f
        set(value) {
            // Values outside 0..100 are pinned: 150 becomes 100 and -5 becomes 0.
            field = value.coerceIn(0f, 100f)
            // Both the field and the paint shader are cleared, because onDraw rebuilds the glow
            // only when both are null.
            indicatorGradient = null
            indicatorPaint.shader = null
            invalidate()
        }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val cornerRadius = this.height / 2f
        // Example: width 300, height 30, progress 40 gives progressWidth 120, cornerRadius 15 and
        // indicatorRadius 10.
        val progressWidth = width * (progress / 100)
        val indicatorRadius = height / 3f


        canvas.drawRoundRect(
            0f,
            0f,
            this.width.toFloat(),
            this.height.toFloat(),
            cornerRadius,
            cornerRadius,
            backgroundPaint
        )


        // Built only when neither the paint nor the cache holds a shader; the gradient spans from
        // 0 to the fill width at that draw.
        if (progressPaint.shader == null && progressGradient == null) {
            val colors = intArrayOf(
                "#F4550F".toColorInt(),
                "#FE9D0A".toColorInt()
            )
            progressGradient = LinearGradient(
                0f, 0f, progressWidth, 0f, colors, null, Shader.TileMode.CLAMP
            )
            progressPaint.shader = progressGradient
        }

        // Rebuilt after each progress change, centred half a height back from the fill end, where
        // the indicator circle is drawn.
        if (indicatorPaint.shader == null && indicatorGradient == null) {
            val x0 = progressWidth - this.height / 2f
            val y0 = this.height / 2f
            val r = indicatorRadius
            // Fades from opaque white at the centre to fully transparent (0) at radius r.
            val colors = intArrayOf(Color.WHITE, 0)
            indicatorGradient = RadialGradient(
                x0, y0, r, colors, floatArrayOf(0f, 1f), Shader.TileMode.CLAMP
            )
            indicatorPaint.shader = indicatorGradient
        }

        // At 0 only the background and border are drawn, with no fill and no glow.
        if (progress > 0) {
            canvas.drawRoundRect(
                0f, 0f, progressWidth, height.toFloat(), cornerRadius, cornerRadius, progressPaint
            )
        }

        if (progress > 0) {
            // The pin is a band 2 px tall, centred on the bar's vertical middle.
            val pinHeight = height / 2f
            val pinX = progressWidth - height / 2f
            val pinY0 = pinHeight - 1f
            val pinY1 = pinHeight + 1f

            // With the example numbers the glow circle is centred at (105, 15) with radius 10.
            canvas.drawCircle(
                pinX, height / 2f,
                indicatorRadius,
                indicatorPaint
            )

            canvas.drawOval(
                progressWidth,
                pinY0,
                progressWidth / 2f,
                pinY1,
                indicatorPaint
            )
        }

        // Inset by half the 1 px stroke, since a stroke is centred on its path, so the whole
        // border stays inside the view bounds.
        canvas.drawRoundRect(
            0.5f,
            0.5f,
            this.width - 0.5f,
            this.height - 0.5f,
            cornerRadius,
            cornerRadius,
            borderPaint
        )
    }
}

/** androidx core-ktx 1.5's String.toColorInt(); the core-ktx served here (1.3.2) lacks it. */
private fun String.toColorInt(): Int = Color.parseColor(this)

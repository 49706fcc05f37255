/*
 * Draws text filled with a vertical linear gradient, thickened by a stroke of the same gradient
 * when the stroke width is positive. The shader is rebuilt from the stored colors and positions on
 * every size change and on each setGradientColors call. It stays null until the view has a
 * positive size. onDraw puts the shader, style and stroke width on the text paint only for the
 * super call and then restores them.
 */
package com.belbera.tejiebox.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.belbera.tejiebox.R

class GradientTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var fillShader: LinearGradient? = null
    private var gradientColors: IntArray = DEFAULT_COLORS
    private var colorPositions: FloatArray? = DEFAULT_POSITIONS
    private var strokeWidthPx: Float = 0f

    companion object {
        private val DEFAULT_COLORS = intArrayOf(
            Color.parseColor("#C62828"),
            Color.parseColor("#C62828"),
        )
        private val DEFAULT_POSITIONS = floatArrayOf(0f, 1f)
    }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.GradientTextView)
        // Index 1 of the GradientTextView styleable holds the stroke width
        strokeWidthPx = a.getDimension(1, dp(0.9f))
        a.recycle()
        // A zero-radius transparent shadow removes any shadow layer set from XML.
        setShadowLayer(0f, 0f, 0f, Color.TRANSPARENT)
        includeFontPadding = false
    }

    fun setGradientColors(colors: IntArray, positions: FloatArray? = null) {
        gradientColors = colors
        // With null positions LinearGradient spaces the colors evenly; a non-null array must be
        // the same length as colors, or the constructor throws.
        colorPositions = positions
        // Before the first layout the size is 0, so the shader stays null until onSizeChanged
        // rebuilds it.
        rebuildShader(width, height)
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rebuildShader(w, h)
    }

    private fun rebuildShader(w: Int, h: Int) {
        if (w <= 0 || h <= 0) {
            fillShader = null
            return
        }
        fillShader = LinearGradient(
            0f, 0f, 0f, h.toFloat(),
            gradientColors,
            colorPositions,
            Shader.TileMode.CLAMP,
        )
    }

    override fun onDraw(canvas: Canvas) {
        val paint = paint
        val oldStyle = paint.style
        val oldStroke = paint.strokeWidth
        val oldShader = paint.shader

        paint.shader = fillShader
        if (strokeWidthPx > 0f) {
            paint.style = Paint.Style.FILL_AND_STROKE
            paint.strokeWidth = strokeWidthPx
            paint.strokeJoin = Paint.Join.ROUND
        } else {
            paint.style = Paint.Style.FILL
        }

        super.onDraw(canvas)

        // Restoring the paint settings keeps them from leaking into the paint after drawing.
        paint.shader = oldShader
        paint.style = oldStyle
        paint.strokeWidth = oldStroke
    }

    private fun dp(value: Float): Float = value * resources.displayMetrics.density
}

/*
 * Draws a glow circle centred in its bounds, with a radial gradient that is clear at the centre,
 * densest halfway out and clear again at the edge.
 */
package com.belbera.tejiebox.activity

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.drawable.Drawable

class RadialGlowDrawable : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    override fun draw(canvas: Canvas) {
        val cx = bounds.width() / 2f
        val cy = bounds.height() / 2f
        // The radius is the larger half-size. For 200x100 bounds, the radius is 100, so the circle
        // reaches past the top and bottom edges.
        val radius = Math.max(cx, cy)
        // The shader is rebuilt on each draw, so it follows any change in the bounds.
        paint.shader = RadialGradient(cx, cy, radius, intArrayOf(0x00FFD700, 0xCCFFD700.toInt(), 0x00FFA500), floatArrayOf(0f, 0.5f, 1f), Shader.TileMode.CLAMP)
        canvas.drawCircle(cx, cy, radius, paint)
    }
    override fun setAlpha(alpha: Int) { paint.alpha = alpha }
    override fun setColorFilter(colorFilter: ColorFilter?) { paint.colorFilter = colorFilter }
    @Suppress("DEPRECATION")
    override fun getOpacity() = android.graphics.PixelFormat.TRANSLUCENT
}

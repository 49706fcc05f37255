/*
 * Draws a centred box image and a small coin just above it, then builds a randomly curved upward
 * path for the coin and starts an animator on it. onSizeChanged caches the size that onDraw reads,
 * so a draw before layout works with zero size. Each onDraw decodes both images, picks a new
 * random path and starts a new animator.
 */
package com.belbera.tejiebox.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.belbera.tejiebox.R

/**
 * 金币溢出动画View
 */
class GoldCoinOverflowView(context: Context, attributeSet: AttributeSet) :
    View(context, attributeSet) {

    /**
     * Last measured size, set in onSizeChanged and read by both drawing methods.
     */
    private var mHeight: Int = 0
    private var mWidth: Int = 0
    private val mPaint = Paint().apply {
        isAntiAlias = true
        color = Color.parseColor("#000000")
        style = Paint.Style.FILL
        // 该方法设置绘制直线的终点形状
        strokeCap = Paint.Cap.BUTT
        textAlign = Paint.Align.CENTER
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = w
        mHeight = h
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.bg_spring_festival_invite_box_got)
        // The box side is a fixed fraction of the width. With width 720 and height 1000, openW is
        // 280, and the box rect spans 220,360 to 500,640.
        val openW = (mWidth * 0.3888889f).toInt()
        val rect = Rect(
            (mWidth - openW) / 2,
            (mHeight - openW) / 2,
            (mWidth - openW) / 2 + openW,
            (mHeight - openW) / 2 + openW
        )
        canvas?.drawBitmap(bitmap, null, rect, mPaint)
        startAnimation(canvas!!)
    }

    /**
     * The coin side is a smaller width fraction, 40 for width 720. With height 1000, the coin's
     * top-left is (340, 440), one coin height above centre.
     */
    private fun startAnimation(canvas: Canvas) {
        val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.money)
        val openW = (mWidth * 0.055555556f).toInt()
        val initX = (mWidth - openW) / 2
        val initY = (mHeight - openW) / 2 - openW
        // The first control point shifts up to three coin widths sideways and two to three upward.
        // The end of the first curve rises five to six coin widths.
        val controlX = initX + (-3 * openW..3 * openW).random()
        val controlY = initY - (2 * openW..3 * openW).random()
        val secondControlX = initX - (-3 * openW..3 * openW).random()
        val secondControlY = initY - (5 * openW..6 * openW).random()
        canvas.drawBitmap(
            bitmap,
            null,
            Rect(initX, initY, initX + openW, initY + openW),
            mPaint
        )
        val path = Path()
        path.apply {
            moveTo(initX.toFloat(), initY.toFloat())
            quadTo(controlX.toFloat(), controlY.toFloat(), secondControlX.toFloat(), secondControlY.toFloat())
            // Here the control point equals the end point, so this segment runs straight to seven
            // coin widths above the start, which is (340, 160) in the example.
            quadTo(initX.toFloat(), (initY - openW * 7).toFloat(), initX.toFloat(), (initY - openW * 7).toFloat())
        }
        // Maps the path's x and y onto the named properties of the coin bitmap object and runs for
        // 2000 ms.
        ObjectAnimator.ofFloat(bitmap, "translationX", "translationY", path).apply {
            duration = 2000
        }.start()
    }
}

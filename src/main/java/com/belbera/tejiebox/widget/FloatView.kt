package com.belbera.tejiebox.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import com.belbera.tejiebox.databinding.LayoutFloatViewBinding
import kotlin.math.abs

/**
 * Floating button (layout_float_view) that can be dragged anywhere inside the area given by
 * setParentSize, snaps to the nearer side edge when let go, and reports a tap that did not move
 * to its OnClickCallback.
 */
class FloatView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * 点击事件
     */
    interface OnClickCallback {
        fun click()
    }

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var callback: OnClickCallback? = null

    private var parentWidth = 0
    private var parentHeight = 0
    private var topLimit = 0
    private var bottomLimit = 0

    private var downX = 0f
    private var downY = 0f
    private var offsetX = 0f
    private var offsetY = 0f
    private var isDragging = false

    init {
        LayoutFloatViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Sets the area the view may be dragged in: width and height of the container, and the
     * heights kept free at its top and bottom (e.g. a title or bottom bar).
     */
    fun setParentSize(width: Int, height: Int, top: Int, bottom: Int) {
        parentWidth = width
        parentHeight = height
        topLimit = top
        bottomLimit = bottom
    }

    fun setOnClickCallback(callback: OnClickCallback) {
        this.callback = callback
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Keeps a scrolling parent from taking the gesture while the view is held.
                parent?.requestDisallowInterceptTouchEvent(true)
                animate().cancel()
                isDragging = false
                downX = ev.rawX
                downY = ev.rawY
                offsetX = x - ev.rawX
                offsetY = y - ev.rawY
            }

            MotionEvent.ACTION_MOVE -> {
                if (!isDragging && (abs(ev.rawX - downX) > touchSlop || abs(ev.rawY - downY) > touchSlop)) {
                    isDragging = true
                }
                if (isDragging) {
                    x = (ev.rawX + offsetX).coerceIn(0f, maxX())
                    y = (ev.rawY + offsetY).coerceIn(topLimit.toFloat(), maxY())
                }
            }

            MotionEvent.ACTION_UP -> {
                if (isDragging) {
                    // Back to the nearer side edge.
                    val toX = if (x + width / 2f <= areaWidth() / 2f) 0f else maxX()
                    animate().setInterpolator(DecelerateInterpolator()).setDuration(300).x(toX).start()
                } else {
                    callback?.click()
                }
                isDragging = false
            }

            MotionEvent.ACTION_CANCEL -> isDragging = false
        }
        return true
    }

    private fun areaWidth(): Int = if (parentWidth > 0) parentWidth else (parent as? View)?.width ?: 0

    private fun areaHeight(): Int = if (parentHeight > 0) parentHeight else (parent as? View)?.height ?: 0

    private fun maxX(): Float = (areaWidth() - width).coerceAtLeast(0).toFloat()

    private fun maxY(): Float = (areaHeight() - bottomLimit - height).coerceAtLeast(topLimit).toFloat()
}

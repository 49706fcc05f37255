/*
 * A draggable floating badge. Touch moves it within bounds given by setParentSize, a touch that
 * stays within 10 px acts as a click, and on release it glides to the nearer side edge. getXandY
 * clamps using both those bounds and the size recorded in onSizeChanged. While attached, a
 * main-thread Handler repeats a horizontal shake on an inner image, and onDetachedFromWindow stops
 * it and any running animation.
 */
package com.belbera.tejiebox.widget

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import com.belbera.tejiebox.R
import com.belbera.tejiebox.utils.LogUtils
import kotlin.math.sqrt

class ActivitiesFloatView(context: Context, attributeSet: AttributeSet) : RelativeLayout(context, attributeSet) {
    /**
     * With attachToRoot true, inflate returns this view itself, and the image lookup searches its
     * children.
     */
    private val mView = LayoutInflater.from(context).inflate(R.layout.layout_float_view_new_activity, this, true)
    private var callback: OnClickCallback? = null

    //是否控制点击事件
    private var isPress = false

    //是否正在移动
    private var isMove = false

    /**
     * 点击事件
     */
    interface OnClickCallback {
        fun click()
    }

    /**
     * View position minus raw finger position at ACTION_DOWN. Adding it to later raw coordinates
     * keeps the grab point under the finger.
     */
    private var offsetX: Float = 0F
    private var offsetY: Float = 0F
    /**
     * Raw down position, the origin for the drag threshold in isMove.
     */
    private var lastX: Float = 0F
    private var lastY: Float = 0F

    private var isChangeBg = false
    private var mWidth = 0
    private var mHeight = 0
    private var mBottom = 0  //底部导航
    private var mTop = 0
    private var mScreenWith = 0
    private var mScreenHeight = 0
    private var halfWith = 0  //屏幕宽度的一半

    override
    /**
     * Records the badge's own size, so clamping keeps its right and bottom edges inside the
     * container.
     */
    fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = w
        mHeight = h
    }

    //设置View容器大小
    fun setParentSize(width: Int, height: Int, top: Int, bottom: Int) {
        // Until this is called, all bounds stay 0 and getXandY clamps against them.
        mScreenWith = width
        mScreenHeight = height
        halfWith = mScreenWith / 2
        mTop = top
        mBottom = bottom
    }

    /**
     * 拖动悬浮窗，抬起时回到左右边缘
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Stops parent containers from intercepting the rest of this gesture.
        parent.requestDisallowInterceptTouchEvent(true)
        // Raw screen coordinates are used because the view itself moves under the finger.
        val x: Float = ev.rawX
        val y: Float = ev.rawY
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                isMove = false
                isPress = true
                lastX = x
                lastY = y
                // Example: view x 500, rawX 520 gives offsetX -20. When the finger reaches 600,
                // the view goes to 580.
                offsetX = this.x - x
                offsetY = this.y - y
            }

            MotionEvent.ACTION_MOVE -> {
                LogUtils.d("+++++++++x:$x,y:$y")
                //获取到距离差
                isMove = isMove(ev)
                //通过距离差判断是否是拖动
                if (isMove) {
                    if (!isChangeBg) {
                        isChangeBg = true
                    }
                    val xAndY: IntArray = getXandY(x + offsetX, y + offsetY)
                    this.x = xAndY[0].toFloat()
                    this.y = xAndY[1].toFloat()
                    isPress = false
                } else {//如果移动距离太小，判断为非拖动
                    isPress = true
                }
            }

            MotionEvent.ACTION_UP -> {
                isChangeBg = false
                //是否响应点击事件
                if (isPress) {
                    callback?.click()
                    isPress = true
                }
                if (isMove) {
                    isMove = false
                }
                if (x == 0f && x == (mScreenWith - mWidth).toFloat()) {
                } else {
                    //回到最近的左右边缘
                    if (x <= halfWith) {
                        // xBy(-x) ends at x 0.
                        animate()
                            .setInterpolator(DecelerateInterpolator())
                            .setDuration(500)
                            .xBy(-this.x)
                            .start()
                    } else {
                        // Example: screen 1080, width 200, view x 700: xBy(180) ends at 880, flush
                        // right.
                        animate()
                            .setInterpolator(DecelerateInterpolator())
                            .setDuration(500)
                            .xBy(mScreenWith - this.x - mWidth)
                            .start()
                    }
                }
            }
        }
        // Consuming every event keeps the MOVE and UP events of the gesture coming here.
        return true
    }

    /**
     * Clamps x to 0..screenWidth-width and y to top..screenHeight-bottom-height. Example: screen
     * 1080, width 200, x 950 gives 880.
     */
    private fun getXandY(x: Float, y: Float): IntArray {
        var mX: Int = if (x < 0) {
            0
        } else {
            if (x > mScreenWith - mWidth) {
                mScreenWith - mWidth
            } else x.toInt()
        }
        var mY: Int = if (y < mTop) {
            mTop
        } else {
            if (y > mScreenHeight - mBottom - mHeight) {
                mScreenHeight - mBottom - mHeight
            } else y.toInt()
        }
        return intArrayOf(mX, mY)
    }

    /**
     * 点击事件
     */
    fun setOnClickCallback(callback: OnClickCallback) {
        this.callback = callback
    }

    /**
     * 判断为滑动的最小距离
     */
    private val MORE_SPACE = 10.0

    /**
     * Straight-line distance must strictly exceed 10. An offset of 6 and 8 gives exactly 10, which
     * is still a press.
     */
    private fun isMove(ev: MotionEvent): Boolean {
        val x = ev.rawX
        val y = ev.rawY
        return (sqrt(((x - lastX) * (x - lastX) + (y - lastY) * (y - lastY)).toDouble()) > MORE_SPACE);
    }

    //****************** 活动标签抖动动画 ******************
    private val shakeHandler = Handler(Looper.getMainLooper())
    private var shakeRunnable: Runnable? = null
    private var shakeAnimator: ObjectAnimator? = null
    /**
     * Each attach restarts the shake loop.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Throws if the inflated layout lacks this id.
        val floatView = mView.findViewById<View>(R.id.iv_floatViewNewActivity)!!
        startRepeatedShakeAnimation(floatView)
    }

    override fun onDetachedFromWindow() {
        // Removing the pending runnable and cancelling animators stops any work after detach,
        // including the edge glide.
        shakeRunnable?.let { shakeHandler.removeCallbacks(it) }
        shakeRunnable = null
        shakeAnimator?.cancel()
        shakeAnimator = null
        animate().cancel()
        super.onDetachedFromWindow()
    }

    private fun startRepeatedShakeAnimation(floatView: View) {
        // Drops an earlier runnable so repeated attaches do not stack loops.
        shakeRunnable?.let { shakeHandler.removeCallbacks(it) }

        shakeRunnable = object : Runnable {
            override fun run() {
                // Ends the loop if a run was already queued when detach happened.
                if (!isAttachedToWindow) {
                    return
                }

                // The swing amplitude shrinks step by step to rest at 0.
                val translate = PropertyValuesHolder.ofFloat(
                    View.TRANSLATION_X,
                    -30f, 30f, -25f, 25f, -20f, 20f, -15f, 15f, 0f
                )

                val shakeAnim = ObjectAnimator.ofPropertyValuesHolder(
                    floatView, translate
                ).apply {
                    duration = 700
                }

                shakeAnimator = shakeAnim
                shakeAnim.start()

                // Reposts 2000 ms after each start. With a 700 ms shake, that leaves 1300 ms still
                // between shakes.
                shakeHandler.postDelayed(this, 2300 - 300)
            }
        }

        // The first shake runs on the next main-loop pass.
        shakeHandler.post(shakeRunnable!!)
    }
}

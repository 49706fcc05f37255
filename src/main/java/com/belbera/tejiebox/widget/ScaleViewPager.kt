package com.belbera.tejiebox.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import com.belbera.tejiebox.utils.LogUtils

/**
 * ViewPager of the picture viewer. Its pages are zoomable pictures; a pinch there ends with
 * pointer indexes ViewPager no longer knows and it throws IllegalArgumentException
 * ("pointerIndex out of range"), which is dropped here so the gesture just ends.
 */
class ScaleViewPager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            LogUtils.e("ScaleViewPager: $e")
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            LogUtils.e("ScaleViewPager: $e")
            false
        }
    }
}

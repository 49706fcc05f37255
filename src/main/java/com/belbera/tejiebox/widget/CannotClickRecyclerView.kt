/*
 * A RecyclerView that claims every touch gesture at its first event, so its child views never
 * receive touches.
 */
package com.belbera.tejiebox.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

/**
 * 不可点击的RecyclerView
 */

class CannotClickRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : RecyclerView(context, attrs) {


    @SuppressLint("ClickableViewAccessibility")
    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {

        // Returning true on ACTION_DOWN sends the rest of the gesture to this view's own
        // onTouchEvent.
        if (e?.action == MotionEvent.ACTION_DOWN) {
            return true
        }

        return super.onInterceptTouchEvent(e)
    }
}

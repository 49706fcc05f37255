package com.belbera.tejiebox.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * Top tab row of the gift page: the child views the layout puts in it are the tabs, and tapping
 * one marks it selected and clears the others (the first tab starts selected).
 */
class TopTab4Gift @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    override fun onFinishInflate() {
        super.onFinishInflate()
        for (i in 0 until childCount) {
            getChildAt(i).setOnClickListener { select(it) }
        }
        if (childCount > 0) select(getChildAt(0))
    }

    private fun select(tab: View) {
        for (i in 0 until childCount) {
            getChildAt(i).isSelected = getChildAt(i) == tab
        }
    }
}

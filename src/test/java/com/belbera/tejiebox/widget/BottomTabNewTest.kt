/*
 * Builds a BottomTabNew on a bare Robolectric Application and drives it only through its views:
 * clicking two tab cells must reach the item-select listener with their indexes in click order,
 * move the #FF7A00 label colour and the selected state, and update currentItem. showMsgNum must
 * show a count on the badge and hide the badge at zero.
 */
package com.belbera.tejiebox.widget

import android.app.Application
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.belbera.tejiebox.R
import com.belbera.tejiebox.listener.OnBottomBarItemSelectListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// A plain Application: the view needs none of the app's start-up.
@Config(application = Application::class)
class BottomTabNewTest {

    @Test
    fun reportsTheTappedItemAndShowsTheUnreadBadge() {
        val tab = BottomTabNew(RuntimeEnvironment.getApplication())
        val selected = mutableListOf<Int>()
        tab.setOnBottomBarItemSelectListener(object : OnBottomBarItemSelectListener {
            override fun setOnItemSelectListener(index: Int) {
                selected.add(index)
            }
        })

        val freeLabel = tab.findViewById<TextView>(R.id.tv_bottomTab_whitePiao)!!
        // The whitePiao label's colour before any click, kept so the test can check it returns
        // once another tab is picked.
        val normal = freeLabel.currentTextColor
        tab.findViewById<View>(R.id.rl_bottomTab_whitePiao)!!.performClick()
        assertEquals(Color.parseColor("#FF7A00"), freeLabel.currentTextColor)
        tab.findViewById<View>(R.id.rl_bottomTab_signIn)!!.performClick()
        assertEquals(normal, freeLabel.currentTextColor)

        // The whitePiao cell reported index 4 and the signIn cell index 2, in the order they were
        // clicked.
        assertEquals(listOf(4, 2), selected)
        assertEquals(2, tab.currentItem)
        assertEquals(true, tab.findViewById<View>(R.id.rl_bottomTab_signIn)!!.isSelected)
        assertEquals(false, tab.findViewById<View>(R.id.rl_bottomTab_whitePiao)!!.isSelected)

        val badge = tab.findViewById<TextView>(R.id.tv_bottomTab_me_point)!!
        tab.showMsgNum(3)
        assertEquals(View.VISIBLE, badge.visibility)
        assertEquals("3", badge.text.toString())
        // Zero hides the badge as GONE instead of showing "0".
        tab.showMsgNum(0)
        assertEquals(View.GONE, badge.visibility)
    }
}

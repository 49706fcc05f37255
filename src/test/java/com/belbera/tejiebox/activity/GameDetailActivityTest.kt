/*
 * Follows the path from a search to a game's detail page and to its recharge page, against the
 * stub server. The test searches for a name, taps the one result and opens the detail from the
 * intent the search screen started. It waits for the game to load, then checks the shown fields,
 * tags, pictures and which sections are visible. It also checks that the name and the start bar
 * are reachable, and that recharging passes the game's id and channel on.
 */
package com.belbera.tejiebox.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.belbera.tejiebox.R
import com.belbera.tejiebox.activity.GameScreens.assertReachable
import com.belbera.tejiebox.activity.GameScreens.click
import com.belbera.tejiebox.activity.GameScreens.logIn
import com.belbera.tejiebox.activity.GameScreens.open
import com.belbera.tejiebox.activity.GameScreens.rows
import com.belbera.tejiebox.activity.GameScreens.started
import com.belbera.tejiebox.activity.GameScreens.waitFor
import com.belbera.tejiebox.myapp.MyApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class, qualifiers = "w360dp-h640dp-xhdpi")
class GameDetailActivityTest {

    @Test
    fun theDetailShowsTheServersGame() {
        logIn("13800001201")
        val search = open(SearchGameActivity::class.java, Intent())
        search.binding.etSearchStr.setText("龙城")
        click(search.binding.tvSearchSearch)
        // The search answer is asynchronous, so the test waits for resultList to fill before
        // laying out the rows.
        waitFor("the results") { search.resultList.isNotEmpty() }
        click(rows(search.binding.rvSearchResult).single())

        // started also asserts that the search screen opened a GameDetailActivity.
        val detail = open(GameDetailActivity::class.java, started(search, GameDetailActivity::class.java))
        // detail stays null until the game's data has arrived.
        waitFor("the game") { detail.detail != null }
        val screen = detail.binding
        assertEquals("龙城霸业", screen.tvDetailName.text.toString())
        assertEquals("经典复古三职业，热血攻沙，一刀一级爽快升级。", screen.tvDetailDes.text.toString())
        // Each child of the tag layout is a tag view, and the text is read from its tv_tag.
        val tags = (0 until screen.flDetail.childCount).map { screen.flDetail.getChildAt(it).findViewById<TextView>(R.id.tv_tag).text.toString() }
        assertEquals(listOf("传奇", "动作", "PK"), tags)
        assertTrue(screen.tvDetailGameChannelId.text.contains("tj0001"))
        assertEquals(View.VISIBLE, screen.cvDetailOpenService.visibility)
        assertEquals("10:00", screen.tvDetailOpenTime1.text.toString())
        assertEquals(4, screen.rvDetailPic.adapter!!.itemCount)
        // This game shows no points section.
        assertEquals(View.GONE, screen.llDetailIntegral.visibility)
        // the page scrolls to its name; the start bar stays in reach
        assertReachable(screen.tvDetailName)
        assertReachable(screen.llDetailStart)

        click(screen.tvDetailRecharge)
        val recharge = started(detail, IntegralActivity::class.java)
        // The recharge intent carries the loaded game's id and its channel id as extras.
        assertEquals(detail.detail!!.game_id, recharge.getIntExtra("game_id", 0))
        assertEquals("tj0001", recharge.getStringExtra("game_channel_id"))
    }
}

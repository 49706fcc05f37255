/*
 * Loads HomeFragment in a FragmentActivity against the stub catalogue and tests its first child
 * GameFragment. The checks cover the grid's size and content, paging as the grid scrolls,
 * pull-to-refresh mixing H5 games in, and a tap opening GameDetailActivity with the game's id.
 * Each test starts with the stub running, both H5 flags set to 0 and the login token cleared. The
 * file's own waitFor allows 15 s and moves the main looper's clock 10 ms each round so delayed
 * posts run.
 */
package com.belbera.tejiebox.fragment

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.belbera.tejiebox.R
import com.belbera.tejiebox.activity.GameDetailActivity
import com.belbera.tejiebox.activity.GameScreens
import com.belbera.tejiebox.activity.H5GameDetailActivity
import com.belbera.tejiebox.myapp.MyApp
import com.belbera.tejiebox.stubserver.StubServer
import com.belbera.tejiebox.utils.H5GamesRepository
import com.belbera.tejiebox.utils.SPUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class HomeFragmentTest {

    @Before
    fun startServer() {
        StubServer.ensureStarted()
        // the switches live in an object that outlasts one test
        com.belbera.tejiebox.base.BaseAppUpdateSetting.applyH5FlagsFromVersionCheck(0, 0)
        SPUtils.putValue("login_token", null)
    }

    /**
     * The condition is tested before the deadline, so a condition already true never fails; each
     * round moves the looper's clock 10 ms and sleeps 20 ms for background replies.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
            Thread.sleep(20)
        }
    }

    private fun open(): Pair<FragmentActivity, GameFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val home = HomeFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        // The GameFragment is a child added once the home page has loaded, so it is polled for.
        waitFor("the all-regions page") { home.childFragmentManager.fragments.any { it is GameFragment } }
        return activity to home.childFragmentManager.fragments.filterIsInstance<GameFragment>().first()
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun theHomeGridShowsTheServersGames() {
        val (_, page) = open()
        val grid = page.requireView().findViewById<RecyclerView>(R.id.rv_gameFragment_game)!!
        val box = StubServer.catalogue.boxGames()
        // Recommended games come twice, first as big cells and then among all games: a catalogue
        // of 20 with 3 recommended gives 23 items.
        waitFor("the server's games") { grid.adapter!!.itemCount == box.count { it.recommended } + box.size }
        assertEquals(box.count { it.recommended }, page.maxBigNum)
        // Sets are compared, so the repeated recommended ids do not count twice.
        assertEquals(box.map { it.id }.toSet(), page.mData.map { it.game_id }.toSet())
        // a small cell shows its game's name
        grid.scrollToPosition(page.maxBigNum)
        shadowOf(Looper.getMainLooper()).idle()
        val name = grid.findViewHolderForAdapterPosition(page.maxBigNum)!!.itemView.findViewById<TextView>(R.id.tv_item_gameFragment_name)
        assertEquals(page.mData[page.maxBigNum].game_name, name.text.toString())
        GameScreens.assertReachable(name)
    }

    @Test
    fun scrollingLoadsTheNextPage() {
        // Ten games per page makes paging visible; finally puts back 32 even when an assertion
        // fails.
        StubServer.api.gameListPageSize = 10
        try {
            val (_, page) = open()
            val grid = page.requireView().findViewById<RecyclerView>(R.id.rv_gameFragment_game)!!
            val box = StubServer.catalogue.boxGames()
            val recommended = box.count { it.recommended }
            // page 2 follows page 1 by itself; page 3 waits for a scroll
            waitFor("pages 1 and 2") { page.currentPage == 2 && page.mData.size == recommended + 20 }
            // A further second of looper time with no scroll must not fetch page 3.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            assertEquals(recommended + 20, page.mData.size)
            // A 200 px scroll triggers page 3, which must bring in the rest of the catalogue.
            grid.scrollBy(0, 200)
            waitFor("page 3") { page.currentPage == 3 && page.mData.size == recommended + box.size }
            assertEquals(box.map { it.id }.toSet(), page.mData.map { it.game_id }.toSet())
        } finally {
            StubServer.api.gameListPageSize = 32
        }
    }

    @Test
    fun pullToRefreshReadsTheFlagsAndMixesTheH5GamesIn() {
        val (_, page) = open()
        val box = StubServer.catalogue.boxGames()
        waitFor("the first load") { page.mData.size == box.count { it.recommended } + box.size }
        // autoRefresh(0) starts the refresh with no delay, as a pull would.
        page.requireView().findViewById<SmartRefreshLayout>(R.id.refresh_gameFragment_game)!!.autoRefresh(0)
        // H5 entries are known by their id range, as H5GamesRepository judges it.
        waitFor("the mixed list") { page.mData.any { H5GamesRepository.isH5GameId(it.game_id) } }
    }

    @Test
    fun aGameTapOpensTheDetailScreenOfItsIdRange() {
        val (activity, page) = open()
        val grid = page.requireView().findViewById<RecyclerView>(R.id.rv_gameFragment_game)!!
        waitFor("the games") { page.mData.isNotEmpty() }
        val first = page.mData[0]
        @Suppress("UNCHECKED_CAST")
        val adapter = grid.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // The holder for position 0 is created and bound by hand, so its click can be tested
        // without the grid laying it out.
        val holder = adapter.createViewHolder(grid, 0)
        adapter.bindViewHolder(holder, 0)
        holder.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(GameDetailActivity::class.java.name, started.component!!.className)
        // The started intent's game_id must equal the first item's id; a missing extra reads as 0.
        assertEquals(first.game_id, started.getIntExtra("game_id", 0))
    }
}

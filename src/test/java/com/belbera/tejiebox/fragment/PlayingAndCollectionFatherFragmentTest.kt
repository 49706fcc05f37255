/*
 * Drives the main screen against the stub server to check the playing tab's premium pages. The
 * user is logged in first, and a started game is reported over plain HTTP. The main activity is
 * then built and its playing tab opened. The test checks that the premium playing page lists just
 * that game. A game collected while the pages already exist then shows on the collection page once
 * that page is shown. Last, a collection row opens the game's detail screen with its id, and the
 * row's start button raises the start dialog. Each step polls with waitFor because the pages fill
 * in from network answers.
 */
package com.belbera.tejiebox.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belbera.tejiebox.R
import com.belbera.tejiebox.activity.GameDetailActivity
import com.belbera.tejiebox.activity.GameScreens
import com.belbera.tejiebox.activity.GameScreens.click
import com.belbera.tejiebox.activity.GameScreens.rows
import com.belbera.tejiebox.activity.GameScreens.started
import com.belbera.tejiebox.activity.GameScreens.waitFor
import com.belbera.tejiebox.activity.MainActivity
import com.belbera.tejiebox.constants.FilesArgument
import com.belbera.tejiebox.http.RetrofitUtils
import com.belbera.tejiebox.myapp.MyApp
import com.belbera.tejiebox.stubserver.StubServer
import com.belbera.tejiebox.utils.SPUtils
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class PlayingAndCollectionFatherFragmentTest {

    /**
     * A plain client, so the test can make the calls that the game process and the detail page
     * would make, separately from the screens under test.
     */
    private val http = OkHttpClient()

    @Before
    fun startServer() {
        // Runs before every test, so the server is up whichever test runs first.
        StubServer.ensureStarted()
    }

    /** Logs in as the login screen does; returns the user's id. */
    private fun logIn(phone: String): Int {
        GameScreens.logIn(phone)
        // Asks the server who the stored token belongs to, so the id is the one the server
        // assigned to this phone; the !! fail the test at once if the user is missing.
        return RetrofitUtils.builder().getUserInfo().blockingFirst().data!!.user_id!!
    }

    /**
     * Collects the text of every game-name view under the page, depth-first in tree order; an
     * empty list means the page has not drawn its rows yet, which the waits below rely on.
     */
    private fun names(page: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            // The cast assumes each view with this id is a TextView.
            if (v.id == R.id.tv_item_mainFragment_gameName) out.add((v as TextView).text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(page)
        return out
    }

    @Test
    fun thePlayingAndCollectionPagesListTheUsersGames() {
        val userId = logIn("13800000101")
        val games = StubServer.catalogue.boxGames()
        // first throws unless the catalogue holds a free game and a second game; picking two
        // different games lets the two pages be told apart.
        val played = games.first { it.free }
        val collected = games.first { it.id != played.id }
        // The game process reports a started game.
        http.newCall(Request.Builder().url("${FilesArgument.ADD_PLAY_LIST}?user_id=$userId&game_id=${played.id}").build())
            .execute().close()

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.rl_bottomTab_playing)!!.performClick()
        // The father fragment is looked up by the tag "main_1" only after the tab click has added
        // it.
        val father = main.supportFragmentManager.findFragmentByTag("main_1") as PlayingAndCollectionFatherFragment
        // Picks a child page by the type and only_free arguments it was created with: type 1 is
        // the playing page, type 2 the collection page, and only_free "0" the premium ones. first
        // throws if that page does not exist yet.
        fun page(type: Int, onlyFree: String) = father.childFragmentManager.fragments
            .filterIsInstance<PlayingAndCollectionFragment>()
            .first { it.requireArguments().getInt("type") == type && it.requireArguments().getString("only_free") == onlyFree }

        waitFor("the premium playing page", 10) {
            // The isNotEmpty check short-circuits while the child manager has no fragments, so
            // page() is not called before any page exists.
            father.childFragmentManager.fragments.isNotEmpty() && names(page(1, "0").requireView()).isNotEmpty()
        }
        assertEquals(listOf(played.name), names(page(1, "0").requireView()))

        // The detail page collects a game while the pages stand; the collection page shows it when shown.
        http.newCall(
            Request.Builder().url("${StubServer.baseUrl}api/collectGame")
                .header(RetrofitUtils.TOKEN_HEADER, SPUtils.getString("login_token")!!)
                .post(FormBody.Builder().add("gameId", collected.id.toString()).build()).build()
        ).execute().close()
        // The collect happened after the pages were built, so this passes only if showing the
        // collection tab loads its list again.
        father.requireView().findViewById<View>(R.id.tv_tab_premium_collection)!!.performClick()
        waitFor("the premium collection page", 10) { names(page(2, "0").requireView()).isNotEmpty() }
        assertEquals(listOf(collected.name), names(page(2, "0").requireView()))

        // The row opens the game's detail; 开始游戏 starts it as the detail page does.
        val row = rows((page(2, "0").requireView() as ViewGroup).getChildAt(0) as RecyclerView).single()
        click(row)
        // The detail screen must receive the collected game's id, not the played one's.
        assertEquals(collected.id, started(main, GameDetailActivity::class.java).getIntExtra("game_id", 0))
        click(row.findViewById(R.id.tv_item_mainFragment_start))
        // Passes once the dialog's second button is on screen; the default timeout applies here.
        waitFor("the start dialog") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_dialog_startGame_btn2)?.isShown == true }
    }
}

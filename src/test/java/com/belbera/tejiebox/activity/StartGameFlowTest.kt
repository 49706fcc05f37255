/*
 * Follows a game from a search result through the start dialog into the game launcher and the
 * play-session bookkeeping. After logging in, the test searches, taps the only result's start
 * button and confirms the dialog, then waits for the JumpUtils log line, the stored session id and
 * game id, and the server's playing list. Pausing and resuming the search screen stands for
 * leaving the game, after which the session id is cleared locally and the server reports the
 * session closed.
 */
package com.belbera.tejiebox.activity

import android.content.Intent
import android.widget.TextView
import com.belbera.tejiebox.R
import com.belbera.tejiebox.activity.GameScreens.click
import com.belbera.tejiebox.activity.GameScreens.logIn
import com.belbera.tejiebox.activity.GameScreens.rows
import com.belbera.tejiebox.activity.GameScreens.waitFor
import com.belbera.tejiebox.http.RetrofitUtils
import com.belbera.tejiebox.myapp.MyApp
import com.belbera.tejiebox.utils.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class StartGameFlowTest {

    @Test
    fun startingAGameReachesTheGamePlayerAndStartsAPlaySession() {
        logIn("13800001301")
        val controller = Robolectric.buildActivity(SearchGameActivity::class.java, Intent()).setup()
        val search = controller.get()
        search.binding.etSearchStr.setText("星海")
        click(search.binding.tvSearchSearch)
        // resultList fills from the search response; single() on the next line requires the search
        // to return exactly one row.
        waitFor("the results") { search.resultList.isNotEmpty() }
        click(rows(search.binding.rvSearchResult).single().findViewById(R.id.tv_item_mainFragment_start))

        // The dialog is polled until its second button is on screen, as it shows only after the
        // click has been handled.
        waitFor("the start dialog") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_dialog_startGame_btn2)?.isShown == true }
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_startGame_btn2))

        // Reaching the launcher is seen only through the log line tagged JumpUtils; its message
        // must start with the game code and the id 4.
        waitFor("the game player") { ShadowLog.getLogsForTag("JumpUtils").isNotEmpty() }
        assertEquals(true, ShadowLog.getLogsForTag("JumpUtils").single().msg.startsWith("start game tj0004 ui 4"))
        // The session id is stored once the server answers, so it is polled; 0 means no session.
        waitFor("the play session") { SPUtils.getLong("session_id") != 0L }
        assertEquals(4, SPUtils.getInt("playing_game_id"))
        // Page 1 of the server's playing list must have game 4 first.
        val playing = RetrofitUtils.builder().playingList(1, null).blockingFirst().data.list.map { it.game_id }
        assertEquals(4, playing.first())

        // The game in front, then the player back in the box: the session is closed.
        val session = SPUtils.getLong("session_id")
        // Pause then resume mimics the user switching to the game and back; on resume the stored
        // session id must be 0.
        controller.pause().resume()
        assertEquals(0L, SPUtils.getLong("session_id"))
        // A ping for the old session answering -1 marks it closed on the server; polled because
        // closing happens asynchronously.
        waitFor("the session to close") { RetrofitUtils.builder().pingPlayTime(session).blockingFirst() == -1 }
    }
}

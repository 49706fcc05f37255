/*
 * Exercises the Spring Festival event page, started straight from an Intent. openEvent waits until
 * the companion flag dailyTaskIsOpen reads 1 before any list is used. One test claims whichever
 * timed daily task the server reports as open and checks the row's button, the completion dialog
 * and the server's new status. The other switches to the third tab's team tasks, accepts the first
 * task, picks a game in CopyHomeActivity, and checks that the server's task list pairs task 1 with
 * that game.
 */
package com.belbera.tejiebox.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belbera.tejiebox.R
import com.belbera.tejiebox.activity.GameScreens.click
import com.belbera.tejiebox.activity.GameScreens.logIn
import com.belbera.tejiebox.activity.GameScreens.open
import com.belbera.tejiebox.activity.GameScreens.rows
import com.belbera.tejiebox.activity.GameScreens.started
import com.belbera.tejiebox.activity.GameScreens.waitFor
import com.belbera.tejiebox.http.RetrofitUtils
import com.belbera.tejiebox.myapp.MyApp
import com.belbera.tejiebox.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class TheSpringFestivalActivityTest {

    /** The event page as an intent starts it (nothing in the app opens it), its info loaded. */
    private fun openEvent(): TheSpringFestivalActivity {
        val event = open(TheSpringFestivalActivity::class.java, Intent())
        // The flag lives on the companion rather than on a view, and the test takes 1 to mean the
        // event info has loaded.
        waitFor("the event info") { TheSpringFestivalActivity.dailyTaskIsOpen == 1 }
        return event
    }

    private fun list(event: TheSpringFestivalActivity, id: Int) = event.findViewById<RecyclerView>(id)

    /**
     * Reads the text of the TextView with the given id inside a row.
     */
    private fun button(row: android.view.View, id: Int) = row.findViewById<TextView>(id).text.toString()

    @Test
    fun aDailyTaskInItsTimeIsClaimed() {
        logIn("13800001304")
        val event = openEvent()
        // One of the time tasks is always in its window; the server says which.
        val tasks = RetrofitUtils.builder().dailyTaskList().blockingFirst().data!!.list
        // Status 1 on a "time" task marks the one in its window; indexOfFirst gives -1 if there is
        // none, and the row lookup below then throws.
        val index = tasks.indexOfFirst { it.type == "time" && it.status == 1 }
        val items = list(event, R.id.rv_springFragment1_items)
        // Waiting for the full count keeps the server's index and the row index in step, since the
        // rows are taken in the server's order.
        waitFor("the tasks") { items.adapter!!.itemCount == tasks.size }

        // The row itself is tapped, not its button.
        click(rows(items)[index])
        val btn = R.id.tv_item_spring_fragment_one_btn
        waitFor("the claim") { button(rows(items)[index], btn) == "已领取" }
        assertEquals("恭喜完成任务, 奖励已发放到您的账户",
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_dialog_spring_festivalActivityCompleted_msg).text.toString())
        // After the claim the server reports status 2 for the same task.
        assertEquals(2, RetrofitUtils.builder().dailyTaskList().blockingFirst().data!!.list[index].status)
    }

    @Test
    fun aTeamTaskIsAccepted() {
        logIn("13800001305")
        val event = openEvent()
        // The third title tab, then its team-task switch, fill rv_springFragment3_item.
        click(event.binding.tvActivitySpringTitle3)
        click(event.findViewById(R.id.tv_springFragment3_teamTask))
        val items = list(event, R.id.rv_springFragment3_item)
        val btn = R.id.tv_item_springFragmentThree_teamTask_btn
        // Waits until three rows offer 接任务.
        waitFor("the team tasks") { rows(items).count { button(it, btn) == "接任务" } == 3 }

        // Row 0 sums up the invites; row 1 is the first task, not yet taken.
        click(rows(items)[1].findViewById(btn))
        waitFor("the task dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The confirm button of the task dialog goes on to the game picker.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_default_sure))

        // No game yet: the user picks the task's game from the game list.
        val picker = open(CopyHomeActivity::class.java, started(event, CopyHomeActivity::class.java))
        val games = picker.findViewById<RecyclerView>(R.id.rv_copyHome_game)
        waitFor("the games") { rows(games).isNotEmpty() }
        // The user picks a game by the name under its icon (the big cells are covers).
        val game = rows(games).first { it.findViewById<View>(R.id.tv_item_gameFragment_name).visibility == View.VISIBLE }
        val label = game.findViewById<TextView>(R.id.tv_item_gameFragment_name)
        GameScreens.assertReachable(label)
        val name = label.text.toString()
        click(game)

        // The taken task's button changes to 已接, 开始游戏.
        waitFor("the task taken") { button(rows(items)[1], btn) == "已接, 开始游戏" }
        // The game id is looked up in the stub catalogue by name; single fails if no game or more
        // than one has that name.
        val gameId = StubServer.catalogue.boxGames().single { it.name == name }.id
        // The user's task list must hold exactly task 1, paired with the chosen game's id.
        assertEquals(listOf(1 to gameId), RetrofitUtils.builder().myTask().blockingFirst().data!!.list.map { it.id to it.game?.id })
    }
}

/*
 * Tests game search and its stored history, which is kept in a Room table that is read and written
 * on DatabaseWork.scheduler. Every database access from the test goes through onDatabase, so it
 * queues behind the screen's own writes and sees them finished, and the history is cleared before
 * each test. The single test checks that a blank query is refused and a match is listed. It then
 * checks that a miss shows the empty view, that a reopened screen lists the history newest first,
 * and that delete-one and clear-all both reach the table.
 */
package com.belbera.tejiebox.activity

import android.view.View
import com.belbera.tejiebox.activity.GameScreens.assertReachable
import com.belbera.tejiebox.activity.GameScreens.click
import com.belbera.tejiebox.activity.GameScreens.logIn
import com.belbera.tejiebox.activity.GameScreens.open
import com.belbera.tejiebox.activity.GameScreens.toast
import com.belbera.tejiebox.activity.GameScreens.waitFor
import com.belbera.tejiebox.myapp.MyApp
import com.belbera.tejiebox.room.CustomerServiceInfoDataBase
import com.belbera.tejiebox.room.DatabaseWork
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.Callable

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class, qualifiers = "w360dp-h640dp-xhdpi")
class SearchGameActivityTest {

    /**
     * A getter, so each use fetches the DAO from the application's database.
     */
    private val dao get() = CustomerServiceInfoDataBase.getDataBase(RuntimeEnvironment.getApplication()).searchHisDao()

    /** Runs on the database thread, after the writes queued before it. */
    private fun <T> onDatabase(work: () -> T): T = Single.fromCallable(Callable { work() }).subscribeOn(DatabaseWork.scheduler).blockingGet()

    /**
     * orEmpty treats a null result as an empty history.
     */
    private fun stored() = onDatabase { dao.getAll().orEmpty().map { it.str } }

    @Before
    fun clearHistory() {
        onDatabase { dao.deleteAll() }
    }

    @Test
    fun aSearchFindsTheGameAndTheHistoryIsKept() {
        logIn("13800001101")
        val activity = open(SearchGameActivity::class.java, android.content.Intent())
        val screen = activity.binding

        // A query of only spaces counts as empty, is refused with a toast and is not stored.
        screen.etSearchStr.setText("  ")
        click(screen.tvSearchSearch)
        assertEquals("请输入游戏名称", toast())
        assertTrue(activity.hisList.isEmpty())

        screen.etSearchStr.setText("剑舞")
        click(screen.tvSearchSearch)
        waitFor("the results") { activity.resultList.isNotEmpty() }
        assertEquals(listOf("剑舞苍穹"), activity.resultList.map { it.game_name })
        // The result list has to be reachable on the fixed 360x640 screen.
        assertReachable(screen.rvSearchResult)

        screen.etSearchStr.setText("没有这个游戏")
        click(screen.tvSearchSearch)
        waitFor("nothing found") { screen.tvSearchNothing.visibility == View.VISIBLE }
        // The history is stored newest first: the miss comes before "剑舞", and the blank query
        // never appears.
        assertEquals(listOf("没有这个游戏", "剑舞"), stored())

        // Opened again, the screen shows the stored history; one is deleted, then all are cleared.
        val again = open(SearchGameActivity::class.java, android.content.Intent()).binding
        // The reopened screen loads its history from the table afterwards, so the test waits for
        // the older entry to appear in the second slot.
        waitFor("the history") { again.tvSearchHis2.text.toString() == "剑舞" }
        assertEquals("没有这个游戏", again.tvSearchHis1.text.toString())
        // With only two entries, the third slot stays hidden.
        assertEquals(View.GONE, again.llSearchHis3.visibility)
        assertReachable(again.ivSearchHis1)
        click(again.ivSearchHis1)
        // Deleting the first slot removes "没有这个游戏" from the screen and the table, and "剑舞" moves
        // up into that slot.
        assertEquals("剑舞", again.tvSearchHis1.text.toString())
        assertEquals(listOf("剑舞"), stored())

        assertReachable(again.tvSearchClearAll)
        click(again.tvSearchClearAll)
        // Clear-all hides the whole history block and empties the table.
        assertEquals(View.GONE, again.llSearchHisAll.visibility)
        assertEquals(emptyList<String>(), stored())
    }
}

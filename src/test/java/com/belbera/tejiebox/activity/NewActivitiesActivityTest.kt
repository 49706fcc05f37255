/*
 * Tests the lottery-wheel screen end to end against the stub server. After logging in, the test
 * fetches the activity info itself and passes it to the screen as JSON, the way the main screen's
 * float does. It then draws once and compares the prize dialog and the history dialog with what
 * the server recorded. The fixed 360x640 xhdpi qualifier gives the layout a set size. The waits
 * poll the shown counts of draws left and used, and the main looper is advanced six seconds so the
 * delayed work after a draw has run before the dialog is read.
 */
package com.belbera.tejiebox.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.belbera.tejiebox.CommerceTestSupport.rows
import com.belbera.tejiebox.CommerceTestSupport.tap
import com.belbera.tejiebox.CommerceTestSupport.text
import com.belbera.tejiebox.CommerceTestSupport.words
import com.belbera.tejiebox.R
import com.belbera.tejiebox.activity.GameScreens.logIn
import com.belbera.tejiebox.activity.GameScreens.open
import com.belbera.tejiebox.activity.GameScreens.waitFor
import com.belbera.tejiebox.http.RetrofitUtils
import com.belbera.tejiebox.myapp.MyApp
import com.google.gson.Gson
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class, qualifiers = "w360dp-h640dp-xhdpi")
class NewActivitiesActivityTest {

    @Test
    fun theWheelStopsOnTheServersPrize() {
        logIn("13800001301")
        // The main screen's lottery float hands the activity info over as JSON under "info".
        val info = RetrofitUtils.builder().activityInfo().blockingFirst()
        val wheel = open(
            NewActivitiesActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), NewActivitiesActivity::class.java).putExtra("info", Gson().toJson(info))
        )
        // This account starts with three draws, shown as "3次".
        waitFor("the draws left") { wheel.binding.tvRemaining.text.toString() == "3次" }

        // words reads the text of the button's parent, confirming that the tapped image is the one
        // labelled 抽奖.
        assertEquals("抽奖", words(wheel.binding.ivClick.parent as View))
        tap(wheel.binding.ivClick)
        waitFor("the draw") { wheel.binding.tvUsed.text.toString() == "1次" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))

        // The server kept what it drew; the dialog shows that prize.
        val drawn = RetrofitUtils.builder().activityHistory().blockingFirst().data!!.single().prize_msg!!
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(true, dialog.isShowing)
        val name = dialog.findViewById<TextView>(R.id.tv_prize_name)
        // "未中奖" means no prize and the name line is hidden; otherwise the dialog shows the message
        // without its leading "获得", so "获得10积分" becomes "10积分".
        if (drawn == "未中奖") {
            assertEquals(View.GONE, name.visibility)
        } else {
            assertEquals(drawn.removePrefix("获得"), name.text.toString())
        }
        // One draw takes three left down to two, and the button is enabled again for the next
        // draw.
        assertEquals("2次", wheel.binding.tvRemaining.text.toString())
        assertEquals(true, wheel.binding.ivClick.isEnabled)

        // The history lists the draw.
        assertEquals("中奖记录", words(wheel.binding.tvPrizeList))
        tap(wheel.binding.tvPrizeList)
        // The history opens as a new dialog, so the test waits for the latest dialog to differ
        // from the prize dialog.
        waitFor("the history") { ShadowDialog.getLatestDialog() != dialog }
        val record = rows(ShadowDialog.getLatestDialog().findViewById(R.id.rv_list)).single()
        assertEquals(drawn, text(record, R.id.tv_prize))
    }
}

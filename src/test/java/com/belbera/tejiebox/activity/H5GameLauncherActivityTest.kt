/*
 * Checks that an unbought H5 game launches as a trial and that the trial ends after three minutes.
 * The test loads the purchase data, opens game 102's detail, waits for the trial label and taps
 * start. It opens the launcher from the started intent, then advances the main-looper clock up to
 * the three-minute mark. At that mark the end dialog must appear, and its sure button must close
 * the launcher.
 */
package com.belbera.tejiebox.activity

import android.os.Looper
import android.widget.TextView
import com.belbera.tejiebox.R
import com.belbera.tejiebox.activity.GameScreens.click
import com.belbera.tejiebox.activity.GameScreens.logIn
import com.belbera.tejiebox.activity.GameScreens.open
import com.belbera.tejiebox.activity.GameScreens.started
import com.belbera.tejiebox.activity.GameScreens.waitFor
import com.belbera.tejiebox.myapp.MyApp
import com.belbera.tejiebox.utils.H5GamePurchaseHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class H5GameLauncherActivityTest {

    @Test
    fun theTrialEndsAfterThreeMinutes() {
        logIn("13800001503")
        var loaded = false
        H5GamePurchaseHelper.ensureLoaded(force = true) { loaded = true }
        waitFor("the H5 games") { loaded }
        // The game is looked up by its id, 102, once the helper has loaded.
        val game = H5GamePurchaseHelper.getById(102)!!
        val host = GameScreens.host()
        H5GameDetailActivity.start(host, game.name, game.playUrl, "", false, game.id)
        val detail = open(H5GameDetailActivity::class.java, shadowOf(host).nextStartedActivity)
        // The start button reads 试玩3分钟 only when the game isn't bought, which means a trial
        // launch.
        waitFor("the price") { detail.binding.tvDetailStart.text.toString() == "试玩3分钟" }

        click(detail.binding.llDetailStart)
        val intent = started(detail, H5GameLauncherActivity::class.java)
        assertTrue(intent.getBooleanExtra("trial", false))
        val launcher = open(H5GameLauncherActivity::class.java, intent)

        // Only the looper's clock moves, not real time. At 179 seconds the trial is still running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(179))
        assertFalse(launcher.isFinishing)
        // One more second reaches 180 seconds, three minutes, and the end-of-trial dialog shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("试玩结束", dialog.findViewById<TextView>(R.id.tv_dialog_default_title).text.toString())
        // Confirming the dialog finishes the launcher.
        click(dialog.findViewById(R.id.tv_dialog_default_sure))
        assertTrue(launcher.isFinishing)
    }
}

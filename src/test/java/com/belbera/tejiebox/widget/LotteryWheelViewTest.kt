/*
 * Checks that LotteryWheelView, given four prizes and told to stop with argument 3, reports
 * nothing until its spin has run on the main looper. It must then report prizes[2] exactly once
 * and rest at a rotation of 180°.
 */
package com.belbera.tejiebox.widget

import android.app.Application
import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// A plain Application: the view needs none of the app's start-up.
@Config(application = Application::class)
class LotteryWheelViewTest {

    @Test
    fun stopsOnTheDrawnPrizeAndReportsIt() {
        val wheel = LotteryWheelView(RuntimeEnvironment.getApplication())
        val prizes = listOf(
            Prize(1, "谢谢参与", 0),
            Prize(2, "代金券10元", 0),
            Prize(3, "积分50", 0),
            Prize(7, "包服卡", 0)
        )
        wheel.setData(prizes)
        val reported = mutableListOf<Prize>()

        wheel.startRotation(3, listener = object : LotteryWheelView.OnRotationListener {
            override fun onRotationEnd(prize: Prize) {
                reported.add(prize)
            }
        })
        // Nothing is reported while the spin has not yet run.
        assertEquals(emptyList<Prize>(), reported)
        // Moves the paused main looper six seconds ahead so the spin animation and its end
        // callback run; the spin must finish within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))

        assertEquals(listOf(prizes[2]), reported)
        // Sector 2 of 4 (90° each) is under the top pointer once the wheel is turned back 180°.
        assertEquals(180f, (wheel.rotation + 360) % 360, 0.01f)
    }
}

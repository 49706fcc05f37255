/*
 * showRechargeResult only starts DialogActivity, so the test reads the started intent and builds
 * the dialog screen from it. A failure must show the recharge-result panel with the failure title
 * and the given message, and hide the gift-code panel. Tapping sure must finish the screen.
 */
package com.belbera.tejiebox.activity

import android.app.Activity
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DialogActivityTest {

    @Test
    fun rechargeResultShowsTheOutcomeAndClosesOnSure() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        // false marks a failed recharge, which the screen titles 充值失败.
        DialogActivity.showRechargeResult(host, false, "余额不足")

        val intent = shadowOf(host).nextStartedActivity
        assertEquals(DialogActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(DialogActivity::class.java, intent).setup().get()
        assertEquals(View.VISIBLE, screen.binding.llDialogRechargeResult.visibility)
        assertEquals(View.GONE, screen.binding.llDialogGiftCode.visibility)
        assertEquals("充值失败", screen.binding.tvDialogRechargeTitle.text.toString())
        assertEquals("余额不足", screen.binding.tvDialogRechargeMsg.text.toString())

        screen.binding.tvDialogRechargeSure.performClick()
        assertTrue(screen.isFinishing)
    }
}

/*
 * Checks that a store purchase leaves a new user's attack buff pending, and that the one-click
 * upgrade raises it. The test logs in a fresh user, buys the free store item through the API and
 * opens the buff screen. It waits for the pending buff to lead the list, then taps the upgrade
 * button and reads the result dialog's single row. Finally it checks both the refreshed list and
 * the server's buff data.
 */
package com.belbera.tejiebox.activity

import androidx.recyclerview.widget.RecyclerView
import com.belbera.tejiebox.CommerceTestSupport.logInNewUser
import com.belbera.tejiebox.CommerceTestSupport.rows
import com.belbera.tejiebox.CommerceTestSupport.tap
import com.belbera.tejiebox.CommerceTestSupport.text
import com.belbera.tejiebox.CommerceTestSupport.waitFor
import com.belbera.tejiebox.CommerceTestSupport.words
import com.belbera.tejiebox.R
import com.belbera.tejiebox.http.RetrofitUtils
import com.belbera.tejiebox.myapp.MyApp
import com.belbera.tejiebox.utils.SmartDialogUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class, qualifiers = "w360dp-h640dp-xhdpi")
class BuffDetailActivityTest {

    /**
     * Closes any loading dialog left open, so it doesn't carry into the next test.
     */
    @After
    fun closeDialogs() {
        SmartDialogUtils.dismissLoadingDialog()
    }

    @Test
    fun oneClickUpgradesEveryPendingBuff() {
        logInNewUser()
        // The free store item adds 2.0% to 攻击加成, waiting to be upgraded.
        assertEquals(1, RetrofitUtils.builder().buyStoreCommodity("1", 4, "").blockingFirst().code)

        val activity = Robolectric.buildActivity(BuffDetailActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_list)
        waitFor("the buff list") { rows(list).any { text(it, R.id.item_tv_title) == "攻击加成" } }
        // Upgradable buffs come first.
        assertEquals("攻击加成", text(rows(list).first(), R.id.item_tv_title))
        // Before the upgrade the row shows the buff's current value, +0.0%, and not the 2.0% still
        // waiting.
        assertEquals("攻击加成+0.0%", words(rows(list).first()))

        tap(activity.findViewById(R.id.tv_one_click))
        // The upgrade answer comes back asynchronously, so the test polls until the result dialog
        // is showing.
        waitFor("the upgrade result dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val raised = rows(ShadowDialog.getLatestDialog().findViewById(R.id.rv_dialog_detail)).single()
        assertEquals("攻击加成由+0.0%成功提升到+2.0%", words(raised))
        waitFor("the upgraded buff") {
            rows(list).any { text(it, R.id.item_tv_title) == "攻击加成" && text(it, R.id.tv_desc) == "+2.0%" }
        }
        // The server agrees with the screen: ratio 20 is what the list shows as +2.0%, and an
        // upgradable_ratio of 0 means nothing is left pending.
        val attack = RetrofitUtils.builder().buffList().blockingFirst().data!!.list.first { it.buff.name == "攻击加成" }
        assertEquals(20, attack.buff.ratio)
        assertEquals(0, attack.upgradable_ratio)
    }
}

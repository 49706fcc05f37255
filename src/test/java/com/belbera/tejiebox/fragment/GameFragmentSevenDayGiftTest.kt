package com.belbera.tejiebox.fragment

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.belbera.tejiebox.CommerceTestSupport.clickInLatestDialog
import com.belbera.tejiebox.CommerceTestSupport.logInNewUser
import com.belbera.tejiebox.CommerceTestSupport.rows
import com.belbera.tejiebox.CommerceTestSupport.text
import com.belbera.tejiebox.CommerceTestSupport.waitFor
import com.belbera.tejiebox.R
import com.belbera.tejiebox.http.RetrofitUtils
import com.belbera.tejiebox.myapp.MyApp
import com.belbera.tejiebox.stubserver.StubServer
import com.belbera.tejiebox.utils.SmartDialogUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class GameFragmentSevenDayGiftTest {

    @After
    fun closeDialogs() {
        SmartDialogUtils.dismissLoadingDialog()
        SmartDialogUtils.dialogMap.values.toList().forEach { it.dismiss() }
    }

    @Test
    fun theSevenDayGiftReachedByARechargeIsClaimed() {
        logInNewUser()
        val api = RetrofitUtils.builder()
        // 6 yuan of coins in the first week reaches the first gift; paid from test code only.
        assertTrue(StubServer.api.markPaid(api.newRecharge(4, 6.0).blockingFirst().data!!.no))
        val pointsBefore = api.getBalanceAndIntegral().blockingFirst().data!!.user_activity_balance

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = GameFragment.newInstance("1", false, false, false, false, false)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val menu = fragment.requireView().findViewById<RecyclerView>(R.id.rv_grid)
        waitFor("the 白嫖 menu") { rows(menu).any { text(it, R.id.item_tv_title) == "七日好礼" } }
        rows(menu).first { text(it, R.id.item_tv_title) == "七日好礼" }.performClick()
        waitFor("the seven-day gift dialog") { SmartDialogUtils.isisShowing("showWeekGift") }

        clickInLatestDialog(R.id.tv_one_click_get)
        waitFor("the gift claimed") {
            api.getweeklyrecharge().blockingFirst().data!!.prizes!!.first { it.id == 1 }.status == 2
        }
        assertEquals(pointsBefore + 60, api.getBalanceAndIntegral().blockingFirst().data!!.user_activity_balance)
    }
}

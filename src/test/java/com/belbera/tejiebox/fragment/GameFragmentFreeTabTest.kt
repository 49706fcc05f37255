/*
 * Tests the GameFragment free tab, hosted alone in a FragmentActivity on a 360 by 640 dp screen.
 * openFreeTab adds the fragment, waits until the menu grid shows all DEFAULT_MENU_ITEMS, and
 * requires that the grid cannot scroll. One test taps each menu entry and checks the screen
 * started or the dialog shown; the other has a new user pay 6 yuan, claims the new-user gift, then
 * opens the seven-day gift, reads each chest's state and hint, and claims the first chest. Dialogs
 * kept in SmartDialogUtils are dismissed after each test.
 */
package com.belbera.tejiebox.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.belbera.tejiebox.CommerceTestSupport.clickInLatestDialog
import com.belbera.tejiebox.activity.GameScreens.assertReachable
import com.belbera.tejiebox.CommerceTestSupport.logInNewUser
import com.belbera.tejiebox.CommerceTestSupport.tap
import com.belbera.tejiebox.CommerceTestSupport.text
import com.belbera.tejiebox.CommerceTestSupport.waitFor
import com.belbera.tejiebox.CommerceTestSupport.words
import com.belbera.tejiebox.R
import com.belbera.tejiebox.activity.BuffDetailActivity
import com.belbera.tejiebox.activity.DescribeActivity
import com.belbera.tejiebox.activity.DiscountStoreActivity
import com.belbera.tejiebox.activity.PrizeCardActivity
import com.belbera.tejiebox.activity.StoreActivity
import com.belbera.tejiebox.databinding.LayoutDialogSingNewBinding
import com.belbera.tejiebox.http.RetrofitUtils
import com.belbera.tejiebox.myapp.MyApp
import com.belbera.tejiebox.stubserver.StubServer
import com.belbera.tejiebox.utils.SmartDialogUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class, qualifiers = "w360dp-h640dp-xhdpi")
class GameFragmentFreeTabTest {

    @After
    fun closeDialogs() {
        SmartDialogUtils.dismissLoadingDialog()
        // toList takes a copy of the values before any dismiss runs.
        SmartDialogUtils.dialogMap.values.toList().forEach { it.dismiss() }
    }

    private fun openFreeTab(): Pair<FragmentActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = GameFragment.newInstance("1", false, false, false, false, false)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val menu = fragment.requireView().findViewById<RecyclerView>(R.id.rv_grid)
        // childCount counts attached views, so equality means every menu item is laid out.
        waitFor("the 白嫖 menu") { menu.childCount == GameFragment.DEFAULT_MENU_ITEMS.size }
        // The fragment stops drags on the menu, so every item must be in view without scrolling.
        assertFalse(menu.canScrollVertically(1))
        return activity to menu
    }

    /**
     * Picks among the attached menu children by title; first throws if none has it.
     */
    private fun tap(menu: RecyclerView, title: String) =
        tap((0 until menu.childCount).map { menu.getChildAt(it) }.first { text(it, R.id.item_tv_title) == title })

    @Test
    fun eachMenuItemOpensItsTarget() {
        logInNewUser()
        val (activity, menu) = openFreeTab()
        mapOf(
            "折扣商店" to DiscountStoreActivity::class.java, "商城" to StoreActivity::class.java,
            "天赋" to BuffDetailActivity::class.java, "超值抽卡" to PrizeCardActivity::class.java,
            "功能介绍" to DescribeActivity::class.java
        ).forEach { (title, screen) ->
            tap(menu, title)
            // Each tap's intent is taken off the queue, so every title checks its own start; the
            // title is the failure message.
            assertEquals(title, screen.name, shadowOf(activity).nextStartedActivity?.component?.className)
        }
        tap(menu, "充值")
        // "tenTimesRecharge" is the key the recharge dialog is kept under in SmartDialogUtils.
        waitFor("the recharge dialog") { SmartDialogUtils.isisShowing("tenTimesRecharge") }
        tap(menu, "签到")
        waitFor("the sign-in dialog") {
            // The sign-in dialog is recognised by its rv_list once it is showing.
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.rv_list) != null
        }
        // bind throws if the dialog's content view lacks the views the sign-in layout binding
        // requires, so this checks which layout is shown.
        LayoutDialogSingNewBinding.bind(ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        assertReachable(ShadowDialog.getLatestDialog().findViewById(R.id.tv_one_click_get))
    }

    @Test
    fun theNewUserGiftAndASevenDayGiftReachedByARechargeAreClaimed() {
        logInNewUser()
        val api = RetrofitUtils.builder()
        // 6 yuan of coins in the first week reaches the first gift; paid from test code only.
        assertTrue(StubServer.api.markPaid(api.newRecharge(4, 6.0).blockingFirst().data!!.no))
        val pointsBefore = api.getBalanceAndIntegral().blockingFirst().data!!.user_activity_balance

        val (_, menu) = openFreeTab()
        waitFor("the new-user gift") { SmartDialogUtils.isisShowing("activityWelfare") }
        // The gift dialog's get button claims it; the dialog then closes.
        clickInLatestDialog(R.id.tv_dialog_activityWelfare_get)
        waitFor("the new-user gift claimed") { !SmartDialogUtils.isisShowing("activityWelfare") }
        // The new-user gift adds 100 points to the activity balance.
        assertEquals(pointsBefore + 100, api.getBalanceAndIntegral().blockingFirst().data!!.user_activity_balance)

        tap(menu, "七日好礼")
        waitFor("the seven-day gift dialog") { SmartDialogUtils.isisShowing("showWeekGift") }
        // The chests side by side, each with what it still needs; an unreached one tells what it holds.
        val chests = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_gift)
        waitFor("the chests") { chests.childCount > 0 }
        // With 6 yuan paid the first chest is 可领取 and the others still show their thresholds, 68
        // and 328 yuan.
        assertEquals(listOf("可领取", "充68元", "充328元"), (0 until chests.childCount).map { words(chests.getChildAt(it)) })
        tap(chests.getChildAt(2))
        val hint = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<TextView>(R.id.tv_hint)
        // The hint counts what is still missing: 328 less the 6 paid gives 322.
        assertEquals("再充值322元即可领取", words(hint))

        // The first chest, as a finger taps it; its dialog says what the server gave.
        tap(chests.getChildAt(0))
        waitFor("the gift claimed") {
            // Status 2 on prize 1 means the server has recorded the claim.
            api.getweeklyrecharge().blockingFirst().data!!.prizes!!.first { it.id == 1 }.status == 2
        }
        // 100 from the new-user gift plus 60 from the chest gives pointsBefore + 160.
        assertEquals(pointsBefore + 160, api.getBalanceAndIntegral().blockingFirst().data!!.user_activity_balance)
        waitFor("the gift's dialog") {
            // All shown dialogs are searched, as the gift dialog need not be the latest one.
            ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<TextView>(R.id.tv_content)?.text?.toString() == "获得60积分" }
        }
        // and nothing else but its button
        val gift = ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(R.id.tv_content) != null }
        // The dialog's whole text must be the reward line followed by its 确认 button.
        assertEquals("获得60积分确认", words(gift.window!!.decorView))
    }
}

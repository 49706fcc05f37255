/*
 * Hosts SignInFragment alone in a bare FragmentActivity and checks its week of daily entries. The
 * first test covers a guest: a claim is refused with a toast and no dialog is left open, and the
 * week still holds seven rows after quick hides and shows. The second test covers a new user.
 * Today's entry reads as claimable, a tap claims it, and it then reads as claimed. The balance
 * then equals ten times the weekday number, and a second tap is refused. The @After hook closes
 * the shared loading dialog so it does not carry into the next test.
 */
package com.belbera.tejiebox.fragment

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.belbera.tejiebox.CommerceTestSupport.latestToast
import com.belbera.tejiebox.CommerceTestSupport.logInNewUser
import com.belbera.tejiebox.CommerceTestSupport.rows
import com.belbera.tejiebox.CommerceTestSupport.text
import com.belbera.tejiebox.CommerceTestSupport.waitFor
import com.belbera.tejiebox.R
import com.belbera.tejiebox.http.RetrofitUtils
import com.belbera.tejiebox.myapp.MyApp
import com.belbera.tejiebox.utils.SmartDialogUtils
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class SignInFragmentTest {

    @After
    fun closeDialogs() {
        SmartDialogUtils.dismissLoadingDialog()
    }

    /** The 签到 tab shown, with its seven days. */
    private fun showWeek(): RecyclerView {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = SignInFragment.newInstance()
        // commitNow makes the view exist before requireView is called.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_signInFragment_info)
        waitFor("the week") { rows(list).size == 7 }
        return list
    }

    @Test
    fun aGuestsClaimIsRefusedAndTheLoadingDialogCloses() {
        val list = showWeek()
        // dayOfWeek.value runs from 1 for Monday to 7 for Sunday, so today is row value - 1; on
        // Wednesday that is row 2.
        rows(list)[LocalDate.now().dayOfWeek.value - 1].performClick()
        waitFor("the refusal") { latestToast() == "请先登录" }
        // takeIf passes when there is no dialog or the latest one is already closed, so a
        // dismissed loading dialog does not fail the check.
        assertNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing })

        // Hidden and shown twice in quick succession, the tab still shows one week.
        val fragment = FragmentManager.findFragment<SignInFragment>(list)
        repeat(2) {
            fragment.parentFragmentManager.beginTransaction().hide(fragment).commitNow()
            fragment.parentFragmentManager.beginTransaction().show(fragment).commitNow()
        }
        // Gives any reload started by the shows time to finish; the count must still be 7, not 14
        // or 0.
        Thread.sleep(1000)
        assertEquals(7, rows(list).size)
    }

    @Test
    fun signingInTodayClaimsItsPointsOnce() {
        logInNewUser()
        val today = LocalDate.now().dayOfWeek.value
        val list = showWeek()
        assertEquals("今日可白嫖", text(rows(list)[today - 1], R.id.tv_item_dailyCheck_title))

        rows(list)[today - 1].performClick()
        waitFor("the claim") { latestToast() == "领取成功!" }
        waitFor("today marked claimed") { rows(list).size == 7 && text(rows(list)[today - 1], R.id.tv_item_dailyCheck_title) == "今日已领取" }
        // A new user who claims once has ten points per weekday number, for example 30 on
        // Wednesday.
        assertEquals(10 * today, RetrofitUtils.builder().getBalanceAndIntegral().blockingFirst().data!!.user_activity_balance)

        Thread.sleep(250)
        rows(list)[today - 1].performClick()
        waitFor("the refusal") { latestToast() == "今日已领取" }
    }
}

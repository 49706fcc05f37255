/*
 * Claims weekly coupons on TicketActivity as a freshly registered user. The seven row ids are
 * indexed by java.time's day of week less one, and openWithTodaysRow waits until today's row takes
 * clicks. The first test claims today's coupon, is refused a second claim and a claim on another
 * day, then opens my coupons and checks the listed amounts against the server's list. The second
 * reorders the fragment's private ticket list by reflection before claiming, so the claim must
 * find today's ticket without relying on list order.
 */
package com.belbera.tejiebox.activity

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.belbera.tejiebox.CommerceTestSupport.latestToast
import com.belbera.tejiebox.CommerceTestSupport.logInNewUser
import com.belbera.tejiebox.CommerceTestSupport.rows
import com.belbera.tejiebox.CommerceTestSupport.waitFor
import com.belbera.tejiebox.R
import com.belbera.tejiebox.bean.TicketListBean
import com.belbera.tejiebox.fragment.GetTicketFragment
import com.belbera.tejiebox.http.RetrofitUtils
import com.belbera.tejiebox.myapp.MyApp
import com.belbera.tejiebox.utils.SmartDialogUtils
import java.time.LocalDate
import java.util.Collections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class TicketActivityTest {

    @After
    fun closeDialogs() {
        SmartDialogUtils.dismissLoadingDialog()
    }

    /**
     * Index i is the row for day i + 1 in java.time numbering, Monday 1 to Sunday 7.
     */
    private val weekRows = intArrayOf(
        R.id.ll_getTicket_1, R.id.ll_getTicket_2, R.id.ll_getTicket_3, R.id.ll_getTicket_4,
        R.id.ll_getTicket_5, R.id.ll_getTicket_6, R.id.ll_getTicket_7
    )
    /**
     * On a Wednesday this is 3, so today's row is weekRows[2].
     */
    private val today = LocalDate.now().dayOfWeek.value

    /** A new user's ticket screen, and today's row once it takes taps. */
    private fun openWithTodaysRow(): Pair<TicketActivity, View> {
        logInNewUser()
        val activity = Robolectric.buildActivity(TicketActivity::class.java).setup().get()
        val row = activity.findViewById<View>(weekRows[today - 1])
        // The row gets its click listener only once the loaded data lets it be claimed.
        waitFor("today's coupon claimable") { row.hasOnClickListeners() }
        return activity to row
    }

    @Test
    fun todaysCouponIsClaimedOnceAndListedInMyCoupons() {
        val (activity, row) = openWithTodaysRow()
        row.performClick()
        waitFor("the claim") { latestToast()?.startsWith("领取成功") == true }
        Thread.sleep(250)
        // Claimed already: refused by the screen itself.
        row.performClick()
        waitFor("the refusal") { latestToast() == "该抵扣券已领取!" }
        // Another day's coupon is refused too: a later day's is not due yet, an earlier day's expired.
        if (today < 7) {
            activity.findViewById<View>(weekRows[today]).performClick()
            waitFor("the not-yet refusal") { latestToast() == "该抵扣券未到领取时间!" }
        } else {
            activity.findViewById<View>(weekRows[0]).performClick()
            waitFor("the expired refusal") { latestToast() == "该抵扣券已过期!" }
        }

        // The server's list is fetched before the screen is opened, as the expected size and
        // amounts.
        val mine = RetrofitUtils.builder().ticketMine().blockingFirst().data
        activity.findViewById<View>(R.id.tv_ticket_mine).performClick()
        waitFor("my coupons") {
            val list = activity.findViewById<RecyclerView>(R.id.rv_myTicket)
            // rv_myTicket is null until the my-coupons view is shown, hence the null check inside
            // the poll.
            list != null && rows(list).size == mine.size
        }
        val shown = rows(activity.findViewById(R.id.rv_myTicket))
            .map { it.findViewById<TextView>(R.id.tv_myTicket_money).text.toString() }
        // Both sides are compared sorted, so the order of rows does not matter, only the amounts
        // as text.
        assertEquals(mine.map { it.coupon_amount.toString() }.sorted(), shown.sorted())
    }

    @Test
    fun aClaimChecksItsOwnTicketWhateverTheListOrder() {
        val (_, row) = openWithTodaysRow()
        // A list in another order, as a server may send it: week 2 first, week 1 last.
        val fragment = FragmentManager.findFragment<GetTicketFragment>(row)
        @Suppress("UNCHECKED_CAST")
        val list = GetTicketFragment::class.java.getDeclaredField("mData")
            .apply { isAccessible = true }.get(fragment) as MutableList<TicketListBean.Data>
        // Rotating by -1 moves the first entry to the end: week 1 to 7 becomes week 2 to 7, then
        // week 1.
        Collections.rotate(list, -1)
        // The same row of today must still claim its coupon although list positions no longer
        // match the days.
        row.performClick()
        waitFor("the claim") { latestToast()?.startsWith("领取成功") == true }
    }
}

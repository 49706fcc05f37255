/*
 * Tests the card-draw screen. With one sign-in ticket, a ten-draw is refused with a recharge
 * prompt and a single draw opens the result screen with one card. Buying tickets leads to the
 * recharge sheet with the correct total. The draw result reaches PrizeResultActivity as JSON under
 * "RESULT", so the test reads the real intent and also builds its own pity-card result to open
 * that screen directly. closeDialogs dismisses the loading dialog after each test.
 */
package com.belbera.tejiebox.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belbera.tejiebox.CommerceTestSupport.logInNewUser
import com.belbera.tejiebox.CommerceTestSupport.rows
import com.belbera.tejiebox.CommerceTestSupport.tap
import com.belbera.tejiebox.CommerceTestSupport.waitFor
import com.belbera.tejiebox.CommerceTestSupport.words
import com.belbera.tejiebox.fragment.RechargeFragment
import org.robolectric.shadows.ShadowDialog
import com.belbera.tejiebox.R
import com.belbera.tejiebox.bean.LotteryPostBean
import com.belbera.tejiebox.http.RetrofitUtils
import com.belbera.tejiebox.myapp.MyApp
import com.belbera.tejiebox.utils.SmartDialogUtils
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class, qualifiers = "w360dp-h640dp-xhdpi")
class PrizeCardActivityTest {

    @After
    fun closeDialogs() {
        SmartDialogUtils.dismissLoadingDialog()
    }

    @Test
    fun aTicketDrawsOneCardShownOnTheResultScreen() {
        logInNewUser()
        // Today's sign-in gift 2 is one draw ticket.
        assertEquals(1, RetrofitUtils.builder().getSignInReward(2).blockingFirst().code)

        val activity = Robolectric.buildActivity(PrizeCardActivity::class.java).setup().get()
        // ticketcount is filled in from the server after setup, so the test waits for it to reach
        // 1.
        waitFor("the ticket count") { activity.ticketcount == 1 }
        // One ticket is too few for ten: the first tap offers a recharge.
        activity.findViewById<View>(R.id.ll_buff_multi).performClick()
        // The safe-call chain yields null instead of throwing when no dialog is shown, so that
        // case fails the assertion.
        assertEquals("您抽卡次数不足是否充值?", ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_dialog_default_message)?.text?.toString())
        ShadowDialog.getLatestDialog().dismiss()
        val drawOne = activity.findViewById<View>(R.id.ll_buff_one)
        assertEquals("抽一次", words(drawOne))
        tap(drawOne)

        var started: Intent? = null
        // Polls nextStartedActivity and keeps the first intent it returns, since each call removes
        // the intent it returns.
        waitFor("the result screen") { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        assertEquals(PrizeResultActivity::class.java.name, started!!.component!!.className)
        val result = Gson().fromJson(started!!.getStringExtra("RESULT"), LotteryPostBean::class.java)
        assertEquals(1, result.data.list.size)
        // A further drawCard call reports zero tickets, confirming that the single draw used the
        // only ticket.
        assertEquals(0, RetrofitUtils.builder().drawCard().blockingFirst().data.ticket_count)

        val resultScreen = Robolectric.buildActivity(PrizeResultActivity::class.java, started).setup().get()
        val card = rows(resultScreen.findViewById<RecyclerView>(R.id.rv_list)).single()
        val prize = result.data.list.single()
        // Type 1 is a buff and shows its name; any other type shows "积分".
        val expected = if (prize.prize_type == 1) prize.prize_info.buff.name else "积分"
        assertEquals(expected, card.findViewById<TextView>(R.id.item_tv_title).text.toString())
        // Only a buff already owned is marked as a repeat.
        val repeat = prize.prize_type == 1 && !prize.prize_info.is_new
        assertEquals(repeat, card.findViewById<View>(R.id.ll_text_repeat).isShown)
        tap(resultScreen.findViewById(R.id.tv_one_click))
        assertEquals(true, resultScreen.isFinishing)

        // A pity card (the guaranteed buff) shows the pity guarantee dialog.
        val buff = LotteryPostBean.Data.Item0.PrizeInfo.BUFF(name = "保底天赋", ratio = 10, level = 1)
        // copy keeps the drawn card's other fields but forces a type-1 pity card, so the pity
        // dialog is shown whatever the server drew.
        val pity = prize.copy(prize_type = 1, is_pity = true, prize_info = LotteryPostBean.Data.Item0.PrizeInfo(buff = buff))
        val pityResult = Gson().toJson(result.copy(data = LotteryPostBean.Data(listOf(pity))))
        Robolectric.buildActivity(PrizeResultActivity::class.java, Intent().putExtra("RESULT", pityResult)).setup()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(true, dialog.isShowing)
        assertEquals(true, dialog.findViewById<TextView>(R.id.tv_pity_buff).text.contains("保底天赋"))
    }

    @Test
    fun boughtTicketsArePaidForInThePaymentSheet() {
        logInNewUser()
        val activity = Robolectric.buildActivity(PrizeCardActivity::class.java).setup().get()
        // The ticket price comes from the server after setup; this account sees 2.
        waitFor("the ticket price") { activity.price == 2 }
        val buy = activity.findViewById<View>(R.id.ll_buycard)
        assertEquals("购买抽卡次数", words(buy))
        tap(buy)

        // One ticket to start with, one more, then confirm.
        val dialog = ShadowDialog.getLatestDialog()
        // The count starts at one, so one increase makes two tickets, and at a price of 2 the
        // sheet must ask for 4元.
        tap(dialog.findViewById(R.id.btn_increase))
        val confirm = dialog.findViewById<TextView>(R.id.tv_one_click)
        assertEquals("确定", words(confirm))
        tap(confirm)

        // Reads the fragment list again on each call, because the sheet is added some time after
        // the confirm tap.
        fun sheets() = activity.supportFragmentManager.fragments.filterIsInstance<RechargeFragment>()
        waitFor("the payment sheet") { sheets().isNotEmpty() }
        val sheet = sheets().single().requireView()
        assertEquals("需付金额: 4元", words(sheet.findViewById(R.id.tv_rechargeDialog_amount)))
        assertEquals("支付宝支付", words(sheet.findViewById(R.id.ll_rechargeDialog_ali)))
    }
}

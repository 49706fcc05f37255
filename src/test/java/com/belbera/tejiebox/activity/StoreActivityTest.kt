/*
 * Buys store items through StoreActivity as a freshly registered user against the stub server. One
 * test is refused a coins-only item on a zero balance, then buys it after a recharge the test
 * itself marks paid. The other starts a cash order through the RechargeFragment payment sheet,
 * fails it once with the server stopped, then shows the QR dialog and sees the order check report
 * it unpaid. Store state is read back from the server through storeItem, while rows are found on
 * screen by title through storeRow; after each test the loading dialog and every dialog kept in
 * SmartDialogUtils.dialogMap are dismissed.
 */
package com.belbera.tejiebox.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belbera.tejiebox.CommerceTestSupport.clickInLatestDialog
import com.belbera.tejiebox.CommerceTestSupport.latestToast
import com.belbera.tejiebox.CommerceTestSupport.logInNewUser
import com.belbera.tejiebox.CommerceTestSupport.rows
import com.belbera.tejiebox.CommerceTestSupport.tap
import com.belbera.tejiebox.CommerceTestSupport.text
import com.belbera.tejiebox.CommerceTestSupport.waitFor
import com.belbera.tejiebox.CommerceTestSupport.words
import com.belbera.tejiebox.R
import com.belbera.tejiebox.fragment.RechargeFragment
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class, qualifiers = "w360dp-h640dp-xhdpi")
class StoreActivityTest {

    @After
    fun closeDialogs() {
        SmartDialogUtils.dismissLoadingDialog()
        // toList takes a copy of the values before any dismiss runs, so the loop does not walk the
        // live map.
        SmartDialogUtils.dialogMap.values.toList().forEach { it.dismiss() }
    }

    /**
     * Rows are looked up again on each call, since the list rebinds them; first throws if no
     * attached row has that title.
     */
    private fun storeRow(list: RecyclerView, buffName: String): View =
        rows(list).first { text(it, R.id.item_tv_title) == buffName }

    /**
     * The purchased flag comes from the server, not from the screen; data!! fails if the response
     * carries no data.
     */
    private fun storeItem(name: String) = RetrofitUtils.builder().getStorelist().blockingFirst().data!!.list
        .first { it.buff?.name == name }

    @Test
    fun aCoinItemIsRefusedWhenShortAndBoughtWithEnoughCoins() {
        logInNewUser()
        val activity = Robolectric.buildActivity(StoreActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_list)
        // 爆率加成 is sold for coins only.
        waitFor("the store list") { rows(list).any { text(it, R.id.item_tv_title) == "爆率加成" } }
        // A new user starts at a balance of "0".
        waitFor("the balance") { activity.findViewById<android.widget.TextView>(R.id.tv_balance).text.toString() == "0" }

        // The row tap opens a confirm dialog; its sure button sends the purchase.
        storeRow(list, "爆率加成").performClick()
        clickInLatestDialog(R.id.tv_dialog_default_sure)
        waitFor("the refusal") { latestToast() == "金币不足" }
        assertFalse(storeItem("爆率加成").purchased)

        // 30 yuan of coins, paid from test code: the billing stand-in never reports a payment itself.
        val order = RetrofitUtils.builder().newRecharge(4, 30.0).blockingFirst()
        // The order number from the recharge response goes to the stub, which must report true for
        // the order to count as paid.
        assertTrue(StubServer.api.markPaid(order.data!!.no))

        storeRow(list, "爆率加成").performClick()
        clickInLatestDialog(R.id.tv_dialog_default_sure)
        waitFor("the purchase") { latestToast() == "购买成功" }
        // The balance shown after buying must be "200", the recharge's coins less the item's
        // price.
        waitFor("the new balance") { activity.findViewById<android.widget.TextView>(R.id.tv_balance).text.toString() == "200" }
        // Once bought, the row's price text turns into 已购买; the row is looked up again on each
        // poll.
        waitFor("the row marked bought") { text(storeRow(list, "爆率加成"), R.id.tv_price) == "已购买" }
        assertTrue(storeItem("爆率加成").purchased)
    }

    @Test
    fun aCashOrderStaysUnpaid() {
        logInNewUser()
        val activity = Robolectric.buildActivity(StoreActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_list)
        // 暴击加成 takes cash or coins; cash comes first.
        waitFor("the store list") { rows(list).any { text(it, R.id.item_tv_title) == "暴击加成" } }
        // The row shows its cash price and the buy button's word, nothing free.
        assertEquals("暴击加成+3.0%￥6.0购买", words(storeRow(list, "暴击加成")))
        tap(storeRow(list, "暴击加成"))
        // A local function, so each check sees the fragments present at that moment: the sheet is
        // added after the tap and removed later.
        fun sheets() = activity.supportFragmentManager.fragments.filterIsInstance<RechargeFragment>()
        waitFor("the payment sheet") { sheets().isNotEmpty() }
        val sheet = sheets().single().requireView()

        val aliQr = sheet.findViewById<View>(R.id.ll_rechargeDialog_aliQr)
        assertEquals("支付宝扫码支付", words(aliQr))
        // With the server out of reach the order fails with a notice and no loading dialog left.
        StubServer.stop()
        // The restart sits in finally, so a timeout in the wait still brings the server back for
        // the steps and tests that follow.
        try {
            tap(aliQr)
            waitFor("the failure notice") { latestToast() == "网络异常，请检查网络设置" }
        } finally {
            StubServer.start()
        }
        // No showing dialog may still hold a tv_message view after the failure.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && it.findViewById<View>(R.id.tv_message) != null })
        // Past the button's 200 ms throttle, the user tries again.
        Thread.sleep(250)
        tap(aliQr)
        // "payQrcode" is the key the QR dialog is kept under in SmartDialogUtils.
        waitFor("the QR dialog") { SmartDialogUtils.isisShowing("payQrcode") }
        // The user says the order is paid; the order check finds it unpaid, once more after 5 s.
        clickInLatestDialog(R.id.tv_dialog_payQrcode_sure)
        // The limit of 15 leaves room for the second check that comes 5 s after the first.
        waitFor("the unpaid notice", 15) { latestToast()?.startsWith("如已支付") == true }
        assertFalse(storeItem("暴击加成").purchased)
        // An unpaid order must credit nothing: the stored balance stays "0".
        assertEquals("0", RetrofitUtils.builder().getBalanceAndIntegral().blockingFirst().data!!.user_stored_balance.toString())
        // The sheet closes by itself after the unpaid notice.
        waitFor("the payment sheet to close") { sheets().isEmpty() }
    }
}

/*
 * Recharges a box game's role through IntegralActivity, against the stub server. openWithRole
 * opens the page for the catalogue's first game, opens the role list, picks the first role and
 * waits until the role's name replaces the list. One test claims a coupon and pays its whole
 * amount with it, passing the once-a-day real-name notice. The other marks the notice as shown
 * today and pays an amount without a coupon, which leads to the Alipay QR-code payment. The sleeps
 * between taps let each tap pass the screen's click throttle.
 */
package com.belbera.tejiebox.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belbera.tejiebox.CommerceTestSupport.clickInLatestDialog
import com.belbera.tejiebox.CommerceTestSupport.logInNewUser
import com.belbera.tejiebox.CommerceTestSupport.rows
import com.belbera.tejiebox.CommerceTestSupport.tap
import com.belbera.tejiebox.CommerceTestSupport.text
import com.belbera.tejiebox.CommerceTestSupport.waitFor
import com.belbera.tejiebox.CommerceTestSupport.words
import com.belbera.tejiebox.R
import com.belbera.tejiebox.http.RetrofitUtils
import com.belbera.tejiebox.myapp.MyApp
import com.belbera.tejiebox.stubserver.StubServer
import com.belbera.tejiebox.utils.SPUtils
import com.belbera.tejiebox.utils.SmartDialogUtils
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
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
class IntegralActivityTest {

    @After
    fun closeDialogs() {
        SmartDialogUtils.dismissLoadingDialog()
        // Resets the day the real-name notice was last shown, so each test decides for itself
        // whether the notice appears.
        SPUtils.putValue("today_date", null)
    }

    /** The game's recharge page with the first role of the game picked, as the user picks it. */
    private fun openWithRole(): IntegralActivity {
        // Uses the stub server's own catalogue, so the game id is one the server knows.
        val game = StubServer.catalogue.boxGames().first()
        val intent = Intent(RuntimeEnvironment.getApplication(), IntegralActivity::class.java)
            .putExtra("game_id", game.id).putExtra("game_name", game.name)
            .putExtra("game_icon", "").putExtra("game_channel_id", "1").putExtra("game_version", "1.0")
        val activity = Robolectric.buildActivity(IntegralActivity::class.java, intent).setup().get()
        val role = activity.findViewById<View>(R.id.ll_integralFragment_role)
        // Before a role is picked, the role row shows only its prompt.
        assertEquals("点击选择角色", words(role))
        tap(role)
        waitFor("the roles") {
            activity.findViewById<RecyclerView>(R.id.rv_roleFragment)?.let { rows(it).isNotEmpty() } == true
        }
        rows(activity.findViewById(R.id.rv_roleFragment)).first().performClick()
        // The role is taken only once its name shows and the role list has been removed.
        waitFor("the role shown") {
            activity.findViewById<TextView>(R.id.tv_integralFragment_roleName).text.isNotEmpty() &&
                activity.findViewById<RecyclerView>(R.id.rv_roleFragment) == null
        }
        return activity
    }

    @Test
    fun aCouponPaysARolesRechargeWhole() {
        logInNewUser()
        val api = RetrofitUtils.builder()
        // Claims the coupon for today's weekday, where Monday is 1 and Sunday is 7.
        assertEquals(1, api.ticketGet(LocalDate.now().dayOfWeek.value).blockingFirst().code)
        // Takes the smallest of the user's coupons. Its amount decides which recharge amount is
        // picked below.
        val coupon = api.ticketMine().blockingFirst().data.minByOrNull { it.coupon_amount }!!
        val activity = openWithRole()
        waitFor("the coupon list") { rows(activity.findViewById(R.id.rv_integralFragment_ticket)).isNotEmpty() }

        // Another amount, then the one the coupon covers: the grid keeps one row an amount, only the last one marked.
        val amounts = activity.findViewById<RecyclerView>(R.id.rv_integralFragment_recharge)
        waitFor("the amounts") { rows(amounts).isNotEmpty() }
        // The amount's label, for example a coupon of 10 gives 10元充值.
        val covered = "${coupon.coupon_amount}元充值"
        rows(amounts).first { text(it, R.id.tv_item_integral) != covered }.performClick()
        // Waits past the click throttle, so the second tap on the grid isn't dropped.
        Thread.sleep(250)
        rows(amounts).first { text(it, R.id.tv_item_integral) == covered }.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Rows are compared by their background's constant state, so only rows drawn with the
        // selected background count as marked.
        val selected = ContextCompat.getDrawable(activity, R.drawable.bg_integral_selected)!!.constantState
        // Every amount has a row in the 1280 px box, so the marked-row check below sees all of
        // them.
        assertEquals(amounts.adapter!!.itemCount, rows(amounts).size)
        assertEquals(listOf(covered), rows(amounts).filter { it.background.constantState == selected }.map { text(it, R.id.tv_item_integral) })
        Thread.sleep(250)
        // Picks the coupon whose money text equals the coupon's amount.
        rows(activity.findViewById(R.id.rv_integralFragment_ticket)).first {
            text(it, R.id.tv_item_integralTicket_money) == coupon.coupon_amount.toString()
        }.performClick()

        // Without a real name the first try of the day only shows the notice; the second pays.
        val recharge = activity.findViewById<View>(R.id.btn_integralFragment_recharge)
        recharge.performClick()
        waitFor("the real-name notice") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Cancels the notice, which still counts as today's showing, so the next tap goes on to
        // pay.
        clickInLatestDialog(R.id.tv_dialog_default_cancel)
        Thread.sleep(250)
        recharge.performClick()

        var started: Intent? = null
        waitFor("the recharge result") {
            // nextStartedActivity removes each intent it returns, so intents for other screens are
            // dropped until the DialogActivity shows up.
            shadowOf(activity).nextStartedActivity?.takeIf { it.component?.className == DialogActivity::class.java.name }
                ?.also { started = it } != null
        }
        assertTrue(started!!.getBooleanExtra("success", false))
        // A coupon that is used up may vanish from the list, and it then counts as 0. A coupon
        // with count 1 therefore also passes.
        val left = api.ticketMine().blockingFirst().data.firstOrNull { it.id == coupon.id }?.count ?: 0
        assertEquals(coupon.count - 1, left)
    }

    @Test
    fun anAmountBeyondTheCouponsIsPaidByAnAlipayQrCode() {
        logInNewUser()
        // The real-name notice was shown today already.
        SPUtils.putValue("today_date", SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis()))
        val activity = openWithRole()
        val amounts = activity.findViewById<RecyclerView>(R.id.rv_integralFragment_recharge)
        waitFor("the amounts") { rows(amounts).isNotEmpty() }
        rows(amounts).first().performClick()
        Thread.sleep(250)
        tap(activity.findViewById(R.id.btn_integralFragment_recharge))

        // No pay app is installed here, so only the QR code rows are offered.
        waitFor("the payment choice") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.ll_dialog_paySelect_ali_qrcode) != null }
        val qrCode = ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_dialog_paySelect_ali_qrcode)
        assertEquals("支付宝扫码支付", words(qrCode))
        tap(qrCode)
        // The QR-code dialog is tracked by SmartDialogUtils under the tag payQrcode.
        waitFor("the QR code") { SmartDialogUtils.isisShowing("payQrcode") }
        // The dialog's text is read from its window's decor view.
        assertEquals("请使用支付宝扫码支付", text(ShadowDialog.getLatestDialog().window!!.decorView, R.id.tv_dialog_payQrcode_type))
    }
}

/*
 * Shows SmartDialogUtils dialogs over a bare Activity and checks how they behave. The loading
 * dialog is reused while showing, and the pay QR dialog is kept in dialogMap under "payQrcode",
 * replaced by a newer order and closed by tag. The recharge rows check for a real name, and the
 * sign and week gift dialogs hold one-click claims while one is in progress. The start game dialog
 * fills in a picked account. SmartDialogUtils keeps dialogMap, mPopupWindow and the loading dialog
 * between calls, and SPUtils keeps "id_name". tearDown resets all of these so no test sees
 * another's dialogs.
 */
package com.belbera.tejiebox.utils

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.belbera.tejiebox.R
import com.belbera.tejiebox.activity.GameScreens
import com.belbera.tejiebox.base.BaseDialog
import com.belbera.tejiebox.bean.AllAccountBean
import com.belbera.tejiebox.bean.NewSignInBean
import com.belbera.tejiebox.bean.RechargeAmountListBean
import com.belbera.tejiebox.bean.WeeklyBean
import com.belbera.tejiebox.databinding.DialogBeautifulBinding
import com.belbera.tejiebox.databinding.ItemSingNewBinding
import com.belbera.tejiebox.databinding.LayoutDialogDefaultBinding
import com.belbera.tejiebox.databinding.LayoutDialogNumberTimesRechargeBinding
import com.belbera.tejiebox.databinding.LayoutDialogSingNewBinding
import com.belbera.tejiebox.databinding.LayoutDialogStartGameBinding
import com.belbera.tejiebox.databinding.LayoutDialogWeekGiftBinding
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SmartDialogUtilsTest {

    /**
     * A fresh activity for each test, built in setUp.
     */
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        // With no stored real name, the recharge dialog asks for one before reporting an amount.
        SPUtils.putValue("id_name", null)
        SmartDialogUtils.dismissLoadingDialog()
        // Copies the values first, so the map may change while the dialogs are dismissed.
        SmartDialogUtils.dialogMap.values.toList().forEach { it.dismiss() }
    }

    /**
     * The type parameter only names the binding the caller expects; a wrong one fails when the
     * binding is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <VB : androidx.viewbinding.ViewBinding> latestDialog(): BaseDialog<VB> =
        ShadowDialog.getLatestDialog() as BaseDialog<VB>

    /**
     * Runs queued main-thread work, then measures and lays the list out at 1080 by 1920 so it
     * creates its child rows; without this getChildAt returns null.
     */
    private fun layOut(list: RecyclerView) {
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 1920)
    }

    @Test
    fun loadingDialogIsSharedWhileShowingAndGoesOnDismiss() {
        // A screen polling a payment shows the loading dialog again while it already shows.
        SmartDialogUtils.showLoadingDialog(activity)
        val first = latestDialog<DialogBeautifulBinding>()
        SmartDialogUtils.showLoadingDialog(activity, false, "正在查询支付状态，请稍候...")

        // The second call reuses the showing dialog and only changes its message and whether it
        // can be cancelled.
        assertSame(first, ShadowDialog.getLatestDialog())
        assertTrue(first.isShowing)
        assertEquals("正在查询支付状态，请稍候...", first.binding.tvMessage.text.toString())
        assertFalse(shadowOf(first).isCancelable)

        SmartDialogUtils.dismissLoadingDialog()
        assertFalse(first.isShowing)
        // Dismissing with nothing showing is a no-op.
        SmartDialogUtils.dismissLoadingDialog()

        SmartDialogUtils.showLoadingDialog(activity)
        // Once dismissed, the next call builds a new dialog.
        assertNotSame(first, ShadowDialog.getLatestDialog())
    }

    @Test
    fun payQrcodeDialogIsClosedByItsTagWithoutReportingCancel() {
        var cancelled = 0
        val listener = object : SmartDialogUtils.OnPayListener {
            override fun payed() {}

            override fun cancel() {
                cancelled++
            }
        }
        SmartDialogUtils.showPayQrcodeDialog(activity, "http://127.0.0.1/pay?no=1", 4, listener)
        val older = ShadowDialog.getLatestDialog()
        // A second order replaces the first QR code under the same tag.
        SmartDialogUtils.showPayQrcodeDialog(activity, "http://127.0.0.1/pay?no=2", 5, listener)
        val newer = ShadowDialog.getLatestDialog()
        // The code shown is the order's pay address.
        val code = (newer.findViewById<ImageView>(R.id.iv_dialog_payQrcode).drawable as BitmapDrawable).bitmap
        // Reads the bitmap as ARGB ints, the form RGBLuminanceSource takes, so ZXing can decode
        // what the user would scan.
        val pixels = IntArray(code.width * code.height).also { code.getPixels(it, 0, code.width, 0, 0, code.width, code.height) }
        val read = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(code.width, code.height, pixels))))
        assertEquals("http://127.0.0.1/pay?no=2", read.text)

        // The replaced dialog is closed and the map holds only the newer one under the tag.
        assertFalse(older.isShowing)
        assertSame(newer, SmartDialogUtils.dialogMap["payQrcode"])
        assertTrue(SmartDialogUtils.isisShowing("payQrcode"))

        // The paid order closes the dialog by its tag.
        SmartDialogUtils.dismissDialog("payQrcode")

        assertFalse(newer.isShowing)
        assertFalse(SmartDialogUtils.isisShowing("payQrcode"))
        assertFalse(SmartDialogUtils.dialogMap.containsKey("payQrcode"))
        // Closing by tag does not call cancel on the listener.
        assertEquals(0, cancelled)
    }

    @Test
    fun backingOutOfThePayQrcodeReportsCancel() {
        var cancelled = 0
        SmartDialogUtils.showPayQrcodeDialog(activity, "http://127.0.0.1/qr.png", 4,
            object : SmartDialogUtils.OnPayListener {
                override fun payed() {}

                override fun cancel() {
                    cancelled++
                }
            })

        // Dialog.cancel delivers the cancel callback through a message, so the looper is idled
        // before counting.
        ShadowDialog.getLatestDialog().cancel()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, cancelled)
        assertFalse(SmartDialogUtils.isisShowing("payQrcode"))
    }

    @Test
    fun tenTimesRechargeRowReportsItsAmounts() {
        // A stored real name lets a row tap report its amounts at once.
        SPUtils.putValue("id_name", "张三")
        val list = listOf(
            RechargeAmountListBean.Data.Amount(10.0, 100.0, 5),
            RechargeAmountListBean.Data.Amount(50.0, 500.0, 20)
        )
        val picked = mutableListOf<Int>()
        val reported = mutableListOf<Triple<Double, Double, Int>>()
        SmartDialogUtils.showTenTimesRechargeDialog(activity, list, 10,
            object : SmartDialogUtils.SelectItemIndexCallback {
                override fun selectIndex(index: Int) {
                    picked.add(index)
                }

                override fun click(value: Double, canGetAmount: Double, activityBalance: Int) {
                    reported.add(Triple(value, canGetAmount, activityBalance))
                }
            })
        val dialog = latestDialog<LayoutDialogNumberTimesRechargeBinding>()
        val rows = dialog.binding.rvDialogTenTimesRecharge
        layOut(rows)

        // The second row, which must report index 1 and the second Amount's three values in order.
        rows.getChildAt(1).performClick()

        assertEquals(listOf(1), picked)
        assertEquals(listOf(Triple(50.0, 500.0, 20)), reported)
        // The dialog stays until the paid order closes it by its tag.
        assertTrue(SmartDialogUtils.isisShowing("tenTimesRecharge"))
    }

    @Test
    fun tenTimesRechargeAsksForRealNameFirst() {
        val reported = mutableListOf<Double>()
        SmartDialogUtils.showTenTimesRechargeDialog(activity,
            listOf(RechargeAmountListBean.Data.Amount(10.0, 100.0, 5)), 10,
            object : SmartDialogUtils.SelectItemIndexCallback {
                override fun click(value: Double, canGetAmount: Double, activityBalance: Int) {
                    reported.add(value)
                }
            })
        val rows = latestDialog<LayoutDialogNumberTimesRechargeBinding>().binding.rvDialogTenTimesRecharge
        layOut(rows)

        // "id_name" was cleared in tearDown, so the tap opens the real-name notice instead of
        // reporting.
        rows.getChildAt(0).performClick()

        assertTrue(reported.isEmpty())
        val notice = latestDialog<LayoutDialogDefaultBinding>()
        assertEquals("实名认证", notice.binding.tvDialogDefaultTitle.text.toString())
    }

    /**
     * A fixed phone-sized screen, so the reachability check below has a known size.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun signDialogHoldsClaimsWhileOneIsInProgress() {
        // the three entries the server gives each day
        val list = mutableListOf(
            NewSignInBean.Data.Item(type = 0, number = 10),
            NewSignInBean.Data.Item(type = 1, number = 1, buff = NewSignInBean.Data.Item.Buff(name = "暴击", ratio = 5, level = 2)),
            NewSignInBean.Data.Item(type = 2, number = 1)
        )
        val claims = mutableListOf<Pair<Int, Int>>()
        var dismissed = 0
        SmartDialogUtils.showNewSingDialog(activity, list, null,
            { type, position -> claims.add(type to position) }, { dismissed++ })
        val dialog = latestDialog<LayoutDialogSingNewBinding>()
        assertTrue(SmartDialogUtils.isShowingSignDialogFor(list))
        // An equal but separate list is not matched, so the dialog is found by the list object it
        // was shown with.
        assertFalse(SmartDialogUtils.isShowingSignDialogFor(list.toMutableList()))

        // With no one-click action, the one-click button claims every entry.
        GameScreens.assertReachable(dialog.binding.tvOneClickGet)
        // The first tap claims every entry, which shows up as the pair (-1, -1).
        dialog.binding.tvOneClickGet.performClick()
        SmartDialogUtils.setSignClaimInProgress(list, true)
        // While a claim is in progress this second tap adds nothing, and the row's claim button is
        // disabled.
        dialog.binding.tvOneClickGet.performClick()
        layOut(dialog.binding.rvList)
        val firstRow = ItemSingNewBinding.bind(dialog.binding.rvList.getChildAt(0))

        assertEquals(listOf(-1 to -1), claims)
        assertFalse(firstRow.ivGet.isEnabled)

        // Dismissing through the list closes the dialog and calls the dismiss callback once.
        SmartDialogUtils.dismissSignDialog(list)
        assertFalse(dialog.isShowing)
        assertEquals(1, dismissed)
    }

    @Test
    fun weekGiftOneClickClaimsOnlyWhatIsStillClaimable() {
        // Prizes 1 and 2 have status 1 and prize 3 has status 0; once prize 1 is marked claimed,
        // only prize 2 is left for the one-click claim.
        val prizes = listOf(
            WeeklyBean.Data.Prize(id = 1, required_amount = 10, type = 2, status = 1, amount = 5),
            WeeklyBean.Data.Prize(id = 2, required_amount = 30, type = 1, status = 1,
                buff = WeeklyBean.Data.Prize.Buff(name = "暴击", ratio = 15, level = 2)),
            WeeklyBean.Data.Prize(id = 3, required_amount = 100, type = 3, status = 0, stored_value = 50)
        )
        val data = WeeklyBean.Data(prizes, current_recharge = 30, validity_period = 3600)
        val claims = mutableListOf<List<Int>?>()
        var dismissed = 0
        SmartDialogUtils.showWeekGift(activity, prizes, data, { _, _ -> },
            { _, ids, _ -> claims.add(ids?.toList()) }, { dismissed++ })
        val dialog = latestDialog<LayoutDialogWeekGiftBinding>()
        assertTrue(SmartDialogUtils.isisShowing("showWeekGift"))

        SmartDialogUtils.markWeekRewardsClaimed(data, listOf(1))
        dialog.binding.tvOneClickGet.performClick()
        SmartDialogUtils.setWeekClaimInProgress(data, true)
        // Ignored because a claim is in progress, so claims holds one list: [2].
        dialog.binding.tvOneClickGet.performClick()

        assertEquals(listOf(listOf(2)), claims)

        // Closing by the data also frees the "showWeekGift" tag and calls the dismiss callback
        // once.
        SmartDialogUtils.dismissWeekDialog(data)
        assertFalse(dialog.isShowing)
        assertFalse(SmartDialogUtils.isisShowing("showWeekGift"))
        assertEquals(1, dismissed)
    }

    @Test
    fun startGameDialogFillsAPickedAccountAndClearsThePasswordOnTyping() {
        val started = mutableListOf<Pair<String, String>>()
        SmartDialogUtils.showStartGameDialog(activity, "游戏", "13800000000",
            listOf(AllAccountBean.Data("player1", "secret1"), AllAccountBean.Data("player2", "secret2")),
            object : SmartDialogUtils.OnDialogListener4StartGame {
                override fun tejieStart() {}

                override fun accountStart(account: String, password: String) {
                    started.add(account to password)
                }
            })
        val dialog = latestDialog<LayoutDialogStartGameBinding>()

        // The more button opens the account popup held in mPopupWindow.
        dialog.binding.ivDialogStartGameMore.performClick()
        val popupList = SmartDialogUtils.mPopupWindow!!.contentView
            .findViewById<RecyclerView>(R.id.rv_popupWindow_account)
        layOut(popupList)
        // Picking the second account closes the popup and fills its password, secret2.
        popupList.getChildAt(1).performClick()

        assertFalse(SmartDialogUtils.isShowPopupWindow)
        assertEquals("secret2", dialog.binding.etDialogStartGamePassword.text.toString())
        // Typing a new account clears the password that was filled in, so a picked password is
        // never sent with a different account.
        dialog.binding.etDialogStartGameAccount.setText("player3")
        assertEquals("", dialog.binding.etDialogStartGamePassword.text.toString())

        dialog.binding.etDialogStartGamePassword.setText("secret3")
        // The first button reports the typed pair, closes the dialog and clears mPopupWindow.
        dialog.binding.tvDialogStartGameBtn1.performClick()

        assertEquals(listOf("player3" to "secret3"), started)
        assertFalse(dialog.isShowing)
        assertEquals(null, SmartDialogUtils.mPopupWindow)
    }
}

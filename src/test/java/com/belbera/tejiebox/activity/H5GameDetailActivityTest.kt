/*
 * Buys H5 mini-games through the detail screen's purchase dialog, against the stub server.
 * openDetail loads the game list and forces a price refresh, each time waiting for its callback.
 * It then starts the detail from a bare host screen and waits until the price is shown. buy opens
 * the dialog, picks coins or points and confirms. One test pays with points and launches the game.
 * The other lacks coins and must be refused with nothing changed.
 */
package com.belbera.tejiebox.activity

import android.app.Dialog
import com.belbera.tejiebox.CommerceTestSupport.tap
import com.belbera.tejiebox.R
import com.belbera.tejiebox.activity.GameScreens.click
import com.belbera.tejiebox.activity.GameScreens.logIn
import com.belbera.tejiebox.activity.GameScreens.open
import com.belbera.tejiebox.activity.GameScreens.started
import com.belbera.tejiebox.activity.GameScreens.toast
import com.belbera.tejiebox.activity.GameScreens.waitFor
import com.belbera.tejiebox.bean.H5MiniGameBean
import com.belbera.tejiebox.http.RetrofitUtils
import com.belbera.tejiebox.myapp.MyApp
import com.belbera.tejiebox.utils.H5GamePurchaseHelper
import com.belbera.tejiebox.utils.H5GamesRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class H5GameDetailActivityTest {

    /** The H5 game list's row for [name], as the games page has it; its detail opened as the row does. */
    private fun openDetail(name: String): Pair<H5MiniGameBean, H5GameDetailActivity> {
        // Both loaders answer through callbacks, so local flags record the answers and waitFor
        // polls them.
        var games: List<H5MiniGameBean>? = null
        H5GamesRepository.load({ games = it })
        waitFor("the H5 games") { games != null }
        var loaded = false
        // force makes the helper fetch the prices again instead of keeping an earlier answer.
        H5GamePurchaseHelper.ensureLoaded(force = true) { loaded = true }
        waitFor("the prices") { loaded }
        val game = games!!.single { it.name == name }
        val host = GameScreens.host()
        H5GameDetailActivity.start(host, game.name, game.playUrl, game.previewUrl, game.landscape)
        val detail = open(H5GameDetailActivity::class.java, shadowOf(host).nextStartedActivity)
        // The price line only gets its 价格： prefix once the price is known.
        waitFor("the price") { detail.binding.tvDetailPrice.text.startsWith("价格：") }
        return game to detail
    }

    /** Buys through the purchase dialog, paying with coins (1) or points (2). */
    private fun buy(detail: H5GameDetailActivity, method: Int): Dialog {
        // Opens the purchase dialog, which is then found as the latest dialog.
        click(detail.binding.llDetailBuy)
        val dialog = ShadowDialog.getLatestDialog()
        click(dialog.findViewById(if (method == 1) R.id.ll_h5_pay_coin else R.id.ll_h5_pay_integral))
        // The confirm button is tapped through CommerceTestSupport.tap rather than click.
        tap(dialog.findViewById(R.id.tv_h5_purchase_confirm))
        return dialog
    }

    @Test
    fun aGameBoughtWithPointsLaunches() {
        logIn("13800001501")
        // Claims the activity welfare first, so the user has points to pay with.
        assertEquals(1, RetrofitUtils.builder().activityWelfare().blockingFirst().code)
        val (game, detail) = openDetail("星际射手")

        buy(detail, 2)
        waitFor("the purchase") { detail.binding.tvDetailBuy.text.toString() == "已购买" }
        assertEquals("启动游戏", detail.binding.tvDetailStart.text.toString())
        // The server's remaining activity balance after the purchase must be 70.
        assertEquals(70, RetrofitUtils.builder().getBalanceAndIntegral().blockingFirst().data!!.user_activity_balance)

        click(detail.binding.llDetailStart)
        val intent = started(detail, H5GameLauncherActivity::class.java)
        // A bought game launches as a full game, with the trial flag false.
        assertFalse(intent.getBooleanExtra("trial", true))
        val launcher = open(H5GameLauncherActivity::class.java, intent)
        // The launcher's web view must end up loading the game's play URL.
        waitFor("the game page") { shadowOf(launcher.binding.webH5Game).lastLoadedUrl == game.playUrl }
    }

    @Test
    fun buyingWithTooFewCoinsIsRefused() {
        logIn("13800001502")
        val (game, detail) = openDetail("水果忍者刀")

        val dialog = buy(detail, 1)
        // The refusal comes only as a toast. The buy label stays unchanged, the dialog stays open
        // and the game is not marked purchased.
        waitFor("the answer") { toast() == "金币不足" }
        assertEquals("购买游戏", detail.binding.tvDetailBuy.text.toString())
        assertTrue(dialog.isShowing)
        assertFalse(H5GamePurchaseHelper.isPurchased(game.playUrl))
    }
}

/*
 * Checks the Retrofit API against the stub server. One test shows that the token stored under
 * "login_token" tells the server who calls. The other shows that a game bought with points is
 * marked purchased once H5GamePurchaseHelper reloads. The @Before hook clears the token, so each
 * test starts as a guest.
 */
package com.belbera.tejiebox.http

import android.os.Looper
import com.belbera.tejiebox.myapp.MyApp
import com.belbera.tejiebox.stubserver.StubServer
import com.belbera.tejiebox.utils.H5GamePurchaseHelper
import com.belbera.tejiebox.utils.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class RetrofitUtilsTest {

    @Before
    fun startServer() {
        StubServer.ensureStarted()
        // Without this a token left by an earlier test would make the first getUserInfo below
        // answer as a logged-in user.
        SPUtils.putValue("login_token", null)
    }

    /** Logs in as LoginSecondFragment does: the token is kept under "login_token". */
    private fun logIn(phone: String) {
        val api = RetrofitUtils.builder()
        assertEquals(1, api.sendCode(phone).blockingFirst().code)
        // The SMS code is read back from the stub server for this phone and parsed to Int; the
        // optional arguments are passed as null.
        val login = api.login(phone, StubServer.smsCode(phone)!!.toInt(), "device", null, null, null, null, null, null, null)
            .blockingFirst()
        assertEquals(1, login.code)
        SPUtils.putValue("login_token", login.data!!.token)
    }

    @Test
    fun theStoredLoginTokenTellsTheServerWhoCalls() {
        val api = RetrofitUtils.builder()
        // -1 is the answer for a caller with no token.
        assertEquals(-1, api.getUserInfo().blockingFirst().code)

        logIn("13800000001")

        // The same api object now answers for the user, so the stored token is read on each call
        // rather than when the builder runs.
        val info = api.getUserInfo().blockingFirst()
        assertEquals(1, info.code)
        assertEquals("13800000001", info.data!!.user_phone)
    }

    @Test
    fun aGameBoughtWithPointsShowsAsPurchasedInTheH5Cache() {
        logIn("13800000002")
        val api = RetrofitUtils.builder()
        // Its answer is not checked; it is called on the server before buying with points.
        api.activityWelfare().blockingFirst()
        // Takes the first H5 game that accepts payment method 2; it must start unbought for the
        // test to mean anything.
        val game = api.h5GamesList().blockingFirst().data!!.list!!.first { it.payment_methods!!.contains(2) }
        assertFalse(game.is_buy)
        assertEquals(1, api.buyH5Game(game.id, H5GamePurchaseHelper.PAY_INTEGRAL).blockingFirst().code)

        var loaded: Boolean? = null
        H5GamePurchaseHelper.ensureLoaded(force = true) { loaded = it }
        val deadline = System.currentTimeMillis() + 10_000
        // Idles the main looper in steps so callbacks posted to it can run, for at most 10 s; if
        // the load never answers, loaded stays null and the next assertion fails.
        while (loaded == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(true, loaded)
        assertTrue(H5GamePurchaseHelper.isPurchased(game.url!!))
    }
}

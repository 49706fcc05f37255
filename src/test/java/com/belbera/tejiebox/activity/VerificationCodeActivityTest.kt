/*
 * Checks the SMS verification screen opened for first use of the balance. setUp logs the fixed
 * phone in by sending a code, reading it back from the stub, logging in and storing the token and
 * phone in SPUtils. The test starts the screen from a plain Activity's intent carrying the
 * FIRST_USE_BALANCE type, types the start of the phone, requests a code, enters the code the stub
 * recorded, and expects the screen to finish with 验证成功.
 */
package com.belbera.tejiebox.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.belbera.tejiebox.activity.GameScreens.waitFor
import com.belbera.tejiebox.http.RetrofitUtils
import com.belbera.tejiebox.myapp.MyApp
import com.belbera.tejiebox.stubserver.StubServer
import com.belbera.tejiebox.utils.SPUtils
import com.belbera.tejiebox.utils.SmartDialogUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class VerificationCodeActivityTest {

    private val phone = "13900000031"

    @Before
    fun setUp() {
        StubServer.ensureStarted()
        val api = RetrofitUtils.builder()
        api.sendCode(phone).blockingFirst()
        // The stub hands back the code as text; login takes an Int, hence toInt, and !! fails if
        // no code was recorded for the phone.
        val login = api.login(phone, StubServer.smsCode(phone)!!.toInt(), "device", null, null, null, null, null, null, null)
            .blockingFirst().data!!
        // The token and phone go into SPUtils, where the app's later requests and screens read the
        // login.
        SPUtils.putValue("login_token", login.token)
        SPUtils.putValue("phone_number", login.phone)
    }

    @After
    fun tearDown() {
        // The loading dialog is dismissed after each test.
        SmartDialogUtils.dismissLoadingDialog()
    }

    @Test
    fun theCodeSentToTheAccountsPhoneIsAccepted() {
        // Opened as the ticket payment opens it on the server's code 4.
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        val bundle = Bundle()
        bundle.putSerializable("type", VerificationCodeActivity.TITLE.FIRST_USE_BALANCE)
        // Starting through a real caller and then reading nextStartedActivity hands the built
        // screen the same intent, with the serialized type extra, that startActivity received.
        caller.startActivity(Intent(caller, VerificationCodeActivity::class.java).putExtras(bundle))
        val activity = Robolectric.buildActivity(VerificationCodeActivity::class.java, shadowOf(caller).nextStartedActivity)
            .setup().get()
        val binding = activity.binding
        // The screen shows only the last four digits of the phone: "0031".
        assertEquals("0031", binding.tvVerificationCodePhoneEnd.text.toString())

        // dropLast(4) turns "13900000031" into "1390000", the part the user has to type.
        binding.etVerificationCodePhoneStart.setText(phone.dropLast(4))
        binding.tvVerificationCodeSend.performClick()
        // A disabled send button marks the countdown, so the code request was accepted.
        waitFor("the countdown", 10) { !binding.tvVerificationCodeSend.isEnabled }
        assertFalse(binding.tvVerificationCodeSend.isEnabled)
        // Read after the screen's own request, so it is the code the stub holds at that point;
        // null would mean none was sent.
        val code = StubServer.smsCode(phone)
        assertNotNull(code)

        binding.etVerificationCodeCode.setText(code)
        binding.tvVerificationCodeSure.performClick()

        // Finishing is the screen's answer to a correct code; the toast must read 验证成功.
        waitFor("the screen to close", 10) { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals("验证成功", ShadowToast.getTextOfLatestToast())
    }
}

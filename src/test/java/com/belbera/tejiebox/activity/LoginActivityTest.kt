/*
 * Drives the login screen under Robolectric against the in-process stub server. Each test starts
 * logged out and lets the app's "needs login" helper launch LoginActivity from a plain caller
 * activity. It then works the phone page and the code page through their view bindings. setUp
 * clears the stored token, the agreement flag and sticky bus events so no test inherits another's
 * login, and tearDown closes any loading dialog and clears sticky events again. Each test uses its
 * own phone number, which is also the key the stub server files the sent code under.
 */
package com.belbera.tejiebox.activity

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.Fragment
import com.belbera.tejiebox.R
import com.belbera.tejiebox.activity.GameScreens.waitFor
import com.belbera.tejiebox.event.LoginChangePage
import com.belbera.tejiebox.event.LoginStatusChange
import com.belbera.tejiebox.fragment.LoginNormalFragment
import com.belbera.tejiebox.fragment.LoginSecondFragment
import com.belbera.tejiebox.myapp.MyApp
import com.belbera.tejiebox.stubserver.StubServer
import com.belbera.tejiebox.utils.LoginUtils
import com.belbera.tejiebox.utils.SPUtils
import com.belbera.tejiebox.utils.SmartDialogUtils
import com.belbera.tejiebox.databinding.FragmentLoginNormalBinding
import com.belbera.tejiebox.databinding.FragmentLoginSecondBinding
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class LoginActivityTest {

    /**
     * The plain activity that asked for a login; the success test checks that it is still open
     * afterwards.
     */
    private lateinit var caller: Activity
    /**
     * Controller for the login activity built from the caller's intent; setup() has already taken
     * it through create, start and resume.
     */
    private lateinit var login: ActivityController<LoginActivity>

    @Before
    fun setUp() {
        // The stub server has to be running before the login screen makes its first request.
        StubServer.ensureStarted()
        // Storing null clears the token and the agreement flag, so the screen opens as for a
        // first-time user and the success test can see login set the flag to true.
        SPUtils.putValue("login_token", null)
        SPUtils.putValue("isCheckAgreement", null)
        // Sticky events stay on the default bus between tests, and the success test reads
        // LoginStatusChange and LoginChangePage straight from it.
        EventBus.getDefault().removeAllStickyEvents()
        caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The logged-out action: every "needs login" point calls this.
        LoginUtils.toQuickLogin(caller)
        // Takes the intent the helper fired and replays it into LoginActivity, so the screen
        // receives exactly the extras the app passes.
        val started = shadowOf(caller).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, started.component!!.className)
        login = Robolectric.buildActivity(LoginActivity::class.java, started).setup()
    }

    @After
    fun tearDown() {
        SmartDialogUtils.dismissLoadingDialog()
        EventBus.getDefault().removeAllStickyEvents()
    }

    /**
     * The login screen swaps its pages inside one container; this returns the current page, or
     * null before one has been added.
     */
    private fun page(): Fragment? = login.get().supportFragmentManager.findFragmentById(R.id.fl_login)

    /** Types the phone on the phone page, ticks the agreement and asks for a code. */
    private fun askCode(phone: String, agree: Boolean = true) {
        // Idling first lets the initial fragment transaction commit, so the cast to
        // LoginNormalFragment finds a page with a view.
        shadowOf(Looper.getMainLooper()).idle()
        val first = FragmentLoginNormalBinding.bind((page() as LoginNormalFragment).requireView())
        first.etLoginFirstPhone.setText(phone)
        first.cbLoginFirst.isChecked = agree
        first.tvLoginFirstLogin.performClick()
    }

    private fun codePage(): FragmentLoginSecondBinding {
        // Polls until the code page has replaced the phone page, with a limit of 10 passed to
        // waitFor; the !! below relies on that wait having succeeded.
        waitFor("the code page", 10) { page() is LoginSecondFragment }
        return FragmentLoginSecondBinding.bind(page()!!.requireView())
    }

    @Test
    fun theCodeTheServerSentLogsInAndReturnsToTheCaller() {
        val phone = "13900000011"
        askCode(phone)
        val second = codePage()
        // The resend control starts disabled once a code has gone out.
        assertFalse(second.tvLoginSecondReSend.isEnabled)

        // Only text is entered and nothing is tapped, so entering the full code must start the
        // login by itself.
        second.etLoginSecondCode.setText(StubServer.smsCode(phone))

        // The login activity finishing is taken as the sign that the login completed.
        waitFor("the login to finish", 10) { login.get().isFinishing }
        assertFalse(SPUtils.getString("login_token").isNullOrEmpty())
        assertEquals(phone, SPUtils.getString("phone_number"))
        assertTrue(SPUtils.getBoolean("isCheckAgreement"))
        val status = EventBus.getDefault().getStickyEvent(LoginStatusChange::class.java)
        assertTrue(status.isLogin)
        assertTrue(status.isFirstLogin)
        // A successful login from this entry point must post no page-change event.
        assertNull(EventBus.getDefault().getStickyEvent(LoginChangePage::class.java))
        // The caller stays open, so the user lands back on the screen that needed the login.
        assertFalse(caller.isFinishing)
    }

    @Test
    fun aWrongCodeIsRefusedAndCleared() {
        val phone = "13900000012"
        askCode(phone)
        val second = codePage()
        // Makes a code that is surely wrong but still six digits: a sent 123456 becomes 123457,
        // and 999999 wraps through the modulo to 0, which %06d pads to 000000.
        val wrong = String.format("%06d", (StubServer.smsCode(phone)!!.toInt() + 1) % 1_000_000)

        second.etLoginSecondCode.setText(wrong)

        // Waits for the refusal toast that the screen shows for a wrong code.
        waitFor("the refusal", 10) { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        // A refused code is cleared from the field, the screen stays open and no token is saved.
        assertEquals("", second.etLoginSecondCode.text.toString())
        assertFalse(login.get().isFinishing)
        assertNull(SPUtils.getString("login_token"))
    }

    @Test
    fun noCodeIsSentBeforeTheAgreementIsTicked() {
        val phone = "13900000013"
        // With the box unticked, the tap must not leave the phone page; idling runs any queued
        // work before the checks.
        askCode(phone, agree = false)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("请先阅读并同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast())
        assertTrue(page() is LoginNormalFragment)
        // A null code from the stub shows that no SMS request reached the server.
        assertNull(StubServer.smsCode(phone))
    }
}

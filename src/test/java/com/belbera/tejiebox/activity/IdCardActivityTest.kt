/*
 * Submits a real name and ID number from the ID-card screen to the stub server. An accepted pair
 * must close the screen and save the flag, name and number in preferences. A refused number must
 * show the server's message and save nothing. Each test starts with those preference keys cleared,
 * and a lingering loading dialog is closed afterwards.
 */
package com.belbera.tejiebox.activity

import android.app.Activity
import android.content.Intent
import com.belbera.tejiebox.activity.GameScreens.logIn
import com.belbera.tejiebox.activity.GameScreens.waitFor
import com.belbera.tejiebox.myapp.MyApp
import com.belbera.tejiebox.stubserver.StubServer
import com.belbera.tejiebox.utils.SPUtils
import com.belbera.tejiebox.utils.SmartDialogUtils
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class IdCardActivityTest {

    @Before
    fun setUp() {
        StubServer.ensureStarted()
        // Clears the saved real-name state so values from an earlier test can't pass the
        // assertions.
        SPUtils.putValue("is_have_id", 0)
        SPUtils.putValue("id_name", null)
        SPUtils.putValue("id_num", null)
    }

    @After
    fun tearDown() {
        SmartDialogUtils.dismissLoadingDialog()
    }

    /** Opened with no extras, as the sign-in and recharge dialogs open it. */
    private fun open(): IdCardActivity {
        // The screen is opened through a real startActivity from a plain caller, so its intent has
        // no extras.
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        caller.startActivity(Intent(caller, IdCardActivity::class.java))
        return Robolectric.buildActivity(IdCardActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
    }

    @Test
    fun anAcceptedRealNameIsSavedForItsReaders() {
        logIn("13900000021")
        val activity = open()
        activity.binding.etIdCardName.setText("张三")
        // A number the stub server accepts.
        activity.binding.etIdCardId.setText("11010519491231002X")

        activity.binding.tvIdCardNext.performClick()

        // On success the screen closes itself once the server answers.
        waitFor("the screen to close", 10) { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals(1, SPUtils.getInt("is_have_id"))
        assertEquals("张三", SPUtils.getString("id_name"))
        assertEquals("11010519491231002X", SPUtils.getString("id_num"))
    }

    @Test
    fun anIdNumberTheServerRefusesSavesNothing() {
        logIn("13900000022")
        val activity = open()
        activity.binding.etIdCardName.setText("李四")
        // A number the stub server refuses with a format error.
        activity.binding.etIdCardId.setText("110105194912310021")

        activity.binding.tvIdCardNext.performClick()

        waitFor("the refusal", 10) { ShadowToast.getTextOfLatestToast() == "身份证号格式不正确" }
        assertEquals("身份证号格式不正确", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        // The refusal leaves the saved name still cleared.
        assertNull(SPUtils.getString("id_name"))
    }
}

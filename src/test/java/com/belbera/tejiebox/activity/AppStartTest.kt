package com.belbera.tejiebox.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.belbera.tejiebox.R
import com.belbera.tejiebox.fragment.GameFragment
import com.belbera.tejiebox.fragment.HomeFragment
import com.belbera.tejiebox.fragment.MineFragment
import com.belbera.tejiebox.fragment.PlayingAndCollectionFatherFragment
import com.belbera.tejiebox.fragment.SignInFragment
import com.belbera.tejiebox.stubserver.StubServer
import com.belbera.tejiebox.utils.GetDeviceId
import com.belbera.tejiebox.utils.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The app as it starts: from the launcher through the splash screen and the permission screen to
 * the main screen, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        StubServer.ensureStarted()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /** Launcher → splash countdown → permission screen → main screen. */
    private fun startApp(): MainActivity {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val splash = Robolectric.buildActivity(launcher, launch).setup().get()
        // the update block shows only for a forced update
        assertFalse(splash.findViewById<View>(R.id.ll_splash_update).isShown)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val permission = shadowOf(splash).nextStartedActivity
        Robolectric.buildActivity(PermissionActivity::class.java, permission).setup()
        val main = shadowOf(splash).nextStartedActivity
        assertTrue(splash.isFinishing)
        return Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
    }

    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun shownTab(main: MainActivity) = main.supportFragmentManager.fragments.single { it.isVisible }

    /** Logs in at the stand-in server as a phone number and stores the session as the login does. */
    private fun logIn(phone: String) {
        StubServer.api.call("sendCode", mapOf("phone" to phone), null)
        val code = StubServer.api.smsCode(phone)!!
        val params = mapOf("phone" to phone, "code" to code.toInt().toString(), "deviceId" to GetDeviceId.getDeviceId(app))
        @Suppress("UNCHECKED_CAST")
        val data = (StubServer.api.call("login", params, null) as Map<String, Any?>)["data"] as Map<String, Any?>
        SPUtils.putValue("login_token", data["token"] as String)
        SPUtils.putValue("phone_number", phone)
    }

    private fun assertBackAtSplash(main: MainActivity) {
        val next: Intent = shadowOf(main).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, next.component?.className)
        assertTrue(main.isFinishing)
        assertNull(SPUtils.getString("login_token"))
    }

    @Test
    fun launcherLeadsToTheMainScreenOnTheHomeTab() {
        val main = startApp()

        assertTrue(shownTab(main) is HomeFragment)
        assertEquals(0, main.binding.tabMain.currentItem)
    }

    @Test
    fun eachTabOpensItsScreen() {
        val main = startApp()
        val tabs = listOf(
            R.id.rl_bottomTab_playing to PlayingAndCollectionFatherFragment::class.java,
            R.id.rl_bottomTab_signIn to SignInFragment::class.java,
            R.id.rl_bottomTab_me to MineFragment::class.java,
            R.id.rl_bottomTab_whitePiao to GameFragment::class.java,
            R.id.rl_bottomTab_home to HomeFragment::class.java
        )
        for ((item, screen) in tabs) {
            main.findViewById<View>(item)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(screen, shownTab(main).javaClass)
        }
        assertEquals("1", main.supportFragmentManager.findFragmentByTag("main_4")!!.arguments?.getString("only_free"))
    }

    @Test
    fun serverCodeMinusOneReturnsToTheSplash() {
        SPUtils.putValue("login_token", "expired-session")
        val main = startApp()

        waitUntil { main.isFinishing }
        assertBackAtSplash(main)
    }

    @Test
    fun guideLeadsToTheFreeTab() {
        // A device that has logged in before is no new user; logged out, it is shown the guide.
        logIn("13800000021")
        SPUtils.putValue("login_token", null)
        SPUtils.putValue("isNeedShowGuide", true)
        val main = startApp()

        waitUntil { main.window.decorView.findViewById<View>(R.id.tv_guide_msg) != null }
        var bubble: View = main.window.decorView.findViewById<View>(R.id.tv_guide_msg)!!
        while (!bubble.hasOnClickListeners()) bubble = bubble.parent as View
        bubble.performClick()

        assertEquals(4, main.binding.tabMain.currentItem)
        assertTrue(shownTab(main) is GameFragment)
        assertTrue(main.window.decorView.findViewById<View>(R.id.tv_guide_msg) == null)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun logOutReturnsToTheSplash() {
        logIn("13800000022")
        val main = startApp()
        main.findViewById<View>(R.id.rl_bottomTab_me)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("v1.0", main.findViewById<TextView>(R.id.tv_mineFragment_version)!!.text.toString())
        GameScreens.assertReachable(main.findViewById(R.id.tv_mineFragment_exit)!!)
        val logOff = main.findViewById<View>(R.id.ll_mineFragment_logOff)!!
        GameScreens.assertReachable(logOff)
        logOff.performClick()

        assertBackAtSplash(main)
    }
}

package com.belbera.tejiebox.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.belbera.tejiebox.http.RetrofitUtils
import com.belbera.tejiebox.stubserver.StubServer
import com.belbera.tejiebox.utils.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** What the game-screen tests share: a user logged in at the stand-in server, waiting, what a screen started. */
object GameScreens {

    /** Logs [phone] in through the stand-in server, as the login screen does; returns the token. */
    fun logIn(phone: String): String {
        StubServer.ensureStarted()
        val api = RetrofitUtils.builder()
        SPUtils.putValue("login_token", null)
        assertEquals(1, api.sendCode(phone).blockingFirst().code)
        val login = api.login(phone, StubServer.smsCode(phone)!!.toInt(), "device-$phone", null, null, null, null, null, null, null)
            .blockingFirst()
        SPUtils.putValue("login_token", login.data!!.token)
        SPUtils.putValue("phone_number", phone)
        return login.data!!.token
    }

    /**
     * Each test runs in a new app with its own files directory, while FileProvider keeps, in a static cache, the
     * roots of the first app that asked; a test that shares or installs a file starts with the cache empty.
     */
    fun forgetFileProviderRoots() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    fun waitFor(what: String, seconds: Int = 15, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    fun click(view: View) {
        // Clicks pass the screens' throttles (200 or 500 ms, real time), as a finger's would.
        Thread.sleep(550)
        assertTrue("${view.javaClass.simpleName} shown", view.isShown)
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A finger can reach [view]: it shows with a size, wholly on the screen once its scrolling parents bring it into view. */
    fun assertReachable(view: View) {
        val name = if (view.id == View.NO_ID) view.javaClass.simpleName else view.resources.getResourceEntryName(view.id)
        // laid out again by its window, whatever a test measured, over the next frames
        view.requestLayout()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue("$name shown with a size", view.isShown && view.width > 0 && view.height > 0)
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val onScreen = Rect()
        assertTrue("$name wholly on the screen", view.getGlobalVisibleRect(onScreen) && onScreen.width() == view.width && onScreen.height() == view.height)
    }

    /** The activity [from] started last, which must be a [cls]. */
    fun <T : Activity> started(from: Activity, cls: Class<T>): Intent {
        val intent = shadowOf(from).peekNextStartedActivity()
        assertNotNull("an activity was started", intent)
        assertEquals(cls.name, intent.component?.className)
        return intent
    }

    fun <T : Activity> open(cls: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** The rows a list shows, after laying it out on a phone-sized screen. */
    fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1280)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** A screen of the app standing for the games page that opens the detail screens. */
    fun host(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    fun toast(): String? = ShadowToast.getTextOfLatestToast()
}

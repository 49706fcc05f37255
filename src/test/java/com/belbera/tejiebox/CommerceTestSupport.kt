package com.belbera.tejiebox

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belbera.tejiebox.http.RetrofitUtils
import com.belbera.tejiebox.stubserver.StubServer
import com.belbera.tejiebox.utils.SPUtils
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** What the commerce screens' tests share: a logged-in user on the stand-in server, waiting, rows. */
object CommerceTestSupport {

    private var phones = 0

    /** Logs a new user in as the login screen does (token under "login_token"); returns the phone. */
    fun logInNewUser(): String {
        StubServer.ensureStarted()
        val phone = "139%08d".format((System.nanoTime() / 1000 + phones++) % 100_000_000)
        val api = RetrofitUtils.builder()
        api.sendCode(phone).blockingFirst()
        val login = api.login(phone, StubServer.smsCode(phone)!!.toInt(), "device-$phone", null, null, null, null, null, null, null)
            .blockingFirst()
        SPUtils.putValue("login_token", login.data!!.token)
        return phone
    }

    fun waitFor(what: String, seconds: Int = 10, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The list's rows as shown on a 1080x1920 screen. */
    fun rows(list: RecyclerView): List<View> {
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    fun text(row: View, id: Int): String = row.findViewById<TextView>(id).text.toString()

    fun latestToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** Taps the view of the given id in the dialog shown last. */
    fun clickInLatestDialog(id: Int) {
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}

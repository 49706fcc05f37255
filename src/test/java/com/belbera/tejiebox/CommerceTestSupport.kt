package com.belbera.tejiebox

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belbera.tejiebox.activity.GameScreens
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** What the commerce screens' tests share: a logged-in user on the stand-in server, waiting, rows. */
object CommerceTestSupport {

    private var phones = 0

    /** Logs a new user in as the login screen does (token under "login_token"); returns the phone. */
    fun logInNewUser(): String {
        val phone = "139%08d".format((System.nanoTime() / 1000 + phones++) % 100_000_000)
        GameScreens.logIn(phone)
        return phone
    }

    fun waitFor(what: String, seconds: Int = 10, condition: () -> Boolean) = GameScreens.waitFor(what, seconds, condition)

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

    /** Taps [view] as a finger would. */
    fun tap(view: View) {
        GameScreens.assertReachable(view)
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The words [view] shows: its text, or the texts shown inside it. */
    fun words(view: View): String = when {
        !view.isShown -> ""
        view is TextView -> view.text.toString()
        view is ViewGroup -> (0 until view.childCount).joinToString("") { words(view.getChildAt(it)) }
        else -> ""
    }
}

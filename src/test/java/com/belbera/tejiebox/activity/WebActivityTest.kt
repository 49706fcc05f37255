/*
 * Checks that WebActivity shows the right title and URL for each caller: the two agreements and
 * the filing link from PrivacyActivity, and a pay page from a plain Activity. opened idles the
 * main looper, takes the caller's next started intent and builds a WebActivity from it, and
 * assertPage reads the title view and the WebView's last loaded URL. The pay page's back button
 * must then finish it.
 */
package com.belbera.tejiebox.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import com.belbera.tejiebox.http.ServerConfig
import com.belbera.tejiebox.myapp.MyApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class WebActivityTest {

    /** The WebActivity that [from] started last, created and shown. */
    private fun opened(from: Activity): WebActivity {
        // Idling first lets clicks that post their start run before the intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity takes the intent off the caller's queue, so each call sees the next
        // start; with none started it is null and the component read fails.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(WebActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
    }

    private fun assertPage(web: WebActivity, title: String, url: String) {
        assertEquals(title, web.binding.tvWebTitle.text.toString())
        // lastLoadedUrl is the URL the shadow WebView last recorded.
        assertEquals(url, shadowOf(web.binding.webWeb).lastLoadedUrl)
    }

    @Test
    fun eachPageTypeOpensFromItsCaller() {
        // The agreements and the filing, from the privacy screen as the Mine page opens it.
        val privacy = Robolectric.buildActivity(PrivacyActivity::class.java).setup().get()
        privacy.binding.llUserAgreement.performClick()
        assertPage(opened(privacy), "用户协议", WebActivity.USER_AGREEMENT_URL)
        privacy.binding.llPrivacyAgreement.performClick()
        assertPage(opened(privacy), "隐私政策", WebActivity.PRIVACY_AGREEMENT_URL)
        val filing = privacy.binding.tvPrivacyAppFiling
        (filing.text as Spanned).getSpans(0, filing.text.length, ClickableSpan::class.java).single().onClick(filing)
        assertPage(opened(privacy), "备案信息", WebActivity.FILING_URL)

        // A pay page, as the ticket recharge opens it.
        val payUrl = ServerConfig.BASE_URL + "pay/T1"
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        caller.startActivity(
            Intent(caller, WebActivity::class.java).putExtra("type", "pay").putExtra("pay_url", payUrl)
        )
        val pay = opened(caller)
        assertPage(pay, "支付", payUrl)

        pay.binding.ivWebBack.performClick()
        // The back click's work is posted, so the looper is idled before the finishing check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, pay.isFinishing)
    }
}

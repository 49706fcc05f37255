package com.belbera.tejiebox.activity

import android.content.Intent
import com.belbera.tejiebox.http.ServerConfig
import com.belbera.tejiebox.myapp.MyApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class WebActivityTest {

    private fun open(type: String, payUrl: String? = null): WebActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java)
            .putExtra("type", type)
        payUrl?.let { intent.putExtra("pay_url", it) }
        return Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
    }

    @Test
    fun eachPageTypeOpensItsPageUnderItsTitle() {
        val payUrl = ServerConfig.BASE_URL + "pay/T1"
        val expected = listOf(
            Triple("user_agreement", "用户协议", WebActivity.USER_AGREEMENT_URL),
            Triple("privacy_agreement", "隐私政策", WebActivity.PRIVACY_AGREEMENT_URL),
            Triple("filing", "备案信息", WebActivity.FILING_URL),
            Triple("pay", "支付", payUrl)
        )
        for ((type, title, url) in expected) {
            val activity = open(type, if (type == "pay") payUrl else null)
            assertEquals(title, activity.binding.tvWebTitle.text.toString())
            assertEquals(url, shadowOf(activity.binding.webWeb).lastLoadedUrl)
        }
    }
}

/*
 * Shows one web page in a WebView under a back button and a title. The extra "type" picks both the
 * title text and the address to load, and an unknown or missing type leaves the title blank and
 * loads nothing. JavaScript and DOM storage are turned on, the progress bar follows each load, and
 * any link whose scheme is not http or https is handed to another app through ACTION_VIEW.
 * BaseActivity's onDestroy calls destroy, which releases the WebView, and every resume and pause
 * is reported to the analytics agent.
 */
package com.belbera.tejiebox.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.belbera.tejiebox.base.BaseActivity
import com.belbera.tejiebox.databinding.ActivityWebBinding
import com.belbera.tejiebox.http.ServerConfig
import com.belbera.tejiebox.utils.StatusBarUtils
import com.belbera.tejiebox.utils.releaseForOwner
import com.umeng.analytics.MobclickAgent

/**
 * One web page chosen by the extra "type": "user_agreement", "privacy_agreement", "filing", or
 * "pay" with the order's page in "pay_url".
 */
class WebActivity : BaseActivity<ActivityWebBinding>() {

    companion object {
        /**
         * Both agreement addresses are built on ServerConfig.BASE_URL, so they change along with
         * the server setting.
         */
        val USER_AGREEMENT_URL = ServerConfig.BASE_URL + "agreement/userAgreement.html"
        val PRIVACY_AGREEMENT_URL = ServerConfig.BASE_URL + "agreement/privacyAgreement.html"

        /** The public lookup of app filings, where the filing number shown in the app is checked. */
        const val FILING_URL = "https://beian.miit.gov.cn/"
    }

    override fun doSomething() {
        StatusBarUtils.setTextDark(this, true)
        clicks(binding.ivWebBack) {
            finish()
        }

        // The when yields the title and the address as one pair. For "pay" the address is the
        // "pay_url" extra, which is null when that extra is absent.
        val (title, url) = when (intent.getStringExtra("type")) {
            "user_agreement" -> "用户协议" to USER_AGREEMENT_URL
            "privacy_agreement" -> "隐私政策" to PRIVACY_AGREEMENT_URL
            "filing" -> "备案信息" to FILING_URL
            "pay" -> "支付" to intent.getStringExtra("pay_url")
            else -> "" to null
        }
        binding.tvWebTitle.text = title

        with(binding.webWeb) {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    binding.pbWeb.progress = newProgress
                    // The bar hides from 100 on and shows again below it, so a new load inside the
                    // page brings the bar back.
                    binding.pbWeb.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
                }
            }
            webViewClient = object : WebViewClient() {
                // Pay pages hand over to the payment apps through their own schemes.
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
                    // The scheme is read from the request's Uri, so a link such as one starting
                    // "weixin:" yields "weixin", and a link with no scheme yields null and so
                    // falls through to startActivity.
                    val scheme = request.url.scheme
                    // Returning false lets the WebView load http and https pages itself, including
                    // redirects inside a pay page.
                    if (scheme == "http" || scheme == "https") return false
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, request.url))
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                    // This returns true whether or not an app took the link, so the WebView never
                    // tries to load a non-web scheme itself.
                    return true
                }
            }
            // A null address (an unknown type, or "pay" without "pay_url") leaves the WebView
            // blank.
            url?.let { loadUrl(it) }
        }
    }

    override fun destroy() {
        // This runs from BaseActivity.onDestroy before the subscriptions are cleared and Aria is
        // unregistered.
        binding.webWeb.releaseForOwner()
    }

    override fun onResume() {
        super.onResume()
        // Each onResume here is paired with the onPause below, so the analytics library sees when
        // this screen starts and stops being shown.
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }
}

/*
 * Shows a feature page hosted on the server in a WebView and closes when the back button is
 * pressed. doSomething builds the page URL and passes it to toLoadUrl, which sets the WebView
 * settings, attaches the chrome and view clients and then loads the page; destroy hands the
 * WebView to releaseForOwner. The view client cancels any page with an SSL error. When the
 * launching intent's type extra is "pay", it sends wallet and phone scheme links to other apps
 * instead of loading them.
 */
package com.belbera.tejiebox.activity

import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.belbera.tejiebox.base.BaseActivity
import com.belbera.tejiebox.databinding.ActitityDescribeBinding
import com.belbera.tejiebox.http.ServerConfig
import com.belbera.tejiebox.utils.ClickButtonSoundUtils
import com.belbera.tejiebox.utils.releaseForOwner

class DescribeActivity : BaseActivity<ActitityDescribeBinding>() {
    /**
     * Loads the feature page from the server; the back button plays the click sound before closing.
     */
    override fun doSomething() {
        val url = ServerConfig.BASE_URL + "assets/new-feature/v4.0.0.html"
        toLoadUrl(url)

        binding.ivWebBack.setOnClickListener {
            ClickButtonSoundUtils.playClickSound()
            finish()
        }

    }

    override fun destroy() {
        binding.vb.releaseForOwner()
    }

    private fun toLoadUrl(url:String) {
        // Settings are applied before the clients are attached and before loadUrl, so the first
        // request already uses them.
        binding.vb.settings.run {
            //JS
            javaScriptEnabled = true
            //混合模式
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            //图片
            blockNetworkImage = false
            //自适应屏幕大小
            useWideViewPort = true
            loadWithOverviewMode = true
            //缩放
            setSupportZoom(false)
            builtInZoomControls = true
            displayZoomControls = false //是否显示缩放按钮
            cacheMode = WebSettings.LOAD_DEFAULT
            //访问任意文件地址
            allowFileAccess = true
            //支持js弹出窗口
            javaScriptCanOpenWindowsAutomatically = true
            //支持自动加载图片
            loadsImagesAutomatically = true
            //设置编码
            defaultTextEncodingName = "utf-8"
            //支持本地缓存
            domStorageEnabled = true
        }

        binding.vb.requestFocus()
        binding.vb.webChromeClient = ProgressChromeClient()
        binding.vb.webViewClient = object : WebViewClient(){
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
            }
            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {//证书校验失败时终止加载
                // Cancelling makes the WebView stop loading the page rather than continue past the
                // certificate error.
                handler!!.cancel()
            }
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // The type extra comes from the activity's launching intent on each navigation;
                // the local intent declared below only shadows that name inside the inner block.
                return if (intent.getStringExtra("type")=="pay") {
                    if (url.startsWith("weixin://") || url.startsWith("alipays://")
                                || url.startsWith("tel://")) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                        // After a weixin, alipays or tel link goes to ACTION_VIEW, the activity
                        // finishes, and returning true keeps the WebView from loading the scheme
                        // itself.
                        finish()
                        return true
                    }
                    false
                } else {
                    // Below API 26 the URL is loaded into the view explicitly; both branches then
                    // return false, so the WebView also continues the navigation.
                    if (Build.VERSION.SDK_INT < 26) {
                        view.loadUrl(url)
                    }
                    false
                }
            }
        }
        binding.vb.loadUrl(url)
    }

}

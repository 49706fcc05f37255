/*
 * Shows a news article in a WebView, but only if NewsWebHelper accepts its URL; otherwise the
 * screen closes at once. Links inside the page load in the WebView only when they pass the same
 * check. Other http or https links go to an outside app, and any other scheme is dropped. Page
 * script reaches the app through a bridge named "TJBoxAndroid". destroy removes that bridge, then
 * stops and releases the WebView.
 */
package com.belbera.tejiebox.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.belbera.tejiebox.base.BaseActivity
import com.belbera.tejiebox.databinding.ActivityNewsDetailBinding
import com.belbera.tejiebox.utils.ClickButtonSoundUtils
import com.belbera.tejiebox.utils.NewsJavascriptBridge
import com.belbera.tejiebox.utils.NewsWebHelper
import com.belbera.tejiebox.utils.StatusBarUtils
import com.belbera.tejiebox.utils.disposeWith
import com.belbera.tejiebox.utils.releaseForOwner
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class NewsDetailActivity : BaseActivity<ActivityNewsDetailBinding>() {

    companion object {
        const val EXTRA_URL = "news_detail_url"
        const val EXTRA_TITLE = "news_detail_title"
        const val EXTRA_NEWS_ID = "news_id"

        /**
         * The title extra is always the fixed "资讯详情". newsId defaults to an empty string.
         */
        fun start(context: Context, detailUrl: String, newsId: String = "") {
            context.startActivity(
                Intent(context, NewsDetailActivity::class.java)
                    .putExtra(EXTRA_URL, detailUrl)
                    .putExtra(EXTRA_TITLE, "资讯详情")
                    .putExtra(EXTRA_NEWS_ID, newsId)
            )
        }
    }

    override fun doSomething() {
        StatusBarUtils.setTextDark(this, true)
        // A missing extra becomes an empty string, so the trust check below handles it instead of
        // a null.
        val rawUrl = intent.getStringExtra(EXTRA_URL).orEmpty()
        if (!NewsWebHelper.isTrustedNewsUrl(rawUrl)) {
            finish()
            return
        }

        binding.tvNewsDetailTitle.text = intent.getStringExtra(EXTRA_TITLE) ?: "资讯详情"
        // Taps within 200 ms of an accepted tap are dropped, so a double tap plays one sound and
        // calls finish once.
        RxView.clicks(binding.ivNewsDetailBack)
            .throttleFirst(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { ClickButtonSoundUtils.playClickSound() }
            .disposeWith(activitySubscriptions)
            .subscribe { finish() }

        binding.webNewsDetail.apply {
            NewsWebHelper.configureNewsWebView(this)
            webChromeClient = WebChromeClient()
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    val nextUrl = request.url ?: return true
                    // Returning false lets the WebView load the page itself. A null URL, or any
                    // URL this check rejects, returns true and cancels the navigation.
                    if (NewsWebHelper.isTrustedNewsUrl(nextUrl.toString())) return false
                    if (nextUrl.scheme == "http" || nextUrl.scheme == "https") {
                        openExternal(nextUrl.toString())
                    }
                    return true
                }
            }
            // Bridge methods are called off the main thread, so each callback that starts
            // activities is wrapped in runOnUiThread.
            addJavascriptInterface(
                NewsJavascriptBridge(
                    onOpenNewsDetail = { },
                    onOpenGame = { gameId -> runOnUiThread { openGameDetail(gameId) } },
                    onOpenExternalUrl = { url -> runOnUiThread { openExternal(url) } },
                    onShareArticle = { title, summary, url ->
                        runOnUiThread { shareArticle(title, summary, url) }
                    }
                ),
                "TJBoxAndroid"
            )
            NewsWebHelper.loadTrustedUrl(this, rawUrl)
        }
    }

    private fun openGameDetail(gameId: String) {
        // "12" opens game 12. "abc", "0" and "-3" are ignored.
        val id = gameId.toIntOrNull() ?: return
        if (id <= 0) return
        startActivity(Intent(this, GameDetailActivity::class.java).putExtra("game_id", id))
    }

    private fun openExternal(url: String) {
        // The scheme is checked again because bridge calls can pass any string. runCatching
        // swallows the failure when no app can handle the link.
        val uri = runCatching { Uri.parse(url) }.getOrNull() ?: return
        if (uri.scheme != "http" && uri.scheme != "https") return
        runCatching {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    private fun shareArticle(title: String, summary: String, url: String) {
        // With title "A", a blank summary and url "u", the text is "A\nu". With only a title, trim
        // drops the trailing line break. All-blank input shares nothing.
        val text = buildString {
            if (title.isNotBlank()) appendLine(title)
            if (summary.isNotBlank()) appendLine(summary)
            if (url.isNotBlank()) append(url)
        }.trim()
        if (text.isEmpty()) return

        runCatching {
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, title)
                putExtra(Intent.EXTRA_TEXT, text)
            }
            startActivity(Intent.createChooser(intent, "分享资讯"))
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back closes the screen directly instead of stepping back through the WebView's page
        // history.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun destroy() {
        binding.webNewsDetail.apply {
            // The bridge is detached first, so page script can no longer call into this activity
            // while the WebView is torn down.
            removeJavascriptInterface("TJBoxAndroid")
            stopLoading()
            releaseForOwner()
        }
    }
}

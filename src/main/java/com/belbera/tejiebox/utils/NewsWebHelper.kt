/*
 * Builds, checks and loads the in-app news page in a WebView. configureNewsWebView sets up the
 * view before anything loads. loadLatestNews then requests the page with a seconds-based query
 * parameter and no-cache request headers. isTrustedNewsUrl accepts only https links on one host
 * whose path begins with one prefix.
 */
package com.belbera.tejiebox.utils

import android.net.Uri
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView

object NewsWebHelper {
    const val BRIDGE_NAME = "TJBoxAndroid"
    const val NEWS_URL = "https://cdn.news-host.example/apk/setting/news/index.html"

    /**
     * Both load methods send these headers, together with LOAD_NO_CACHE, so the WebView and any
     * HTTP caches are asked to skip stored copies.
     */
    val noCacheHeaders: Map<String, String> = mapOf(
        "Cache-Control" to "no-cache, no-store, must-revalidate",
        "Pragma" to "no-cache"
    )

    /**
     * The parameter is in seconds, not milliseconds: 12,345,678 ms becomes _appv=12345, so two
     * calls within the same second build the same URL.
     */
    fun buildLatestNewsUrl(): String {
        // Timestamp parameter keeps intermediaries from serving a stale copy
        return Uri.parse(NEWS_URL).buildUpon()
            .appendQueryParameter("_appv", (System.currentTimeMillis() / 1000).toString())
            .build()
            .toString()
    }

    fun isTrustedNewsUrl(value: String): Boolean {
        if (value.isBlank()) return false
        // Any parse exception turns into false. A path of exactly /apk/setting/news, with no
        // trailing slash, fails the prefix check.
        return runCatching {
            val uri = Uri.parse(value)
            uri.scheme == "https" &&
                uri.host == TRUSTED_HOST &&
                uri.path.orEmpty().startsWith(TRUSTED_PATH_PREFIX)
        }.getOrDefault(false)
    }

    fun configureNewsWebView(webView: WebView) {
        with(webView.settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
            setSupportZoom(false)
            builtInZoomControls = false
            displayZoomControls = false
            mediaPlaybackRequiresUserGesture = true
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            cacheMode = WebSettings.LOAD_NO_CACHE
            // With file and content access off, the page cannot read local files or content
            // providers through the WebView.
            allowFileAccess = false
            allowContentAccess = false
            useWideViewPort = true
            loadWithOverviewMode = true
        }
        webView.isVerticalScrollBarEnabled = false
        webView.overScrollMode = View.OVER_SCROLL_NEVER
    }

    fun loadLatestNews(webView: WebView) {
        webView.loadUrl(buildLatestNewsUrl(), noCacheHeaders)
    }

    fun loadTrustedUrl(webView: WebView, url: String) {
        webView.loadUrl(url, noCacheHeaders)
    }

    private const val TRUSTED_HOST = "cdn.news-host.example"
    private const val TRUSTED_PATH_PREFIX = "/apk/setting/news/"
}

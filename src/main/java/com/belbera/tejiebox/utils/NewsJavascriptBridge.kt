/*
 * Exposes methods to page JavaScript through @JavascriptInterface and forwards each call to a
 * Kotlin callback. An optional callback left null turns its call into a no-op. postMessage parses
 * JSON into NewsBridgePayload and acts only on the action openNewsDetail, which openNewsDetail
 * also reaches.
 */
package com.belbera.tejiebox.utils

import android.webkit.JavascriptInterface
import com.belbera.tejiebox.bean.NewsBridgePayload
import com.google.gson.Gson

class NewsJavascriptBridge(
    private val gson: Gson = Gson(),
    private val onOpenNewsDetail: (NewsBridgePayload) -> Unit,
    private val onOpenGame: ((String) -> Unit)? = null,
    private val onOpenExternalUrl: ((String) -> Unit)? = null,
    private val onShareArticle: ((title: String, text: String, url: String) -> Unit)? = null
) {

    @JavascriptInterface
    fun postMessage(json: String) {
        // 解析失败或解析结果为空时直接忽略
        val payload = runCatching { gson.fromJson(json, NewsBridgePayload::class.java) }.getOrNull() ?: return
        // Any other action, including a null one, is ignored without error.
        when (payload.action) {
            "openNewsDetail" -> onOpenNewsDetail(payload)
        }
    }

    @JavascriptInterface
    fun openNewsDetail(json: String) {
        postMessage(json)
    }

    @JavascriptInterface
    fun openGame(gameId: String) {
        onOpenGame?.invoke(gameId)
    }

    @JavascriptInterface
    fun openExternalURL(url: String) {
        onOpenExternalUrl?.invoke(url)
    }

    @JavascriptInterface
    fun shareArticle(title: String, text: String, url: String) {
        onShareArticle?.invoke(title, text, url)
    }
}

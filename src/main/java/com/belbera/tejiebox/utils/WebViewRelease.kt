/*
 * Stops, pauses, detaches and unhooks callbacks from a WebView before destroying it.
 */
package com.belbera.tejiebox.utils

import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * 停止加载、从父容器移除并清空回调后销毁 WebView。
 */
fun WebView.releaseForOwner() {
    stopLoading()
    onPause()
    (parent as? ViewGroup)?.removeView(this)
    webChromeClient = null
    webViewClient = WebViewClient()
    removeAllViews()
    destroy()
}

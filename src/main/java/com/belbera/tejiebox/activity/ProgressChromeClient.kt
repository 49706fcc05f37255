/*
 * Chrome client whose progress callback only defers to the default WebChromeClient behaviour and
 * adds nothing.
 */
package com.belbera.tejiebox.activity

import android.webkit.WebChromeClient
import android.webkit.WebView

class ProgressChromeClient : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
    }
}

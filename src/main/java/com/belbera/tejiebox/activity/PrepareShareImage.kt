/*
 * Suspending pass-through to ShareImageUtils.prepareQrImage that returns its nullable string.
 */
package com.belbera.tejiebox.activity

import android.content.Context

import com.belbera.tejiebox.utils.ShareImageUtils

internal suspend fun prepareShareImage(appContext: Context, url: String): String? {
    return ShareImageUtils.prepareQrImage(appContext, url)
}

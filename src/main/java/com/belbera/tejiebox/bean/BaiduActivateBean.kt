/*
 * Holds a single channel_code string that may be null.
 */
package com.belbera.tejiebox.bean

data class BaiduActivateBean (
    val channel_code: String?
)

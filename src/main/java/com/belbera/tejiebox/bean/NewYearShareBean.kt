/*
 * Models the share response; data, when present, carries share, used and available counts, each
 * defaulting to zero.
 */
package com.belbera.tejiebox.bean

/**
 * 新年分享
 */
data class NewYearShareBean(
    val code: Int = 0,
    val msg: String = "",
    val data: Data? = null
) {
    data class Data(
        val share_count: Int = 0,
        val used_count: Int = 0,
        val available_count: Int = 0
    )
}

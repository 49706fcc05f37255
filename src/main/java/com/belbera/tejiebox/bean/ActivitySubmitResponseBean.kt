/*
 * Holds a code, message and prize id and message, and any of these may be null.
 */
package com.belbera.tejiebox.bean

data class ActivitySubmitResponseBean(
    val code: Int?,
    val msg: String?,
    val data: Data?
) {
    data class Data(
        val prize_id: Int?,
        val prize_msg: String?
    )
}

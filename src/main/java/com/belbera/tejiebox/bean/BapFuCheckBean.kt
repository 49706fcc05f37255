/*
 * Holds a nullable code, message and data, with a received flag and integral kept as text.
 */
package com.belbera.tejiebox.bean

data class BapFuCheckBean(
    val code: Int?,
    val msg: String?,
    val data: Data?
) {
    data class Data(
        val received: Boolean?,
        val integral: String?
    )
}

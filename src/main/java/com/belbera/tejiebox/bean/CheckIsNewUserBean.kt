/*
 * Status code, message and a new-user flag from one response.
 */
package com.belbera.tejiebox.bean

data class CheckIsNewUserBean(
    val code: Int,
    val data: Data,
    val msg: String
) {
    data class Data(
        val is_new: Boolean
    )
}

/*
 * Holds a response code, message and a nested status value.
 */
package com.belbera.tejiebox.bean

data class TicketResultBean(
    val code: Int,
    val msg: String,
    val data: Data
){
    data class Data(
        val status: Int
    )
}

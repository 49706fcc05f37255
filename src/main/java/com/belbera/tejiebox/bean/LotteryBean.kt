/*
 * Response holder pairing a code and message with a ticket count.
 */
package com.belbera.tejiebox.bean

data class LotteryBean(
    val code: Int?,
    val msg: String?,
    val data: Data = Data()
){
    data class Data(
        var ticket_count: Int = 0
    )
}

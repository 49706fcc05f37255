/*
 * The reply to a sent message, carrying the new chat_id.
 */
package com.belbera.tejiebox.bean

/**
 * 客服消息发送结果。
 */
data class SendMsgBean(
    val code: Int,
    val msg: String,
    val data: Data
) {
    data class Data(
        val chat_id: Int
    )
}

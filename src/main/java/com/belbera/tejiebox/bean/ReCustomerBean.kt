/*
 * Unread service messages. content and the image size fields may be missing, and create_stamp is a
 * Long.
 */
package com.belbera.tejiebox.bean

/**
 * 客服未读消息。type 1 文本，2 图片（content 为图片地址）。
 */
data class ReCustomerBean(
    val code: Int,
    val msg: String,
    val data: List<Data>
) {
    data class Data(
        val id: Int,
        val type: Int,
        val content: String?,
        val img_width: Int?,
        val img_height: Int?,
        val create_stamp: Long
    )
}

package com.belbera.tejiebox.room

/**
 * 客服消息。qId 0 客服发来（或本地提示），1 用户发出；type 1 文本（content），2 图片（imgPath，本地路径
 * 或上传后的网络地址），4 本地提示行；isRead 0 未读，1 已读。id 为服务器的 chat_id，本地行为负数。
 */
class CustomerServiceInfo(
    var id: Int,
    val qId: Int,
    val type: Int,
    val content: String?,
    var imgPath: String?,
    val imgWidth: Int?,
    val imgHeight: Int?,
    val createStamp: Long,
    var isRead: Int
) {
    /**
     * The server's chat id, which is the row's key.
     */
    var chat_id: Int
        get() = id
        set(value) {
            id = value
        }
}

/*
 * A share-link reply in which every field is nullable, down to url.
 */
package com.belbera.tejiebox.bean

/**
 * 分享链接。
 */
data class ShareUrlBean(
    val code: Int?,
    val msg: String?,
    val data: Data?
) {
    data class Data(
        val url: String?
    )
}

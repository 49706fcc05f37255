/*
 * Holds an upload reply; only data is var, so it can be replaced.
 */
package com.belbera.tejiebox.bean

data class UploadPictureBean(
    val code: Int,
    val msg: String,
    var data: Data
) {
    data class Data(
            val path: String,
            val url: String
    )
}

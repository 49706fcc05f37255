/*
 * Describes one mini game: name, playUrl and previewUrl are required, other fields have defaults.
 */
package com.belbera.tejiebox.bean

data class H5MiniGameBean(
    val name: String,
    val playUrl: String,
    val previewUrl: String,
    val iconUrl: String = "",
    val path: String = "",
    val landscape: Boolean = true,  // true=横屏, false=竖屏
    val typeCode: Int = 0
)

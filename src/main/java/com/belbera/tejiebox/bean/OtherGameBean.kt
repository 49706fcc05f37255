/*
 * Holds one game entry read through Gson, with the JSON key package_id mapped to packageId.
 * Computed getters expose raw fields under other names and choose a cover image.
 */
package com.belbera.tejiebox.bean

import com.google.gson.annotations.SerializedName

data class OtherGameBean(
    val id: String = "",
    val name: String = "",
    val url: String = "",
    val icon: String = "",
    val img: List<String> = emptyList(),
    @SerializedName("package_id")
    val packageId: String = "",
    val desc: String = "购买后即可下载安装畅玩",
    val apiId: Int = 0,
    val price: Int = 0,
    val paymentMethods: List<Int> = emptyList(),
    val isBuy: Boolean = false,
) {
    val downloadUrl: String
        get() = url

    val packageName: String
        get() = packageId

    val description: String
        get() = desc

    /**
     * Uses the first non-blank img entry and falls back to icon. For example, ["", "a.png"] gives
     * a.png, while an empty img list gives icon.
     */
    val listCoverUrl: String
        get() = img.firstOrNull { it.isNotBlank() } ?: icon
}

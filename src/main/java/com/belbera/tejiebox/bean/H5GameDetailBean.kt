/*
 * Models one game's detail response; data and most fields may be null, and type stays raw JSON
 * with no fixed shape.
 */
package com.belbera.tejiebox.bean

import com.google.gson.JsonElement

data class H5GameDetailBean(
    val code: Int,
    val msg: String,
    val data: Data?
) {
    data class Data(
        val id: Int,
        val name: String?,
        val type: JsonElement?,
        val url: String?,
        val icon: String?,
        val previews: List<String>?,
        val description: String?,
        val price: Int,
        val payment_methods: List<Int>?,
        val is_buy: Boolean
    )
}

/*
 * Holds the response code and message with a nullable Data, whose list is also nullable, so
 * callers check both before reading games.
 */
package com.belbera.tejiebox.bean

/**
 * H5游戏列表响应
 */
data class H5GamesListBean(
    val code: Int,
    val msg: String,
    val data: Data?
) {
    data class Data(
        val list: List<Item>?
    )

    /**
     * type and img stay raw Gson JsonElement values, accepting any JSON shape.
     */
    data class Item(
        val id: Int,
        val name: String?,
        val type: com.google.gson.JsonElement?,
        val url: String?,
        val icon: String?,
        val img: com.google.gson.JsonElement?,
        val preview: String?,
        val price: Int,
        val payment_methods: List<Int>?,
        val is_buy: Boolean
    )
}

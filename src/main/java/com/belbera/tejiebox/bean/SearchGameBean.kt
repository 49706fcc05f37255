/*
 * A search reply. game_name and game_channel_id are non-null, while the description, cover and
 * tags may be missing.
 */
package com.belbera.tejiebox.bean

/**
 * 按名称搜索游戏（searchGame）：输入时的联想与搜索结果共用。
 */
data class SearchGameBean(
    val code: Int,
    val msg: String,
    val data: Data?
) {
    data class Data(
        val list: List<Item>
    )

    data class Item(
        val game_id: Int,
        val game_name: String,
        val game_desc: String?,
        val game_cover: String?,
        val tags: List<String>?,
        val is_integral: Int,
        val game_channel_id: String
    )
}

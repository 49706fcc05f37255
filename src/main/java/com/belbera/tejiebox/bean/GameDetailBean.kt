/*
 * A reply for one game's detail. The nullable strings and lists in Data may be missing from the
 * reply, while the counts and is_collect are plain ints.
 */
package com.belbera.tejiebox.bean

/**
 * 游戏详情（gameDetail）。servers 为开服时间表（最近一次与下一次），pics 为游戏截图。
 */
data class GameDetailBean(
    val code: Int,
    val msg: String,
    val data: Data?
) {
    data class Data(
        val game_id: Int,
        val game_name: String?,
        val game_desc: String?,
        val game_cover: String?,
        val image_url: String?,
        val tags: List<String>?,
        /** 在玩人数 */
        val players: Int,
        /** 已开服天数 */
        val days: Int,
        val game_channel_id: String?,
        val tips: String?,
        val strategy: String?,
        /** 1 已收藏 */
        val is_collect: Int,
        val servers: List<Server>?,
        val pics: List<String>?
    )

    /**
     * date and time are kept as the text the server sent. Nothing here parses them into a date.
     */
    data class Server(
        /** 如 "01-03" */
        val date: String,
        /** 如 "10:00" */
        val time: String
    )
}

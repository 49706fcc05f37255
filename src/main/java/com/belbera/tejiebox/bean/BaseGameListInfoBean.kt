/*
 * The game_* fields are mutable properties, set from the constructor parameters when an instance
 * is made. After that they can change without touching those parameters.
 */
package com.belbera.tejiebox.bean

/**
 * 游戏列表项。服务器列表（gameList）以 game_* 字段下发；本地仓库（H5 / 仙侠游戏）用 13 参构造，
 * 由构造参数填出 game_* 字段，其中 game_id == id，以便列表按 id 区间分派点击。
 */
class BaseGameListInfoBean(
    val author: String = "",
    val gameDesc: String = "",
    val gameH5URL: String = "",
    val id: Int = 0,
    val name: String = "",
    val list_pic_urls: List<String> = emptyList(),
    val publish_time: String = "",
    val like: Int = 0,
    val gameStyle: Int = 0,
    val hot: Int = 0,
    val size: Int = 0,
    val game_icon: String = "",
    val total: Int = 0
) {
    /**
     * game_id equals id only until something assigns it.
     */
    var game_id: Int = id
    var game_name: String? = name
    /**
     * game_desc starts from gameH5URL, and image_url below starts from gameDesc, not from
     * parameters of the same name.
     */
    var game_desc: String? = gameH5URL
    /** 小格图片 */
    var game_cover: String? = game_icon
    /** 大格（推荐位）图片 */
    var image_url: String? = gameDesc
    /** 1 新游，2 热门 */
    var icon_type: Int = 0
    /** 1 显示推荐角标 */
    var game_top: Int = 0
    var is_integral: Int = 0
    var game_channel_id: String? = null
}

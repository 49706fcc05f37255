/*
 * One page of the game list. list and recommended_games share BaseGameListInfoBean, and icons may
 * be missing.
 */
package com.belbera.tejiebox.bean

/**
 * 游戏列表（分页）。recommended_games 为推荐位（大格）。
 */
data class GameListBean(
    val code: Int,
    val msg: String,
    val data: Data
) {
    data class Data(
        val list: List<BaseGameListInfoBean>,
        val recommended_games: List<BaseGameListInfoBean>,
        val paging: Paging,
        val icons: Icons?
    ) {
        data class Paging(
            val count: Int,
            val limit: Int
        )

        data class Icons(
            /** 推荐角标图片地址 */
            val recommendation: String
        )
    }
}

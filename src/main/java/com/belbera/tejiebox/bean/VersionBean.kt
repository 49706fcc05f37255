package com.belbera.tejiebox.bean

/**
 * 版本检查结果；最近一次的 data 由 [setData] 保存。
 */
data class VersionBean(
    val code: Int,
    val msg: String,
    val data: Data?
) {
    data class Data(
        val display_h5_games: Int?,
        val h5_games_bottom: Int?,
        // 1 while the new-year boxes are open: the 白嫖 page shows their card.
        val is_open_spring_festival: Int? = null,
        // The newest version: is_force 1 makes the splash download and install it, otherwise
        // the main screen shows version_msg.
        val version_code: Int? = null,
        val version_msg: String? = null,
        val download_url: String? = null,
        val is_force: Int? = null
    )

    companion object {
        @Volatile
        private var latest: Data? = null

        fun setData(d: Data?) {
            latest = d
        }

        fun getData(): Data? = latest
    }
}

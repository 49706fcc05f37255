/*
 * Keeps the last game info read from the clipboard in one process-wide slot, until the login
 * reports it.
 */
package com.belbera.tejiebox.bean

/**
 * 从剪贴板读到的游戏信息（渠道、版本），登录时上报。
 */
data class GameInfo4ClipboardBean(
    val channelId: String?,
    val version: String?
) {
    companion object {
        /**
         * The slot is volatile, so a value set on one thread is seen by reads on another.
         */
        @Volatile
        private var data: GameInfo4ClipboardBean? = null

        fun setData(info: GameInfo4ClipboardBean?) {
            data = info
        }

        fun getData(): GameInfo4ClipboardBean? = data
    }
}

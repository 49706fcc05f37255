package com.belbera.tejiebox.constants

import com.belbera.tejiebox.http.ServerConfig

/**
 * 传给游戏进程的服务器地址（与 App 同一服务器设置）。
 */
object FilesArgument {
    /** 游戏列表 */
    const val GAME_LIST = ServerConfig.BASE_URL + "api/gameList"

    /** 加入“在玩”列表，游戏进程带上 ?user_id=&game_id= 请求 */
    const val ADD_PLAY_LIST = ServerConfig.BASE_URL + "api/addPlayList"
}

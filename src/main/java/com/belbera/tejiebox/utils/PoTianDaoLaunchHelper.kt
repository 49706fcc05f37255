/*
 * Starts one local game by passing its fixed channel name to BoxJumpGame.jumpGame with the calling
 * activity.
 */
package com.belbera.tejiebox.utils

import android.app.Activity

/**
 * 本地游戏「破天刀」：由 Unity 游戏进程启动，启动前先释放主进程内存（见 [BoxJumpGame]）。
 */
object PoTianDaoLaunchHelper {

    /** 破天刀在游戏进程中的渠道名 */
    private const val CHANNEL = "potiandao"

    fun start(activity: Activity) {
        BoxJumpGame.jumpGame(activity, CHANNEL)
    }
}

/*
 * Each jump first frees main-process memory through BoxMainProcessMemory, and only then hands the
 * activity and channel to JumpUtils to open the game.
 */
package com.belbera.tejiebox.utils

import android.app.Activity
import com.unity3d.player.JumpUtils

/**
 * 跳转游戏前先释放主进程内存
 */
object BoxJumpGame {

    fun jumpGame(activity: Activity, channel: String) {
        BoxMainProcessMemory.releaseForGame(activity)
        JumpUtils.jumpGame(activity, channel)
    }

    fun jump2Game(activity: Activity, channel: String, uiId: String, boxattr: String) {
        BoxMainProcessMemory.releaseForGame(activity)
        JumpUtils.jump2Game(activity, channel, uiId, boxattr)
    }
}

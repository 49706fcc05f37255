package com.belbera.tejiebox.utils

import android.app.Activity
import com.fm.openinstall.OpenInstall

/**
 * Install attribution: tells the attribution service what a user who came through a promotion went
 * on to do, so the install is credited to its channel (the channel is in SP openInstallInfo).
 */
object PromoteUtils {

    /** The first login of a new user: reported as a sign-up. */
    fun promote(act: Activity) {
        LogUtils.d("promote: register, " + act.javaClass.simpleName)
        OpenInstall.reportRegister()
    }

    /** A game started from the box: reported as an effect point. */
    fun StartGamePromote(act: Activity) {
        LogUtils.d("promote: start game, " + act.javaClass.simpleName)
        OpenInstall.reportEffectPoint("start_game", 1)
    }
}

/*
 * Turns the add-playing response into UI actions: it closes the loading dialog, logs the bean as
 * JSON, then branches on its code. Code 1 initialises UploadPlayTimeUtils, calls warmUp and
 * StartGamePromote, posts PlayingDataChange on EventBus, then asks the host to mark the game
 * started and load buffs. Code -1 toasts the message and sends the user to the splash activity,
 * and any other code only toasts.
 */
package com.belbera.tejiebox.activity

import android.app.Activity
import android.content.Context

import com.belbera.tejiebox.R
import com.belbera.tejiebox.bean.AddPlayingBean
import com.belbera.tejiebox.event.PlayingDataChange
import com.belbera.tejiebox.utils.ActivityManager
import com.belbera.tejiebox.utils.LogUtils
import com.belbera.tejiebox.utils.PromoteUtils
import com.belbera.tejiebox.utils.SPUtils
import com.belbera.tejiebox.utils.SmartDialogUtils
import com.belbera.tejiebox.utils.ToastUtils
import com.belbera.tejiebox.utils.UnityProcessWarmUp
import com.belbera.tejiebox.utils.UploadPlayTimeUtils
import com.google.gson.Gson

import org.greenrobot.eventbus.EventBus

/**
 * 启动游戏
 */
class StartGameResultHandler(private val gameId: Int, private val activity: StartGameHost) :
    Function1<AddPlayingBean?, Unit> {
    override fun invoke(bean: AddPlayingBean?) {
        SmartDialogUtils.dismissLoadingDialog()
        LogUtils.d("success=>${Gson().toJson(bean)}")
        // A null bean means no usable response, so only the network-failure string is shown.
        if (bean == null) {
            ToastUtils.show(activity.getString(R.string.network_fail_to_responseDate))
        } else {
            when (bean.code) {
                1 -> { //1:正常   -1:失败并且退出   其他:失败并告知
                    UploadPlayTimeUtils.init(gameId)
                    // The host is cast to Context and Activity, so a StartGameHost that is not an
                    // Activity throws ClassCastException here.
                    UnityProcessWarmUp.warmUp(activity as Context)
                    PromoteUtils.StartGamePromote(activity as Activity)
                    EventBus.getDefault().post(PlayingDataChange(""))
                    activity.toGameStarted(gameId)
                    SPUtils.getString("boxattr")
                    activity.getBuffList(gameId)
                }
                -1 -> {
                    ToastUtils.show(bean.msg)
                    ActivityManager.toSplashActivity(activity as Activity)
                }
                else -> {
                    ToastUtils.show(bean.msg)
                }
            }
        }
    }
}

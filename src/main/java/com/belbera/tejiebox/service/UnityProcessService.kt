/*
 * A service that stops itself for each start request using that request's id, is not restarted by
 * the system, and refuses all binding.
 */
package com.belbera.tejiebox.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * 启动后立即停止自身，不提供绑定
 */
class UnityProcessService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        stopSelf(startId)
        return START_NOT_STICKY
    }
}

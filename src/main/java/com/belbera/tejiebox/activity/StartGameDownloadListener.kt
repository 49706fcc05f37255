/*
 * When the dialog's next action fires, this opens downloadUrl through the host with a VIEW intent,
 * leaving the handling app to the system.
 */
package com.belbera.tejiebox.activity

import android.content.Intent
import android.net.Uri

import com.belbera.tejiebox.utils.SmartDialogUtils

/**
 * 启动游戏
 */
class StartGameDownloadListener(private val downloadUrl: String, private val activity: StartGameHost) :
    SmartDialogUtils.OnDialogListener {
    override fun next() {
        val intent = Intent()
        intent.action = "android.intent.action.VIEW"
        val content_url = Uri.parse(downloadUrl)
        intent.data = content_url
        // startActivity throws ActivityNotFoundException if no installed app handles this URI.
        activity.startActivity(intent)
    }
}

/*
 * Shows the text to share in a two-button dialog. Cancel only closes it; confirming copies the
 * text to the clipboard, shows a toast and opens the system chooser for a plain-text ACTION_SEND
 * carrying the same text.
 */
package com.belbera.tejiebox.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent

/**
 * 分享跳转：弹窗展示要分享的文字，确认后复制到剪贴板并打开系统分享。
 */
object ShareJumpUtils {

    fun showDefaultDialog(activity: Activity, content: String) {
        SmartDialogUtils.showDefaultDialog(
            activity,
            "邀请好友",
            content,
            "取消",
            "分享",
            object : SmartDialogUtils.OnDialogListener {
                override fun next() {
                    val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("share", content))
                    ToastUtils.show("已复制到剪贴板")
                    val intent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, content)
                    }
                    // createChooser makes the system offer the list of text/plain targets each
                    // time instead of going straight to a default app.
                    activity.startActivity(Intent.createChooser(intent, "分享到"))
                }
            }
        )
    }
}

/*
 * Error handler for fetching a share link that logs the throwable's message as an error.
 */
package com.belbera.tejiebox.activity

import com.belbera.tejiebox.utils.LogUtils

private object ShareUrlErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        LogUtils.e("获取分享链接失败: ${e.message}")
    }
}

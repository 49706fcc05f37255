/*
 * Turns a network failure into a user-facing Chinese message, after logging the exception's class
 * and message. Retrofit HTTP errors are mapped by status code, unresolved hosts get the
 * network-settings message, and any other throwable is sorted by substrings of its message,
 * falling back to a string resource.
 */
package com.belbera.tejiebox.utils

import android.content.Context
import com.belbera.tejiebox.R
import retrofit2.HttpException
import java.net.UnknownHostException

object HttpExceptionUtils {

    fun getExceptionMsg(context: Context, throwable: Throwable?): String {
        val className = throwable?.javaClass?.simpleName
        LogUtils.e("网络请求异常: $className, 消息: ${throwable?.message}")

        // A null throwable reaches the else branch with an empty message, so it gets the
        // string-resource fallback and logs nothing extra.
        return when (throwable) {
            is HttpException -> {
                val code = throwable.code()
                LogUtils.e("HTTP状态码: $code, 消息: ${throwable.message()}")
                // Any unlisted code, such as 401, becomes "网络请求失败(401)，请稍后重试".
                when (code) {
                    403 -> "访问被拒绝，请检查网络环境或联系客服"
                    404 -> "请求的资源不存在"
                    500, 502, 503, 504 -> "服务器异常，请稍后重试"
                    else -> "网络请求失败($code)，请稍后重试"
                }
            }
            is UnknownHostException -> {
                LogUtils.e("域名解析失败: ${throwable.message}")
                "网络异常，请检查网络设置"
            }
            else -> {
                val msg = throwable?.message ?: ""
                when {
                    // Checks run in order and are case-sensitive, so a message containing both
                    // "reset" and "timeout" is reported as a network error rather than a timeout.
                    msg.contains("No address associated with hostname") ||
                            msg.contains("failed to connect") ||
                            msg.contains("Failed to connect") ||
                            msg.contains("reset") -> "网络异常，请检查网络设置"
                    msg.contains("time out") || msg.contains("timed out") ||
                            msg.contains("timeout") || msg.contains("timedout") -> "网络连接超时，请稍后重试"
                    msg.contains("JSON") || msg.contains("parse") ||
                            msg.contains("ParseException") -> {
                        LogUtils.e("数据解析异常: $msg")
                        "数据解析失败，请稍后重试"
                    }
                    else -> {
                        if (msg.isNotEmpty()) {
                            LogUtils.e("未知异常: $msg")
                        }
                        context.getString(R.string.network_fail_to_request)
                    }
                }
            }
        }
    }
}

/*
 * Wraps a request body in ProgressRequestBody, handing it an anonymous listener that forwards each
 * progress and speed/time-left callback unchanged to the caller's listener.
 */
package com.belbera.tejiebox.http

import okhttp3.RequestBody

object RetrofitUploadProgressUtil {
    /**
     * 转换上传进度
     */
    fun getProgressRequestBody(
        requestBody: RequestBody,
        retrofitProgressUploadListener: RetrofitProgressUploadListener
    ): ProgressRequestBody {
        return ProgressRequestBody(object : RetrofitProgressUploadListener {
            override fun progress(progress: Int) {
                retrofitProgressUploadListener.progress(progress)
            }

            override fun speedAndTimeLeft(speed: String, timeLeft: String) {
                retrofitProgressUploadListener.speedAndTimeLeft(speed, timeLeft)
            }
        }, requestBody)
    }
}

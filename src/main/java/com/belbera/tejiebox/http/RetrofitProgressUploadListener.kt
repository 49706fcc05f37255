package com.belbera.tejiebox.http

/**
 * 回调
 */
interface RetrofitProgressUploadListener {
    /**
     * 进度
     */
    fun progress(progress: Int);

    /**
     * 速度和剩余时间
     */
    fun speedAndTimeLeft(speed : String, timeLeft: String)
}

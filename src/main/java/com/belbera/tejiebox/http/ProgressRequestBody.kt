/*
 * Wraps another RequestBody, passing its content type and length through. During writeTo its bytes
 * go through a counting ForwardingSink that reports progress, speed and time left to the listener
 * as each chunk reaches the real sink.
 */
package com.belbera.tejiebox.http

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer
import java.util.Locale

/**
 * 包装上传请求体：写出时统计已发送字节，回调进度（0..100）、速度和剩余时间。
 */
class ProgressRequestBody(
    private val listener: RetrofitProgressUploadListener,
    private val requestBody: RequestBody
) : RequestBody() {

    override fun contentType(): MediaType? = requestBody.contentType()

    override fun contentLength(): Long = requestBody.contentLength()

    override fun writeTo(sink: BufferedSink) {
        val total = contentLength()
        val startTime = System.currentTimeMillis()
        var written = 0L
        var lastProgress = -1
        val countingSink = object : ForwardingSink(sink) {
            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                written += byteCount
                // An unknown length (-1) or an empty body only counts bytes and makes no
                // callbacks.
                if (total <= 0) return
                // e.g. 512000 of 2048000 bytes gives 25; a repeat of the same percent is skipped,
                // so the listener hears each value at most once.
                val progress = (written * 100 / total).toInt()
                if (progress == lastProgress) return
                lastProgress = progress
                listener.progress(progress)
                // At least 1 ms keeps the speed finite; 1048576 bytes in 2 s gives 524288 B/s,
                // shown as 512.0KB/s.
                val seconds = (System.currentTimeMillis() - startTime).coerceAtLeast(1) / 1000.0
                val speed = written / seconds
                val leftSeconds = if (speed > 0) ((total - written) / speed).toLong() else 0L
                listener.speedAndTimeLeft(formatSpeed(speed), "${leftSeconds}s")
            }
        }
        val buffered = countingSink.buffer()
        requestBody.writeTo(buffered)
        // Flushing pushes bytes still held in the buffer through countingSink, so the last chunk
        // is counted before writeTo returns.
        buffered.flush()
    }

    private fun formatSpeed(bytesPerSecond: Double): String = when {
        bytesPerSecond >= 1024 * 1024 -> String.format(Locale.ROOT, "%.1fMB/s", bytesPerSecond / 1024 / 1024)
        bytesPerSecond >= 1024 -> String.format(Locale.ROOT, "%.1fKB/s", bytesPerSecond / 1024)
        else -> String.format(Locale.ROOT, "%.0fB/s", bytesPerSecond)
    }
}

/*
 * Shows toasts through one shared Toast, cancelling the previous one before each new one so
 * repeated taps don't stack them. show(message) skips null or empty text, and text equal to the
 * last message within 500 ms is posted 200 ms later, replacing any post still pending.
 */
package com.belbera.tejiebox.utils

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.belbera.tejiebox.myapp.MyApp

//解决连点弹多个toast的问题
object ToastUtils {

    private var toast: Toast? = null
    private var lastMessage: String? = null
    private var lastShowTime: Long = 0
    private val handler = Handler(Looper.getMainLooper())
    private var pendingRunnable: Runnable? = null

    fun show(message: String?) {

        if(message.isNullOrEmpty()) return

        val now = System.currentTimeMillis()

        // Example: identical text at 0 ms shows at once; sent again at 300 ms, it appears at about
        // 500 ms.
        if(message == lastMessage && now - lastShowTime < 500) {
            // 如果是同样信息，且在0.5秒内，延迟显示（但重复延迟会取消）
            pendingRunnable?.let { handler.removeCallbacks(it) }
            pendingRunnable = Runnable { showToastInternal(message, Toast.LENGTH_SHORT) }
            handler.postDelayed(pendingRunnable!!, 200) // 延迟显示
        } else {
            showToastInternal(message, Toast.LENGTH_SHORT)
        }

        // This is updated for delayed calls too, so each repeat restarts the 500 ms window.
        lastMessage = message
        lastShowTime = now
    }

    private fun showToastInternal(message: String?, duration: Int) {
        toast?.cancel()
        toast = Toast.makeText(MyApp.instance, message, duration)
        toast?.show()
    }

    fun showLong(message: String) {
        toast?.cancel()
        toast = Toast.makeText(MyApp.instance, message, Toast.LENGTH_LONG)
        toast?.show()
    }

    fun show(message: String, duration: Int) {
        toast?.cancel()
        toast = Toast.makeText(MyApp.instance, message, duration)
        toast?.show()
    }
}

/*
 * Wraps android.util.Log under the tag DebugLog; because isDebug is a compile-time false, d, e and
 * i write nothing.
 */
package com.belbera.tejiebox.utils

import android.util.Log

object LogUtils {
    const val isDebug: Boolean = false
    fun d(log: Any) {
        if (isDebug){
            Log.d("DebugLog", log.toString())
        }
    }

    fun e(log: Any) {
        if (isDebug){
            Log.e("DebugLog", log.toString())
        }
    }
    fun i(log: Any) {
        if (isDebug){
            Log.i("DebugLog", log.toString())
        }
    }
}

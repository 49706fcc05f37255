/*
 * Starts UnityProcessService ahead of use; an Exception thrown by startService is caught and only
 * logged, so it never reaches the caller.
 */
package com.belbera.tejiebox.utils

import android.content.Context
import android.content.Intent
import com.belbera.tejiebox.service.UnityProcessService

object UnityProcessWarmUp {
    fun warmUp(context: Context) {
        try {
            val intent = Intent(context, UnityProcessService::class.java)
            context.startService(intent)
        }catch (e: Exception){
            LogUtils.d("UnityProcessWarmUp fail=>"+e.message)
        }
    }
}

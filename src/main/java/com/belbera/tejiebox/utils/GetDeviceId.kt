package com.belbera.tejiebox.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import java.util.UUID

object GetDeviceId {

    /**
     * The Android id; where the system gives none, a random id made once and kept in SPUtils.
     */
    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        if (!androidId.isNullOrEmpty()) return androidId
        return SPUtils.getString("device_id") ?: UUID.randomUUID().toString().also {
            SPUtils.putValue("device_id", it)
        }
    }
}

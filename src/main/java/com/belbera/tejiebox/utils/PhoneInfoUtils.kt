/*
 * Reads the current screen width and height in pixels from the activity's display metrics.
 */
package com.belbera.tejiebox.utils

import android.app.Activity

object PhoneInfoUtils {

    /** 屏幕宽度（px） */
    fun getWidth(act: Activity): Int = act.resources.displayMetrics.widthPixels

    /** 屏幕高度（px） */
    fun getHeight(act: Activity): Int = act.resources.displayMetrics.heightPixels
}

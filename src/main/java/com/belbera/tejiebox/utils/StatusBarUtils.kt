/*
 * Status bar helpers: setTextDark toggles the one light-status-bar flag on the window's decor
 * view, and getHeight reads the bar's height from the platform's own dimension.
 */
package com.belbera.tejiebox.utils

import android.app.Activity
import android.content.Context
import android.view.View

object StatusBarUtils {

    /**
     * dark = true draws the status bar's text and icons dark, for a light background.
     */
    fun setTextDark(act: Activity, dark: Boolean) {
        val decorView = act.window.decorView
        val flags = decorView.systemUiVisibility
        decorView.systemUiVisibility = if (dark) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    fun getHeight(ctx: Context): Int {
        // Looks up the framework dimen by name; where it is missing, the height is 0.
        val id = ctx.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) ctx.resources.getDimensionPixelSize(id) else 0
    }
}

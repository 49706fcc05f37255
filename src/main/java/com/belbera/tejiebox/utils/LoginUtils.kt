package com.belbera.tejiebox.utils

import android.app.Activity
import android.content.Intent
import com.belbera.tejiebox.activity.LoginActivity

/**
 * The way into the login for every action that needs a signed-in user.
 */
object LoginUtils {

    /**
     * The one-tap number login needs a carrier sign-in service that can't be had here, so this
     * opens the SMS login, the other way that page offers. Finishing the login returns to [act].
     */
    fun toQuickLogin(act: Activity) {
        act.startActivity(Intent(act, LoginActivity::class.java))
    }

    /**
     * Called once a login went through: closes the login screens still open (one per tap that
     * reached toQuickLogin), so the user is back where the login was asked for.
     */
    fun onLoginFinished() {
        ActivityManager.snapshot()
            .filter { it is LoginActivity && !it.isFinishing }
            .forEach { it.finish() }
    }
}

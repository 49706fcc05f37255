/*
 * Acts as the gift dialog's listener; its next action sends the user to quick login through
 * LoginUtils.
 */
package com.belbera.tejiebox.activity

import com.belbera.tejiebox.utils.InstallGiftDialog
import com.belbera.tejiebox.utils.LoginUtils

class MainActivityToCheckIsNewUser11(private val activity: MainActivity): InstallGiftDialog.OnDialogListener {
    override fun next() {
        //去登录
        LoginUtils.toQuickLogin(activity)
    }
}

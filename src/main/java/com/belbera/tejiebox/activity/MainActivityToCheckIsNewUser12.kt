/*
 * Acts as the gift dialog's listener for claiming. It clears isNeedShowInstallGift, so the
 * logged-in branch of the new-user check stops offering the gift, and then shows the guide.
 */
package com.belbera.tejiebox.activity

import com.belbera.tejiebox.utils.InstallGiftDialog
import com.belbera.tejiebox.utils.SPUtils

class MainActivityToCheckIsNewUser12 (private val activity: MainActivity): InstallGiftDialog.OnDialogListener{
    override fun next() {
        //去领取礼包
        SPUtils.putValue("isNeedShowInstallGift", false)
        activity.toShowGuide()
    }
}

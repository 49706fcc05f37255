/*
 * Handles the new-user check response by its code. For code 1, a new user with a nonzero integral
 * gets a persisted isNeedShowInstallGift flag and a gift dialog that leads to login. A returning
 * logged-in user whose flag is still set gets a dialog that leads to claiming. A returning user
 * who is not logged in may see the guide. Code -1 shows the message and returns to the splash
 * screen, and any other code is ignored.
 */
package com.belbera.tejiebox.activity

import com.belbera.tejiebox.bean.CheckIsNewUserBean
import com.belbera.tejiebox.utils.ActivityManager
import com.belbera.tejiebox.utils.InstallGiftDialog
import com.belbera.tejiebox.utils.SPUtils
import com.belbera.tejiebox.utils.ToastUtils

class MainActivityToCheckIsNewUser1(private val map: HashMap<String, Any?>, private val activity: MainActivity, private val isLogined: Boolean): Function1<CheckIsNewUserBean, Unit> {
    override fun invoke(bean: CheckIsNewUserBean) {
        when(bean.code){
            1 -> {
                if (bean.data.`is_new`){
                    //是新用户
                    val integral = map["integral"] as Int
                    val expiration = map["expiration"] as Int
                    if (integral != 0){
                        SPUtils.putValue("isNeedShowInstallGift", true)
                        InstallGiftDialog.showInstallGiftDialog(activity, MainActivityToCheckIsNewUser11(activity), "立即登录", integral/10, expiration)
                    }
                }else{
                    if (isLogined){
                        if (SPUtils.getBoolean("isNeedShowInstallGift", false)){
                            val integral = map["integral"] as Int
                            val expiration = map["expiration"] as Int
                            if (integral != 0){
                                InstallGiftDialog.showInstallGiftDialog(activity, MainActivityToCheckIsNewUser12(activity), "立即领取", integral/10, expiration)
                            }
                        }
                    }else{
                        // The one-argument getBoolean call decides whether the guide shows for
                        // users who are not logged in.
                        if (SPUtils.getBoolean("isNeedShowGuide")) {
                            activity.toShowGuide()
                        }
                    }
                }
            }
            -1 -> {
                ToastUtils.show(bean.msg)
                ActivityManager.toSplashActivity(activity)}
            else -> {}
        }
    }
}

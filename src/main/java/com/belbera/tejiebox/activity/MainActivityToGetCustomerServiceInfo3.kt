/*
 * Applies the processed response to MainActivity. It returns first if the session generation has
 * changed since the request, which drops stale results. Code 1 shows the unread count on the main
 * tab and posts it as a sticky ShowNumChange event. Code -1 shows the message and returns to the
 * splash screen, and other codes do nothing.
 */
package com.belbera.tejiebox.activity

import com.belbera.tejiebox.bean.ReCustomerBean
import com.belbera.tejiebox.event.ShowNumChange
import com.belbera.tejiebox.room.DatabaseWork
import com.belbera.tejiebox.utils.ActivityManager
import com.belbera.tejiebox.utils.ToastUtils

import org.greenrobot.eventbus.EventBus

class MainActivityToGetCustomerServiceInfo3 (
    private val generation: Long,
    private val activity: MainActivity
) : Function1<Pair<ReCustomerBean, Int>, Unit> {

    override fun invoke(pair: Pair<ReCustomerBean, Int>) {
        val (bean, noLoginNum) = pair
        if (generation != DatabaseWork.sessionGeneration) return

        when (bean.code) {
            1 -> {
                activity.binding.tabMain.showMsgNum(noLoginNum)
                EventBus.getDefault().postSticky(ShowNumChange(noLoginNum))
            }
            -1 -> {
                ToastUtils.show(bean.msg)
                ActivityManager.toSplashActivity(activity)
            }
        }
    }
}

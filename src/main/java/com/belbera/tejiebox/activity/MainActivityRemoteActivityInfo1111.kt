/*
 * Handles a click on the activities float view using the lottery status. With status 1, a user
 * with a token opens NewActivitiesActivity, and the whole ActivityInfoBean is serialized to JSON
 * under "info"; a user without a token starts quick login. With status 0, a toast shows the start
 * time.
 */
package com.belbera.tejiebox.activity

import android.content.Intent

import com.belbera.tejiebox.bean.ActivityInfoBean
import com.belbera.tejiebox.myapp.MyApp
import com.belbera.tejiebox.utils.LoginUtils
import com.belbera.tejiebox.utils.ToastUtils
import com.belbera.tejiebox.widget.ActivitiesFloatView
import com.google.gson.Gson

class MainActivityRemoteActivityInfo1111(private val activityInfo: ActivityInfoBean, private val activity: MainActivity): ActivitiesFloatView.OnClickCallback {
    override fun click() {
        // A null anywhere in the safe-call chain compares unequal to 1, so that case falls to the
        // else branch.
        val lottery = activityInfo.data?.activities?.lottery?.status == 1
        if (lottery){
            //如果活动已经开始
            if (MyApp.instance.isHaveToken()) {
                val intent = Intent(activity, NewActivitiesActivity::class.java)
                intent.putExtra("info", Gson().toJson(activityInfo))
                activity.startActivity(intent)
            } else {
                // 去登录
                LoginUtils.toQuickLogin(activity)
            }
        }else{
            // start_time is read as seconds and multiplied by 1000L before formatting, so 1700
            // becomes 1700000 ms, and null becomes 0. Any status other than 0 or 1 does nothing.
            if (activityInfo.data?.activities?.lottery?.status == 0){
                //如果未开始
                ToastUtils.show("活动未开始，开始时间：${activity.timestampToDate((activityInfo.data.activities.lottery.start_time?: 0) *1000L)}")
            }
        }
    }
}

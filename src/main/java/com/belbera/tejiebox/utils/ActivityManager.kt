package com.belbera.tejiebox.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.belbera.tejiebox.event.ShowNumChange
import com.belbera.tejiebox.room.CustomerServiceInfoDataBase
import com.belbera.tejiebox.room.DatabaseWork
import org.greenrobot.eventbus.EventBus

/**
 * The app's live activities, oldest first; MyApp adds and removes them through its lifecycle
 * callbacks.
 */
object ActivityManager {

    private val activities = mutableListOf<Activity>()

    fun add(activity: Activity) {
        activities.add(activity)
    }

    fun remove(activity: Activity) {
        activities.remove(activity)
    }

    fun snapshot(): List<Activity> = activities.toList()

    /**
     * 退出重新登录: the stored session, the chat and its unread count are cleared, every activity is
     * finished and the app starts again from its launcher, the splash screen.
     */
    fun toSplashActivity(activity: Activity) {
        clearSession(activity)
        activity.packageManager.getLaunchIntentForPackage(activity.packageName)?.let {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(it)
        }
        snapshot().forEach { it.finish() }
    }

    /**
     * Finishes every activity opened above the main screen, which is the task's root once the
     * splash screen has finished.
     */
    fun toMainActivity() {
        val list = snapshot()
        val root = list.indexOfLast { it.isTaskRoot }
        if (root < 0) return
        list.subList(root + 1, list.size).forEach { it.finish() }
    }

    private fun clearSession(context: Context) {
        DatabaseWork.invalidateSession()
        val chat = CustomerServiceInfoDataBase.getDataBase(context).customerServiceInfoDao()
        DatabaseWork.execute { chat.deleteAll() }
        EventBus.getDefault().removeStickyEvent(ShowNumChange::class.java)
        SPUtils.putValue("login_token", null)
        SPUtils.putValue("phone_number", null)
        SPUtils.putValue("login_account", null)
        SPUtils.putValue("user_id", null)
        SPUtils.putValue("user_id_new", null)
        SPUtils.putValue("is_have_id", 0)
        SPUtils.putValue("id_name", null)
        SPUtils.putValue("id_num", null)
    }
}

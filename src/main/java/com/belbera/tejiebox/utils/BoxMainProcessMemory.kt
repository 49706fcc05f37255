/*
 * Frees main-process memory before a game starts and undoes part of it afterwards. releaseForGame
 * trims Glide's memory cache when it runs on the main thread. It also pauses every WebView in each
 * live activity, then sets a shared flag. restoreOnActivityResume checks that flag and resumes
 * WebViews only in the activity passed to it. Pausing and resuming share one recursive walk of the
 * view tree.
 */
package com.belbera.tejiebox.utils

import android.app.Activity
import android.content.ComponentCallbacks2
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.bumptech.glide.Glide

/**
 * 仅释放【盒子主进程】内存：Glide 内存缓存 + 暂停存活 Activity 内的 WebView。
 * 不 kill 进程。
 * 游戏返回后在 onResume 里 resume WebView。
 */
object BoxMainProcessMemory {

    /**
     * Volatile so that a flag set in releaseForGame on one thread is seen by
     * restoreOnActivityResume on another.
     */
    @Volatile
    private var pausedForGame: Boolean = false

    /** 进入游戏前调用（Glide 仅在主线程时清理） */
    fun releaseForGame(context: Context) {
        trimGlide(context)
        forEachLiveActivity { activity ->
            pauseWebViews(activity)
        }
        // The flag is set after pausing, so a resume call made before any release does nothing.
        pausedForGame = true
    }

    /** 在 Activity.onResume 中调用，恢复游戏返回后的 WebView */
    fun restoreOnActivityResume(activity: Activity) {
        if (!pausedForGame) {
            return
        }
        resumeWebViews(activity.window?.decorView)
    }

    private fun trimGlide(context: Context) {
        try {
            // Off the main thread the Glide step is skipped silently, and WebView pausing still
            // runs.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                return
            }
            val app = context.applicationContext
            Glide.get(app).clearMemory()
            Glide.get(app).trimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE)
        } catch (e: Exception) {
            LogUtils.d("BoxMainProcessMemory glide fail=>${e.message}")
        }
    }

    /**
     * Finishing or destroyed activities are skipped. An exception from the snapshot or from the
     * block ends the rest of the loop and is only logged.
     */
    private fun forEachLiveActivity(block: (Activity) -> Unit) {
        try {
            ActivityManager.snapshot().forEach { activity ->
                if (activity.isFinishing) {
                    return@forEach
                }
                if (activity.isDestroyed) {
                    return@forEach
                }
                block(activity)
            }
        } catch (e: Exception) {
            LogUtils.d("BoxMainProcessMemory activity fail=>${e.message}")
        }
    }

    private fun pauseWebViews(activity: Activity) {
        walkWebViews(activity.window?.decorView) { webView ->
            try {
                // Each WebView's failure is swallowed, so one bad view does not stop the walk.
                webView.onPause()
            } catch (_: Exception) {
            }
        }
    }

    private fun resumeWebViews(root: View?) {
        walkWebViews(root) { webView ->
            try {
                webView.onResume()
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Depth-first walk. WebView is tested before ViewGroup, so a WebView gets the action and its
     * children are not searched. Views that are neither type are ignored.
     */
    private fun walkWebViews(view: View?, action: (WebView) -> Unit) {
        if (view == null) {
            return
        }
        when (view) {
            is WebView -> action(view)
            is ViewGroup -> {
                for (i in 0 until view.childCount) {
                    walkWebViews(view.getChildAt(i), action)
                }
            }
        }
    }
}

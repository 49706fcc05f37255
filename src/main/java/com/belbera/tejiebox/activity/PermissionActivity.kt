/*
 * Shows a rationale screen and asks for runtime permissions on behalf of another activity, then
 * reports the result through a shared static callback. A caller uses startPermissionActivity,
 * which stores the callback and passes the wanted permissions as boolean extras. doSomething then
 * collects the ones not yet granted into needPermission, and finishes at once with sure if none
 * are missing. Otherwise the screen waits for a button press. System results arrive in
 * onRequestPermissionsResult under request code 10000 for the combined request, or 10086 for the
 * one-at-a-time flow, which walks needPermission by currentPermissionIndex. destroy resets the
 * shared state.
 */
package com.belbera.tejiebox.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Process
import android.provider.Settings

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.belbera.tejiebox.base.BaseActivity
import com.belbera.tejiebox.databinding.ActivityPermissionBinding
import com.belbera.tejiebox.utils.ClickButtonSoundUtils
import com.belbera.tejiebox.utils.disposeWith
import com.jakewharton.rxbinding2.view.RxView
import com.umeng.analytics.MobclickAgent

import io.reactivex.android.schedulers.AndroidSchedulers

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess

@Suppress("unused")
class PermissionActivity : BaseActivity<ActivityPermissionBinding>() {

    /**
     * Missing permissions in a fixed order (phone state, location, storage), filled only in
     * doSomething.
     */
    private val needPermission = ArrayList<String>()
    /**
     * Position in needPermission for the one-at-a-time flow; it advances on a grant, a denial or a
     * cancel press.
     */
    private var currentPermissionIndex = 0
    /**
     * Set after the first failed combined request, so that a second failure opens the app's system
     * settings page instead.
     */
    private var isReTry = false

    companion object {

        const val READ_PHONE_STATE = "READ_PHONE_STATE"
        const val ACCESS_FINE_LOCATION = "ACCESS_FINE_LOCATION"
        const val WRITE_EXTERNAL_STORAGE = "WRITE_EXTERNAL_STORAGE"

        /**
         * Held weakly so a destroyed activity can be collected; instance is null before
         * doSomething runs or once the activity is gone.
         */
        private var instanceRef = WeakReference<PermissionActivity>(null)
        val instance get() = instanceRef.get()

        /**
         * Static because an Intent cannot carry it; a second launch before the first finishes
         * replaces the earlier callback.
         */
        private var mCallback: OnPermissionCallback? = null

        /**
         * Only flags equal to true become extras; null or false is left out and reads back as
         * false. Example: (true, null, false) sends READ_PHONE_STATE alone.
         */
        fun startPermissionActivity(
            activity: Activity,
            isReadPhoneStatePermission: Boolean? = false,
            isAccessFineLocationPermission: Boolean? = false,
            isWriteExternalStoragePermission: Boolean? = false,
            callback: OnPermissionCallback
        ) {
            // Set before starting the activity, which calls it when it finishes.
            mCallback = callback
            val intent = Intent(activity, PermissionActivity::class.java).apply {
                if (isReadPhoneStatePermission == true) {
                    putExtra(READ_PHONE_STATE, true)
                }
                if (isAccessFineLocationPermission == true) {
                    putExtra(ACCESS_FINE_LOCATION, true)
                }
                if (isWriteExternalStoragePermission == true) {
                    putExtra(WRITE_EXTERNAL_STORAGE, true)
                }
            }
            activity.startActivity(intent)
        }

    }

    override fun doSomething() {
        instanceRef = WeakReference(this)
        val isReadPhoneStatePermission = intent.getBooleanExtra(READ_PHONE_STATE, false)
        val isAccessFineLocationPermission = intent.getBooleanExtra(ACCESS_FINE_LOCATION, false)
        val isWriteExternalStoragePermission = intent.getBooleanExtra(WRITE_EXTERNAL_STORAGE, false)
        // A permission is queued only when it was asked for and the check shows it is not yet
        // granted.
        if (isReadPhoneStatePermission && (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)) {
            needPermission.add(Manifest.permission.READ_PHONE_STATE)
        }
        if (isAccessFineLocationPermission && (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            needPermission.add(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        if (isWriteExternalStoragePermission && (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            needPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        // With nothing missing, the screen closes without waiting for input and the caller is told
        // of success.
        if (needPermission.size == 0) {
            finish()
            mCallback?.sure()
            return
        } else {
            // Always takes the combined request path
            if ("0".toInt() == 0) {
                toGetPermissionPlus()
            } else {
                toGetPermission()
            }
        }
    }

    // Back press is ignored so that the user has to choose an option
    override fun onBackPressed() {

    }

    private fun toGetPermissionPlus() {
        binding.tvActivityPermissionTitle.text = "特戒盒子权限申请"
        binding.tvActivityPermissionContent.text =
            "1. 我们将申请\"手机状态\"权限用于获取设备信息(部分机型上提示\"拨打电话\"等, 但实际上是同一个权限);\n" +
                    "2. 我们将申请\"文件读写\"权限用于存储或读取设备信息(部分机型上提示\"文件与媒体\"等, 但实际上是同一个权限);\n" +
                    "3. 我们将申请\"位置\"权限用于精准分析用户来源(部分机型上提示\"定位\"等, 但实际上是同一个权限);\n" +
                    "4. 为了正常在APP中获取/使用特戒币, 与设备和账号进行绑定, 以上权限是APP所必须申请的."
        binding.tvActivityPermissionCancel.text = "退出APP"
        // Cancel ends the whole process rather than calling cancel on the callback; throttleFirst
        // ignores taps within 200 ms of the last accepted one.
        RxView.clicks(binding.tvActivityPermissionCancel)
            .throttleFirst(200L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { ClickButtonSoundUtils.playClickSound() }
            .disposeWith(activitySubscriptions).subscribe {
                Process.killProcess(Process.myPid())
                exitProcess(0)
            }
        RxView.clicks(binding.tvActivityPermissionSure)
            .throttleFirst(200L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { ClickButtonSoundUtils.playClickSound() }
            .disposeWith(activitySubscriptions).subscribe {
                // Asks for every missing permission in one system dialog; the button stays active,
                // so the user can tap it again after a denial.
                ActivityCompat.requestPermissions(this, needPermission.toTypedArray(), 10000)
            }
    }

    private fun toGetPermission() {
        // currentPermissionIndex must be below needPermission.size here; the callers check this
        // before calling.
        val permission = needPermission[currentPermissionIndex]
        when (permission) {
            Manifest.permission.READ_PHONE_STATE -> {
                binding.tvActivityPermissionTitle.text = "手机状态权限申请"
                binding.tvActivityPermissionContent.text =
                    "1. 为了正常使用APP, 我们将申请\"手机状态\"权限(部分机型上提示\"拨打电话\"等, 但实际上是同一个权限);\n" +
                            "2. 我们将获取设备信息（包括IMEI、设备序列号、OAID、MEID、Android ID、IMSI、GUID、MAC地址、SIM卡序列号）、网络WiFi情况等;\n" +
                            "3. 获取设备信息是为了我们进行用户数据统计分析, 以及提供更精细化的服务."
            }
            Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                binding.tvActivityPermissionTitle.text = "文件读写权限申请"
                binding.tvActivityPermissionContent.text =
                    "1. 为了正常使用APP, 我们将申请\"文件读写\"权限(部分机型上提示\"文件与媒体\"等, 但实际上是同一个权限);\n" +
                            "2. 我们将能够在手机本地存储照片数据和读取照片数据信息;\n" +
                            "3. 文件读写主要用于保存/读取数据信息, QQ/微信分享, 与客服反馈问题时可发送截图/图片."
            }
            Manifest.permission.ACCESS_FINE_LOCATION -> {
                binding.tvActivityPermissionTitle.text = "位置权限申请"
                binding.tvActivityPermissionContent.text =
                    "1. 为了正常使用APP, 我们将申请\"位置\"权限(部分机型上提示\"定位\"等, 但实际上是同一个权限);\n" +
                            "2. 我们将获取设备粗略或详尽的定位信息;\n" +
                            "3. 获取位置信息是为了我们进行用户数据统计分析, 以及提供更精细化的服务."
            }
        }
        RxView.clicks(binding.tvActivityPermissionCancel)
            .throttleFirst(200L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { ClickButtonSoundUtils.playClickSound() }
            .disposeWith(activitySubscriptions).subscribe {
                // Cancel skips the current permission; after the last one, the caller receives
                // cancel.
                if (++currentPermissionIndex < needPermission.size) {
                    toGetPermission()
                } else {
                    finish()
                    mCallback?.cancel()
                }
            }
        RxView.clicks(binding.tvActivityPermissionSure)
            .throttleFirst(200L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { ClickButtonSoundUtils.playClickSound() }
            .disposeWith(activitySubscriptions).subscribe {
                // Requests only the permission captured for this screen, so the result array has
                // one entry.
                ActivityCompat.requestPermissions(this, arrayOf(permission), 10086)
            }
    }

    /**
     * Clearing mCallback means any later result reaches no caller.
     */
    override fun destroy() {
        needPermission.clear()
        currentPermissionIndex = 0
        mCallback = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Any single denial fails the whole set. An empty result leaves isAllGain false and
            // counts as a denial.
            10000 -> {
                var isAllGain = grantResults.isNotEmpty()
                for (index in permissions.indices) {
                    if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                        isAllGain = false
                    }
                }
                if (isAllGain) {
                    finish()
                    mCallback?.sure()
                } else {
                    // On the second failure, the system details page for this package opens, and
                    // this screen stays open so the user can return and try again.
                    if (isReTry) {
                        startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", packageName, null)
                            )
                        )
                        return
                    } else {
                        // The first failure only sets the flag; the screen stays as it is, waiting
                        // for another tap.
                        isReTry = true
                    }
                }
            }
            10086 -> {
                // A grant or a denial both move on, and the final callback depends only on the
                // last permission. Example: with [phone, location], a phone denial raises the
                // index to 1 and shows location; a location grant raises it to 2 and calls sure.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (++currentPermissionIndex < needPermission.size) {
                        toGetPermission()
                    } else {
                        finish()
                        mCallback?.sure()
                    }
                } else {
                    if (++currentPermissionIndex < needPermission.size) {
                        toGetPermission()
                    } else {
                        finish()
                        mCallback?.cancel()
                    }
                }
            }
        }
    }

    /**
     * sure is called on success; cancel is called when the last step is denied or skipped.
     */
    interface OnPermissionCallback {
        fun sure()
        fun cancel()
    }

    /**
     * Paired with onPause so MobclickAgent can track the time this screen is in the foreground.
     */
    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

}

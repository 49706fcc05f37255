/*
 * A countdown runnable ticks once a second on the main looper and calls toNext at zero, while
 * checkVersion runs alongside it. A forced update sets isUpdating, which stops the countdown and
 * makes toNext return at once, so the screen stays on the download panel. Download callbacks from
 * Aria are acted on only for the task whose file path equals downloadPath. isLeaving makes toNext
 * proceed only once, whether the countdown or the skip button reaches it first.
 */
package com.belbera.tejiebox.activity

import android.content.Intent
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.View
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.task.DownloadTask
import com.belbera.tejiebox.base.BaseActivity
import com.belbera.tejiebox.base.BaseAppUpdateSetting
import com.belbera.tejiebox.bean.VersionBean
import com.belbera.tejiebox.databinding.ActivitySplashBinding
import com.belbera.tejiebox.http.RetrofitUtils
import com.belbera.tejiebox.utils.GetDeviceId
import com.belbera.tejiebox.utils.OtherGameApkHelper
import com.belbera.tejiebox.utils.SPUtils
import com.belbera.tejiebox.utils.SmartDialogUtils
import com.belbera.tejiebox.utils.disposeWith
import com.bumptech.glide.Glide
import com.fm.openinstall.OpenInstall
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * The launcher: the splash picture with a skip countdown while the version is checked. A forced
 * update is downloaded and installed here; otherwise the agreement is asked once, then the
 * permissions, and the main screen opens.
 */
class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Starts at 3. The label shows 3 at once, then 2 and 1 on the next ticks, and the third tick,
     * about three seconds in, calls toNext.
     */
    private var countDown = 3
    private var isUpdating = false
    private var isLeaving = false
    /**
     * Empty until a forced update starts; while it is empty, isUpdateTask rejects every task.
     */
    private var downloadPath = ""

    private val countDownRunnable = object : Runnable {
        override fun run() {
            countDown--
            if (countDown <= 0) {
                toNext()
            } else {
                showCountDown()
                handler.postDelayed(this, 1000)
            }
        }
    }

    override fun doSomething() {
        // Shows a random saved splash image when the list kept under MainActivity.SPLASH_IMG_URLS
        // is not empty; otherwise the layout's own background stays.
        val urls = SPUtils.getList<String>(MainActivity.SPLASH_IMG_URLS)
        if (urls.isNotEmpty()) {
            Glide.with(this).load(urls.random()).into(binding.ivSplashBg)
        }
        showCountDown()
        handler.postDelayed(countDownRunnable, 1000)
        binding.tvSplashCountDown.setOnClickListener { toNext() }
        checkVersion()
    }

    private fun showCountDown() {
        binding.tvSplashCountDown.text = "跳过 $countDown"
    }

    private fun checkVersion() {
        RetrofitUtils.builder().checkVersion(GetDeviceId.getDeviceId(this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(activitySubscriptions)
            .subscribe({
                val d = it.data
                if (it.code == 1 && d != null) {
                    BaseAppUpdateSetting.applyH5FlagsFromVersionCheck(d.display_h5_games, d.h5_games_bottom)
                    BaseAppUpdateSetting.applySpringFestivalFromVersionCheck(d.is_open_spring_festival)
                    VersionBean.setData(d)
                    // A forced update needs all three: is_force equal to 1, a version_code above
                    // the installed one, and a download URL. A null version_code counts as 0 and
                    // never triggers it. For example, server 12 against installed 11 with is_force
                    // 1 starts the download.
                    if (d.is_force == 1 && (d.version_code ?: 0) > versionCode() && !d.download_url.isNullOrEmpty()) {
                        toUpdate(d)
                    }
                }
            }, { it.printStackTrace() })
    }

    /**
     * Reads the int versionCode that checkVersion compares with the server's version_code.
     */
    @Suppress("DEPRECATION")
    private fun versionCode(): Int = packageManager.getPackageInfo(packageName, 0).versionCode

    private fun toUpdate(d: VersionBean.Data) {
        isUpdating = true
        // Stops the countdown so toNext does not fire during the download; isUpdating also blocks
        // the skip button.
        handler.removeCallbacks(countDownRunnable)
        binding.tvSplashCountDown.visibility = View.GONE
        binding.llSplashUpdate.visibility = View.VISIBLE
        binding.tvSplashUpdateMsg.text = d.version_msg
        // Tapping the status text does nothing until the download completes or fails.
        binding.tvSplashDownload.setOnClickListener(null)
        showProgress(0)
        // Falls back to internal filesDir when external storage is unavailable and
        // getExternalFilesDir returns null.
        val directory = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: filesDir
        val apk = File(directory, "update.apk")
        // Deletes any earlier update.apk, so each download, retries included, starts fresh at the
        // same path.
        if (apk.exists()) {
            apk.delete()
        }
        downloadPath = apk.absolutePath
        Aria.download(this)
            .load(d.download_url!!)
            .setFilePath(downloadPath, true)
            .ignoreFilePathOccupy()
            .ignoreCheckPermissions()
            .create()
    }

    private fun showProgress(percent: Int) {
        binding.pbSplashDownload.progress = percent
        binding.tvSplashDownload.text = "正在下载 $percent%"
    }

    /**
     * Matches by file path, so other downloads reported to this activity are ignored.
     */
    private fun isUpdateTask(task: DownloadTask?) = downloadPath.isNotEmpty() && task?.filePath == downloadPath

    override fun onTaskRunning(task: DownloadTask?) {
        if (!isUpdateTask(task)) return
        // Progress is applied through runOnUiThread before any view is touched.
        runOnUiThread { showProgress(task?.percent ?: 0) }
    }

    override fun onTaskComplete(task: DownloadTask?) {
        if (!isUpdateTask(task)) return
        runOnUiThread {
            showProgress(100)
            binding.tvSplashDownload.text = "下载完成，点击安装"
            binding.tvSplashDownload.setOnClickListener { install() }
            // Starts the install at once, and tapping the text offers it again.
            install()
        }
    }

    override fun onTaskFail(task: DownloadTask?, e: Exception?) {
        if (!isUpdateTask(task)) return
        runOnUiThread {
            binding.tvSplashDownload.text = "下载失败，点击重试"
            // A retry restarts from the data checkVersion saved in VersionBean before it called
            // toUpdate.
            binding.tvSplashDownload.setOnClickListener { VersionBean.getData()?.let { toUpdate(it) } }
        }
    }

    private fun install() {
        startActivity(OtherGameApkHelper.createInstallIntent(this, File(downloadPath)))
    }

    /**
     * After the countdown or a tap on skip: on a fresh install the agreement first (refusing it
     * closes the app; agreeing also arms the guide to 白嫖), then the combined permission request
     * and the main screen. Storage is not asked from Android 13 on, where it is never granted.
     */
    private fun toNext() {
        // Stays here during a forced update, and runs at most once whether the countdown or the
        // skip tap gets here first.
        if (isUpdating || isLeaving) return
        isLeaving = true
        handler.removeCallbacks(countDownRunnable)
        if (SPUtils.getBoolean("isAgreed")) {
            toPermission()
            return
        }
        SmartDialogUtils.showAgreementDialog(this, object : SmartDialogUtils.OnDialogListener {
            override fun next() {
                SPUtils.putValue("isAgreed", true)
                SPUtils.putValue("isNeedShowGuide", true)
                toPermission()
            }
        })
    }

    private fun toPermission() {
        // Install parameters are fetched only after the agreement has been accepted.
        getInstallInfo()
        PermissionActivity.startPermissionActivity(
            this, true, true, Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU,
            object : PermissionActivity.OnPermissionCallback {
                // Both outcomes open the main screen, so refusing permissions does not stop the
                // app from continuing.
                override fun sure() {
                    toMain()
                }

                override fun cancel() {
                    toMain()
                }
            })
    }

    /**
     * The parameters the install came with (the new-user gift), kept under openInstallInfo until
     * the first login has sent them.
     */
    private fun getInstallInfo() {
        // Once openInstallUsed is set this returns; until then, each launch fetches the install
        // data again and overwrites openInstallInfo.
        if (SPUtils.getBoolean("openInstallUsed")) return
        OpenInstall.getInstall { SPUtils.putValue("openInstallInfo", it) }
    }

    private fun toMain() {
        startActivity(Intent(this, MainActivity::class.java))
        // finish removes the splash from the back stack, so Back from the main screen does not
        // return here.
        finish()
    }

    override fun destroy() {
        // Drops any pending countdown tick, so toNext cannot run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null)
    }
}

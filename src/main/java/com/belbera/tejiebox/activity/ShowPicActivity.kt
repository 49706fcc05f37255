/*
 * Shows a swipeable full-screen gallery of the image URLs passed in the intent and saves the one
 * on screen to shared storage. doSomething reads the start index and URL list, then initView wires
 * the back and save buttons, the pager adapter and a scroll listener that keeps currentPosition
 * and the "n/total" title in step. saveImg reads currentPosition and downloads that URL on the io
 * scheduler. It writes the image through MediaStore on Android 10 and up, or to a file under an
 * app-named external folder below that, then toasts the outcome on the main thread.
 */
package com.belbera.tejiebox.activity

import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.belbera.tejiebox.R
import com.belbera.tejiebox.adapter.ShowPicAdapter
import com.belbera.tejiebox.base.BaseActivity
import com.belbera.tejiebox.databinding.ActivityShowPicBinding
import com.belbera.tejiebox.utils.StatusBarUtils
import com.belbera.tejiebox.utils.ToastUtils
import com.belbera.tejiebox.utils.disposeWith
import com.jakewharton.rxbinding2.view.RxView
import com.umeng.analytics.MobclickAgent
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.io.InterruptedIOException
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit

/**
 * 显示大图
 */
class ShowPicActivity: BaseActivity<ActivityShowPicBinding>() {

    companion object {
        const val POSITION = "position"
        const val LIST = "list"
        /**
         * A weak reference, so this static holder does not keep a finished activity in memory;
         * getInstance returns null once it is collected.
         */
        private var instance = WeakReference<ShowPicActivity?>(null)
        fun getInstance():ShowPicActivity? {
            return instance.get()
        }
    }

    private var currentPosition = 0
    private var picList = mutableListOf<String>()

    override fun doSomething() {

        StatusBarUtils.setTextDark(this, false)

        // The most recently created activity replaces any earlier one here.
        instance = WeakReference(this)

        // 获取传入的参数值
        currentPosition = intent.getIntExtra(POSITION, 1)
        // The !! throws if the intent carries no list.
        picList = intent.getStringArrayListExtra(LIST)!!

        initView()
    }

    private fun initView() {
        // Taps closer than 200 ms apart count once.
        RxView.clicks(binding.ivShowPicBack).throttleFirst(200L, TimeUnit.MILLISECONDS).disposeWith(activitySubscriptions)
            .subscribe {
                finish()
            }

        // The 2 s throttle keeps repeated taps from starting several downloads of the same
        // picture.
        RxView.clicks(binding.ivShowPicSave).throttleFirst(2000L, TimeUnit.MILLISECONDS).disposeWith(activitySubscriptions)
            .subscribe {
                saveImg()
            }

        // With one picture the counter is hidden; otherwise index 0 of 3 shows "1/3".
        if (picList.size == 1) binding.tvShowPicTitle.visibility = View.INVISIBLE else binding.tvShowPicTitle.text = "${currentPosition + 1}/${picList.size}"

        binding.vpShowPic.adapter = ShowPicAdapter(this, picList)
        binding.vpShowPic.currentItem = currentPosition
        binding.vpShowPic.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageSelected(position: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Runs on every scroll callback, so the index and title follow the reported page
                // while dragging; position 2 of 5 shows "3/5".
                currentPosition = position
                binding.tvShowPicTitle.text = "${position + 1}/${picList.size}"
            }
        })
    }

    /**
     * 保存当前图片
     */
    private fun saveImg() {
        // An out-of-range index yields null, so nothing is saved and no toast appears; inside
        // apply, this is the URL string.
        picList.getOrNull(currentPosition)?.apply {
            val appDir = File(Environment.getExternalStorageDirectory(), getString(R.string.app_name))

            Single.fromCallable {
                // From Android 10 on, the shared pictures folder is written through MediaStore.
                val useMediaStore = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                // Before Android 10 the directory must exist or be creatable, otherwise the
                // IOException reaches the error toast.
                if (!useMediaStore && !appDir.exists() && !appDir.mkdirs()) {
                    throw IOException("Cannot create image directory")
                } else {
                    // Named by current milliseconds; with MediaStore only this name is used, as
                    // the display name.
                    val output = File(appDir, "${System.currentTimeMillis()}.png")
                    // A null result from insert means no entry was created, which is treated as a
                    // failure.
                    val savedUri = if (useMediaStore) contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                        put(MediaStore.Images.Media.DISPLAY_NAME, output.name)
                        put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                        put(MediaStore.Images.Media.RELATIVE_PATH, "${Environment.DIRECTORY_PICTURES}/${appDir.name}")
                    }) ?: throw IOException("Cannot create image entry") else null
                    // Opens the URL of the selected picture.
                    val url = URL(this)
                    val connection = url.openConnection()
                    connection.connectTimeout = 15000
                    connection.readTimeout = 15000

                    // The copy moves 10 KB at a time into the MediaStore stream or the local file.
                    try {
                        connection.getInputStream().use { inputStream ->
                            (savedUri?.let { contentResolver.openOutputStream(it)!! } ?: output.outputStream()).use { fileOutputStream ->
                                val buffer = ByteArray(10240)
                                var count: Int
                                while (true) {
                                    // If the worker thread is interrupted the copy stops, and the
                                    // catch below removes the partial output.
                                    if (Thread.currentThread().isInterrupted) {
                                        // 处理关闭的逻辑
                                        throw InterruptedIOException()
                                    }
                                    count = inputStream.read(buffer)
                                    if (count == -1) {
                                        break
                                    }
                                    fileOutputStream.write(buffer, 0, count)
                                }
                            }
                        }
                        //通知系统保存照片
                        if (savedUri == null) applicationContext.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(output)))
                    } catch (e: Exception) {
                        // Removes the half-written entry or file, then rethrows so the subscriber
                        // shows the failure toast.
                        if (savedUri != null) contentResolver.delete(savedUri, null, null) else output.delete()
                        throw e
                    } finally {
                        // Only HTTP connections have a disconnect to call.
                        if (connection is HttpURLConnection) connection.disconnect()
                    }
                    // The value only signals success to the subscriber.
                    true
                }
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .disposeWith(activitySubscriptions)
                .subscribe({
                    ToastUtils.show(getString(R.string.save_pic_success))
                }, {
                    ToastUtils.show(getString(R.string.save_pic_fail))
                })
        }
    }

    override fun destroy() {
        // Detaches the listener and adapter so the pager no longer refers to this activity's list.
        binding.vpShowPic.clearOnPageChangeListeners()
        binding.vpShowPic.adapter = null
        picList.clear()
    }

    override fun onResume() {
        super.onResume()
        //友盟统计流程时长
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        //友盟统计流程时长
        MobclickAgent.onPause(this)
    }
}

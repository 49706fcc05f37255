/*
 * Shows the user id and a QR code of shareLink with the app icon at its centre. It offers share
 * and save actions, and both build a poster file off the main thread first. withPoster is the
 * common gate. It refuses with a toast while the link is empty; otherwise it runs
 * ShareImageUtils.prepareQrImage on io and hands the file path to share or save on the main
 * thread.
 */
package com.belbera.tejiebox.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.belbera.tejiebox.R
import com.belbera.tejiebox.base.BaseActivity
import com.belbera.tejiebox.databinding.ActivityNewYearShareBinding
import com.belbera.tejiebox.utils.ClickButtonSoundUtils
import com.belbera.tejiebox.utils.LogUtils
import com.belbera.tejiebox.utils.PhoneInfoUtils
import com.belbera.tejiebox.utils.QrCodeUtils
import com.belbera.tejiebox.utils.SPUtils
import com.belbera.tejiebox.utils.ShareImageUtils
import com.belbera.tejiebox.utils.StatusBarUtils
import com.belbera.tejiebox.utils.ToastUtils
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * 邀请分享页：展示邀请链接（extra "share_link"）的二维码，可分享链接与二维码海报，或把海报存入相册。
 */
class NewYearShareActivity : BaseActivity<ActivityNewYearShareBinding>() {

    /**
     * lazy reads the intent on first use. A missing extra gives an empty string, which withPoster
     * treats as not ready yet.
     */
    private val shareLink: String by lazy { intent.getStringExtra("share_link").orEmpty() }

    override fun doSomething() {
        StatusBarUtils.setTextDark(this, true)
        binding.tvNewYearUserId.text = "ID: ${SPUtils.getString("user_id").orEmpty()}"

        // The QR side is 40% of the screen width; for example, 1080 px gives a 432 px square.
        val qrSize = (PhoneInfoUtils.getWidth(this) * 0.4).toInt()
        val qrBitmap = QrCodeUtils.createQRCode(
            shareLink, qrSize, qrSize, "UTF-8", "H", "1", Color.BLACK, Color.WHITE
        )
        // When the icon is not a BitmapDrawable, logo is null. When createQRCodeWithLogo returns
        // null, the image view stays empty.
        val logo = (resources.getDrawable(R.mipmap.icon) as? BitmapDrawable)?.bitmap
        QrCodeUtils.createQRCodeWithLogo(qrBitmap, logo, 0.2f)?.let {
            binding.ivNewYearShareQrCode.setImageBitmap(it)
        }

        // throttleFirst drops repeat taps inside the window: 200 ms for back and 1000 ms for share
        // and save. A double tap therefore does not build two posters.
        RxView.clicks(binding.ivNewYearShareBack).throttleFirst(200, TimeUnit.MILLISECONDS)
            .subscribe {
                ClickButtonSoundUtils.playClickSound()
                finish()
            }
        RxView.clicks(binding.tvNewYearShareShare).throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe { withPoster { share(it) } }
        RxView.clicks(binding.tvNewYearShareSave).throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe { withPoster { save(it) } }
    }

    /**
     * 后台生成二维码海报后在主线程处理；没有链接或生成失败时只提示
     */
    private fun withPoster(action: (String) -> Unit) {
        if (shareLink.isEmpty()) {
            ToastUtils.show("正在获取分享信息，请稍后再试")
            return
        }
        // The application context is captured so that the background job holds no reference to the
        // Activity.
        val appContext = applicationContext
        // fromCallable completes empty when the image cannot be made
        activitySubscriptions.add(
            Maybe.fromCallable<String> { ShareImageUtils.prepareQrImage(appContext, shareLink) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ action(it) }, { ToastUtils.show("图片准备失败") }, { ToastUtils.show("图片准备失败") })
        )
    }

    private fun share(path: String) {
        val text = "点击下载${getString(R.string.app_name)}: $shareLink"
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_TEXT, text)
            // The authority must match the FileProvider declared for packageName plus
            // .fileprovider. The read-grant flag lets the receiving app open the content Uri.
            putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                this@NewYearShareActivity, "${packageName}.fileprovider", File(path)
            ) as Uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(Intent.createChooser(intent, "分享到"))
    }

    private fun save(path: String) {
        val saved = try {
            // insertImage returns the new entry's Uri string, or null on failure. An exception
            // such as a missing file is also counted as a failure.
            @Suppress("DEPRECATION")
            MediaStore.Images.Media.insertImage(contentResolver, path, File(path).name, null)
        } catch (e: Exception) {
            LogUtils.e("save share image failed: ${e.message}")
            null
        }
        ToastUtils.show(if (saved != null) "已保存到相册" else "保存失败")
    }

    override fun destroy() {
    }
}

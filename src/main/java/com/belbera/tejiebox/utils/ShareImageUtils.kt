/*
 * Draws a QR code for a URL onto a mutable copy of a bundled image, saves it as a JPEG in a
 * "share" cache folder and returns its absolute path, or null on any failure. Both bitmaps are
 * recycled in finally, including on early returns.
 */
package com.belbera.tejiebox.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import com.belbera.tejiebox.R
import java.io.File
import java.io.FileOutputStream

/**
 * 图片分享助手：在底图上绘制二维码，生成分享图片文件。
 */
object ShareImageUtils {

    fun prepareQrImage(context: Context, url: String): String? {
        var baseBitmap: Bitmap? = null
        var qrBitmap: Bitmap? = null
        var fileToCleanup: File? = null
        return try {
            // The base must be mutable because Canvas draws straight into it.
            baseBitmap = BitmapFactory.decodeResource(
                context.resources,
                R.mipmap.img_erweima,
                BitmapFactory.Options().apply { inMutable = true }
            ) ?: return null

            // For example, a 500-pixel-wide base gives a 300-pixel QR code, and the size never
            // drops below 1.
            val qrSize = (baseBitmap.width * 0.6f).toInt().coerceAtLeast(1)
            qrBitmap = QrCodeUtils.createQRCode(
                url,
                qrSize,
                qrSize,
                null,
                null,
                null,
                Color.BLACK,
                Color.WHITE
            )

            if (qrBitmap == null) {
                return null
            }

            val canvas = Canvas(baseBitmap)
            val left = (baseBitmap.width - qrSize) / 2f
            // For a 500x800 base and a 300 QR code, left is 100 and top is 500/3+60, about 226.7,
            // so the code sits above the vertical centre.
            val top = (baseBitmap.height - qrSize) / 3f + 60
            canvas.drawBitmap(qrBitmap, left, top, null)

            // Falls back to internal cache when external storage is unavailable.
            val shareDir = File(context.externalCacheDir ?: context.cacheDir, "share")
            if (!shareDir.exists()) {
                shareDir.mkdirs().also { success ->
                    if (!success) {
                        return null
                    }
                }
            }
            val shareFile = File(shareDir, "share_image_${System.currentTimeMillis()}.jpg").also { file ->
                fileToCleanup = file
            }
            // check throws when compression fails, so the catch deletes the partial file.
            FileOutputStream(shareFile).use { output ->
                check(baseBitmap.compress(Bitmap.CompressFormat.JPEG, 90, output))
            }
            val absolutePath = shareFile.absolutePath
            absolutePath
        } catch (error: Exception) {
            fileToCleanup?.delete()
            LogUtils.d("Prepare share image failed: ${error.message}")
            null
        } finally {
            // 无论成功与否都释放位图
            qrBitmap?.recycle()
            baseBitmap?.recycle()
        }
    }
}

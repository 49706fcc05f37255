/*
 * Builds a QR bitmap in two steps. createQRCode encodes the text with ZXing and paints each module
 * black or white into an ARGB pixel array. createQRCodeWithLogo takes that bitmap, copies it, and
 * draws a scaled logo at its center. Empty input, bad sizes or encoding errors give null instead
 * of an exception.
 */
package com.belbera.tejiebox.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

/**
 * 二维码工具：用 ZXing 生成二维码位图，可在中间叠加图标。
 */
object QrCodeUtils {

    /**
     * 生成二维码位图
     * @param charset 字符集（如 "UTF-8"），null 用 ZXing 的默认
     * @param errorLevel 容错级别 "L"/"M"/"Q"/"H"，null 用默认
     * @param margin 四周空白的模块数（如 "1"），null 用默认
     * @return 内容为空、尺寸非法或编码失败时为 null
     */
    fun createQRCode(
        content: String,
        width: Int,
        height: Int,
        charset: String?,
        errorLevel: String?,
        margin: String?,
        black: Int,
        white: Int
    ): Bitmap? {
        // Rejects empty text and non-positive sizes before ZXing is called.
        if (content.isEmpty() || width <= 0 || height <= 0) {
            return null
        }
        return try {
            val hints = HashMap<EncodeHintType, Any>()
            if (!charset.isNullOrEmpty()) {
                hints[EncodeHintType.CHARACTER_SET] = charset
            }
            if (!errorLevel.isNullOrEmpty()) {
                // A name other than L, M, Q or H makes valueOf throw IllegalArgumentException,
                // which the catch below turns into null.
                hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.valueOf(errorLevel)
            }
            if (!margin.isNullOrEmpty()) {
                // The margin is passed on as text for ZXing to read.
                hints[EncodeHintType.MARGIN] = margin
            }
            val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)
            // One int per pixel, so 400 by 400 needs 160000 entries.
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                for (x in 0 until width) {
                    // The array is row-major: pixel (x, y) is at y * width + x.
                    pixels[y * width + x] = if (matrix.get(x, y)) black else white
                }
            }
            Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        } catch (e: WriterException) {
            LogUtils.e("createQRCode failed: ${e.message}")
            null
        } catch (e: IllegalArgumentException) {
            LogUtils.e("createQRCode failed: ${e.message}")
            null
        }
    }

    /**
     * 在二维码中间画上图标
     * @param scale 图标宽度占二维码宽度的比例（如 0.2f）
     * @return 二维码为 null 时为 null；图标为 null 时原样返回二维码
     */
    fun createQRCodeWithLogo(qr: Bitmap?, logo: Bitmap?, scale: Float): Bitmap? {
        if (qr == null) return null
        if (logo == null || logo.width <= 0 || logo.height <= 0) return qr
        // A 400 px wide code at scale 0.2 gives a logo 80 px wide.
        val logoWidth = (qr.width * scale).toInt().coerceAtLeast(1)
        // Keeps the logo's aspect ratio: a 200 by 100 logo becomes 80 * 100 / 200 = 40 px high.
        val logoHeight = (logoWidth * logo.height / logo.width.toFloat()).toInt().coerceAtLeast(1)
        // A mutable copy, so the Canvas can draw on it while the bitmap passed in stays unchanged.
        val result = qr.copy(Bitmap.Config.ARGB_8888, true)
        val scaledLogo = Bitmap.createScaledBitmap(logo, logoWidth, logoHeight, true)
        Canvas(result).drawBitmap(
            scaledLogo,
            (qr.width - logoWidth) / 2f,
            (qr.height - logoHeight) / 2f,
            null
        )
        return result
    }
}

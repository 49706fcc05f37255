/*
 * Copies the source bitmap into a pooled bitmap of the same size through a zero-saturation colour
 * filter, which turns every pixel grey. Glide tells transformations apart with updateDiskCacheKey,
 * equals and hashCode. All three depend only on the fixed ID, so any two instances count as the
 * same transformation.
 */
package com.belbera.tejiebox.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide transformation that draws the image in grey (saturation 0), for buffs not yet active.
 */
class ImageGreyTransformation : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Some bitmaps report a null config, so ARGB_8888 is used in that case.
        val config = toTransform.config ?: Bitmap.Config.ARGB_8888
        // The size comes from the source rather than from outWidth and outHeight, so this step
        // never resizes.
        val result = pool.get(toTransform.width, toTransform.height, config)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
        Canvas(result).drawBitmap(toTransform, 0f, 0f, paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Writing the ID into the key keeps cached grey results apart from untransformed copies of
        // the same image.
        messageDigest.update(ID.toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean = other is ImageGreyTransformation

    override fun hashCode(): Int = ID.hashCode()

    companion object {
        private const val ID = "com.belbera.tejiebox.activity.ImageGreyTransformation"
    }
}

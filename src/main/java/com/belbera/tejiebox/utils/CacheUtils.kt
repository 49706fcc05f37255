/*
 * Measures and empties the app's external cache, internal cache and code cache directories.
 * getCacheSize adds up file lengths across all three and formats the total for display. clearCache
 * wipes Glide's disk cache, then deletes the contents of each directory while keeping the
 * directories themselves. Both go through the trees recursively in private helpers.
 */
package com.belbera.tejiebox.utils

import android.content.Context
import com.bumptech.glide.Glide
import com.belbera.tejiebox.myapp.MyApp
import java.io.File
import java.text.DecimalFormat

object CacheUtils {

    /**
     * 获取缓存目录的总大小
     */
    fun getCacheSize(): String {
        // A null or missing directory counts as zero, so an absent external cache adds nothing.
        val fileSize =
            getFileSize(MyApp.instance.externalCacheDir) + getFileSize(MyApp.instance.cacheDir) + getFileSize(MyApp.instance.codeCacheDir)
        return formatFileSize(fileSize)
    }

    /**
     * 通过递归删除 缓存文件
     */
    fun clearCache(context: Context): Boolean {
        var isCleared = true
        try {
            // Must run off the main thread, since Glide's clearDiskCache throws there; that
            // exception, or any later one, makes the call return false.
            Glide.get(context.applicationContext).clearDiskCache()

            val files = listOf(context.externalCacheDir, context.cacheDir, context.codeCacheDir)

            for (it in files) {

                if (it != null && it.exists()) {
                    // If a directory cannot be listed, the call returns false at once and the
                    // remaining directories are not touched.
                    val files = it.listFiles() ?: return false

                    files.forEach { file ->
                        if (!deleteDir(file)) {
                            // A failed child marks the result false, but the loop still goes on
                            // with the remaining entries.
                            isCleared = false
                        }
                    }
                }

            }

        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return isCleared  //如果本次递归删除完没有直接return false，都未发生异常则清除缓存成功
    }

    /**
     * 递归删除 文件
     * 删除所有文件
     * 最后在删除此文件夹
     */
    private fun deleteDir(dir: File): Boolean {

        // A path that is already gone counts as deleted.
        if (!dir.exists()) return true
        if (!dir.isDirectory) {
            return dir.delete()
        }
        // Stops at the first child that fails, so later siblings and this directory are left in
        // place.
        val files = dir.list() ?: return false
        for (i in files) {
            val success = deleteDir(File(dir, i))
            if (!success) {
                return false
            }
        }
        return dir.delete()
    }

    /**
     * 转换文件大小
     *
     * @param fileLength 长度字节
     */
    private fun formatFileSize(fileLength: Long): String {
        // Zero is reported as "0KB" with no space, unlike the other units.
        if (fileLength == 0L) {
            return "0KB"
        }
        var fileSizeString: String
        val format = DecimalFormat("#.00")
        // For example, 1536 bytes is not below 1024 but is below 1048576, so 1536/1024 = 1.5
        // formats as "1.50 KB". Five bytes gives "5.00 B", and 1 TB or more gives "未知".
        fileSizeString = when {
            fileLength < 1024 -> {
                format.format(fileLength.toDouble()) + " B"
            }
            fileLength < 1048576 -> {
                format.format(fileLength.toDouble() / 1024) + " KB"
            }
            fileLength < 1073741824 -> {
                format.format(fileLength / 1024.0 / 1024) + " MB"
            }
            fileLength < 1099511627776L -> {
                format.format(fileLength / 1024.0 / 1024 / 1024) + " GB"
            }
            else -> {
                "未知"
            }
        }
        return fileSizeString
    }

    /**
     * 获得文件 大小
     */
    private fun getFileSize(file: File?): Long {
        var size: Long = 0
        if (file != null && file.exists()) {
            if (file.isDirectory) {
                // An unreadable directory contributes 0.
                val fileList = file.listFiles() ?: return 0L

                for (f in fileList) {
                    // If the thread is interrupted, summing stops early and only the size counted
                    // so far is returned; the interrupt flag stays set.
                    if (Thread.currentThread().isInterrupted) {
                        break
                    }
                    size += if (f.isDirectory) {
                        getFileSize(f)
                    } else {
                        f.length()
                    }
                }
            } else {
                size = file.length()
            }
        }
        return size

    }
}

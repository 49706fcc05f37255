/*
 * Deletes a file only when it exists and is a regular file, and logs its name afterwards whether
 * or not the deletion succeeded.
 */
package com.belbera.tejiebox.utils

import android.annotation.SuppressLint
import java.io.File

object DeleteApkUtils {

    @SuppressLint("LongLogTag")
    fun deleteApk(file: File){
        if (file.exists()){
            if (file.isFile){
                try {
                    file.delete()
                } catch (e: Exception) {

                } finally {
                    LogUtils.d(file.name + " is delete...")
                }
            }
        }
    }
}

/*
 * Manages game APKs for side-loading: where each one is stored, whether it is downloaded or
 * installed, and how to launch or install it. apkFile supplies the path that the other file checks
 * use. resolvePackageName reads the downloaded archive when the game record has no package name,
 * and that name then feeds isInstalled and openInstalledGame.
 */
package com.belbera.tejiebox.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.content.FileProvider
import com.belbera.tejiebox.bean.OtherGameBean
import java.io.File

object OtherGameApkHelper {

    fun apkFile(context: Context, game: OtherGameBean): File {
        // Falls back to internal storage when external storage is unavailable. Game id 42 gives
        // other_games/42.apk.
        val directory = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            ?: context.filesDir
        val gameDir = File(directory, "other_games")
        if (!gameDir.exists()) {
            gameDir.mkdirs()
        }
        return File(gameDir, "${game.id}.apk")
    }

    fun isApkDownloaded(context: Context, game: OtherGameBean): Boolean {
        val file = apkFile(context, game)
        // A zero-length file counts as not downloaded.
        return file.exists() && file.isFile && file.length() > 0
    }

    fun isInstalled(context: Context, packageName: String): Boolean {
        if (packageName.isBlank()) return false
        return try {
            // Only whether the lookup succeeds matters here; flag 0 requests no extra details.
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (_: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun resolvePackageName(context: Context, game: OtherGameBean): String {
        if (game.packageName.isNotBlank()) return game.packageName

        val file = apkFile(context, game)
        if (!file.exists()) return ""

        // Returns an empty string when the archive cannot be parsed as a package.
        val info = context.packageManager.getPackageArchiveInfo(file.absolutePath, 0)
        return info?.packageName ?: ""
    }

    fun openInstalledGame(context: Context, packageName: String): Boolean {
        if (packageName.isBlank()) return false
        val intent = context.packageManager.getLaunchIntentForPackage(packageName) ?: return false
        // This flag is needed when the context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        return true
    }

    fun createInstallIntent(context: Context, apk: File): Intent {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", apk)
        } else {
            Uri.fromFile(apk)
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        return intent
    }
}

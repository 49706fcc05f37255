package com.belbera.tejiebox.utils

import android.content.Context
import android.content.pm.PackageManager

/**
 * Whether the payment apps are installed, so the pay dialog offers only the app rows that can open.
 */
object InstallApkUtils {

    private const val ALIPAY_PACKAGE = "com.eg.android.AlipayGphone"
    private const val WECHAT_PACKAGE = "com.tencent.mm"

    fun isInstallAli(context: Context): Boolean = isInstalled(context, ALIPAY_PACKAGE)

    fun isInstallWeChat(context: Context): Boolean = isInstalled(context, WECHAT_PACKAGE)

    private fun isInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

/*
 * Follows an outside game from purchase through download and install to opening it, all on its
 * detail page. The test logs in, claims the activity welfare, and force-loads the H5 game list. It
 * then starts the detail page for game "201" through the page's own start helper and replays the
 * fired intent into Robolectric. The action label moves from 购买游戏 to 下载游戏, 安装游戏 and 打开游戏 as each
 * step completes, and the test checks each step by that label.
 */
package com.belbera.tejiebox.activity

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import com.belbera.tejiebox.R
import com.belbera.tejiebox.activity.GameScreens.click
import com.belbera.tejiebox.activity.GameScreens.logIn
import com.belbera.tejiebox.activity.GameScreens.waitFor
import com.belbera.tejiebox.http.RetrofitUtils
import com.belbera.tejiebox.myapp.MyApp
import com.belbera.tejiebox.utils.H5GamePurchaseHelper
import com.belbera.tejiebox.utils.OtherGameApkHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class OtherGameDetailActivityTest {

    @Test
    fun aBoughtGameDownloadsAndAsksToBeInstalled() {
        GameScreens.forgetFileProviderRoots()
        logIn("13800001601")
        // A code of 1 is the success answer for the welfare claim.
        assertEquals(1, RetrofitUtils.builder().activityWelfare().blockingFirst().code)
        var loaded = false
        // ensureLoaded reports completion through its callback; the flag lets waitFor poll for it.
        H5GamePurchaseHelper.ensureLoaded(force = true) { loaded = true }
        waitFor("the games") { loaded }
        val host = GameScreens.host()
        // Grants the permission to request package installs, so the page can hand the archive to
        // the installer.
        shadowOf(host.packageManager).setCanRequestPackageInstalls(true)
        OtherGameDetailActivity.start(host, "201")
        val page = Robolectric.buildActivity(OtherGameDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val detail = page.get()
        val action = detail.binding.tvOtherDetailAction
        assertEquals("仙缘问道", detail.binding.tvOtherDetailName.text.toString())
        assertEquals("购买游戏", action.text.toString())

        click(detail.binding.llOtherDetailAction)
        val dialog = ShadowDialog.getLatestDialog()
        // Chooses to pay with integral and confirms; the label changing to 下载游戏 marks the purchase
        // as done.
        click(dialog.findViewById(R.id.ll_h5_pay_integral))
        click(dialog.findViewById(R.id.tv_h5_purchase_confirm))
        waitFor("the purchase") { action.text.toString() == "下载游戏" }

        // the device's free space, which the download library checks before it starts
        ShadowStatFs.registerStats(OtherGameApkHelper.apkFile(detail, detail.game!!).parentFile!!, 1000, 1000, 1000)
        click(detail.binding.llOtherDetailAction)
        // A limit of 90 is passed here instead of the usual one because the whole download has to
        // finish before the installer starts.
        waitFor("the installer", 90) { shadowOf(detail).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        val install = shadowOf(detail).nextStartedActivity
        // The installer intent carries the APK MIME type and a content URI under the app's
        // FileProvider authority.
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("com.belbera.tejiebox.fileprovider", install.data!!.authority)
        assertTrue(OtherGameApkHelper.isApkDownloaded(detail, detail.game!!))
        assertEquals("安装游戏", action.text.toString())

        // The installer puts the package that the archive names on the device; back on the page, it opens the game.
        shadowOf(detail.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.xianxia1"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.xianxia1" }
        })
        // Pausing and resuming makes the page check the installed state again, which switches the
        // label to 打开游戏.
        page.pause().resume()
        assertEquals("打开游戏", action.text.toString())
    }
}

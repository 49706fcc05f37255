/*
 * Opens the feature-description page with a bare intent. The test checks that its web view loaded
 * a page served with the expected title and that zoom is off. It then checks that the back button
 * finishes the screen.
 */
package com.belbera.tejiebox.activity

import android.content.Intent
import com.belbera.tejiebox.activity.GameScreens.click
import com.belbera.tejiebox.activity.GameScreens.open
import com.belbera.tejiebox.myapp.MyApp
import com.belbera.tejiebox.stubserver.StubServer
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class DescribeActivityTest {

    @Test
    fun theFeaturePageLoadsItsUrl() {
        // The game page's "功能介绍" menu item opens it with a plain intent.
        val page = open(DescribeActivity::class.java, Intent())
        val web = page.binding.vb
        // The server is only needed here, because the test fetches the loaded URL itself with
        // readText.
        StubServer.ensureStarted()
        assertTrue(URL(shadowOf(web).lastLoadedUrl).readText().contains("<title>功能介绍</title>"))
        assertEquals(false, web.settings.supportZoom())

        // click waits past the screen's click throttle before tapping.
        click(page.binding.ivWebBack)
        assertEquals(true, page.isFinishing)
    }
}

package com.belbera.tejiebox.activity

import android.content.Intent
import com.belbera.tejiebox.activity.GameScreens.click
import com.belbera.tejiebox.activity.GameScreens.open
import com.belbera.tejiebox.myapp.MyApp
import org.junit.Assert.assertEquals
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
        assertEquals("https://cdn.sample-host.example/assets/new-feature/v4.0.0.html", shadowOf(web).lastLoadedUrl)
        assertEquals(false, web.settings.supportZoom())

        click(page.binding.ivWebBack)
        assertEquals(true, page.isFinishing)
    }
}

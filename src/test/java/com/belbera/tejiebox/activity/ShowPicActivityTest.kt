/*
 * Drives the picture viewer against the stub server: it opens ShowPicActivity on two image URLs,
 * waits until both pages hold a drawn image, pages to the second and taps save. The save lands in
 * a ShadowContentResolver output stream registered for the first MediaStore image id. The test
 * then polls the main looper until the success toast shows, and checks the single inserted row's
 * relative path and that the written bytes equal the image served for the page on screen.
 */
package com.belbera.tejiebox.activity

import android.content.ContentUris
import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import android.widget.ImageView
import com.belbera.tejiebox.R
import com.belbera.tejiebox.activity.GameScreens.waitFor
import com.belbera.tejiebox.myapp.MyApp
import com.belbera.tejiebox.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.net.URL

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class ShowPicActivityTest {

    @Test
    fun showsThePicturesPagesThroughThemAndSavesTheOneShown() {
        StubServer.ensureStarted()
        // Two different image paths, so the saved bytes can be told apart from the first page's
        // picture.
        val urls = arrayListOf(StubServer.baseUrl + "img/view-a.png", StubServer.baseUrl + "img/view-b.png")
        val intent = Intent(RuntimeEnvironment.getApplication(), ShowPicActivity::class.java)
            .putExtra(ShowPicActivity.POSITION, 0)
            .putStringArrayListExtra(ShowPicActivity.LIST, urls)
        val activity = Robolectric.buildActivity(ShowPicActivity::class.java, intent).setup().get()
        // The title reads position plus one over the list size: POSITION 0 with two URLs gives
        // "1/2".
        assertEquals("1/2", activity.binding.tvShowPicTitle.text.toString())
        val pages = activity.binding.vpShowPic
        // Images load asynchronously, so both page views must exist and hold a drawable before
        // their heights are checked; a height above zero shows each image was also laid out.
        waitFor("the pictures", 10) { pages.childCount == 2 && (0 until 2).all { pages.getChildAt(it).findViewById<ImageView>(R.id.iv_pic)!!.drawable != null } }
        (0 until 2).forEach { assertTrue(pages.getChildAt(it).findViewById<ImageView>(R.id.iv_pic)!!.height > 0) }

        // Passing false switches the page at once, so the title can be read right after without
        // idling.
        activity.binding.vpShowPic.setCurrentItem(1, false)
        assertEquals("2/2", activity.binding.tvShowPicTitle.text.toString())

        val resolver = shadowOf(activity.contentResolver)
        val saved = ByteArrayOutputStream()
        // The first entry this test's content resolver hands out.
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), saved)
        // The save finishes off the click's call path, hence the polling loop below.
        activity.binding.ivShowPicSave.performClick()
        val success = activity.getString(R.string.save_pic_success)
        val deadline = System.currentTimeMillis() + 10_000
        // Each round idles the main looper so posted work such as the toast runs, then sleeps 20
        // ms to let background work go on; the loop gives up after 10 s.
        while (ShadowToast.getTextOfLatestToast() != success && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // If the deadline passed first, this assertion fails with the last toast text.
        assertEquals(success, ShadowToast.getTextOfLatestToast())
        // single() requires exactly one insert into the resolver.
        val entry = resolver.insertStatements.single().contentValues
        assertEquals("Pictures/" + activity.getString(R.string.app_name), entry.getAsString(MediaStore.Images.Media.RELATIVE_PATH))
        // The second URL is fetched again straight from the stub server and compared byte for
        // byte, so the file saved must be the page shown, not the first one.
        assertTrue(saved.toByteArray().contentEquals(URL(urls[1]).readBytes()))
    }
}

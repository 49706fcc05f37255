/*
 * Tests the new-year box page: opening a box with the free chance, and earning another chance by
 * sharing. Both tests log in with their own number, open the page with an empty intent, and wait
 * for the first buff button to read "分享拆盒+1" as the sign that the box data arrived. serverInfo
 * reads the stub server's own state, so the checks compare the page with what the server counted
 * rather than with what the page shows.
 */
package com.belbera.tejiebox.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.belbera.tejiebox.CommerceTestSupport.tap
import com.belbera.tejiebox.CommerceTestSupport.words
import com.belbera.tejiebox.R
import com.belbera.tejiebox.activity.GameScreens.click
import com.belbera.tejiebox.activity.GameScreens.logIn
import com.belbera.tejiebox.activity.GameScreens.toast
import com.belbera.tejiebox.activity.GameScreens.waitFor
import com.belbera.tejiebox.bean.NewYearBoxBean
import com.belbera.tejiebox.http.RetrofitUtils
import com.belbera.tejiebox.myapp.MyApp
import com.google.gson.Gson
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class, qualifiers = "w360dp-h640dp-xhdpi")
class NewYearCardActivityTest {

    // The game page's new-year card opens the boxes with a plain intent.
    private fun openBoxes() = Robolectric.buildActivity(NewYearCardActivity::class.java, Intent()).setup()

    /**
     * Blocking read of the box state straight from the stub server; data!! expects a logged-in
     * call to return data.
     */
    private fun serverInfo(): NewYearBoxBean.Data = RetrofitUtils.builder().getNewYear2026Info().blockingFirst().data!!

    @Test
    fun aFreeChanceOpensABoxAndShowsItsPrize() {
        logIn("13800001302")
        val page = openBoxes().get()
        waitFor("the boxes") { page.binding.llBuffOne.text.toString() == "分享拆盒+1" }

        click(page.binding.llBuffOne)
        // The page has its answer once its loading cover is gone; then the open plays.
        waitFor("the open") { serverInfo().free_chances == 0 && page.binding.flLoading.visibility == View.GONE }
        // Eight seconds of looper time lets the open sequence play out and the prize dialog
        // appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))

        val info = serverInfo()
        assertEquals(1, info.boxes.count { it.is_open })
        val won = info.prizes.single { it.is_won }
        // The expected text depends on the prize type: for type 1 the item comes out of Gson as a
        // Double, so 50.0 becomes "50积分"; any other type arrives as a map, which is re-serialised
        // into BuffValue to read its name.
        val expected = if (won.type == 1) "${(won.item as Double).toInt()}积分"
        else "恭喜获得${Gson().fromJson(Gson().toJson(won.item), NewYearBoxBean.BuffValue::class.java).name}!"
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(true, dialog.isShowing)
        assertEquals(expected, dialog.findViewById<TextView>(R.id.tv_prize_name).text.toString())

        // The rules entry says what it opens.
        assertEquals("活动规则", words(page.binding.llFreeChances))
        tap(page.binding.llFreeChances)
        // Fails unless tapping the rules entry started NewYearCardRuleActivity.
        GameScreens.started(page, NewYearCardRuleActivity::class.java)
    }

    @Test
    fun sharingEarnsAFreeChance() {
        GameScreens.forgetFileProviderRoots()
        logIn("13800001303")
        val controller = openBoxes()
        val page = controller.get()
        waitFor("the boxes") { page.binding.llBuffOne.text.toString() == "分享拆盒+1" }

        click(page.binding.tvShareBtn)
        // Each time the retry toast appears, toasts are reset so the next one can be seen and the
        // button is tapped again, until the page starts an activity for a result.
        waitFor("the share sheet") {
            // Before the share link has come the page asks to try again, as a user would.
            if (toast() == "正在获取分享信息，请稍后再试") {
                ShadowToast.reset()
                click(page.binding.tvShareBtn)
            }
            shadowOf(page).peekNextStartedActivityForResult() != null
        }
        // Takes the chooser intent that the share started.
        val chooser = shadowOf(page).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.action)
        // The user leaves for the app picked in the chooser, shares, and comes back.
        controller.pause().stop()
        // The chooser's own intent comes back with RESULT_OK while the page is stopped, and the
        // page handles it when it resumes.
        shadowOf(page).receiveResult(chooser.intent, Activity.RESULT_OK, null)
        controller.start().resume()

        // The label going from +1 to +2 shows that the chance was granted, and share_count 1 shows
        // the server counted the share once.
        waitFor("the chance") { page.binding.llBuffOne.text.toString() == "分享拆盒+2" }
        assertEquals("分享成功！获得免费开盒次数", toast())
        assertEquals(1, serverInfo().share_count)
    }
}

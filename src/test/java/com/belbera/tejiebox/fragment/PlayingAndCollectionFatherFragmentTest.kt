package com.belbera.tejiebox.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.belbera.tejiebox.R
import com.belbera.tejiebox.activity.GameScreens
import com.belbera.tejiebox.activity.GameScreens.waitFor
import com.belbera.tejiebox.constants.FilesArgument
import com.belbera.tejiebox.http.RetrofitUtils
import com.belbera.tejiebox.myapp.MyApp
import com.belbera.tejiebox.stubserver.StubServer
import com.belbera.tejiebox.utils.SPUtils
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class PlayingAndCollectionFatherFragmentTest {

    private val http = OkHttpClient()

    @Before
    fun startServer() {
        StubServer.ensureStarted()
    }

    /** Logs in as the login screen does; returns the user's id. */
    private fun logIn(phone: String): Int {
        GameScreens.logIn(phone)
        return RetrofitUtils.builder().getUserInfo().blockingFirst().data!!.user_id!!
    }

    private fun names(page: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v.id == R.id.tv_item_mainFragment_gameName) out.add((v as TextView).text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(page)
        return out
    }

    @Test
    fun thePlayingAndCollectionPagesListTheUsersGames() {
        val userId = logIn("13800000101")
        val games = StubServer.catalogue.boxGames()
        val played = games.first { it.free }
        val collected = games.first { it.id != played.id }
        // The game process reports a started game; the detail page collects one.
        http.newCall(Request.Builder().url("${FilesArgument.ADD_PLAY_LIST}?user_id=$userId&game_id=${played.id}").build())
            .execute().close()
        http.newCall(
            Request.Builder().url("${StubServer.baseUrl}api/collectGame")
                .header(RetrofitUtils.TOKEN_HEADER, SPUtils.getString("login_token")!!)
                .post(FormBody.Builder().add("gameId", collected.id.toString()).build()).build()
        ).execute().close()

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val father = PlayingAndCollectionFatherFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, father).commitNow()
        fun page(type: Int, onlyFree: String) = father.childFragmentManager.fragments
            .filterIsInstance<PlayingAndCollectionFragment>()
            .first { it.requireArguments().getInt("type") == type && it.requireArguments().getString("only_free") == onlyFree }

        waitFor("the premium playing page", 10) {
            father.childFragmentManager.fragments.isNotEmpty() && names(page(1, "0").requireView()).isNotEmpty()
        }
        assertEquals(listOf(played.name), names(page(1, "0").requireView()))

        father.requireView().findViewById<View>(R.id.tv_tab_premium_collection)!!.performClick()
        waitFor("the premium collection page", 10) { names(page(2, "0").requireView()).isNotEmpty() }
        assertEquals(listOf(collected.name), names(page(2, "0").requireView()))
    }
}

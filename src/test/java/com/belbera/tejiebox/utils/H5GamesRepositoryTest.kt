package com.belbera.tejiebox.utils

import android.os.Looper
import com.belbera.tejiebox.activity.GameScreens.waitFor
import com.belbera.tejiebox.bean.H5MiniGameBean
import com.belbera.tejiebox.myapp.MyApp
import com.belbera.tejiebox.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class H5GamesRepositoryTest {

    private fun game(path: String) = H5MiniGameBean(path, H5GamesRepository.BASE_URL + path, "", path = path)

    @Test
    fun eachGameKeepsAnIdOfItsOwnInTheH5Range() {
        // The same digits in two paths, and more digits than the H5 id range holds.
        val games = listOf(game("g1/"), game("1g/"), game("game20240101/"))
        val ids = games.map { H5GamesRepository.toListBean(it).id }

        assertEquals(games, ids.map { H5GamesRepository.getById(it) })
        assertTrue(ids.all { H5GamesRepository.isH5GameId(it) })
        // Listed again, a game keeps its id.
        assertEquals(ids[1], H5GamesRepository.toListBean(games[1]).id)
    }

    @Test
    fun aFailedManifestLoadAnswersOnTheMainThread() {
        // Drops a list that an earlier test may have loaded, so this load asks the server.
        H5GamesRepository::class.java.getDeclaredField("cache").apply { isAccessible = true }.set(null, null)
        var onMain: Boolean? = null
        StubServer.stop()
        try {
            H5GamesRepository.load({ }, { onMain = Looper.myLooper() == Looper.getMainLooper() })
            waitFor("the failure") { onMain != null }
        } finally {
            StubServer.start()
        }
        assertEquals(true, onMain)
    }
}

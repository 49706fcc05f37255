/*
 * Checks two Room DAOs through the shared CustomerServiceInfoDataBase. A customer service message
 * added again with the same id keeps the read state already stored. Search history keeps one row
 * per text, with a repeated search moved to the top, and deletes rows by matching text.
 */
package com.belbera.tejiebox.room

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomerServiceInfoDataBaseTest {

    /**
     * A getter, so each use goes through getDataBase for the application.
     */
    private val db get() = CustomerServiceInfoDataBase.getDataBase(RuntimeEnvironment.getApplication())

    @Test
    fun aMessageTheServerSendsAgainKeepsItsReadState() {
        val dao = db.customerServiceInfoDao()
        // An id from 800000 to 899999 that varies with the clock, so it is unlikely to meet a row
        // left by another run.
        val id = 800_000 + (System.nanoTime() % 100_000).toInt()
        val row = CustomerServiceInfo(id, 0, 1, "once", null, null, null, 1L, 0)
        dao.addInfo(row)
        row.isRead = 1
        dao.update(row)

        // Here isRead is 0; the test expects the stored 1 to survive.
        dao.addInfo(CustomerServiceInfo(id, 0, 1, "once", null, null, null, 1L, 0))

        assertEquals(1, dao.getAll().single { it.id == id }.isRead)
    }

    @Test
    fun aRepeatedSearchMovesToTheTopAndDeletesMatchByText() {
        val dao = db.searchHisDao()
        dao.deleteAll()
        listOf("a", "b", "a").forEach { dao.addHis(SearchHis(it)) }
        // Adding a, b, a gives [a, b]: the newest entry comes first and the repeated a replaces
        // its older row.
        assertEquals(listOf("a", "b"), dao.getAll()!!.map { it.str })

        dao.deleteHis(SearchHis("a"))
        assertEquals(listOf("b"), dao.getAll()!!.map { it.str })
    }
}

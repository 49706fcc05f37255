/*
 * No-argument callback that runs deleteAll on the captured search-history DAO.
 */
package com.belbera.tejiebox.activity

import com.belbera.tejiebox.room.SearchHisDao

class ClearSearchHisAction(private val dao: SearchHisDao) : Function0<Unit> {
    override fun invoke() {
        dao.deleteAll()
    }
}

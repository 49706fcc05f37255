/*
 * Wraps deleting one captured search-history item through the DAO as a no-argument callback.
 */
package com.belbera.tejiebox.activity

import com.belbera.tejiebox.room.SearchHis
import com.belbera.tejiebox.room.SearchHisDao

class DeleteSearchHisAction(
    private val dao: SearchHisDao,
    private val item: SearchHis
) : Function0<Unit> {
    override fun invoke() {
        dao.deleteHis(item)
    }
}

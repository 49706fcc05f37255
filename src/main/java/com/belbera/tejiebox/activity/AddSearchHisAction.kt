/*
 * Wraps one search-history insert through the DAO as a no-argument callback.
 */
package com.belbera.tejiebox.activity

import com.belbera.tejiebox.room.SearchHis
import com.belbera.tejiebox.room.SearchHisDao

class AddSearchHisAction(
    private val dao: SearchHisDao,
    private val item: SearchHis
) : Function0<Unit> {
    override fun invoke() {
        dao.addHis(item)
    }
}

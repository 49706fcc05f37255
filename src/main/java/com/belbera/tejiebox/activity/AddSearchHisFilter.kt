/*
 * Predicate that matches history entries whose str equals the captured item's str.
 */
package com.belbera.tejiebox.activity

import com.belbera.tejiebox.room.SearchHis

class AddSearchHisFilter(private val item: SearchHis) : Function1<SearchHis, Boolean> {
    override fun invoke(it: SearchHis): Boolean {
        return (it.str == item.str)
    }
}

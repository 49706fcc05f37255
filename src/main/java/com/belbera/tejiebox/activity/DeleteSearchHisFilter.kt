/*
 * Predicate that matches history entries by equal str with the captured item, comparing only the
 * text.
 */
package com.belbera.tejiebox.activity

import com.belbera.tejiebox.room.SearchHis

class DeleteSearchHisFilter(private val item: SearchHis) : Function1<SearchHis, Boolean> {
    override fun invoke(it: SearchHis): Boolean {
        return (it.str == item.str)
    }
}

/*
 * Contract for reading, adding, deleting and clearing stored search-history entries.
 */
package com.belbera.tejiebox.room

interface SearchHisDao {
    fun getAll(): List<SearchHis>?

    fun addHis(his: SearchHis)

    fun deleteHis(his: SearchHis)

    fun deleteAll()

}

package com.belbera.tejiebox.room

interface CustomerServiceInfoDao {
    /**
     * A row whose id is already stored is left as it is.
     */
    fun addInfo(info: CustomerServiceInfo)

    fun update(info: CustomerServiceInfo)

    fun unreadCount(): Int

    /**
     * Every stored row, oldest first.
     */
    fun getAll(): List<CustomerServiceInfo>

    fun deleteAll()
}

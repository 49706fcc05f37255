/*
 * Deferred task that writes the given chat record back through the DAO's update, and only when it
 * is invoked.
 */
package com.belbera.tejiebox.activity

import com.belbera.tejiebox.room.CustomerServiceInfo
import com.belbera.tejiebox.room.CustomerServiceInfoDao

class MarkChatReadTask(
    private val dao: CustomerServiceInfoDao,
    private val info: CustomerServiceInfo
) : () -> Unit {
    override fun invoke() {
        dao.update(info)
    }
}

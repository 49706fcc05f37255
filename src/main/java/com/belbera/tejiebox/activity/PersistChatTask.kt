/*
 * Deferred task that inserts one chat record through the DAO's addInfo; nothing is written until
 * it is invoked.
 */
package com.belbera.tejiebox.activity

import com.belbera.tejiebox.room.CustomerServiceInfo
import com.belbera.tejiebox.room.CustomerServiceInfoDao

/**
 * 持久化消息
 */
class PersistChatTask(private val dao: CustomerServiceInfoDao, private val info: CustomerServiceInfo):()-> Unit {
    override fun invoke() {
        dao.addInfo(info)
    }
}

/*
 * Turns a customer-service response into a pair of the response and an unread count. For code 1,
 * each message is written to the local database as unread with qId 0, and then the DAO's unread
 * count is read. Any other code gives 0 and leaves the database alone.
 */
package com.belbera.tejiebox.activity

import android.content.Context

import com.belbera.tejiebox.bean.ReCustomerBean
import com.belbera.tejiebox.room.CustomerServiceInfo
import com.belbera.tejiebox.room.CustomerServiceInfoDataBase

class MainActivityToGetCustomerServiceInfo2(private val appContext: Context) : Function1<ReCustomerBean, Pair<ReCustomerBean, Int>> {
    override fun invoke(response: ReCustomerBean): Pair<ReCustomerBean, Int> {
        val noLoginNum = if (response.code == 1) {
            val dataDao = CustomerServiceInfoDataBase.getDataBase(appContext).customerServiceInfoDao()
            // The content field goes to content for type 1 and to imgPath for type 2, so a message
            // of any other type stores neither.
            for (i in response.data) {
                dataDao.addInfo(
                    CustomerServiceInfo(
                        id = i.id,
                        qId = 0,
                        type = i.type,
                        content = if (i.type == 1) i.content else null,   // 文本消息的内容
                        imgPath = if (i.type == 2) i.content else null,   // 图片消息的网络url
                        imgWidth = i.img_width,
                        imgHeight = i.img_height,
                        createStamp = i.create_stamp,
                        isRead = 0
                    )
                )
            }
            // The count comes from the DAO after the inserts, so it may include earlier unread
            // rows as well as this batch.
            dataDao.unreadCount()
        } else 0
        return Pair(response, noLoginNum)
    }
}

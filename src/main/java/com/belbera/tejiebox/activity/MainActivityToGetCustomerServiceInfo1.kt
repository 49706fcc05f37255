/*
 * Keeps a customer-service response only while the generation captured for the request still
 * equals DatabaseWork.sessionGeneration.
 */
package com.belbera.tejiebox.activity

import com.belbera.tejiebox.bean.ReCustomerBean
import com.belbera.tejiebox.room.DatabaseWork

class MainActivityToGetCustomerServiceInfo1(private val generation: Long) : Function1<ReCustomerBean, Boolean> {
    override fun invoke(it: ReCustomerBean): Boolean {
        return generation == DatabaseWork.sessionGeneration
    }
}

/*
 * Error path of the order-status retry. It clears the draw flag, the pending position and the
 * trade number, then logs the throwable's message.
 */
package com.belbera.tejiebox.activity

import com.belbera.tejiebox.utils.LogUtils

private class OrderRetryErrorHandler(
    private val activity: NewYearCardActivity
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        activity.isDrawing = false
        activity.hasPendingPaymentAnimation = false
        activity.pendingAnimationPosition = -1
        activity._tradeNo = null
        
        LogUtils.d("handleOrderNotPaid=retryOrderStatus=>${throwable.message}")
    }
}

/*
 * Handles the reply to an order-status query. Code 1 with status 1 starts the paid animation. Any
 * other status, or any other code including a null reply, clears the draw flag, the pending
 * position and the trade number. Neither case touches isPlayingPaymentAnimation.
 */
package com.belbera.tejiebox.activity

import com.belbera.tejiebox.bean.RechargeResultBean
import com.belbera.tejiebox.utils.LogUtils
import com.belbera.tejiebox.utils.ToastUtils

private class OrderPaidCallback(
    private val activity: NewYearCardActivity
) : (RechargeResultBean?) -> Unit {
    override fun invoke(response: RechargeResultBean?) {
        if (response?.code == 1) { // code=1 代表查询成功
            // A code-1 reply with no data or no status returns here and leaves all draw fields as
            // they were.
            val status = response.data?.status ?: return
            if (status == 1) { // 支付成功
                LogUtils.d("handleOrderNotPaid: 订单支付成功，开始动画")
                ToastUtils.show("支付成功，开始抽奖！")
                activity.checkPaidResultAndAnimate()
            } else {
                // 未支付，关闭动画
                activity.isDrawing = false
                activity.hasPendingPaymentAnimation = false
                activity.pendingAnimationPosition = -1
                activity._tradeNo = null
                
                LogUtils.d("handleOrderNotPaid: 订单仍未支付")
                ToastUtils.show("订单待支付，请稍后查看，或返回重试")
            }
        } else {
            // 查询失败，关闭动画
            activity.isDrawing = false
            activity.hasPendingPaymentAnimation = false
            activity.pendingAnimationPosition = -1
            activity._tradeNo = null
            
            LogUtils.e("handleOrderNotPaid: 查询订单失败, response=${response?.code}")
        }
    }
}

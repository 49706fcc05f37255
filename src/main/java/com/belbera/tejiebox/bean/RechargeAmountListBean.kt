/*
 * Recharge tiers plus stored_value_ratio. Each tier gives the amount paid, the amount received and
 * an activity balance.
 */
package com.belbera.tejiebox.bean

/**
 * 十倍充值档位。
 */
data class RechargeAmountListBean(
    val code: Int,
    val msg: String,
    val data: Data
) {
    data class Data(
        val list: List<Amount>,
        val stored_value_ratio: Int
    ) {
        data class Amount(
            val purchaseAmt: Double,
            val receivedAmt: Double,
            val activityBalance: Int
        )
    }
}

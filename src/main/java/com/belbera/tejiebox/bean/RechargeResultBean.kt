/*
 * A reply carrying one order's status inside data.
 */
package com.belbera.tejiebox.bean

/**
 * 订单状态。
 */
data class RechargeResultBean(
    val code: Int,
    val msg: String,
    val data: Data?
) {
    data class Data(
        val status: Int
    )
}

/*
 * An order reply. data is null when the reply carries no order.
 */
package com.belbera.tejiebox.bean

/**
 * 金币充值订单：no 订单号，url 支付地址。
 */
data class RechargeOrderBean(
    val code: Int,
    val msg: String,
    val data: Data?
) {
    data class Data(
        val no: String,
        val url: String
    )
}

/*
 * Models the paid-open response; data, when present, carries a trade number, payment URL and
 * integer price.
 */
package com.belbera.tejiebox.bean

/**
 * 新年开盒-付费开
 */
data class NewYearPaidOpenBean(
    val code: Int = 0,
    val msg: String = "",
    val data: Data? = null
) {
    data class Data(
        val trade_no: String = "",
        val pay_url: String = "",
        val price: Int = 0
    )
}

/*
 * In-game price tiers. Each has a money amount and an id that may be null.
 */
package com.belbera.tejiebox.bean

/**
 * 游戏内充值档位。
 */
data class RechargeListBean(
    val code: Int,
    val msg: String,
    val data: Data
) {
    data class Data(
        val pricelist: List<Pricelist>
    ) {
        data class Pricelist(
            val id: Int?,
            val money: Int
        )
    }
}

/*
 * Plain data holders for a box-draw response: a code and message envelope around optional Data
 * holding box states, prizes, and free, share and paid-draw counters, with every field defaulted
 * so absent values still construct.
 */
package com.belbera.tejiebox.bean

data class NewYearBoxBean(
    val code: Int = 0,
    val msg: String = "",
    val data: Data? = null
) {
    /**
     * Omitted limits fall back to two daily shares, seven paid draws and a 10.0 next price.
     */
    data class Data(
        val boxes: List<Box> = emptyList(),
        val prizes: List<Prize> = emptyList(),
        val free_chances: Int = 0,
        val share_count: Int = 0,
        val remaining_share_times: Int = 0,
        val max_daily_shares: Int = 2,
        val paid_draw_count: Int = 0,        // 已花费的抽奖次数
        val next_paid_price: Double = 10.0,  // 下次抽奖价格
        val max_paid_draws: Int = 7          // 最大付费次数
    )

    data class Box(
        val position: Int = 0,
        val is_open: Boolean = false
    )

    /**
     * item is Any?, so its shape is left to the reader.
     */
    data class Prize(
        val level: Int = 0,
        val type: Int = 0,
        val is_won: Boolean = false,
        val item: Any? = null
    )

    data class BuffValue(
        val id: Int = 0,
        val name: String = "",
        val ratio: Int = 0,
        val level: Int = 0,
        val icon_url: String = "",
        val desc: String = ""
    )
}

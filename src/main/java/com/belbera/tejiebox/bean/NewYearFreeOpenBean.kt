/*
 * Models the free-open response: code and msg wrap an optional data holding position, level and a
 * nullable prize result.
 */
package com.belbera.tejiebox.bean

/**
 * 新年开盒-免费开
 */
data class NewYearFreeOpenBean(
    val code: Int = 0,
    val msg: String = "",
    val data: Data? = null
) {
    data class Data(
        val position: Int = 0,
        val level: Int = 0,
        val prize: PrizeResult? = null
    )

    data class BuffInfo(
        val id: Int = 0,
        val name: String = "",
        val ratio: Int = 0,
        val level: Int = 0,
        val icon_url: String = "",
        val desc: String = ""
    )

    /**
     * item is typed Any?, so callers must cast it before use.
     */
    data class PrizeResult(
        val type: Int = 0,
        val item: Any? = null
    )
}

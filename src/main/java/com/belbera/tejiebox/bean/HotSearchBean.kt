/*
 * A hot-search reply. Each Item pairs a search string with its count.
 */
package com.belbera.tejiebox.bean

/**
 * 热门搜索（hotSearch），按搜索次数从高到低。
 */
data class HotSearchBean(
    val code: Int,
    val msg: String,
    val data: Data?
) {
    data class Data(
        val list: List<Item>
    )

    data class Item(
        val str: String,
        val count: Int
    )
}

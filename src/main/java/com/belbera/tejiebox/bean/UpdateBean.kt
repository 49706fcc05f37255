/*
 * Holds a response whose data is a list of items, each pairing an id and old ratio with a nested
 * Buff.
 */
package com.belbera.tejiebox.bean

data class UpdateBean(
        val code: Int = 0,
        val msg: String = "",
        val data: Data = Data()
) {
    data class Data(
            val list: List<Item0> = listOf()
    ) {
        /**
         * Every level defaults to zero or empty, so a missing nested part still yields an object.
         */
        data class Item0(
                val id: Int = 0,
                val buff: Buff = Buff(),
                val old_ratio: Int = 0
        ) {
            data class Buff(
                    val id: Int = 0,
                    val name: String = "",
                    val ratio: Int = 0,
                    val level: Int = 0,
                    val icon_url: String = "",
                    val desc: String = ""
            )
        }
    }
}

/*
 * A reply holding the talent list. Each Item wraps its Buff together with the ratio it can be
 * upgraded to.
 */
package com.belbera.tejiebox.bean

/**
 * 天赋列表。ratio / upgradable_ratio 以十分之一为单位。
 */
data class BuffBean(
    val code: Int,
    val msg: String,
    val data: Data?
) {
    data class Data(
        val list: List<Item>
    ) {
        /**
         * clicked is the only var in this reply, so it can be changed in place after parsing.
         */
        data class Item(
            val id: Int,
            val buff: Buff,
            val upgradable_ratio: Int,
            var clicked: Boolean
        ) {
            /**
             * In tenths, a ratio of 15 reads as 1.5.
             */
            data class Buff(
                val id: Int,
                val name: String,
                val ratio: Int,
                /** 0..4，决定颜色 */
                val level: Int,
                val icon_url: String,
                val desc: String
            )
        }
    }
}

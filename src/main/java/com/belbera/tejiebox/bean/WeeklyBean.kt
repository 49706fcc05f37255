/*
 * Nested data classes hold a response made of a code, a message and optional data with a prize
 * list, where each prize may carry a buff. Every property has a default, so any level can be built
 * with no arguments.
 */
package com.belbera.tejiebox.bean

data class WeeklyBean(
    var code: Int = 0,
    var msg: String = "",
    var data: Data? = null
) {
    data class Data(
        var prizes: List<Prize>? = null,
        var current_recharge: Int = 0,
        var validity_period: Int = 0
    ) {

        /**
         * Only the first four properties are var; status, amount and buff are fixed once built.
         */
        data class Prize(
            var id: Int = 0,
            var required_amount: Int = 0,
            var type: Int = 0,
            var stored_value: Int = 0,
            val status: Int = 0,
            val amount: Int = 0,
            val buff: Buff? = null
        ) {
            data class Buff(
                val id: Int = 0,
                val name: String = "",
                val ratio: Int = 0,
                val level: Int = 0,
                val icon_url: String = "",
                val desc: String = "",
            ) {
            }
        }
    }
}

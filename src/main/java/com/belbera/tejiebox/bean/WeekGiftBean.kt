/*
 * Models a nested result: a code and message, then an optional data block whose nullable prize
 * list holds integer fields per prize, each with an optional buff.
 */
package com.belbera.tejiebox.bean

/**
 * Every property has a default, so each class here can be built with no arguments and then filled
 * in through its var setters.
 */
data class WeekGiftBean(
    var code: Int = 0,
    var msg: String = "",
    var data: Data? = null
) {

    data class Data(
        var prizes: MutableList<Prize>? = null
    ) {

        data class Prize(
            var id: Int = 0,
            var type: Int = 0,
            var required_amount: Int = 0,
            var stored_value: Int = 0,
            var status: Int = 0,
            var amount: Int = 0,
            var buff: Buff? = null
        ) {

            data class Buff(
                var id: Int = 0,
                var name: String = "",
                var ratio: Int = 0,
                var level: Int = 0,
                var icon_url: String = "",
                var desc: String = ""
            )
        }
    }
}

/*
 * Models a code and message with data holding a nullable list of items, each possibly carrying a
 * buff.
 */
package com.belbera.tejiebox.bean

data class NewSignInBean(
    var code: Int = 0,
    var msg: String = "",
    var data: Data? = Data()
) {
    data class Data(
        var list: List<Item?>? = listOf()
    ) {
        data class Item(
            var type: Int = 0,
            var number: Int = 0,
            var claimed: Boolean = false,
            val buff: Buff? = null
        ) {
            /**
             * Buff is not a data class, so equality compares references, not fields.
             */
            class Buff(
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

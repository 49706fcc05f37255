/*
 * Models a code and message with data holding a nullable list of prizes, each with a type, number
 * and optional buff.
 */
package com.belbera.tejiebox.bean

data class NewSignInPostBean(
    val code: Int = 0,
    val msg: String = "",
    val data: Data? = Data()
) {
    data class Data(
        val prizes: List<Prize?>? = listOf()
    ) {
        data class Prize(
            val type: Int = 0,
            val number: Int = 0,
            val buff: Buff? = null
        ) {
            /**
             * Buff's fields stay mutable although everything above it is read-only.
             */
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

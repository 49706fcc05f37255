/*
 * Models a response with a code, a message and string key-value parameters; every field defaults
 * to zero or empty.
 */
package com.belbera.tejiebox.bean

data class GameParametersBean(
    val code: Int = 0,
    val msg: String = "",
    val data: Data = Data()
) {
    data class Data(
        val parameters: List<Parameter> = listOf()
    ) {
        data class Parameter(
            val key: String = "",
            val value: String = ""
        )
    }
}

/*
 * A lottery response with a nullable status code, a message, and data holding the prize amount.
 */
package com.belbera.tejiebox.bean

data class SpringFestival4Lottery(
    val code: Int?,
    val msg: String?,
    val data: Data?
) {

    data class Data(
        val prize: Int
    )
}

/*
 * Holds a prize response: a status code, a message and a list of prize entries whose fields are
 * all nullable.
 */
package com.belbera.tejiebox.bean

data class PrizeResultBean(
    val code: Int,
    val data: List<Data>,
    val msg: String
) {
    data class Data(
        val id: String?,
        val title: String?,
        val logo: String?,
        val isNew: Boolean?,
        val isRepeat: Boolean?,
        val isAction: Boolean?
    )
}

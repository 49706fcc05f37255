/*
 * Models a response whose nullable data carries one Long session_id.
 */
package com.belbera.tejiebox.bean

data class SpringFestival4InitPlayTime(
    val code: Int?,
    val msg: String?,
    val data:Data?
){
    data class Data(
        val session_id:Long,
    )
}

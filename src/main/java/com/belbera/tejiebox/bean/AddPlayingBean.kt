/*
 * Holds a non-null code and message plus a replaceable, nullable data carrying isDelist.
 */
package com.belbera.tejiebox.bean

data class AddPlayingBean(
    val code: Int,
    val msg: String,
    var data: Data?,
){

    data class Data(
        val isDelist: Int?
    )

}

/*
 * Holds a code, message and a non-null list of account and password pairs.
 */
package com.belbera.tejiebox.bean

data class AllAccountBean(
    val code: Int,
    val data: List<Data>,
    val msg: String
){
    data class Data(
        val account: String,
        val password: String
    )
}

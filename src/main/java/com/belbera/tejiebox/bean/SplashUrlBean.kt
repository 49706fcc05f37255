/*
 * Models a response carrying a list of strings with code and message.
 */
package com.belbera.tejiebox.bean

data class SplashUrlBean(
    val code: Int,
    val data: List<String>,
    val msg: String
)

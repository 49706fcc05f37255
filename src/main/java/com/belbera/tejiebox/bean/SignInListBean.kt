/*
 * Models a sign-in list response whose data holds week, day and reward entries.
 */
package com.belbera.tejiebox.bean

data class SignInListBean(
    val code: Int,
    val msg: String,
    val data: Data
) {
    data class Data(
        val list: List<Week>
    ) {
        data class Week(
            val week: Int,
            val day: Int,
            val reward: Int,
            var status: Int
        )
    }

}

/*
 * A sign-in reply whose data is null when the server sends none.
 */
package com.belbera.tejiebox.bean

/**
 * 宝富会员签到结果，info 为提示文字。
 */
data class BaoFuSignInBean(
    val code: Int,
    val msg: String,
    val data: Data?
) {
    data class Data(
        val info: String
    )
}

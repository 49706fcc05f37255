/*
 * A login reply. The H5 switch values are nullable, which fits
 * BaseAppUpdateSetting.applyH5FlagsIfPresent, where null leaves a switch as it is.
 */
package com.belbera.tejiebox.bean

/**
 * 登录结果。id_card 为 1 表示已实名；first_login 为 1 表示首次登录。
 */
data class LoginBean(
    val code: Int,
    val msg: String?,
    val data: Data?
) {
    data class Data(
        val token: String,
        val phone: String,
        val account: String,
        val id_card: Int,
        val user_id: String,
        val user_id_raw: String,
        val card_name: String?,
        val car_num: String?,
        val display_h5_games: Int?,
        val h5_games_bottom: Int?,
        val first_login: Int
    )
}

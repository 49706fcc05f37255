/*
 * Holds a user-profile response as an immutable data class with a code, a message and a nested
 * Data record, all nullable, so every reader must handle null.
 */
package com.belbera.tejiebox.bean

data class UserInfoBean(
    val code: Int?,
    val msg: String?,
    val data: Data?
) {
    /**
     * As a data class, its equals, hashCode, toString and copy cover all fifteen profile fields.
     */
    data class Data(
        val user_id: Int?,
        val user_name: String?,
        val user_desc: String?,
        val user_sex: Int?,
        val user_avatar: String?,
        val avatar_path: String?,
        val user_phone: String?,
        val user_integral: Int?,
        val user_level: Int?,
        val user_now_exp: Int?,
        val user_upgrade_exp: Int?,
        val user_fans: Int?,
        val user_follow: Int?,
        val user_video_like: Int?,
        val user_is_baofu_vip: Boolean?
    )
}

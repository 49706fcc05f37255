/*
 * Models a response whose nested data carries the lottery's timing and status, the user's lottery
 * and vip counts, a prize list and an invite URL, with every field nullable.
 */
package com.belbera.tejiebox.bean

/**
 * @Description 活动信息返回实体类
 */
data class ActivityInfoBean(
    val code: Int?,
    val msg: String?,
    val data: Data?
) {
    data class Data(
        val activities: Activities?,
        val user_info: UserInfo?,
        val prizes: List<Prize>?,
        val invite_url: String?
    ) {
        data class Activities(
            val lottery: Lottery?
        ) {
            /**
             * Reaching the lottery means going through data, activities and lottery in turn, and
             * any of them may be null.
             */
            data class Lottery(
                val start_time: Int?,
                val end_time: Int?,
                val status: Int?
            )
        }

        data class UserInfo(
            val remaining_lottery_count: Int?,
            val used_lottery_count: Int?,
            val total_baofu_vip_count: Int?,
            val remaining_baofu_vip_count: Int?
        )

        /**
         * Each prize pairs a name with an integer value.
         */
        data class Prize(
            val name: String?,
            val value: Int?
        )
    }
}

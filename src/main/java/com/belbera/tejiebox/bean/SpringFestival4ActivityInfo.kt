/*
 * Response envelope with nullable code, message and data. The data carries an invite URL and
 * exactly three activities, each with a time window, a status flag and an optional prize summary.
 */
package com.belbera.tejiebox.bean

/**
 * 活动信息
 */
data class SpringFestival4ActivityInfo(
    val code: Int?,
    val msg: String?,
    val data: Data?
) {
    data class Data(
        val invite_url: String,
        val activities: Activitys
    ){
        data class Activitys(
            // 天天拿红包
            val daily_task: Activity,
            // 百分百能拿到
            val invite_reg : Activity,
            // 组队拿大额
            val teaming_game: Activity
        ){
            data class Activity(
                val start_time: Long,
                val end_time: Long,
                val other: Other?,
                // 活动是否结束，1表示未结束，0表示结束
                val status: Int
            ){
                /**
                 * Prize totals for an activity; received_prize may be null, but total_prize may
                 * not.
                 */
                data class Other(
                    val total_prize: Int,
                    val received_prize: Int?
                )
            }
        }
    }
}

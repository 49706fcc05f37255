/*
 * Response model for the daily task list: nullable envelope fields around data that lists the
 * tasks and gives the current day out of the total days.
 */
package com.belbera.tejiebox.bean

/**
 *
 * type	string	类型		invite_open表示邀请好友开盲盒，buy_card表示赠送刮刮卡，free_open表示免费开盲盒，share_url表示分享
 * prize	int	奖励
 * other	Object	任务参数	current_duration当前值 total_duration总参数
 *
 */
data class SpringFestival4DailyTaskList(
    val code: Int?,
    val msg: String?,
    val data: Data?
) {
    data class Data(
        val list: List<ListData>,
        // 当前第几天
        val current_day: Int,
        // 总天数
        val total_days : Int,
    ) {
        data class ListData(
            val id: Int,
            val type: String,
            val prize: Int,
            val other : Other,
            val status : Int
        ) {
            /**
             * Task parameters. Progress is current_duration out of total_duration, and the times
             * are strings rather than the Long values used in the activity info.
             */
            data class Other(
                val start_time : String,
                val end_time : String,
                // 0 未开始 1 进行中 2 已结束
                val status : Int,
                val current_duration : Int,
                val total_duration : Int
            )
        }
    }
}

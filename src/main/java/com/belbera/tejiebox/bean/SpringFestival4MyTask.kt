/*
 * A task-list response with a nullable code, message and data, where data carries invite reward
 * totals plus one entry per task. Each entry holds targets beside current progress, an optional
 * game, and an optional list of users.
 */
package com.belbera.tejiebox.bean

data class SpringFestival4MyTask(
    val code: Int?,
    val msg: String?,
    val data: Data?
) {

    data class Data(
        val invite_rewards: InviteRewards,
        val list: List<ListData>
    ) {

        data class InviteRewards(
            val completed_qty: Int,
            val total_prize: Int
        )

        data class ListData(
            var id: Int,
            var task_id: Int,
            val prize: Int,
            val total_user_num: Int,
            val total_duration: Int, //任务总时长
            val title: String,
            val current_user_num: Int, //当前好友数量
            val current_duration: Int, //当前游戏总时长
            val remaining_time: Long, //任务剩余时间
            var completed_qty: Int,
            var total_prize: Int,
            var game: Game?,
            val users: List<User>?,
            var isShowUsers: Boolean = false
        ) {

            data class Game(
                var id: Int,
                var name: String
            )

            data class User(
                val phone: String,
                val duration: Int
            )
        }
    }
}

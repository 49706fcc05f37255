/*
 * Nested data classes hold a response with a nullable code, message and payload, whose payload
 * carries invite reward totals and a list of team tasks, each with prize, user-count and duration
 * progress.
 */
package com.belbera.tejiebox.bean

data class SpringFestival4TeamTask(
    val code: Int?,
    val msg: String?,
    val `data`: Data?
) {
    data class Data(
        val invite_rewards: InviteRewards,
        val list: List<ListData>
    ) {
        data class InviteRewards(
            val completed_qty: Int,
            val total_prize: Int
        )

        /**
         * Every property is a var, so a task's fields can be reassigned in place; game is the only
         * nullable one.
         */
        data class ListData(
            var id: Int,
            var prize: Int,
            var total_user_num: Int,
            var total_duration: Int,
            var title: String,
            var current_user_num: Int,
            var current_duration: Int,
            var remaining_time: Long,
            var status: Int,
            var game: Game?,
            var completed_qty: Int,
            var total_prize: Int
        ) {
            data class Game(
                var id: Int,
                var name: String
            )
        }
    }
}

/*
 * Immutable data classes for a response with a nullable code, message and task data.
 */
package com.belbera.tejiebox.bean

data class SpringFestival4TaskInfo(val code: Int?, val msg: String?, val data: Data?) {
    /**
     * Pairs current user count and duration with their totals, alongside prize, title, status and
     * remaining time; only game may be null.
     */
    data class Data(
        val id: Int,
        val prize: Int,
        val total_user_num: Int,
        val total_duration: Int,
        val title: String,
        val current_user_num: Int,
        val current_duration: Int,
        val remaining_time: Long,
        val status: Int,
        val game: Game?
    ) {
        data class Game(val id: Int, val name: String)
    }
}

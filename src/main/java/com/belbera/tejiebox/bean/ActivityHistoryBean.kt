/*
 * Holds a response with a code, a message and a nullable list of records, each pairing a prize
 * message with a creation time.
 */
package com.belbera.tejiebox.bean

/**
 * @Description 活动记录返回实体bean
 */
data class ActivityHistoryBean(
    val code: Int?,
    val msg: String?,
    val data: List<Data>?
) {
    data class Data(
        val prize_msg: String?,
        val create_time: String?
    )
}

/*
 * Immutable data classes for a response holding a code, a message and optional team data whose
 * members each carry a user, an optional inviter and a creation time.
 */
package com.belbera.tejiebox.bean

data class SpringFestival4MyTeam(
    val code: Int?,
    val msg: String?,
    val data: Data?
) {
    data class Data(
        val members: List<Member>
    ) {
        data class Member(
            val inviter: Inviter?,
            val user: User,
            val create_time: Long
        ) {
            data class Inviter(
                val phone: String
            )

            data class User(
                val phone: String,
                val total_duration: Int
            )
        }
    }
}

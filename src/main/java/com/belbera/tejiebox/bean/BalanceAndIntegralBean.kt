/*
 * Holds a code, message and data with two Int balances and an optional activity.
 */
package com.belbera.tejiebox.bean

data class BalanceAndIntegralBean(
    val code: Int,
    val msg: String,
    val data: Data
) {
    data class Data(
        val user_stored_balance: Int,
        val user_activity_balance: Int,
        val activity: Activity?
    ) {

        /**
         * The activity itself may be null, but when present its flag and two Int amounts are not.
         */
        data class Activity(
            val is_acquired: Boolean,
            val existing_user_compensation: Int,
            val new_user_reward: Int
        )
    }
}

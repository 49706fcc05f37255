/*
 * Response model for invite rewards: nullable envelope fields around data holding the invited
 * friend count and the reward tiers.
 */
package com.belbera.tejiebox.bean

/**
 *
 * prize	int	奖励
 * status	int	是否领取奖励
 *
 */
data class SpringFestival4InviteRegList(
    val code: Int?,
    val msg: String?,
    val data: Data?
) {
    data class Data(
        // 已邀请好友数量
        val invited_quantity: Int,
        val list: List<ListData>,
    ) {
        /**
         * status is a var, the only mutable field in these models.
         */
        data class ListData(
            val id: Int,
            val prize: Int,
            val quantity: Int,
            var status: Int
        )
    }
}

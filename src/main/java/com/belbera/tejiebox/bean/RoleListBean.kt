/*
 * The player's game roles. Every Role field is nullable, so a role may arrive with only some of
 * server, name, level, job and area.
 */
package com.belbera.tejiebox.bean

/**
 * 游戏角色列表。
 */
data class RoleListBean(
    val code: Int,
    val msg: String,
    val data: Data
) {
    data class Data(
        val list: List<Role>
    ) {
        data class Role(
            val serverId: String?,
            val roleId: String?,
            val roleName: String?,
            val lev: Int?,
            val jobName: String?,
            val areaName: String?,
            val serverName: String?
        )
    }
}

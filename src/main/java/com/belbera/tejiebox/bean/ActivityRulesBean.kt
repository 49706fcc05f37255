/*
 * Holds a response whose data carries three texts: the activity rules, the props description and
 * the vip description.
 */
package com.belbera.tejiebox.bean

/**
 * @Description 活动说明返回实体bean
 */
data class ActivityRulesBean(
    val code: Int?,
    val msg: String?,
    val data: Data?
) {
    data class Data(
        val activity_rule: String?,
        val props_description: String?,
        val baofu_vip_description: String?
    )
}

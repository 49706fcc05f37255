package com.belbera.tejiebox.bean

// 1. 核心响应结构体
data class CardHistoryBean(
    val code: Int = 0, // 业务状态码
    val msg: String = "", // 状态描述
    val data: Data = Data() // 核心数据体
) {
    // 2. data 对象结构体
    data class Data(
        val list: List<Item> = emptyList(), // 核心列表数据
        val pagination: Pagination = Pagination() // 分页信息
    ) {
        // 3. 列表项结构体
        data class Item(
            val id: Int = 0,
            val usedTime: String = "", // 使用时间
            val prizeType: Int = 0, // 奖励类型
            val prizeInfo: PrizeInfo = PrizeInfo() // 核心奖励详情对象
        ) {
            // 4. prizeInfo 对象结构体
            data class PrizeInfo(
                val activityBalance: Int = 0, // 关联活动余额
                val buff: Buff = Buff(), // 核心 buff 对象
                val isNew: Boolean = false
            ) {
                // 5. buff 对象结构体
                data class Buff(
                    val id: Int = 0,
                    val name: String = "",
                    val ratio: Int = 0, // 倍率
                    val level: Int = 0, // 等级
                    val iconUrl: String = "", // Buff 图标 URL
                    val desc: String = "" // Buff 描述
                )
            }
        }

        // 6. 分页信息结构体
        data class Pagination(
            val page: Int = 0, // 当前页码
            val limit: Int = 0, // 每页数量
            val count: Int = 0 // 总条目数
        )
    }
}

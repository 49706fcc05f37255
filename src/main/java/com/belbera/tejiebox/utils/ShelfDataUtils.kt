package com.belbera.tejiebox.utils

import com.google.gson.Gson

/**
 * 上架数据：各渠道上架时的功能开关，以 JSON 存于 SP "shelf_data"；从未保存过时为 null。
 */
object ShelfDataUtils {

    /** isShowIntegralBtn 为 1 时游戏详情页显示赚积分按钮 */
    data class ShelfData(val isShowIntegralBtn: Int = 0)

    fun getShelfData(): ShelfData? =
        SPUtils.getString("shelf_data")?.let { Gson().fromJson(it, ShelfData::class.java) }
}

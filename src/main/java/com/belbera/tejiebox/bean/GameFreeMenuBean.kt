package com.belbera.tejiebox.bean

import androidx.annotation.DrawableRes

/**
 * 首页福利菜单项（本地数据）。
 */
data class GameFreeMenuBean(
    @DrawableRes val icon: Int,
    val title: String,
    val spanSize: Int = 1
)

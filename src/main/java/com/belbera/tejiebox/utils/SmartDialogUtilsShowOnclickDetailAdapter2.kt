/*
 * Fills one recharge list row from a Buff: Glide loads its icon into the logo view, then the ratio
 * and name texts are set from the same entry.
 */
package com.belbera.tejiebox.utils

import android.app.Activity

import com.bumptech.glide.Glide
import com.belbera.tejiebox.bean.WeekGiftBean
import com.belbera.tejiebox.databinding.ItemBuybuffRechargeBinding

/**
 * 一键详情对话框中Buff列表的适配器
 */
class SmartDialogUtilsShowOnclickDetailAdapter2(
    private val context: Activity
) : (ItemBuybuffRechargeBinding, WeekGiftBean.Data.Prize.Buff, Int) -> Unit {
    override fun invoke(
        itemView: ItemBuybuffRechargeBinding,
        itemData: WeekGiftBean.Data.Prize.Buff,
        i: Int
    ) {
        // 使用Glide加载项目logo
        Glide.with(context)
            .load(itemData.icon_url)
            .into(itemView.ivLogo)

        // ratio is read as tenths of a percent, so a ratio of 25 becomes 2.5 and is shown as
        // "2.5%".
        itemView.txRatio.text = (itemData.ratio.toDouble()/10).toString() + "%"
        itemView.txName.text=" "+itemData.name
    }
}

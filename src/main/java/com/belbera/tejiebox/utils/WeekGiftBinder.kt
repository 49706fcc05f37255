/*
 * Binds one weekly gift chest: it picks a status, then sets the chest image, label and text
 * colour, and wires clicks. The shared WeekDialogState overrides the server status for chests
 * claimed locally, and it blocks clicks while a claim is running. A claimable chest sends the
 * claim request through onItemClick. An unreached chest opens a preview built from
 * currentRecharge. A claimed chest is disabled.
 */
package com.belbera.tejiebox.utils

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View

import com.bumptech.glide.Glide
import com.belbera.tejiebox.R
import com.belbera.tejiebox.bean.WeeklyBean
import com.belbera.tejiebox.databinding.ItemWeekGiftBinding

/** 每周礼包 - 礼包布局binding */
internal class WeekGiftBinder(val state: SmartDialogUtils.WeekDialogState, private val context: Activity, private val onItemClick: (Int, Int, Int) -> Unit, private val currentRecharge: Int) : (ItemWeekGiftBinding, WeeklyBean.Data.Prize, Int) -> Unit {
    override fun invoke(itemView: ItemWeekGiftBinding, itemData: WeeklyBean.Data.Prize, i: Int) {

        // 状态值: 0=未达成, 1=可领取, 2=已领取

        // 本地信任 > 后端状态值
        val status = when {
            // 本地信任：已领取状态记录在 state 中
            state.claimed.contains(itemData.id) -> {
                2
            }
            // 后端状态值
            else -> itemData.status
        }

        // Rows are reused, and an earlier bind may have disabled these views through
        // disableChestClick, so they are enabled again first.
        itemView.root.isEnabled = true
        itemView.ivGift.isEnabled = true
        // 首次绑定时记录布局默认文字颜色
        if (itemView.tvGift.tag == null) itemView.tvGift.tag = itemView.tvGift.textColors

        // A status outside 0..2 changes neither the image nor the text, so the row keeps what an
        // earlier bind set.
        when (status) {
            0 -> {
                Glide.with(context).load(R.drawable.icon_gift_0).into(itemView.ivGift)
                // For example, a required_amount of 30 shows as 充30元.
                itemView.tvGift.text = "充${itemData.required_amount}元"
                (itemView.tvGift.tag as? ColorStateList)?.let { itemView.tvGift.setTextColor(it) }
            }

            1 -> {
                Glide.with(context).load(R.drawable.icon_gift_2).into(itemView.ivGift)
                itemView.tvGift.text = "可领取"
                itemView.tvGift.setTextColor(Color.parseColor("#E88547"))
            }

            2 -> {
                Glide.with(context).load(R.drawable.icon_gift_1).into(itemView.ivGift)
                itemView.tvGift.text = "已领取"
                itemView.tvGift.setTextColor(Color.parseColor("#B7965F"))
            }
        }

        // 已领取：禁止点击
        if (status == 2) {
            disableChestClick(itemView)
        } else {
            // state.claiming is read when the click happens, not when the row is bound, so a claim
            // that starts later still blocks the click.
            val clickListener = View.OnClickListener {
                if (state.claiming) return@OnClickListener
                ClickButtonSoundUtils.playClickSound()
                if (status == 1) {
                    // The first argument is always 0 here. The id and position let the caller
                    // claim the chest and refresh this row.
                    onItemClick(0, itemData.id, i)
                } else {
                    SmartDialogUtils.showWeekGiftChestPreview(context, itemView.ivGift, itemData, currentRecharge)
                }
            }
            // The listener is set on both the row and the chest image, so a tap on either does the
            // same thing.
            itemView.root.setOnClickListener(clickListener)
            itemView.ivGift.setOnClickListener(clickListener)
        }
    }

    /**
     * Removes both listeners and makes both views neither clickable nor enabled, so a claimed
     * chest ignores taps.
     */
    private fun disableChestClick(binding: ItemWeekGiftBinding) {
        binding.root.setOnClickListener(null)
        binding.ivGift.setOnClickListener(null)
        binding.root.isClickable = false
        binding.ivGift.isClickable = false
        binding.root.isEnabled = false
        binding.ivGift.isEnabled = false
    }
}

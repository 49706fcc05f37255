/*
 * Binds one weekly-gift row. It merges the prize's server status with the ids already claimed in
 * the shared dialog state. From that it sets the claim button's look and text, the buff icon, a
 * frame coloured by level, and title and progress text built from the buff ratio and the recharge
 * total. The shared state is read again when the button is finally enabled and when it is clicked.
 * A valid click passes the constant 1, the prize id and the row position to onItemClick.
 */
package com.belbera.tejiebox.utils

import android.app.Activity
import android.graphics.Color
import android.util.Log
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.belbera.tejiebox.R
import com.belbera.tejiebox.bean.WeeklyBean
import com.belbera.tejiebox.databinding.ItemWeekGiftListBinding

/**
 * One instance serves every row, so state, currentRecharge and onItemClick are shared across the
 * list.
 */
internal class WeekGiftItemBinder(
    private val state: SmartDialogUtils.WeekDialogState,
    private val context: Activity,
    private val currentRecharge: Int,
    private val onItemClick: (Int, Int, Int) -> Unit,
) : (ItemWeekGiftListBinding, WeeklyBean.Data.Prize, Int) -> Unit {
    override fun invoke(
        itemView: ItemWeekGiftListBinding,
        itemData: WeeklyBean.Data.Prize,
        position: Int,
    ) {
        var status = itemData.status
        // An id in state.claimed forces status 2 even when itemData.status still says 1.
        if (state.claimed.contains(itemData.id)) {
            status = 2
        }

        // Only status 1 gets the active background, and every other status gets the inactive one.
        itemView.ivGet.setBackgroundResource(if (status == 1) R.drawable.bg_seven_btn else R.drawable.bg_seven_unbtn)
        when (status) {
            2 -> {
                itemView.ivGet.isEnabled = false
                itemView.ivGet.text = "已领取"
            }

            1 -> {
                itemView.ivGet.isEnabled = true
                itemView.ivGet.text = "领取"
            }

            else -> itemView.ivGet.text = "不可领取"
        }
        // A null buff is replaced by a default Buff, so the reads below need no null checks.
        val bean = itemData.buff ?: WeeklyBean.Data.Prize.Buff()
        Glide.with(context)
            .load(bean.icon_url)
            .into(itemView.ivIcon)
        // Levels 0 to 4 each show the frame in their own colour. Any other level leaves the
        // frame's visibility and colour as the recycled view had them.
        when (bean.level) {
            0 -> {
                itemView.flBdcolor.isVisible = true
                itemView.flBdcolor.setBackgroundColor(Color.WHITE)
            }

            1 -> {
                itemView.flBdcolor.isVisible = true
                itemView.flBdcolor.setBackgroundColor(Color.GREEN)
            }

            2 -> {
                itemView.flBdcolor.isVisible = true
                itemView.flBdcolor.setBackgroundColor(Color.BLUE)
            }

            3 -> {
                itemView.flBdcolor.isVisible = true
                itemView.flBdcolor.setBackgroundColor(Color.YELLOW)
            }

            4 -> {
                itemView.flBdcolor.isVisible = true
                itemView.flBdcolor.setBackgroundColor(Color.RED)
            }
        }

        // For type 1, statuses 1 and 2 write the same title and progress text. For example, ratio
        // 150 with 30 of 100 recharged gives "+15.0%" and "…30/100…".
        if (itemData.type == 1) {
            if (status == 1) {
                val result = bean.ratio.toDouble() / 10
                itemView.itemTvTitle.text = bean.name + "+" + result + "%"
                itemView.itemTvDesc.text = "7日内购买金币达到" + currentRecharge + "/" + itemData.required_amount + "元"
            } else if (status == 2) {
                val result = bean.ratio.toDouble() / 10
                itemView.itemTvTitle.text = bean.name + "+" + result + "%"
                itemView.itemTvDesc.text = "7日内购买金币达到" + currentRecharge + "/" + itemData.required_amount + "元"
            }
        } else {
            Log.i("showWeekGiftshowWeekGiftshowWeekGift", "showWeekGift: ")
        }

        // Status 0 writes the texts for any type. Other type and status pairs keep whatever text
        // the recycled view held.
        if (status == 0) {
            val result = bean.ratio.toDouble() / 10
            itemView.itemTvTitle.text = bean.name + "+" + result + "%"
            // This one buff name replaces the percent suffix with a different unit suffix.
            if (bean.name == "杀怪加充值") itemView.itemTvTitle.text = bean.name + "+" + result + "元"
            itemView.itemTvDesc.text = "7日内购买金币达到" + currentRecharge + "/" + itemData.required_amount + "元"
        }
        if (status == 0) {
            itemView.ivGet.isEnabled = false
        }
        // Tapping the icon opens the buff detail with an empty fifth argument, true as the flag
        // and a no-op callback.
        itemView.ivIcon.setOnClickListener {
            SmartDialogUtils.showBuffDetail(
                context,
                bean.name ?: "",
                bean.level,
                bean.desc ?: "",
                "",
                bean.icon_url ?: "",
                true

            ) {

            }
        }

        // This final assignment overrides the earlier ones, so the button is enabled only for
        // status 1 while no claim is in progress.
        itemView.ivGet.isEnabled = (status == 1) && !state.claiming
        itemView.ivGet.setOnClickListener {
            // This check runs again at click time using the captured status and the live
            // state.claiming, so taps after a claim starts are ignored even before the row is
            // rebound.
            if ((status == 1) && !state.claiming) {
                ClickButtonSoundUtils.playClickSound()
                onItemClick(1, itemData.id, position)
            }
        }
    }
}

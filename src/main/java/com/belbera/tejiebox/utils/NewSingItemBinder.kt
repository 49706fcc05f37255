/*
 * Binds one reward row of the new sign-in dialog and wires its claim button. Each call first
 * resets the icon, its click listener and the frame colour, because a reused row still carries the
 * previous item's state. The item type then picks how the row is filled: type 0 is points, type 1
 * is a buff, and type 2 is a talent card. A click on the claim button is checked against the
 * shared SignDialogState and the item's claimed flag before onItemClick receives the type and
 * position.
 */
package com.belbera.tejiebox.utils

import android.app.Activity
import android.graphics.Color
import android.view.View
import com.bumptech.glide.Glide
import com.belbera.tejiebox.R
import com.belbera.tejiebox.bean.NewSignInBean
import com.belbera.tejiebox.databinding.ItemSingNewBinding

/**
 * signState is read both at bind time and again on each click, so a change to claiming after
 * binding still blocks a second claim.
 */
internal class NewSingItemBinder(private val context: Activity, private val signState: SmartDialogUtils.SignDialogState, private val onItemClick: (type: Int, pos: Int) -> Unit ) : (ItemSingNewBinding, NewSignInBean.Data.Item, Int) -> Unit {
    // 每次 bind 前必须彻底清理图片资源，防止复用时显示旧图片
    override fun invoke(itemView: ItemSingNewBinding, itemData: NewSignInBean.Data.Item, position: Int){
// 清除 Glide 可能设置的图片和 tag
        Glide.with(context).clear(itemView.ivIcon)
        itemView.ivIcon.setImageDrawable(null)
        itemView.ivIcon.setBackground(null)
        itemView.ivIcon.setOnClickListener(null)
        // White is the default frame colour. It remains for buff levels outside 0 to 4, because
        // type 1 does not set a frame drawable.
        itemView.flBdcolor.setBackgroundColor(Color.WHITE)
// 设置item的数据
        when (itemData.type){
            0->{
// 积分
                itemView.flBdcolor.setBackgroundResource(R.drawable.bg_sign_in_new_item_false)
                // The points icon is set as a background, not an image. The reset of both image
                // and background above keeps it from mixing with a Glide image from a reused row.
                itemView.ivIcon.setBackgroundResource(R.drawable.icon_points)
                itemView.itemTvTitle.text = "积分"
                itemView.itemTvDesc.text = "获得${itemData.number}积分"
            }
            1->{
// buff
                itemData.buff?.let { buff ->
                    when(buff.level){
                        0->{
                            itemView.flBdcolor.visibility = View.VISIBLE
                            itemView.flBdcolor.setBackgroundColor(Color.WHITE)
                        } // 白色
                        1->{
                            itemView.flBdcolor.visibility = View.VISIBLE
                            itemView.flBdcolor.setBackgroundColor(Color.GREEN)
                        } // 绿色
                        2->{
                            itemView.flBdcolor.visibility = View.VISIBLE
                            itemView.flBdcolor.setBackgroundColor(Color.BLUE)
                        } // 蓝色
                        3->{
                            itemView.flBdcolor.visibility = View.VISIBLE
                            // An opaque ARGB literal is used for yellow, so alpha 0xFF is written
                            // out in full.
                            itemView.flBdcolor.setBackgroundColor(0xFFFFFF00.toInt())
                        } // 黄色
                        4->{
                            itemView.flBdcolor.visibility = View.VISIBLE
                            itemView.flBdcolor.setBackgroundColor(Color.RED)
                        } // 红色
                    }
                    // The image is loaded into the foreground of ivIcon. The background was
                    // already cleared in the reset, so no points icon shows behind it.
                    Glide.with(context).load(buff.icon_url).into(itemView.ivIcon)
                    itemView.ivIcon.setOnClickListener {
                        // Null name, desc or icon_url fall back to empty strings, so the dialog
                        // never receives null text. The passed dismiss action does nothing.
                        SmartDialogUtils.showBuffDetail(
                            context,
                            buff.name ?: "",
                            buff.level,
                            buff.desc ?: "",
                            "",
                            buff.icon_url ?: "",
                            true,
                            BuffDetailDismissAction
                        )
                    }
                    itemView.itemTvTitle.text = buff.name
                    // ratio is shown in tenths of a percent. For example, ratio 25 gives "+2.5%"
                    // followed by the name, and ratio 20 gives "+2.0%" because the value is a
                    // Double.
                    itemView.itemTvDesc.text = "+"+ (buff.ratio.toDouble()/10)+"%"+buff.name
                } ?: run {
// buff信息缺失：清空图片
                    Glide.with(context).clear(itemView.ivIcon)
                    itemView.ivIcon.setImageDrawable(null)
                    itemView.ivIcon.setOnClickListener(null)
                    itemView.itemTvTitle.text = "天赋卡"
                    itemView.itemTvDesc.text = "天赋信息暂不可用"
                }
            }
            2->{
                // 天赋卡
                itemView.flBdcolor.setBackgroundResource(R.drawable.bg_sign_in_new_item_false)
                Glide.with(context).load(R.drawable.ic_buff_big).into(itemView.ivIcon)
                itemView.itemTvTitle.text = "天赋卡"
                itemView.itemTvDesc.text = "获得${itemData.number}张天赋卡"
                itemView.flBdcolor.visibility = View.VISIBLE
                // This replaces the drawable set at the top of this branch with plain white, which
                // is the final frame background for type 2.
                itemView.flBdcolor.setBackgroundColor(Color.WHITE)
            }
        }
// 设置按钮的背景和文字
        itemView.ivGet.setBackgroundResource(
            if (itemData.claimed) R.drawable.bg_seven_unbtn else R.drawable.bg_seven_btn
        )
        // The button is disabled while any claim is in progress or when this item is already
        // claimed. The background above only reflects claimed.
        itemView.ivGet.isEnabled = !signState.claiming && !itemData.claimed  // 领取中或已领取禁用
        if (itemData.claimed)
            itemView.ivGet.text = "已领取"
        else
            itemView.ivGet.text = "可领取"
        itemView.ivGet.setOnClickListener {
            // A claimed item gets a toast. A claim already in progress returns silently. Only a
            // row that passes both checks plays the click sound and reports its type and bound
            // position.
            if (itemData.claimed){
                ToastUtils.show("您已领取该奖励")
                return@setOnClickListener
            }
            if (signState.claiming) return@setOnClickListener
            ClickButtonSoundUtils.playClickSound()
            onItemClick(itemData.type, position)
        }
    }
}

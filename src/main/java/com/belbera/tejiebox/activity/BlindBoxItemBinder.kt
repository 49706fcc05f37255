package com.belbera.tejiebox.activity

import android.view.View

import com.belbera.tejiebox.R
import com.belbera.tejiebox.bean.NewYearBoxBean
import com.belbera.tejiebox.databinding.ItemBlindboxBinding

private object BlindBoxItemBinder : (ItemBlindboxBinding, NewYearBoxBean.Box, Int) -> Unit {
    override fun invoke(itemView: ItemBlindboxBinding, itemData: NewYearBoxBean.Box, position: Int) {
        // Opened boxes get the open image. The mask is only hidden for boxes not yet opened.
        if (itemData.is_open) {
            itemView.ivBox.setImageResource(R.drawable.icon_manghe_open)
        } else {
            itemView.flOpenedMask.visibility = View.GONE
        }
    }
}

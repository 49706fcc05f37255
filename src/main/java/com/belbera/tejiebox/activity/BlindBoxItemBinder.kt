package com.belbera.tejiebox.activity

import android.view.View

import com.belbera.tejiebox.R
import com.belbera.tejiebox.bean.NewYearBoxBean
import com.belbera.tejiebox.databinding.ItemBlindboxBinding

private object BlindBoxItemBinder : (ItemBlindboxBinding, NewYearBoxBean.Box, Int) -> Unit {
    override fun invoke(itemView: ItemBlindboxBinding, itemData: NewYearBoxBean.Box, position: Int) {
        // Opened boxes get the open image and the mask. Boxes not yet opened get the layout's
        // closed image back and no mask, since a recycled row may have shown an opened box.
        if (itemData.is_open) {
            itemView.ivBox.setImageResource(R.drawable.icon_manghe_open)
            itemView.flOpenedMask.visibility = View.VISIBLE
        } else {
            itemView.ivBox.setImageResource(R.mipmap.default_pic)
            itemView.flOpenedMask.visibility = View.GONE
        }
    }
}

/*
 * Inflates the tenfold recharge row against its parent without attaching it, so the list adapter
 * can attach the row itself.
 */
package com.belbera.tejiebox.utils

import android.view.LayoutInflater
import android.view.ViewGroup

import com.belbera.tejiebox.databinding.ItemTenTimesRechargeBinding

/** 十倍充值 - 布局inflate */
internal object TenTimesRechargeInflater : (LayoutInflater, ViewGroup) -> ItemTenTimesRechargeBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemTenTimesRechargeBinding {
        return ItemTenTimesRechargeBinding.inflate(inflater, parent, false)
    }
}

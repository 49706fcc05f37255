/*
 * Inflates the tenfold-amount recharge row against its parent without attaching it, so the list
 * adapter that calls it can attach the row itself.
 */
package com.belbera.tejiebox.utils

import android.view.LayoutInflater
import android.view.ViewGroup

import com.belbera.tejiebox.databinding.ItemNumberTimesRechargeBinding

/** 数额十倍充值 - 布局inflate回调 */
internal object NumberTimesRechargeInflater : (LayoutInflater, ViewGroup) -> ItemNumberTimesRechargeBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemNumberTimesRechargeBinding {
        return ItemNumberTimesRechargeBinding.inflate(inflater, parent, false)
    }
}

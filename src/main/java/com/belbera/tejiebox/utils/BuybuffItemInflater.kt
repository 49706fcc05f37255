/*
 * Inflates one row of the recharge detail list and returns its binding, for a list adapter that
 * needs a parent-aware inflater function.
 */
package com.belbera.tejiebox.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import com.belbera.tejiebox.databinding.ItemBuybuffRechargeBinding

/** 充值详情列表项布局 */
internal object BuybuffItemInflater : (LayoutInflater, ViewGroup) -> ItemBuybuffRechargeBinding {
    /**
     * Passing attachToRoot false lets the parent supply only layout params, so the caller stays
     * responsible for adding the row view.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemBuybuffRechargeBinding =
        ItemBuybuffRechargeBinding.inflate(inflater, parent, false)
}

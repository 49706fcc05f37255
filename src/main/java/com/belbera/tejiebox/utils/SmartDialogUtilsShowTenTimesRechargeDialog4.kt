/*
 * Inflates the ten-times recharge dialog layout with no parent view and returns its binding for
 * the caller to fill and show.
 */
package com.belbera.tejiebox.utils

import android.view.LayoutInflater

import com.belbera.tejiebox.databinding.LayoutDialogTenTimesRechargeBinding

class SmartDialogUtilsShowTenTimesRechargeDialog4 :
    (LayoutInflater) -> LayoutDialogTenTimesRechargeBinding {
    override fun invoke(inflater: LayoutInflater): LayoutDialogTenTimesRechargeBinding {
        return LayoutDialogTenTimesRechargeBinding.inflate(inflater)
    }
}

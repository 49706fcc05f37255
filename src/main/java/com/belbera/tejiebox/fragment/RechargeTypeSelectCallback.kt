/*
 * Maps the tier picked in the recharge dialog to its purchase amount, received amount and activity
 * balance, then opens the recharge sheet. The index must be valid for bean.data.list.
 */
package com.belbera.tejiebox.fragment

import com.belbera.tejiebox.bean.RechargeAmountListBean
import com.belbera.tejiebox.utils.SmartDialogUtils

internal class RechargeTypeSelectCallback(
    private val gameFragment: GameFragment,
    private val bean: RechargeAmountListBean,
) : SmartDialogUtils.SelectItemIndexCallback {
    override fun selectIndex(index: Int) {
        gameFragment.toSelectRechargeType(
            bean.data.list[index].purchaseAmt,
            bean.data.list[index].receivedAmt,
            bean.data.list[index].activityBalance,
        )
    }
}

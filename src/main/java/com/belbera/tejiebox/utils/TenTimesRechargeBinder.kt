/*
 * Binds one row of the tenfold recharge list. The row shows only the purchase amount in yuan and
 * the coins received, with no bonus points. Each throttled click is gated on real-name
 * verification before the row index goes to the selection callback.
 */
package com.belbera.tejiebox.utils

import android.app.Activity

import com.belbera.tejiebox.bean.RechargeAmountListBean
import com.belbera.tejiebox.databinding.ItemTenTimesRechargeBinding
import com.jakewharton.rxbinding2.view.RxView

import java.util.concurrent.TimeUnit

/** 十倍充值 - 充值布局直接binding */
internal class TenTimesRechargeBinder(private val context: Activity, private val callback: SmartDialogUtils.SelectItemIndexCallback) : (ItemTenTimesRechargeBinding, RechargeAmountListBean.Data.Amount, Int) -> Unit {

    override fun invoke(itemView: ItemTenTimesRechargeBinding, itemData: RechargeAmountListBean.Data.Amount, i: Int) {
        val amount = itemData.purchaseAmt.toInt()
        val receivedAmt = itemData.receivedAmt.toInt()

        itemView.tvItemTenTimesRechargeMoney.text = "${amount}元"
        itemView.tvItemTenTimesRechargeBalance.text = "${receivedAmt}金币"

        // Clicks within 200 ms of the last accepted one are ignored, so a quick double tap cannot
        // select twice.
        RxView.clicks(itemView.root).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe {
            // With no stored id_name the user sees the verification prompt and no index is
            // reported.
            if (SPUtils.getString("id_name") == null) {
                SmartDialogUtils.showOnlySureDialog(context, "实名认证", "你还未进行实名认证, 需要实名认证后才可进行十倍充值", "立即认证",
                    false, TenTimesIdCardNavigationListener(context)
                )
            } else {
                callback.selectIndex(i)
            }
        }
    }

}

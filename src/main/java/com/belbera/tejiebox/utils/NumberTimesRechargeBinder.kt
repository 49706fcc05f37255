/*
 * Binds one row of the tenfold-amount recharge list and decides what a click on it does. The row
 * shows the purchase amount in yuan, the received coins and the activity bonus points. A click
 * either opens the real-name dialog or passes the row index to the selection callback.
 */
package com.belbera.tejiebox.utils

import android.app.Activity

import com.belbera.tejiebox.bean.RechargeAmountListBean
import com.belbera.tejiebox.databinding.ItemNumberTimesRechargeBinding
import com.jakewharton.rxbinding2.view.RxView

import java.util.concurrent.TimeUnit

/** 数额十倍充值 - 充值布局直接binding */
internal class NumberTimesRechargeBinder(private val context: Activity, private val callback: SmartDialogUtils.SelectItemIndexCallback) : (ItemNumberTimesRechargeBinding, RechargeAmountListBean.Data.Amount, Int) -> Unit {
    override fun invoke(itemView: ItemNumberTimesRechargeBinding, itemData: RechargeAmountListBean.Data.Amount, i: Int) {
        val amount = itemData.purchaseAmt.toInt()
        val receivedAmt = itemData.receivedAmt.toInt()
        itemView.tvItemTenTimesRechargeMoney.text = "${amount}元"
        itemView.tvItemTenTimesRechargeBalance.text = "${receivedAmt}金币"
        itemView.tvContains.text = "+${itemData.activityBalance}积分"
        // throttleFirst drops any click within 200 ms of the last accepted one, so a double tap
        // selects only once.
        RxView.clicks(itemView.root).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe {
            // A missing stored id_name counts as not verified, and the dialog is built with false
            // for its fourth flag. Only a verified user reaches the callback.
            if (SPUtils.getString("id_name") == null) {
                SmartDialogUtils.showOnlySureDialog(context, "实名认证", "你还未进行实名认证, 需要实名认证后才可进行十倍充值", "立即认证",
                    false, NumberTimesIdCardNavigationListener(context)
                )
            } else {
                callback.selectIndex(i)
            }
        }
    }
}

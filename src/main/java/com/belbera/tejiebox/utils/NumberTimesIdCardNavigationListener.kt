/*
 * Confirm callback for the real-name dialog in the tenfold-amount recharge flow: when the dialog
 * calls next(), it starts IdCardActivity from the supplied Activity.
 */
package com.belbera.tejiebox.utils

import android.app.Activity
import android.content.Intent

import com.belbera.tejiebox.activity.IdCardActivity

/** 数额十倍充值 - 实名认证回调 */
internal class NumberTimesIdCardNavigationListener(private val context: Activity) : SmartDialogUtils.OnDialogListener {
    override fun next() {
        val intent = Intent(context, IdCardActivity::class.java)
        context.startActivity(intent)
    }
}

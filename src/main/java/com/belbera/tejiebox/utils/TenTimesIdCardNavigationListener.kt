/*
 * Confirm callback for the real-name dialog in the tenfold recharge flow: when the dialog calls
 * next(), it starts IdCardActivity from the supplied Activity.
 */
package com.belbera.tejiebox.utils

import android.app.Activity
import android.content.Intent

import com.belbera.tejiebox.activity.IdCardActivity

/** 十倍充值 - 实名认证 */
internal class TenTimesIdCardNavigationListener(private val context: Activity) : SmartDialogUtils.OnDialogListener {
    override fun next() {
        val intent = Intent(context, IdCardActivity::class.java)
        context.startActivity(intent)
    }
}

/*
 * Handles a balance response after closing the loading dialog and logging it. Code 1 hands the
 * stored and activity balances to the callback, code -1 toasts the message and sends the app to
 * the splash screen, and any other code only toasts the message. A null response toasts a
 * network-failure string from the activity's resources.
 */
package com.belbera.tejiebox.utils

import android.app.Activity
import com.belbera.tejiebox.R
import com.belbera.tejiebox.activity.MainActivity
import com.belbera.tejiebox.bean.BalanceAndIntegralBean

internal class SignInSuccessHandler(
    private val callback: SmartDialogUtils.SignInCallback,
    private val context: Activity,
) : (BalanceAndIntegralBean?) -> Unit {
    override fun invoke(response: BalanceAndIntegralBean?) {
        SmartDialogUtils.dismissLoadingDialog()
        LogUtils.d("${SmartDialogUtils.javaClass.simpleName}=success=>${response}")
        response?.apply {
            when (code) {
                1 -> {//成功
                    //更新余额
                    callback.signInOver(data.user_stored_balance, data.user_activity_balance)
                }

                -1 -> {
                    ToastUtils.show(msg)
                    // Needs MainActivity.instance to be set at this point, because the !! throws
                    // if it is null.
                    ActivityManager.toSplashActivity(
                        MainActivity.instance!!
                    )
                }

                else -> ToastUtils.show(msg)
            }
        } ?: ToastUtils.show(context.getString(R.string.network_fail_to_responseDate))
    }
}

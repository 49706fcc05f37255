/*
 * Handles a failed call by closing the loading dialog, logging the message, then toasting the text
 * HttpExceptionUtils derives from the error and activity.
 */
package com.belbera.tejiebox.utils

import android.app.Activity

internal class SignInErrorHandler(
    private val context: Activity,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        SmartDialogUtils.dismissLoadingDialog()
        LogUtils.d("${SmartDialogUtils.javaClass.simpleName}=fail=>${error.message}")
        ToastUtils.show(HttpExceptionUtils.getExceptionMsg(context, error))
    }
}

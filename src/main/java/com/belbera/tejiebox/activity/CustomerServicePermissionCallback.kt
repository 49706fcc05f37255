/*
 * Handles the permission result for the customer-service screen: a grant opens picture selection,
 * and a refusal shows a toast.
 */
package com.belbera.tejiebox.activity

import com.belbera.tejiebox.utils.ToastUtils

class CustomerServicePermissionCallback(
    private val activity: CustomerServiceActivity
) : PermissionActivity.OnPermissionCallback {

    override fun sure() {
        activity.toSelectPic()
    }

    override fun cancel() {
        // The toast says that without the permission, photos or screenshots cannot be obtained.
        ToastUtils.show("没有权限无法获取照片/截图")
    }
}

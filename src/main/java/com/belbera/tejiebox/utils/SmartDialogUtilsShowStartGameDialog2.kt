/*
 * Dismisses the popup held in the shared Ref, then clears the popup fields in SmartDialogUtils if
 * they track that same popup.
 */
package com.belbera.tejiebox.utils

import android.widget.PopupWindow

import kotlin.jvm.internal.Ref

/**
 * 关闭启动游戏对话框中的账号弹窗
 */
class SmartDialogUtilsShowStartGameDialog2(
    private val ownedAccountPopup: Ref.ObjectRef<PopupWindow>
) : () -> Unit {
    override fun invoke() {
        // 关闭已经拥有的PopWindow
        ownedAccountPopup.element?.dismiss()

        // Clears them only when they track this popup, so state for any other popup stays as it
        // is.
        if (SmartDialogUtils.mPopupWindow == ownedAccountPopup.element) {
            SmartDialogUtils.mPopupWindow = null
            SmartDialogUtils.isShowPopupWindow = false
        }
    }
}

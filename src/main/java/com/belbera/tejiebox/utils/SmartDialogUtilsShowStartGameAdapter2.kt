/*
 * Shows one saved account in a popup row, and a tap on the row copies its account and password
 * into the start-game dialog's fields and dismisses the popup held in
 * SmartDialogUtils.mPopupWindow.
 */
package com.belbera.tejiebox.utils

import com.belbera.tejiebox.base.BaseDialog
import com.belbera.tejiebox.bean.AllAccountBean
import com.belbera.tejiebox.databinding.ItemPopupAccountBinding
import com.belbera.tejiebox.databinding.LayoutDialogStartGameBinding
import com.jakewharton.rxbinding2.view.RxView

import java.util.concurrent.TimeUnit

/**
 * 启动游戏对话框中账号弹窗的适配器
 * 此适配器用于在弹窗中显示已有的账号列表，选中其中一个账号后将其填入启动游戏对话框
 */
class SmartDialogUtilsShowStartGameAdapter2(
    private val startGameDialog: BaseDialog<LayoutDialogStartGameBinding>
) : (ItemPopupAccountBinding, AllAccountBean.Data, Int) -> Unit {
    /**
     * Clicks on the row are throttled with throttleFirst, so only the first click in each 200 ms
     * window reaches the handler and a fast double tap fills the fields once.
     */
    override fun invoke(
        itemView: ItemPopupAccountBinding,
        itemData: AllAccountBean.Data,
        position: Int
    ) {
        // 设置账号名
        itemView.tvItemPopupAccount.text = itemData.account

        // 点击处理
        RxView.clicks(itemView.root).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe {
            // 将选中的账号设置到游戏对话框中
            startGameDialog.binding.etDialogStartGameAccount.apply {
                setText(itemData.account)
                // Putting the cursor at the text's length places it after the last character, e.g.
                // index 5 for "abcde".
                setSelection(itemData.account.length)
            }
            startGameDialog.binding.etDialogStartGamePassword.apply {
                setText(itemData.password)
                setSelection(itemData.password.length)
            }

            // 关闭PopupWindow
            SmartDialogUtils.mPopupWindow?.dismiss()
        }
    }
}

/*
 * Shows a gift dialog with the points, the validity text and a caller-supplied button label. Back
 * presses and outside taps are both disabled, so the button is the only way to close it. A tap
 * plays the click sound, dismisses the dialog, then calls the listener.
 */
package com.belbera.tejiebox.utils

import android.app.Activity
import com.belbera.tejiebox.R
import com.belbera.tejiebox.base.BaseDialog
import com.belbera.tejiebox.databinding.DialogInstallGiftBinding

/**
 * The new-user gift: integral points valid for expiration days. Only the button (btnText) closes
 * it, then listener.next runs.
 */
object InstallGiftDialog {

    /**
     * The callback run after the dialog closes.
     */
    interface OnDialogListener {
        fun next()
    }

    fun showInstallGiftDialog(
        activity: Activity,
        listener: OnDialogListener,
        btnText: String,
        integral: Int,
        expiration: Int
    ) {
        val dialog = BaseDialog<DialogInstallGiftBinding>(activity, R.style.new_circle_progress)
        dialog.setContentView { DialogInstallGiftBinding.inflate(it) }
        // Together with the next line, this blocks both the back button and outside taps.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.binding.apply {
            tvInstallGiftMoney.text = integral.toString()
            // An expiration of 7 reads "有效期7天".
            tvInstallGiftTips.text = "有效期${expiration}天"
            tvInstallGiftSure.text = btnText
            tvInstallGiftSure.setOnClickListener {
                ClickButtonSoundUtils.playClickSound()
                // The dialog is already dismissed when next runs.
                dialog.dismiss()
                listener.next()
            }
        }
        dialog.show()
    }
}

/*
 * Shows one update-prompt dialog at a time. The dialog is held in a shared field, so each show()
 * first dismisses any earlier one. Confirming, or cancelling with the back key or an outside
 * touch, calls onUpdate. The back icon only dismisses. dismiss() closes the dialog and always
 * clears the field.
 */
package com.belbera.tejiebox.utils

import android.app.Activity
import android.view.View
import com.belbera.tejiebox.R
import com.belbera.tejiebox.base.BaseDialog
import com.belbera.tejiebox.databinding.LayoutDialogVersionBinding

object VersionDialog {

    interface OnUpdateAPP {
        fun onUpdate()
    }

    private var mDialog: BaseDialog<LayoutDialogVersionBinding>? = null

    fun show(context: Activity, msg: String, listener: OnUpdateAPP?) {
        // Closes any previous dialog so the field tracks only the newest one.
        mDialog?.let {
            it.dismiss()
            mDialog = null
        }
        mDialog = BaseDialog<LayoutDialogVersionBinding>(context, R.style.new_circle_progress)
        mDialog?.apply {
            setContentView(LayoutDialogVersionBinding::inflate)
            binding?.tvDialogVersionCancel?.visibility = View.GONE
            binding?.viewDialogVersionLine?.visibility = View.GONE
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            binding?.ivDialogVersionBack?.setOnClickListener {
                mDialog!!.dismiss()
            }
            binding?.tvDialogVersionMessage?.text = msg
            binding?.tvDialogVersionCancel?.setOnClickListener {
                mDialog!!.dismiss()
            }
            binding?.tvDialogVersionSure?.setOnClickListener {
                mDialog?.dismiss()
                listener?.onUpdate()
            }
            // Cancel fires on the back key or an outside touch, not on dismiss(), so the back icon
            // does not reach onUpdate.
            setOnCancelListener {
                mDialog?.dismiss()
                listener?.onUpdate()
            }
            addReleaseCallback {
                // Identity check keeps a newer dialog stored by a later show() from being
                // forgotten when this one is released.
                if (mDialog === this) {
                    mDialog = null
                }
            }
            show()
        }

    }

    fun dismiss() {
        try {
            if (mDialog != null && mDialog != null && mDialog!!.isShowing) {
                mDialog?.dismiss()
            }
        } catch (e: Exception) {

        } finally {
            // Runs in finally, so the field is cleared even if dismissing throws.
            mDialog = null
        }
    }
}

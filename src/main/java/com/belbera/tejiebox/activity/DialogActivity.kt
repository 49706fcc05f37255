/*
 * Shows a recharge result as a dialog-styled screen: showRechargeResult puts the outcome and
 * message into the intent. doSomething hides the gift code and points blocks, shows the result
 * block with a title picked by the flag and the message, and closes on a click with a sound.
 */
package com.belbera.tejiebox.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import com.belbera.tejiebox.base.BaseActivity
import com.belbera.tejiebox.databinding.ActivityDialogBinding
import com.belbera.tejiebox.utils.ClickButtonSoundUtils

/**
 * A dialog-styled screen; it shows the recharge result block of activity_dialog.
 */
class DialogActivity : BaseActivity<ActivityDialogBinding>() {

    companion object {
        private const val EXTRA_SUCCESS = "success"
        private const val EXTRA_MSG = "msg"

        fun showRechargeResult(activity: Activity, success: Boolean, msg: String) {
            val intent = Intent(activity, DialogActivity::class.java)
            intent.putExtra(EXTRA_SUCCESS, success)
            intent.putExtra(EXTRA_MSG, msg)
            activity.startActivity(intent)
        }
    }

    override fun doSomething() {
        // A missing extra reads as failure.
        val success = intent.getBooleanExtra(EXTRA_SUCCESS, false)
        binding.llDialogGiftCode.visibility = View.GONE
        binding.llDialogGetIntegral.visibility = View.GONE
        binding.llDialogRechargeResult.visibility = View.VISIBLE
        binding.tvDialogRechargeTitle.text = if (success) "充值成功" else "充值失败"
        // A missing message leaves the text empty.
        binding.tvDialogRechargeMsg.text = intent.getStringExtra(EXTRA_MSG)
        binding.tvDialogRechargeSure.setOnClickListener {
            ClickButtonSoundUtils.playClickSound()
            finish()
        }
    }

    override fun destroy() {
    }
}

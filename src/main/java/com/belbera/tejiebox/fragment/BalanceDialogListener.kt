/*
 * Forwards the welfare dialog's next action to the fragment, which then claims the activity
 * welfare.
 */
package com.belbera.tejiebox.fragment

import com.belbera.tejiebox.utils.SmartDialogUtils

internal class BalanceDialogListener(private val gameFragment: GameFragment) : SmartDialogUtils.OnDialogListener {
    override fun next() {
        gameFragment.toGetActivityWelfare()
    }
}

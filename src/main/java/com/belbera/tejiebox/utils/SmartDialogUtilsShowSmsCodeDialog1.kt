/*
 * Inflates the SMS code dialog layout with no parent view and returns its binding for the caller
 * to wire up.
 */
package com.belbera.tejiebox.utils

import android.view.LayoutInflater

import com.belbera.tejiebox.databinding.LayoutDialogSmsCodeBinding

class SmartDialogUtilsShowSmsCodeDialog1 : (LayoutInflater) -> LayoutDialogSmsCodeBinding {
    override fun invoke(inflater: LayoutInflater): LayoutDialogSmsCodeBinding {
        return LayoutDialogSmsCodeBinding.inflate(inflater)
    }
}

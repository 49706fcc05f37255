/*
 * Inflates the new sign-in dialog layout with no parent and returns its binding, as a function
 * object.
 */
package com.belbera.tejiebox.utils

import android.view.LayoutInflater
import com.belbera.tejiebox.databinding.LayoutDialogSingNewBinding

/** 新版签到弹窗布局 */
internal object NewSignInflater : (LayoutInflater) -> LayoutDialogSingNewBinding {
    override fun invoke(inflater: LayoutInflater): LayoutDialogSingNewBinding =
        LayoutDialogSingNewBinding.inflate(inflater)
}

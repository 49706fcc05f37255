/*
 * Inflates the loading dialog layout with no parent and returns its binding, as a function object.
 */
package com.belbera.tejiebox.utils

import android.view.LayoutInflater
import com.belbera.tejiebox.databinding.DialogBeautifulBinding

/** 加载中对话框布局 */
internal object LoadingDialogInflaterA : (LayoutInflater) -> DialogBeautifulBinding {
    override fun invoke(inflater: LayoutInflater): DialogBeautifulBinding =
        DialogBeautifulBinding.inflate(inflater)
}

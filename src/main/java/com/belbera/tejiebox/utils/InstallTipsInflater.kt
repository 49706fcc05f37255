/*
 * Function object that inflates the install tips dialog layout into its binding; being private, it
 * can only be referenced from within this file.
 */
package com.belbera.tejiebox.utils

import android.view.LayoutInflater
import com.belbera.tejiebox.databinding.LayoutDialogInstallTipsBinding

private object InstallTipsInflater : (LayoutInflater) -> LayoutDialogInstallTipsBinding {
    override fun invoke(inflater: LayoutInflater): LayoutDialogInstallTipsBinding {
        return LayoutDialogInstallTipsBinding.inflate(inflater)
    }
}

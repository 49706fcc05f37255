/*
 * Function object that inflates LayoutDialogSuperskillDetailBinding from a given inflater, despite
 * its own name; being private, it is reachable only from within this file.
 */
package com.belbera.tejiebox.utils

import android.view.LayoutInflater
import com.belbera.tejiebox.databinding.LayoutDialogSuperskillDetailBinding

private object OnclickUpdateSecussInflater : (LayoutInflater) -> LayoutDialogSuperskillDetailBinding {
    override fun invoke(inflater: LayoutInflater): LayoutDialogSuperskillDetailBinding {
        return LayoutDialogSuperskillDetailBinding.inflate(inflater)
    }
}

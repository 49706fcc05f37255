/*
 * Inflates the pity guarantee dialog layout with no parent view and returns its binding, leaving
 * content and buttons to the caller.
 */
package com.belbera.tejiebox.utils

import android.view.LayoutInflater

import com.belbera.tejiebox.databinding.LayoutDialogPityGuaranteeBinding

class SmartDialogUtilsShowPityGuaranteeDialog1 :
    (LayoutInflater) -> LayoutDialogPityGuaranteeBinding {
    override fun invoke(inflater: LayoutInflater): LayoutDialogPityGuaranteeBinding {
        return LayoutDialogPityGuaranteeBinding.inflate(inflater)
    }
}

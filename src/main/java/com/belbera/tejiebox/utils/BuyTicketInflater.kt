/*
 * Function object that inflates LayoutDialogGetbuffDetailBinding from a given inflater; being
 * private, it can only be referenced from within this file.
 */
package com.belbera.tejiebox.utils

import android.view.LayoutInflater
import com.belbera.tejiebox.databinding.LayoutDialogGetbuffDetailBinding

private object BuyTicketInflater : (LayoutInflater) -> LayoutDialogGetbuffDetailBinding {
    override fun invoke(inflater: LayoutInflater): LayoutDialogGetbuffDetailBinding {
        return LayoutDialogGetbuffDetailBinding.inflate(inflater)
    }
}

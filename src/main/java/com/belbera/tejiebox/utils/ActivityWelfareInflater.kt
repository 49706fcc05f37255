/*
 * Stateless singleton usable wherever a (LayoutInflater) -> binding function is expected, turning
 * an inflater into the activity welfare dialog binding.
 */
package com.belbera.tejiebox.utils

import android.view.LayoutInflater
import com.belbera.tejiebox.databinding.LayoutDialogActivityWelfareBinding

internal object ActivityWelfareInflater : (LayoutInflater) -> LayoutDialogActivityWelfareBinding {
    override fun invoke(inflater: LayoutInflater): LayoutDialogActivityWelfareBinding {
        return LayoutDialogActivityWelfareBinding.inflate(inflater)
    }
}

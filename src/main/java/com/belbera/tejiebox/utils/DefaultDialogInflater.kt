/*
 * Stateless function object that inflates the default dialog layout and returns its generated
 * binding, for callers expecting a (LayoutInflater) -> binding lambda.
 */
package com.belbera.tejiebox.utils

import android.view.LayoutInflater
import com.belbera.tejiebox.databinding.LayoutDialogDefaultBinding

internal object DefaultDialogInflater : (LayoutInflater) -> LayoutDialogDefaultBinding {
    override fun invoke(inflater: LayoutInflater): LayoutDialogDefaultBinding {
        return LayoutDialogDefaultBinding.inflate(inflater)
    }
}

/*
 * Stateless function object that inflates the buff detail dialog layout and returns its generated
 * binding, for callers expecting a (LayoutInflater) -> binding lambda.
 */
package com.belbera.tejiebox.utils

import android.view.LayoutInflater
import com.belbera.tejiebox.databinding.LayoutDialogBuffDetailBinding

internal object BuffDetailInflater : (LayoutInflater) -> LayoutDialogBuffDetailBinding {
    override fun invoke(inflater: LayoutInflater): LayoutDialogBuffDetailBinding {
        return LayoutDialogBuffDetailBinding.inflate(inflater)
    }
}

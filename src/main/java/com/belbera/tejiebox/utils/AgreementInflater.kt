/*
 * Stateless function object that inflates the agreement dialog layout and returns its generated
 * binding, for callers expecting a (LayoutInflater) -> binding lambda.
 */
package com.belbera.tejiebox.utils

import android.view.LayoutInflater
import com.belbera.tejiebox.databinding.LayoutDialogAgreementBinding

internal object AgreementInflater : (LayoutInflater) -> LayoutDialogAgreementBinding {
    override fun invoke(inflater: LayoutInflater): LayoutDialogAgreementBinding {
        return LayoutDialogAgreementBinding.inflate(inflater)
    }
}

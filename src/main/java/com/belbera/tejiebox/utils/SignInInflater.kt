/*
 * Function object that inflates the sign-in dialog layout into its binding; private, so usable
 * only within this file.
 */
package com.belbera.tejiebox.utils

import android.view.LayoutInflater
import com.belbera.tejiebox.databinding.LayoutDialogSignInBinding

private object SignInInflater : (LayoutInflater) -> LayoutDialogSignInBinding {
    override fun invoke(inflater: LayoutInflater): LayoutDialogSignInBinding {
        return LayoutDialogSignInBinding.inflate(inflater)
    }
}

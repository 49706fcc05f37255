/*
 * Inflates the member sign-in dialog's binding for BaseDialog.setContentView, without a parent.
 */
package com.belbera.tejiebox.fragment

import android.view.LayoutInflater

import com.belbera.tejiebox.databinding.DialogActivitySignInBinding

internal object SignInDialogInflater : (LayoutInflater) -> DialogActivitySignInBinding {
    override fun invoke(inflater: LayoutInflater): DialogActivitySignInBinding =
        DialogActivitySignInBinding.inflate(inflater)
}

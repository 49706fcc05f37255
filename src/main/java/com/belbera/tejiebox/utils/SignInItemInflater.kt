/*
 * Inflates one sign-in item using the parent for layout params but with attach set to false, so
 * the view is not added to that parent here.
 */
package com.belbera.tejiebox.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import com.belbera.tejiebox.databinding.ItemSignInBinding

private object SignInItemInflater : (LayoutInflater, ViewGroup) -> ItemSignInBinding {
    override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup): ItemSignInBinding {
        return ItemSignInBinding.inflate(layoutInflater, viewGroup, false)
    }
}

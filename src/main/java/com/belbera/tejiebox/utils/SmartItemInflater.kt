/*
 * Stateless function object that inflates a dialog list row against the given parent without
 * attaching it, so the list adds the view itself.
 */
package com.belbera.tejiebox.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import com.belbera.tejiebox.databinding.DialogSmartitemBinding

internal object SmartItemInflater : (LayoutInflater, ViewGroup) -> DialogSmartitemBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): DialogSmartitemBinding {
        return DialogSmartitemBinding.inflate(inflater, parent, false)
    }
}

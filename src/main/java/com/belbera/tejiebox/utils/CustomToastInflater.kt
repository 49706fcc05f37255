/*
 * Stateless function object that inflates the custom toast binding with no parent view, for use
 * wherever a LayoutInflater-to-binding lambda is expected.
 */
package com.belbera.tejiebox.utils

import android.view.LayoutInflater
import com.belbera.tejiebox.databinding.CustomToastLayoutBinding

internal object CustomToastInflater : (LayoutInflater) -> CustomToastLayoutBinding {
    override fun invoke(inflater: LayoutInflater): CustomToastLayoutBinding {
        return CustomToastLayoutBinding.inflate(inflater)
    }
}

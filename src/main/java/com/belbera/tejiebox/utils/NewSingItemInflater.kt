package com.belbera.tejiebox.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import com.belbera.tejiebox.databinding.ItemSingNewBinding

internal object NewSingItemInflater : (LayoutInflater, ViewGroup) -> ItemSingNewBinding {
    /**
     * The parent supplies layout params, and false leaves attaching to the caller.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemSingNewBinding =
        ItemSingNewBinding.inflate(inflater, parent, false)
}

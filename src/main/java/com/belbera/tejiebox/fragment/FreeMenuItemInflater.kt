/*
 * Inflates one cell of the menu grid. attachToRoot is false because the RecyclerView attaches each
 * cell itself.
 */
package com.belbera.tejiebox.fragment

import android.view.LayoutInflater
import android.view.ViewGroup

import com.belbera.tejiebox.databinding.ItemFreeMenuBinding

internal object FreeMenuItemInflater : (LayoutInflater, ViewGroup) -> ItemFreeMenuBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemFreeMenuBinding =
        ItemFreeMenuBinding.inflate(inflater, parent, false)
}

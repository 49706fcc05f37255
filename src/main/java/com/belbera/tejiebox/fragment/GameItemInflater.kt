/*
 * Inflates one game grid cell binding. attachToRoot is false because the RecyclerView adds the
 * cell to its parent itself.
 */
package com.belbera.tejiebox.fragment

import android.view.LayoutInflater
import android.view.ViewGroup

import com.belbera.tejiebox.databinding.ItemGameFragmentGameBinding

internal object GameItemInflater : (LayoutInflater, ViewGroup) -> ItemGameFragmentGameBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemGameFragmentGameBinding =
        ItemGameFragmentGameBinding.inflate(inflater, parent, false)
}

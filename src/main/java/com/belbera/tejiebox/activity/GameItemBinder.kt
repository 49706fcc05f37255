/*
 * Factory function for the game item's view binding; attachToRoot is false, so the parent only
 * supplies layout params and the caller attaches the view.
 */
package com.belbera.tejiebox.activity

import android.view.LayoutInflater
import android.view.ViewGroup

import com.belbera.tejiebox.databinding.ItemMainFramentGameBinding

object GameItemBinder : Function2<LayoutInflater, ViewGroup, ItemMainFramentGameBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemMainFramentGameBinding {
        return ItemMainFramentGameBinding.inflate(inflater, parent, false)
    }
}

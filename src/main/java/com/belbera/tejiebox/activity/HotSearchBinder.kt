/*
 * Inflates the hot-search item binding against the parent's layout params without attaching it,
 * leaving attachment to whoever owns the view.
 */
package com.belbera.tejiebox.activity

import android.view.LayoutInflater
import android.view.ViewGroup

import com.belbera.tejiebox.databinding.LayoutItemHotSearchBinding

object HotSearchBinder : Function2<LayoutInflater, ViewGroup, LayoutItemHotSearchBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): LayoutItemHotSearchBinding {
        return LayoutItemHotSearchBinding.inflate(inflater, parent, false)
    }
}

/*
 * Creates the search suggestion item binding, using parent only for layout params and not
 * attaching, so the caller controls when it joins.
 */
package com.belbera.tejiebox.activity

import android.view.LayoutInflater
import android.view.ViewGroup

import com.belbera.tejiebox.databinding.LayoutItemSearchSugrecBinding

object SearchSugrecBinder :
    Function2<LayoutInflater, ViewGroup, LayoutItemSearchSugrecBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): LayoutItemSearchSugrecBinding {
        return LayoutItemSearchSugrecBinding.inflate(inflater, parent, false)
    }
}

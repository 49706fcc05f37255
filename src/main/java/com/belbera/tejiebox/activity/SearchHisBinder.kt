/*
 * Builds the search-history item binding from the inflater; passing false keeps the new view
 * detached from parent until the caller adds it.
 */
package com.belbera.tejiebox.activity

import android.view.LayoutInflater
import android.view.ViewGroup

import com.belbera.tejiebox.databinding.LayoutItemSearchHisBinding

object SearchHisBinder : Function2<LayoutInflater, ViewGroup, LayoutItemSearchHisBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): LayoutItemSearchHisBinding {
        return LayoutItemSearchHisBinding.inflate(inflater, parent, false)
    }
}

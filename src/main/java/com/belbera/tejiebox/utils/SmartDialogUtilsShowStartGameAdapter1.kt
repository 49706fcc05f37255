/*
 * Inflates one account row for the start-game popup list.
 */
package com.belbera.tejiebox.utils

import android.view.LayoutInflater
import android.view.ViewGroup

import com.belbera.tejiebox.databinding.ItemPopupAccountBinding

class SmartDialogUtilsShowStartGameAdapter1 :
    (LayoutInflater, ViewGroup) -> ItemPopupAccountBinding {

    override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup): ItemPopupAccountBinding {
        // Passing false leaves attaching the row to the list; the parent only shapes its layout
        // params.
        val binding = ItemPopupAccountBinding.inflate(inflater, viewGroup, false)
        return binding
    }
}

/*
 * Inflates a single weekly gift chest row against its parent without attaching it, so the list can
 * attach it. The row is filled by WeekGiftBinder.
 */
package com.belbera.tejiebox.utils

import android.view.LayoutInflater
import android.view.ViewGroup

import com.belbera.tejiebox.databinding.ItemWeekGiftBinding

/** 周礼包 - 礼包布局inflate */
internal object WeekGiftItemInflater : (LayoutInflater, ViewGroup) -> ItemWeekGiftBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemWeekGiftBinding {
        return ItemWeekGiftBinding.inflate(inflater, parent, false)
    }
}

/*
 * Inflates a weekly gift list row against its parent without attaching it, so the list adapter can
 * attach the view itself.
 */
package com.belbera.tejiebox.utils

import android.view.LayoutInflater
import android.view.ViewGroup

import com.belbera.tejiebox.databinding.ItemWeekGiftListBinding

/** 周礼包列表 - 布局inflate */
internal object WeekGiftListInflater : (LayoutInflater, ViewGroup) -> ItemWeekGiftListBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemWeekGiftListBinding {
        return ItemWeekGiftListBinding.inflate(inflater, parent, false)
    }
}

/*
 * No-op action for weekly gift callbacks that need a function but have nothing to do.
 */
package com.belbera.tejiebox.utils

/** 周礼包 - 空回调 */
internal object WeekGiftEmptyAction : () -> Unit {
    override fun invoke() = Unit
}

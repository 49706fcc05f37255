/*
 * Supplies a no-op action for callers that need a dismiss callback for the buff detail dialog.
 */
package com.belbera.tejiebox.utils

/** 天赋详情弹窗的空回调 */
internal object BuffDetailDismissAction : () -> Unit {
    override fun invoke() { }
}

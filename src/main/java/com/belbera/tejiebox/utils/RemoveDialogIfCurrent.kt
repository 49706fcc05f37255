/*
 * Removes the tag from SmartDialogUtils.dialogMap only while it still maps to this same instance,
 * so a newer dialog stored under that tag survives.
 */
package com.belbera.tejiebox.utils

import com.belbera.tejiebox.base.BaseDialog

internal class RemoveDialogIfCurrent(
    private val tag: String,
    private val dialog: BaseDialog<*>
) : () -> Unit {
    override fun invoke() {
        if (SmartDialogUtils.dialogMap[tag] !== dialog) return
        SmartDialogUtils.dialogMap.remove(tag)
    }
}

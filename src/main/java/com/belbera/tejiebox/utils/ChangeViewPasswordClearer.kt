/*
 * Text callback that ignores the text it receives and, on every call, empties the password field
 * held in the given start-game dialog's binding.
 */
package com.belbera.tejiebox.utils

import com.belbera.tejiebox.base.BaseDialog
import com.belbera.tejiebox.databinding.LayoutDialogStartGameBinding

internal class ChangeViewPasswordClearer(
    private val dialog: BaseDialog<LayoutDialogStartGameBinding>
) : (CharSequence) -> Unit {
    override fun invoke(text: CharSequence) {
        dialog.binding.etDialogStartGamePassword.setText("")
    }
}

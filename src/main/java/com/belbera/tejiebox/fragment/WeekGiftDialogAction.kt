/*
 * Reopens the weekly gift dialog, which first reloads its data.
 */
package com.belbera.tejiebox.fragment

private class WeekGiftDialogAction(private val gameFragment: GameFragment) : () -> Unit {
    override fun invoke() {
        gameFragment.toWeekGiftDialog()
    }
}

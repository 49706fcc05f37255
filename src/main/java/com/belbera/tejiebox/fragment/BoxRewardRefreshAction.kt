/*
 * Reopens the weekly gift dialog, then refreshes the weekly badge, in that order.
 */
package com.belbera.tejiebox.fragment

private class BoxRewardRefreshAction(private val gameFragment: GameFragment) : () -> Unit {
    override fun invoke() {
        gameFragment.toWeekGiftDialog()
        gameFragment.getweeklydot()
    }
}

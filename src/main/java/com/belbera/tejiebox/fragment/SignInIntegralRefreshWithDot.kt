/*
 * Clears the daily badge and rebinds the menu, then reloads the sign-in list, balance and
 * integral.
 */
package com.belbera.tejiebox.fragment

private class SignInIntegralRefreshWithDot(private val gameFragment: GameFragment) : () -> Unit {
    override fun invoke() {
        gameFragment.locdailydot = false
        gameFragment.refreshMenuBadge()
        gameFragment.toNewGetSingInInfo()
        gameFragment.toGetBalanceAndIntegral()
    }
}

/*
 * Reloads the sign-in list and then the balance and integral, in that order.
 */
package com.belbera.tejiebox.fragment

private class SignInIntegralRefreshFirst(private val gameFragment: GameFragment) : () -> Unit {
    override fun invoke() {
        gameFragment.toNewGetSingInInfo()
        gameFragment.toGetBalanceAndIntegral()
    }
}

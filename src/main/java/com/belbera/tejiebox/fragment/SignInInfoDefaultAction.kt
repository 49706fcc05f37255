/*
 * Claims every sign-in reward at once by passing type -1 to toGetSignInIntegral.
 */
package com.belbera.tejiebox.fragment

internal class SignInInfoDefaultAction(private val gameFragment: GameFragment) : () -> Unit {
    override fun invoke() {
        gameFragment.toGetSignInIntegral(-1, -1)
    }
}

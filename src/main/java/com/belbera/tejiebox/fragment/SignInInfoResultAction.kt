/*
 * Forwards the dialog's two values, as type and position, to toGetSignInIntegral.
 */
package com.belbera.tejiebox.fragment

internal class SignInInfoResultAction(private val gameFragment: GameFragment) : (Int, Int) -> Unit {
    override fun invoke(gold: Int, lottery: Int) {
        gameFragment.toGetSignInIntegral(gold, lottery)
    }
}

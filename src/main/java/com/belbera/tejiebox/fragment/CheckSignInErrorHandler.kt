/*
 * Error callback for the member sign-in check that ignores the throwable.
 */
package com.belbera.tejiebox.fragment

internal object CheckSignInErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}

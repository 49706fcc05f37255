/*
 * Error callback for the member sign-in submit that ignores the throwable.
 */
package com.belbera.tejiebox.fragment

internal object SubmitSignInErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}

package com.belbera.tejiebox.fragment

/**
 * Sign-in submit failures are ignored; nothing is shown or retried.
 */
private object SubmitSignInErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}

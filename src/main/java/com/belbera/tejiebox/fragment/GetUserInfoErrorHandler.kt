/*
 * Error callback for the user info request that ignores the throwable.
 */
package com.belbera.tejiebox.fragment

internal object GetUserInfoErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}

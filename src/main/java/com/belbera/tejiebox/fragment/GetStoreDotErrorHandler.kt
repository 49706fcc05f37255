/*
 * Error callback for the store badge request that ignores the throwable.
 */
package com.belbera.tejiebox.fragment

internal object GetStoreDotErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}

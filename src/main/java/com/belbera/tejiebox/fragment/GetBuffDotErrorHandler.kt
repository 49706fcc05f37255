/*
 * Error callback for the buff badge request that ignores the throwable.
 */
package com.belbera.tejiebox.fragment

internal object GetBuffDotErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}

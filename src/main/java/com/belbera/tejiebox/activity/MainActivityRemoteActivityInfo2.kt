/*
 * Prints the stack trace of the Throwable and does nothing else.
 */
package com.belbera.tejiebox.activity

object MainActivityRemoteActivityInfo2: Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        it.printStackTrace()
    }
}

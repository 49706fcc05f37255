/*
 * Failure callback that takes a Throwable and does nothing with it.
 */
package com.belbera.tejiebox.activity

object AddToHotSearchError : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
    }
}

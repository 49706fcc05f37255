/*
 * Handles a Throwable by doing nothing with it, since the body is empty.
 */
package com.belbera.tejiebox.activity

object MainActivityToGetCustomerServiceInfo4 : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) { }
}

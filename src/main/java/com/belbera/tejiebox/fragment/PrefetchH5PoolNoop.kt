/*
 * Empty callback for a prefetch that needs no follow-up once the pool is ready.
 */
package com.belbera.tejiebox.fragment

internal object PrefetchH5PoolNoop : () -> Unit {
    override fun invoke() {}
}

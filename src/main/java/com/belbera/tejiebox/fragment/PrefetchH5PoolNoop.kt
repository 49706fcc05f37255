package com.belbera.tejiebox.fragment

/**
 * Does nothing; use it where a prefetch callback is required.
 */
private object PrefetchH5PoolNoop : () -> Unit {
    override fun invoke() {}
}

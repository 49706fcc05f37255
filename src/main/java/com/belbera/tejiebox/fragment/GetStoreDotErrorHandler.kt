package com.belbera.tejiebox.fragment

/**
 * Store-dot failures are ignored, so the badge simply keeps its current state.
 */
private object GetStoreDotErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}

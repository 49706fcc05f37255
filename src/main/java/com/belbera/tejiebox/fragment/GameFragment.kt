package com.belbera.tejiebox.fragment

/**
 * File-private, so only code in GameFragment.kt can use this key.
 */
private const val ONLY_FREE = "only_free"

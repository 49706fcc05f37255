/*
 * Declares two file-private string constants named TYPE and ONLY_FREE.
 */
@file:JvmName("PlayingAndCollectionFragmentKt")

package com.belbera.tejiebox.fragment

private const val TYPE = "type"
private const val ONLY_FREE = "only_free"

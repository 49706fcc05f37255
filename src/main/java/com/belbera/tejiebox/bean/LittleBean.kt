/*
 * Wraps a single non-null show flag and nothing else.
 */
package com.belbera.tejiebox.bean

data class LittleBean(
    val show: Boolean,
)

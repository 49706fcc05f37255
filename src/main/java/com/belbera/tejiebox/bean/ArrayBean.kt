/*
 * Wraps a list of Int ids that is empty unless one is given.
 */
package com.belbera.tejiebox.bean

data class ArrayBean(
    var id: List<Int> = emptyList()
)

/*
 * Pairs an Int date with a mutable list of package names.
 */
package com.belbera.tejiebox.bean

data class MultipleOpenAppsBean(
    val date:Int,
    val packageName:MutableList<String>
)

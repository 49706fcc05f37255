/*
 * Code, message and an item list with string prices; every field may be null.
 */
package com.belbera.tejiebox.bean

data class DiscountStoreBean(
    val code: Int?,
    val msg: String?,
    val data: List<Data>?
) {
    data class Data(
        val id: String?,
        val title: String?,
        val logo: String?,
        val oldPrice: String?,
        val newPrice: String?
    )
}

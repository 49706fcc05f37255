/*
 * Describes a store response as nested data classes: the response holds Data, Data holds a list of
 * Item0 entries, and each entry may carry a Buff.
 */
package com.belbera.tejiebox.bean

data class ProductsStoreBean(
    val code: Int?,
    val msg: String?,
    val data: Data = Data(),
) {
    /**
     * The list defaults to empty, so a Data built without arguments never holds a null list.
     */
    data class Data(
        val list: List<Item0> = listOf()
    ) {
        data class Item0(
            val id: Int?,
            val buff: Buff?,
            val price: Double?,
            val price_of_stored_balance: Int?,
            val payment_methods: Int?,
            val original_price: Int?,
            var original_price_of_stored_balance: Int?,
            val purchased: Boolean = false
        ) {
            data class Buff(
                val id: Int?,
                val ratio: Int?,
                val name: String?,
                val level: Int?,
                var icon_url: String?,
                val desc: String?
            )
        }
    }
}

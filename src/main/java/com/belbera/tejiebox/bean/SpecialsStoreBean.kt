/*
 * Models a store response listing purchasable items, each with an optional buff, several prices
 * and a payment methods value; data defaults to an empty list, so an absent payload yields no
 * items.
 */
package com.belbera.tejiebox.bean

data class SpecialsStoreBean(
    val code: Int?,
    val msg: String?,
    val data: Data = Data(),
) {
    data class Data(
        val list: List<Item0> = listOf(),
    ) {
        data class Item0(
            //商品id
            var id: Int?,
            var buff: Buff?,
            var price: Double,
            //原价 = price 或者 打折前的原价
            var original_price: Double?,
            var original_price_of_stored_balance: Int?,
            var price_of_stored_balance: Double?,
            var payment_methods: Int?,
            //购买状态 (默认 false)
            var purchased: Boolean = false,
        ) {
            data class Buff(
                var id: Int?,
                var name: String?,
                var ratio: Int?,
                //等级
                var level: Int?,
                var icon_url: String?,
                var desc: String?,
            )
        }
    }
}

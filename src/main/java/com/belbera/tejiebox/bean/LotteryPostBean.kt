/*
 * Nested response holder for a list of items, each with prize details whose defaults apply when
 * the prize or its buff is absent.
 */
package com.belbera.tejiebox.bean

data class LotteryPostBean(
    val code: Int?,
    val msg: String?,
    val data: Data = Data()
){
    data class Data(
        val list: List<Item0> = emptyList()
    ){
        data class Item0(
            val id: Int?,
            val prize_info: PrizeInfo = PrizeInfo(),
            val used_time: String?,
            val prize_type: Int?,
            val is_pity: Boolean? = null
        ){
            data class PrizeInfo(
                var is_new: Boolean = false,
                var activity_balance: Int = 0,
                val buff: BUFF = BUFF()
            ){
                data class BUFF(
                    val id: Int = 0,
                    val name: String = "",
                    val ratio: Int = 0,
                    val level: Int = 0,
                    val icon_url: String = "",
                    val desc: String = ""
                )
            }
        }
    }
}

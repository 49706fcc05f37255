/*
 * Response holding a code, a message and a list of ticket entries with amounts, descriptions and a
 * get time.
 */
package com.belbera.tejiebox.bean

data class TicketMineBean(val code:Int, val msg:String, val data:List<Data>){
    /**
     * Only count and isSelect are var, so they can be changed in place on an entry.
     */
    data class Data(val id:Int,
                    val type:Int,
                    val coupon_amount:Int,
                    var count:Int,
                    val range_description:String,
                    val coupon_description:String,
                    val minimum_purchase_amount:Int,
                    val get_time:Long,
                    val type_text:String,
                    var isSelect:Boolean)
}

/*
 * Response holding a code, a message and ticket entries, in which only status can be reassigned.
 */
package com.belbera.tejiebox.bean

data class TicketListBean(val code:Int, val msg:String, val data:List<Data>){
    data class Data(val id:Int,
                    val week:Int,
                    val type:Int,
                    var status:Int,
                    val config:List<Int>)
}

/*
 * Response holding a code, a message, an order id and a pay_url that may be null.
 */
package com.belbera.tejiebox.bean

data class TicketPayBean(val code:Int, val msg:String, val data:Data){
    data class Data(val pay_url:String?, val order_id:Int)
}

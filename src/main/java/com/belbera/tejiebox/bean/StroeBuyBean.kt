/*
 * Response holding a code, a message and a trade number with a payment URL.
 */
package com.belbera.tejiebox.bean

data class StroeBuyBean(val code:Int, val msg:String, val data:Data){

    data class Data(val trade_no:String,
                    val pay_url:String)
}

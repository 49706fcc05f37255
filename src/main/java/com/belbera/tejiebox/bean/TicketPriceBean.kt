/*
 * Every field has a default, so both classes build with no arguments, and price starts at 0.
 */
package com.belbera.tejiebox.bean

data class TicketPriceBean(var code:Int=0, var msg:String="", var data:Data=Data()){
    data class Data(
        var price:Int=0
    )
}

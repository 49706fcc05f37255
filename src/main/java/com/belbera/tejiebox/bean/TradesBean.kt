/*
 * Holds a trade reply; every field has a default, so no-argument construction works.
 */
package com.belbera.tejiebox.bean

data class TradesBean(
    var code : Int = 0,
    var msg: String = "",
    var data: Data = Data()
){
    data class Data(
        var trade_no: String = "",
        var amount:Int = 0,
        var pay_url: String = ""
    )
}

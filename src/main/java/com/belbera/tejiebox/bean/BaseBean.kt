package com.belbera.tejiebox.bean

/**
 * 只含 code / msg 的通用应答。
 */
open class BaseBean(
    val code: Int = 0,
    val msg: String = ""
)

package com.belbera.tejiebox.event

/**
 * Posted sticky when the login state changes.
 */
class LoginStatusChange(
    val isLogin: Boolean,
    val phone: String?,
    val account: String?,
    val isAccountLogin: Boolean,
    val isFirstLogin: Boolean
)

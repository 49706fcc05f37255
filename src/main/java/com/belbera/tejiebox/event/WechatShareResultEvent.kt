/*
 * Carries a share result: a success flag and a message text.
 */
package com.belbera.tejiebox.event

class WechatShareResultEvent(val success: Boolean, val msg: String)

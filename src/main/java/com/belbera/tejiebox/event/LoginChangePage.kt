package com.belbera.tejiebox.event

/**
 * Posted sticky to the login activity to swap its page; page 2 leaves the code page. areaCode and
 * phone are the values the code page is opened with.
 */
class LoginChangePage(val page: Int, val areaCode: String?, val phone: String?)

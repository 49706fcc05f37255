package com.belbera.tejiebox.event

/**
 * Posted sticky with the number of unread customer-service messages.
 */
class ShowNumChange(val num: Int)

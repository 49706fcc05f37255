/*
 * Holds one search-history entry as a single string.
 */
package com.belbera.tejiebox.room

class SearchHis(val str: String)

/*
 * Declares an empty singleton object with no members or behavior.
 */
package com.belbera.tejiebox.api

object Api {
}

/*
 * Defines a file-private key name for a flag about showing a guide.
 */
package com.belbera.tejiebox.fragment

private const val IS_NEED_SHOW_GUIDE = "isNeedShowGuide"

/*
 * Callback contract that receives the index of a selected bottom-bar item.
 */
package com.belbera.tejiebox.listener

interface OnBottomBarItemSelectListener {

    fun setOnItemSelectListener(index: Int)

}

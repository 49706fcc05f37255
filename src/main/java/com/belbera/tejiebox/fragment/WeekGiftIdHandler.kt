/*
 * Handler for weekly gift id events that ignores both arguments.
 */
package com.belbera.tejiebox.fragment

internal object WeekGiftIdHandler : (String, Int) -> Unit {
    override fun invoke(_id: String, _index: Int) {
    }
}

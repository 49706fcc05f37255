package com.belbera.tejiebox.activity

/**
 * Guide state callback that ignores the reported state.
 */
object GuideStateAction : (Boolean) -> Unit {
    /**
     * Both values of show are ignored; nothing happens when the guide reports its state.
     */
    override fun invoke(show: Boolean) {
    }

}

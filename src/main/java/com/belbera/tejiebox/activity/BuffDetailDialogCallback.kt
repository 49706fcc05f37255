package com.belbera.tejiebox.activity

/**
 * Upgrade button of the buff detail dialog: upgrades buff id when it still has a ratio to gain.
 */
class BuffDetailDialogCallback(
    private val upgradableRatio: Int,
    private val activity: BuffDetailActivity,
    private val id: Int
) : () -> Unit {
    override fun invoke() {
        if (upgradableRatio > 0) activity.upgradeBuff(id)
    }
}

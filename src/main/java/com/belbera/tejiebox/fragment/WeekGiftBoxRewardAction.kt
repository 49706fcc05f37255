/*
 * Claims a single weekly prize by id; the type and index arguments are ignored.
 */
package com.belbera.tejiebox.fragment

private class WeekGiftBoxRewardAction(private val gameFragment: GameFragment) :
    (Int, Int, Int) -> Unit {
    override fun invoke(_type: Int, id: Int, _index: Int) {
        gameFragment.toGetBoxReward(id, null)
    }
}

/*
 * Claims several weekly prizes at once by passing the id array.
 */
package com.belbera.tejiebox.fragment

private class WeekGiftIdsRewardAction(private val gameFragment: GameFragment) :
    (Array<Int>) -> Unit {
    override fun invoke(array: Array<Int>) {
        gameFragment.toGetBoxReward(null, array)
    }
}

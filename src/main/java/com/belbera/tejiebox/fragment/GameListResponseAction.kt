/*
 * Commits one mixed page to the fragment's list after the H5 pipeline is done. It drops outdated
 * sequences, replaces mData on page 1 and appends otherwise. It then refreshes the adapter and the
 * empty-state view and ends a deferred loading state.
 */
package com.belbera.tejiebox.fragment

import android.view.View

import com.belbera.tejiebox.bean.BaseGameListInfoBean

internal class GameListResponseAction(
    private val gameFragment: GameFragment,
    private val requestSeq: Int,
    private val requestPage: Int,
    private val recommended: List<BaseGameListInfoBean>,
    private val incoming: ArrayList<BaseGameListInfoBean>,
    private val deferFirstPaint: Boolean,
    private val needLoading: Boolean,
) : () -> Unit {
    override fun invoke() {
        if (!gameFragment.isGameListResponseActive(requestSeq)) return
        if (requestPage == 1) {
            // Recommended entries occupy the head of page 1, so their count is the number of big
            // cells.
            gameFragment.maxBigNum = recommended.size
            gameFragment.mData.clear()
            gameFragment.mData.addAll(incoming)
        } else {
            gameFragment.mData.addAll(incoming)
        }
        gameFragment.mAdapter?.notifyDataSetChanged()
        gameFragment._binding?.tvGameFragmentNothing?.visibility =
            if (gameFragment.mData.isEmpty()) View.VISIBLE else View.GONE
        // deferFirstPaint is set only for a mixed page 1, whose loading state getGameList left
        // open.
        if (deferFirstPaint) {
            gameFragment.finishGameListLoadingState(needLoading)
        }
        // After the first page, immediately request the next one when more pages exist
        if (requestPage == 1 && gameFragment.countPage > 1 && gameFragment.isAdded) {
            gameFragment.currentPage++
            gameFragment.getGameList(false)
        }
    }
}

/*
 * Finishes the H5 pool with no H5 games and the other games just loaded; used when the H5 load
 * fails.
 */
package com.belbera.tejiebox.fragment

import com.belbera.tejiebox.bean.OtherGameBean

internal class EmptyH5PoolCompletion(
    private val gameFragment: GameFragment,
) : (List<OtherGameBean>) -> Unit {
    override fun invoke(dbLoaded: List<OtherGameBean>) {
        gameFragment.completeH5Pool(emptyList(), dbLoaded)
    }
}

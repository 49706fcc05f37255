/*
 * Finishes the H5 pool with the H5 list loaded earlier and the other games list just delivered.
 */
package com.belbera.tejiebox.fragment

import com.belbera.tejiebox.bean.H5MiniGameBean
import com.belbera.tejiebox.bean.OtherGameBean

internal class H5PoolCompletion(
    private val gameFragment: GameFragment,
    private val all: List<H5MiniGameBean>,
) : (List<OtherGameBean>) -> Unit {
    override fun invoke(dbLoaded: List<OtherGameBean>) {
        gameFragment.completeH5Pool(all, dbLoaded)
    }
}

/*
 * Callback that starts GameDetailActivity for the game attached to a team task item.
 */
package com.belbera.tejiebox.fragment

import android.content.Intent
import com.belbera.tejiebox.activity.GameDetailActivity
import com.belbera.tejiebox.bean.SpringFestival4TeamTask

class ChangeInfoGameDetailCallBackTwo(
    private val fragment: TheSpringFestivalThreeFragment,
    private val itemData: SpringFestival4TeamTask.Data.ListData
) :
    TheSpringFestivalThreeFragment.CallBack {
    override fun next() {
        // requireContext throws if the fragment is no longer attached when next() runs.
        val intent =
            Intent(fragment.requireContext(), GameDetailActivity::class.java)
        intent.putExtra("game_id", itemData.game?.id)
        fragment.startActivity(intent)
    }
}

/*
 * Dialog listener whose next() opens a game picker and forwards the chosen game, together with the
 * task id, to the fragment.
 */
package com.belbera.tejiebox.fragment

import com.belbera.tejiebox.activity.CopyHomeActivity
import com.belbera.tejiebox.bean.SpringFestival4TeamTask
import com.belbera.tejiebox.utils.DialogUtils
import com.belbera.tejiebox.utils.LogUtils

class ToGetTaskCopyHomeDialogListener(
    private val fragment: TheSpringFestivalThreeFragment,
    private val itemData: SpringFestival4TeamTask.Data.ListData
) :
    DialogUtils.OnDialogListener {
    override fun next() {
        CopyHomeActivity.startActivityWithCallBack(
            fragment.requireActivity(),
            object : CopyHomeActivity.CallBack {
                override fun select(gameId: Int) {
                    // The picked game id is paired with this task's id.
                    fragment.toSelectGame(itemData.id, gameId)
                }

                override fun cancel() {
                    // Cancelling only logs, and no selection request is made.
                    LogUtils.d("=====选择的游戏:啥都没选")
                }
            })
    }
}

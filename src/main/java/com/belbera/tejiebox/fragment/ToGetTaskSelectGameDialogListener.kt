/*
 * Dialog listener that asks the fragment to select a game for the task without supplying a game
 * id.
 */
package com.belbera.tejiebox.fragment

import com.belbera.tejiebox.bean.SpringFestival4TeamTask
import com.belbera.tejiebox.utils.DialogUtils

class ToGetTaskSelectGameDialogListener(
    private val fragment: TheSpringFestivalThreeFragment,
    private val itemData: SpringFestival4TeamTask.Data.ListData
) :
    DialogUtils.OnDialogListener {
    override fun next() {
        fragment.toSelectGame(itemData.id, null)
    }
}

/*
 * Callback that hands a team task's id and the item itself back to the fragment to fetch task
 * info.
 */
package com.belbera.tejiebox.fragment

import com.belbera.tejiebox.bean.SpringFestival4TeamTask

class ChangeInfoNextCallBack(
    private val fragment: TheSpringFestivalThreeFragment,
    private val itemData: SpringFestival4TeamTask.Data.ListData
) :
    TheSpringFestivalThreeFragment.CallBack {

    override fun next() {
        fragment.toGetTaskInfo(itemData.id, itemData)
    }
}

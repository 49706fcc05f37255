/*
 * Binds one team-member row by showing the user's last four phone digits and their activity play
 * time in minutes.
 */
package com.belbera.tejiebox.fragment

import android.view.View
import android.widget.TextView
import com.belbera.tejiebox.R
import com.belbera.tejiebox.bean.SpringFestival4MyTask

object ChangeInfoAdapterItemBinder :
    (View, SpringFestival4MyTask.Data.ListData.User, Int) -> Unit {
    override fun invoke(
        itemView: View,
        itemData: SpringFestival4MyTask.Data.ListData.User,
        position: Int,
    ) {
        // Takes the last four characters of the phone, so a phone ending in 1234 shows 手机尾号1234. A
        // phone shorter than four characters makes substring throw.
        itemView
            .findViewById<TextView>(R.id.tv_item_springFragmentThree_myTask_person).text =
            "手机尾号${
                itemData.phone.substring(
                    itemData.phone.length - 4,
                    itemData.phone.length
                )
            }"
        itemView
            .findViewById<TextView>(R.id.tv_item_springFragmentThree_myTask_duration).text =
            "活动游戏时长: ${itemData.duration}分钟"
    }
}

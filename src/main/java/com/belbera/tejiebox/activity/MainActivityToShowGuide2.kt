/*
 * Fills the guide view with its message and sets a tap on it to dismiss the guide. The tap also
 * brings MainActivity forward, selects tab index 4 and switches to that fragment.
 */
package com.belbera.tejiebox.activity

import android.view.View
import android.widget.TextView

import com.belbera.tejiebox.R
import com.belbera.tejiebox.utils.ActivityManager
import com.belbera.tejiebox.widget.EasyGuideLayer

class MainActivityToShowGuide2 (private val activity: MainActivity): Function2<View, EasyGuideLayer.Controller, Unit> {
    override fun invoke(view: View, controller: EasyGuideLayer.Controller) {
        // The !! makes this throw if the guide layout has no tv_guide_msg.
        val textView = view.findViewById<TextView>(R.id.tv_guide_msg)!!
        textView.text = "点击此处进入白嫖页面"
        view.setOnClickListener {
            controller.dismiss()
            ActivityManager.toMainActivity()
            activity.binding.tabMain.currentItem = 4
            activity.toChangeFragment(4, true)
        }
    }
}

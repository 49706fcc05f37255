package com.belbera.tejiebox.activity

import com.belbera.tejiebox.utils.ActivityManager
import com.belbera.tejiebox.widget.EasyGuideLayer

/**
 * Closes the guide and switches the main activity to the tab at index 4.
 */
class ToMainTabGuideAction(val activity: MainActivity) : (EasyGuideLayer.Controller) -> Unit {
    override fun invoke(controller: EasyGuideLayer.Controller) {
        controller.dismiss()
        ActivityManager.toMainActivity()
        // The pager and the fragment switch both use index 4, so a change to one needs the same
        // change to the other.
        activity.binding.tabMain.currentItem = 4
        activity.toChangeFragment(4, true)
    }

}

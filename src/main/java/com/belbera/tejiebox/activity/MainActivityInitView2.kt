/*
 * Implements VersionDialog's update callback with an onUpdate that does nothing.
 */
package com.belbera.tejiebox.activity

import com.belbera.tejiebox.utils.VersionDialog

class MainActivityInitView2: VersionDialog.OnUpdateAPP {
    override fun onUpdate() {
    }
}

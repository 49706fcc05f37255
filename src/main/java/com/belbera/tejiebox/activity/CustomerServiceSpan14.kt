/*
 * A clickable span that, when tapped, hands the activity a fixed question about the box failing to
 * download or update.
 */
package com.belbera.tejiebox.activity

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class CustomerServiceSpan14(
    private val activity: CustomerServiceActivity
) : ClickableSpan() {

    override fun onClick(widget: View) {
        // The answer asks the user to add a contact account so that technicians can look into the
        // cause.
        activity.requestResponseNormalQuest("盒子无法下载或更新", 0,
            "123456789 您加一下这个QQ，让技术排查一下原因")

    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Only the underline is removed. The colour stays as set by super.
        ds.isUnderlineText =false
    }

}

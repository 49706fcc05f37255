/*
 * A clickable span that, when tapped, hands the activity a fixed notice about weekly
 * Tuesday-morning maintenance.
 */
package com.belbera.tejiebox.activity

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class CustomerServiceSpan17(
    private val activity: CustomerServiceActivity
) : ClickableSpan() {

    override fun onClick(widget: View) {
        // The answer says that maintenance starts at 6 am and lasts between one and three hours.
        activity.requestResponseNormalQuest("每周二早上维护", 0,
            "每周二早上6点开始停服维护, 维护时间1-3个小时不等")

    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Only the underline is removed. The colour stays as set by super.
        ds.isUnderlineText =false
    }

}

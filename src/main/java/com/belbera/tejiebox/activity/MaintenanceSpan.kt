/*
 * Clickable text span that posts a fixed maintenance question and its answer to the customer
 * service chat, drawn without the usual underline.
 */
package com.belbera.tejiebox.activity

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class MaintenanceSpan(private val activity: CustomerServiceActivity):ClickableSpan() {
    override fun onClick(widget: View) {
        activity.requestResponseNormalQuest("每周二早上维护", 0,"每周二早上6点开始停服维护, 维护时间1-3个小时不等")
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false //去掉下划线的特殊处理
    }
}

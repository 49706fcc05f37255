/*
 * Clickable text span that posts a fixed question about a banned account and its answer to the
 * customer service chat, drawn without underline.
 */
package com.belbera.tejiebox.activity

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class UnbanQuestSpan(private val activity: CustomerServiceActivity):ClickableSpan() {
    override fun onClick(widget: View) {
        activity.requestResponseNormalQuest("为什么被封号了", 0, "游戏内的问题, 可以在游戏里找到当前游戏里的客服处理")
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false //去掉下划线的特殊处理
    }
}

/*
 * A clickable span that, when tapped, hands the activity a fixed question about why an account was
 * banned, together with its answer.
 */
package com.belbera.tejiebox.activity

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class CustomerServiceSpan16(
    private val activity: CustomerServiceActivity
) : ClickableSpan() {

    override fun onClick(widget: View) {
        // The answer points the user to the support channel inside the game.
        activity.requestResponseNormalQuest("为什么被封号了", 0,
            "游戏内的问题, 可以在游戏里找到当前游戏里的客服处理")

    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Only the underline is removed. The colour stays as set by super.
        ds.isUnderlineText =false
    }

}

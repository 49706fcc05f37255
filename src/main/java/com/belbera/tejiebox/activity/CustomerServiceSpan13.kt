/*
 * A clickable span that, when tapped, hands the activity a fixed question about why free top-up is
 * unavailable, together with its answer.
 */
package com.belbera.tejiebox.activity

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class CustomerServiceSpan13(
    private val activity: CustomerServiceActivity
) : ClickableSpan() {

    override fun onClick(widget: View) {
        // The answer lists four cases, including games with several versions and games whose
        // seller has not enabled the feature.
        activity.requestResponseNormalQuest("为何不能免费充值", 0,
            "1. 一个游戏里包含多个版本无法免费充值\n2. 游戏商家没有打开免费充值功能的话, 该游戏无法免费充值\n3. “全部游戏”里面的游戏不发免费充值\n4. 盒子余额不能充值. 只能白嫖")

    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Only the underline is removed. The colour stays as set by super.
        ds.isUnderlineText =false
    }

}

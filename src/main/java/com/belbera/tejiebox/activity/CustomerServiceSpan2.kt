/*
 * A clickable span that, when tapped, hands the activity a fixed question about downloading the
 * box, together with its prepared answer.
 */
package com.belbera.tejiebox.activity

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class CustomerServiceSpan2(
    private val activity: CustomerServiceActivity
) : ClickableSpan() {

    override fun onClick(widget: View) {
        // The arguments are the question title, 0, and a two-point answer: where to download, and
        // that only phones and tablets are supported.
        activity.requestResponseNormalQuest("如何下载特戒盒子", 0,
            "1. 盒子下载地址是 box.example 在浏览器输入网址下载\n2. 目前只支持手机和平板, 电脑可用模拟器下载盒子")

    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Only the underline is removed. The colour stays as set by super.
        ds.isUnderlineText =false
    }
}

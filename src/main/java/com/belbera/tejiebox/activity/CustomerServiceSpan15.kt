/*
 * A clickable span that, when tapped, hands the activity a fixed question on how claimed in-game
 * balance is used, with its answer.
 */
package com.belbera.tejiebox.activity

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class CustomerServiceSpan15(
    private val activity: CustomerServiceActivity
) : ClickableSpan() {

    override fun onClick(widget: View) {
        // The answer gives two rules: one account per phone per day, and each day's claim expires
        // after 30 days. For example, 10 claimed on the 19th is cleared if still unused on the
        // 20th of the next month.
        activity.requestResponseNormalQuest("游戏内白嫖的余额使用介绍", 0,
            "1. 1个手机每天只能签到一个账号\n2. 当天签到的余额, 30天后会自动到期清除, 比如今天是19号白嫖10块钱, 等到下个月20号这个10块钱没有使用, 清除的就是今天领的10块钱, 明天领的后天领的是不会清除的")

    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Only the underline is removed. The colour stays as set by super.
        ds.isUnderlineText =false
    }

}

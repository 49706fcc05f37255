/*
 * Clickable span for the user agreement text: tapping it opens WebActivity with the type extra set
 * to user_agreement.
 */
package com.belbera.tejiebox.utils

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.belbera.tejiebox.activity.WebActivity

class UserAgreementSpan(private val context: Activity) : ClickableSpan() {
    override fun onClick(widget: View) {
        val intent = Intent(context, WebActivity::class.java)
        intent.putExtra("type", "user_agreement")
        context.startActivity(intent)
    }

    override fun updateDrawState(ds: TextPaint) {
        // Super applies ClickableSpan's default link styling first, so the fixed color and the
        // removed underline set below override it.
        super.updateDrawState(ds)
        ds.color = Color.parseColor("#5F60FF")
        ds.isUnderlineText = false
    }
}

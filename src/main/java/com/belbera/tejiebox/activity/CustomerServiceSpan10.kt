/*
 * A clickable span that draws its text dark, bold and without an underline. Tapping it does
 * nothing.
 */
package com.belbera.tejiebox.activity

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class CustomerServiceSpan10 : ClickableSpan() {

    override fun onClick(widget: View) {

    }

    override fun updateDrawState(ds: TextPaint) {
        // Super runs first, so the link colour and underline it applies are overridden by the
        // lines below.
        super.updateDrawState(ds)
        ds.color = Color.parseColor("#1A1A1A")
        ds.isUnderlineText =false
        ds.isFakeBoldText = true
    }
}

/*
 * Dialog listener whose next step starts IdCardActivity from the activity it was constructed with.
 */
package com.belbera.tejiebox.utils

import android.app.Activity
import android.content.Intent
import com.belbera.tejiebox.activity.IdCardActivity

class Show48HNextListenerTwo(private val context: Activity) : SmartDialogUtils.OnDialogListener {
    override fun next() {
        context.startActivity(Intent(context, IdCardActivity::class.java))
    }
}

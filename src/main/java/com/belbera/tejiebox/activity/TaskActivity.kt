/*
 * Shows the task center screen with a dark navigation bar, and its back button closes it.
 */
package com.belbera.tejiebox.activity

import android.graphics.Color
import com.belbera.tejiebox.base.BaseActivity
import com.belbera.tejiebox.databinding.ActivityTaskBinding

/**
 * 任务中心
 */
class TaskActivity: BaseActivity<ActivityTaskBinding>() {

    override fun doSomething() {

        // Sets the system navigation bar to a fixed dark color.
        window.navigationBarColor = Color.parseColor("#1B1A1F")

        binding.ivbBack.setOnClickListener {
            finish()
        }
    }

    override fun destroy() {
    }

}

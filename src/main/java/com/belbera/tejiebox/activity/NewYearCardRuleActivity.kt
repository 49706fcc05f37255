/*
 * Shows the New Year card rules screen; its only behavior is a back button that plays the click
 * sound and then closes the screen.
 */
package com.belbera.tejiebox.activity

import com.belbera.tejiebox.base.BaseActivity
import com.belbera.tejiebox.databinding.ActivityNewyearcarderuleBinding
import com.belbera.tejiebox.utils.ClickButtonSoundUtils

class NewYearCardRuleActivity : BaseActivity<ActivityNewyearcarderuleBinding>() {
    override fun doSomething() {
        initview()
    }

    private fun initview() {
        binding.ivWebBack.setOnClickListener {
            //音效
            ClickButtonSoundUtils.playClickSound()
            finish()
        }
    }

    override fun destroy() {

    }

}

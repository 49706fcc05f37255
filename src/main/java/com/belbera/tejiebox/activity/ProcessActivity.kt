/*
 * Finishes as soon as doSomething runs, leaving behind a weak reference to itself that getInstance
 * returns.
 */
package com.belbera.tejiebox.activity

import com.belbera.tejiebox.base.BaseActivity
import com.belbera.tejiebox.databinding.ActivityProcessBinding
import java.lang.ref.WeakReference

class ProcessActivity : BaseActivity<ActivityProcessBinding>() {

    override fun doSomething() {
        instance = WeakReference(this)
        finish()
    }

    override fun destroy() {
    }

    companion object {
        /**
         * Being weak, it lets a finished instance be collected, and getInstance then returns null.
         */
        private var instance = WeakReference<ProcessActivity>(null)
        fun getInstance(): ProcessActivity? = instance.get()
    }
}

/*
 * Hosts the ticket list screen: it records itself in a weakly held static slot, closes on a
 * throttled back tap and places a TicketFragment in its container. The fragment is added only when
 * none is there yet.
 */
package com.belbera.tejiebox.activity

import com.belbera.tejiebox.R
import com.belbera.tejiebox.base.BaseActivity
import com.belbera.tejiebox.databinding.ActivityTicketBinding
import com.belbera.tejiebox.fragment.TicketFragment
import com.belbera.tejiebox.utils.disposeWith
import com.jakewharton.rxbinding2.view.RxView
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * 签票(票库)
 */
class TicketActivity: BaseActivity<ActivityTicketBinding>() {

    companion object {
        /**
         * Weakly held, so getInstance returns null after the activity has been collected.
         */
        private var instance = WeakReference<TicketActivity?>(null)
        fun getInstance():TicketActivity? {
            return instance.get()
        }
    }

    override fun doSomething() {
        instance = WeakReference(this)

        // Taps closer than 200 ms apart count once.
        RxView.clicks(binding.ivTicketBack).throttleFirst(200L, TimeUnit.MILLISECONDS).disposeWith(activitySubscriptions)
            .subscribe {
                finish()
            }

        // Places the ticket list fragment in the fl_ticket container; the transaction runs
        // asynchronously after commit. A recreated activity keeps the restored one.
        if (supportFragmentManager.findFragmentById(R.id.fl_ticket) == null) {
            supportFragmentManager.beginTransaction().add(R.id.fl_ticket, TicketFragment()).commit()
        }
    }

    /**
     * Nothing to release; the click subscription is tied to activitySubscriptions.
     */
    override fun destroy() {

    }

}

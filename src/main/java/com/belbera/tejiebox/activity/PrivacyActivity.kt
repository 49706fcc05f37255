/*
 * Shows the privacy screen, with a back button, two rows that open WebActivity for the user and
 * privacy agreements, and a filing line whose whole text is a link. Each button tap is throttled
 * to one per 200 ms and plays a click sound. Each subscription is added to activitySubscriptions.
 * WebActivity decides what to load from the "type" extra, which is "user_agreement",
 * "privacy_agreement" or "filing".
 */
package com.belbera.tejiebox.activity

import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import com.belbera.tejiebox.base.BaseActivity
import com.belbera.tejiebox.databinding.ActivityPrivacyBinding
import com.belbera.tejiebox.utils.ClickButtonSoundUtils
import com.belbera.tejiebox.utils.StatusBarUtils
import com.belbera.tejiebox.utils.disposeWith
import com.jakewharton.rxbinding2.view.RxView
import com.umeng.analytics.MobclickAgent

import io.reactivex.android.schedulers.AndroidSchedulers

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class PrivacyActivity : BaseActivity<ActivityPrivacyBinding>() {

    companion object {
        /**
         * Weak, so instance turns null once the activity is collected.
         */
        private var instanceRef = WeakReference<PrivacyActivity>(null)
        val instance get() = instanceRef.get()
    }

    override fun doSomething() {
        StatusBarUtils.setTextDark(this, true)
        instanceRef = WeakReference(this)
        RxView.clicks(binding.ivPrivacyBack)
            .throttleFirst(200L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { ClickButtonSoundUtils.playClickSound() }
            .disposeWith(activitySubscriptions).subscribe {
                finish()
            }
        RxView.clicks(binding.llUserAgreement)
            .throttleFirst(200L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { ClickButtonSoundUtils.playClickSound() }
            .disposeWith(activitySubscriptions).subscribe {
                startActivity(Intent(this, WebActivity::class.java).apply {
                    putExtra("type", "user_agreement")
                })
            }
        RxView.clicks(binding.llPrivacyAgreement)
            .throttleFirst(200L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { ClickButtonSoundUtils.playClickSound() }
            .disposeWith(activitySubscriptions).subscribe {
                startActivity(Intent(this, WebActivity::class.java).apply {
                    putExtra("type", "privacy_agreement")
                })
            }
        with(binding.tvPrivacyAppFiling) {
            // LinkMovementMethod is needed for a ClickableSpan to receive taps; without it, the
            // text would not respond.
            movementMethod = LinkMovementMethod.getInstance()
            linksClickable = true
            setLinkTextColor(Color.BLUE)
            // A transparent highlight hides the pressed background on the link.
            highlightColor = Color.TRANSPARENT
            // Reuses whatever text the layout already holds; only clickability and colour are
            // added.
            val text = this.text
            val spannableString = SpannableString(text)
            // The span covers from 0 to the full length, so a tap anywhere on the text opens the
            // filing page.
            spannableString.setSpan(
                MyClickableSpan(),
                0,
                spannableString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            this.text = spannableString
        }
    }

    /**
     * Inner class, so onClick can start an activity from this screen.
     */
    inner class MyClickableSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            startActivity(Intent(this@PrivacyActivity, WebActivity::class.java).apply {
                putExtra("type", "filing")
            })
        }

    }

    override fun destroy() {
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

}

/*
 * Base for screens with a view binding. onCreate inflates VB by reflection, wraps its root through
 * LargeScreenUtils, registers with Aria and only then calls doSomething, so subclasses can read
 * binding from doSomething on. clicks turns taps into a throttled Rx stream held in
 * activitySubscriptions. onResume calls BoxMainProcessMemory and ends a stored play session.
 * onDestroy runs the subclass's destroy before it clears the subscriptions and unregisters from
 * Aria.
 */
package com.belbera.tejiebox.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadTaskListener
import com.arialyy.aria.core.task.DownloadTask
import com.belbera.tejiebox.utils.BoxMainProcessMemory
import com.belbera.tejiebox.utils.ClickButtonSoundUtils
import com.belbera.tejiebox.utils.LargeScreenUtils
import com.belbera.tejiebox.utils.SPUtils
import com.belbera.tejiebox.utils.UploadPlayTimeUtils
import com.belbera.tejiebox.utils.disposeWith
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.lang.reflect.ParameterizedType
import java.util.concurrent.TimeUnit

/**
 * VB is inflated from the type argument the subclass gives, inside onCreate; doSomething runs once
 * the view is set. Aria's download callbacks reach every screen; those that download override them.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(), DownloadTaskListener {

    /**
     * This stays null until onCreate inflates it, and reading binding before then throws at the !!
     * in the getter.
     */
    private var viewBinding: VB? = null

    /**
     * The property's own getter would clash with getBinding() on the JVM. JvmName renames the
     * getter to binding() for Java callers.
     */
    @get:JvmName("binding")
    val binding: VB
        get() = viewBinding!!

    /**
     * Returns the same object as the binding property, under the ordinary getter name.
     */
    fun getBinding(): VB = binding

    /**
     * Cleared in onDestroy.
     */
    val activitySubscriptions = CompositeDisposable()

    abstract fun doSomething()

    /** Runs [action] on a tap of [view]: taps within 200 ms of one another count once, each with the click sound. */
    protected fun clicks(view: View, action: () -> Unit) {
        // throttleFirst passes the first tap and drops the others for the next 200 ms. For
        // example, taps at 0, 150 and 250 ms run action at 0 and at 250 ms.
        RxView.clicks(view)
            .throttleFirst(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { ClickButtonSoundUtils.playClickSound() }
            .disposeWith(activitySubscriptions)
            .subscribe { action() }
    }

    /**
     * Every subclass must supply this. It runs at the start of onDestroy, while binding is still
     * set.
     */
    abstract override fun destroy()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflation has to come first because setContentView and doSomething both read binding.
        viewBinding = inflateBinding()
        setContentView(LargeScreenUtils.wrapContentView(this, binding.root))
        // Registration routes Aria's download callbacks to the listener methods below until
        // onDestroy unregisters.
        Aria.download(this).register()
        doSomething()
    }

    /**
     * inflateBinding walks up from the runtime class to the first superclass written as
     * BaseActivity<X>, then calls X's static inflate(LayoutInflater). For example, WebActivity
     * extends BaseActivity<ActivityWebBinding>, so the first step finds ActivityWebBinding and
     * calls its inflate.
     */
    @Suppress("UNCHECKED_CAST")
    private fun inflateBinding(): VB {
        var cls: Class<*> = javaClass
        while (true) {
            val type = cls.genericSuperclass
            // For a subclass of a subclass, the first genericSuperclass is not BaseActivity, so
            // the loop climbs one class at a time until it reaches the parameterized BaseActivity.
            if (type is ParameterizedType && type.rawType == BaseActivity::class.java) {
                // Index 0 is VB, the only type argument. The cast to Class throws if that argument
                // is itself generic.
                val vbClass = type.actualTypeArguments[0] as Class<*>
                return vbClass.getMethod("inflate", LayoutInflater::class.java)
                    .invoke(null, layoutInflater) as VB
            }
            cls = cls.superclass
        }
    }

    override fun onResume() {
        super.onResume()
        BoxMainProcessMemory.restoreOnActivityResume(this)
        // Back in the box from the game: the play session it opened ends.
        if (SPUtils.getLong("session_id") != 0L) UploadPlayTimeUtils.gameOver()
    }

    override fun onDestroy() {
        // The subclass cleanup runs first, while the subscriptions and the Aria registration are
        // still live.
        destroy()
        activitySubscriptions.clear()
        Aria.download(this).unRegister()
        super.onDestroy()
    }

    override fun onWait(task: DownloadTask?) {}

    override fun onPre(task: DownloadTask?) {}

    override fun onTaskPre(task: DownloadTask?) {}

    override fun onTaskResume(task: DownloadTask?) {}

    override fun onTaskStart(task: DownloadTask?) {}

    override fun onTaskStop(task: DownloadTask?) {}

    override fun onTaskCancel(task: DownloadTask?) {}

    override fun onTaskFail(task: DownloadTask?, e: Exception?) {}

    override fun onTaskComplete(task: DownloadTask?) {}

    override fun onTaskRunning(task: DownloadTask?) {}

    override fun onNoSupportBreakPoint(task: DownloadTask?) {}
}

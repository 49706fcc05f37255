/*
 * Wraps an Android Dialog tied to one Activity and holds a ViewBinding that a caller-supplied
 * inflater block builds; the binding is then read through a non-null accessor. While the dialog is
 * started, it observes the activity's lifecycle and dismisses itself when the activity is
 * destroyed. On stop, dismiss, a failed show, or a show for a finishing activity, it detaches that
 * observer and runs every registered release callback once. After a successful show on large
 * screens, the window width is capped.
 */
package com.belbera.tejiebox.base

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.belbera.tejiebox.utils.LargeScreenUtils
import com.belbera.tejiebox.utils.LogUtils

class BaseDialog<VB : ViewBinding>(
    private val activity: Activity,
    themeResId: Int
) :
    Dialog(activity, themeResId) {
    private var viewBinding: VB? = null
    private val releaseCallbacks = mutableListOf<() -> Unit>()

    /**
     * Throws IllegalArgumentException if read before setContentView(block) has stored a binding.
     */
    val binding: VB
        get() = requireNotNull(viewBinding)

    // Close the dialog together with its owning activity
    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            dismiss()
        }
    }

    fun belongsTo(owner: Activity) = activity == owner

    fun addReleaseCallback(callback: () -> Unit) {
        releaseCallbacks.add(callback)
    }

    override fun onStart() {
        super.onStart()
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(lifecycleObserver)
    }

    override fun onStop() {
        super.onStop()
        releaseReferences()
    }

    private fun releaseReferences() {
        (activity as? LifecycleOwner)?.lifecycle?.removeObserver(lifecycleObserver)
        // Copying and clearing before invoking means that when both onStop and dismiss release,
        // each callback runs only once, and callbacks added during invocation wait for the next
        // release.
        val callbacks = releaseCallbacks.toList()
        releaseCallbacks.clear()
        callbacks.forEach { it.invoke() }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Acts only when focus is gained and the decor view has zero height or width, forcing
        // another layout pass.
        if (hasFocus && window != null && (window?.decorView?.height == 0 || window?.decorView?.width == 0)) {
            LogUtils.d("Dialog 布局异常,重新布局")
            window?.decorView?.requestLayout()
        }
    }


    fun setContentView(block: (inflater: LayoutInflater) -> VB) {
        val inflater = layoutInflater
        viewBinding = block(inflater)
        setContentView(binding.root)
    }

    override fun show() {
        // Skips showing for a finishing or destroyed activity but still releases observer and
        // callbacks.
        if (activity.isFinishing || activity.isDestroyed) {
            releaseReferences()
            return
        }
        try {
            super.show()
            applyLargeScreenWindow()
        } catch (e: Exception) {
            releaseReferences()
            LogUtils.d("Dialog show failed: ${e.message}")
        }
    }

    override fun dismiss() {
        try {
            // Exceptions from super.dismiss are logged and swallowed; finally guarantees release
            // runs either way.
            super.dismiss()
        } catch (e: Exception) {
            LogUtils.d("Dialog dismiss failed: ${e.message}")
        } finally {
            releaseReferences()
        }
    }

    private fun applyLargeScreenWindow() {
        if (!LargeScreenUtils.isLargeScreen(context)) return
        val currentWindow = window ?: return
        val maxWidth = LargeScreenUtils.getContentMaxWidthPx(context)
        // The capped width goes into both the window attributes and setLayout, while the height
        // wraps content.
        currentWindow.attributes = currentWindow.attributes.apply {
            width = maxWidth
        }
        currentWindow.setLayout(maxWidth, WindowManager.LayoutParams.WRAP_CONTENT)
    }
}

/*
 * doSomething sets the title from the type extra and shows the last four digits of the saved phone
 * number, then wires the send and confirm buttons. Both buttons build the full number through
 * phoneOrNull and go through request, which shows a loading dialog, toasts the server's message
 * and branches on the code. A successful send starts the resend countdown in toShowTime, and a
 * successful verify closes the screen.
 */
package com.belbera.tejiebox.activity

import com.belbera.tejiebox.R
import com.belbera.tejiebox.base.BaseActivity
import com.belbera.tejiebox.bean.BaseBean
import com.belbera.tejiebox.databinding.ActivityVerificationCodeBinding
import com.belbera.tejiebox.http.RetrofitUtils
import com.belbera.tejiebox.utils.ActivityManager
import com.belbera.tejiebox.utils.HttpExceptionUtils
import com.belbera.tejiebox.utils.LogUtils
import com.belbera.tejiebox.utils.SPUtils
import com.belbera.tejiebox.utils.SmartDialogUtils
import com.belbera.tejiebox.utils.StatusBarUtils
import com.belbera.tejiebox.utils.ToastUtils
import com.belbera.tejiebox.utils.disposeWith
import com.umeng.analytics.MobclickAgent
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * The user proves the account's phone is theirs: types the start of the bound number (its last four
 * digits are shown), gets a code on it and sends the code back. The extra "type" (TITLE) says what
 * the check is for.
 */
class VerificationCodeActivity : BaseActivity<ActivityVerificationCodeBinding>() {

    /**
     * verifyCode receives the constant's name, not its title text.
     */
    enum class TITLE(val title: String) {
        FIRST_USE_BALANCE("首次使用余额，请验证手机号")
    }

    private lateinit var type: TITLE
    private var timer: Disposable? = null

    /** Seconds before another code may be sent. */
    private var lastTime = 59

    override fun doSomething() {
        StatusBarUtils.setTextDark(this, true)
        // Falls back to FIRST_USE_BALANCE when the extra is missing or is not a TITLE.
        type = intent.getSerializableExtra("type") as? TITLE ?: TITLE.FIRST_USE_BALANCE
        binding.tvVerificationCodeTitle.text = type.title
        // Keeps at most the last four characters of the saved number; with none saved the end
        // field is empty.
        binding.tvVerificationCodePhoneEnd.text = SPUtils.getString("phone_number").orEmpty().takeLast(4)

        clicks(binding.ivVerificationCodeClose) {
            finish()
        }
        clicks(binding.tvVerificationCodeSend) {
            phoneOrNull()?.let { phone ->
                request(RetrofitUtils.builder().sendCode(phone)) { toShowTime() }
            }
        }
        clicks(binding.tvVerificationCodeSure) {
            val phone = phoneOrNull() ?: return@clicks
            val code = binding.etVerificationCodeCode.text.toString().trim()
            if (code.isEmpty()) {
                ToastUtils.show("请输入验证码")
                return@clicks
            }
            // Sends type.name, for example FIRST_USE_BALANCE.
            request(RetrofitUtils.builder().verifyCode(phone, code, type.name)) { finish() }
        }
    }

    /** The whole number: the typed start and the shown end; null (with a toast) when incomplete. */
    private fun phoneOrNull(): String? {
        val start = binding.etVerificationCodePhoneStart.text.toString().trim()
        if (start.isEmpty()) {
            ToastUtils.show("请输入手机号")
            return null
        }
        // Typed 1381234 plus the shown 5678 gives 13812345678, which is 11 characters. A total
        // under 11 is rejected here, but a longer one is not.
        val phone = start + binding.tvVerificationCodePhoneEnd.text
        if (phone.length < 11) {
            ToastUtils.show("请输入完整的手机号")
            return null
        }
        return phone
    }

    /** Runs [call]; on code 1 shows its msg and runs [onSuccess]. */
    private fun request(call: Flowable<BaseBean>, onSuccess: () -> Unit) {
        SmartDialogUtils.showLoadingDialog(this)
        call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(activitySubscriptions)
            .subscribe({
                SmartDialogUtils.dismissLoadingDialog()
                ToastUtils.show(it.msg)
                // Code -1 leads to the splash screen; any other code besides 1 clears the typed
                // code so it can be entered again.
                when (it.code) {
                    1 -> onSuccess()
                    -1 -> ActivityManager.toSplashActivity(this)
                    else -> binding.etVerificationCodeCode.setText("")
                }
            }, {
                SmartDialogUtils.dismissLoadingDialog()
                LogUtils.d(javaClass.simpleName + "=fail=>" + it.message)
                ToastUtils.show(HttpExceptionUtils.getExceptionMsg(this, it))
            })
    }

    private fun toShowTime() {
        // Disposes any earlier timer first, so two countdowns never decrement lastTime together.
        timer?.dispose()
        // Ticks at once and then every second. Starting from 59, the button reads 59s down to 1s
        // over 59 ticks; the 60th tick resets lastTime to 59 and enables the button again.
        timer = Observable.interval(0L, 1L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(activitySubscriptions)
            .subscribe {
                if (lastTime > 0) {
                    binding.tvVerificationCodeSend.isEnabled = false
                    binding.tvVerificationCodeSend.text = getString(R.string.resend) + "(${lastTime}s)"
                    lastTime--
                } else {
                    lastTime = 59
                    timer?.dispose()
                    binding.tvVerificationCodeSend.isEnabled = true
                    binding.tvVerificationCodeSend.text = getString(R.string.resend)
                }
            }
    }

    override fun destroy() {
        timer?.dispose()
        timer = null
    }

    override fun onResume() {
        super.onResume()
        // Reports resume and pause to MobclickAgent for usage statistics.
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }
}

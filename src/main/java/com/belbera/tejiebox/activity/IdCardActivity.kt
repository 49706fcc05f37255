/*
 * Checks two typed fields, sends them through RetrofitUtils and then acts on the code in the
 * reply. A loading dialog stays up while the request runs. doSomething wires the back and next
 * taps once. toSubmit runs the request on the io scheduler and handles the reply on the main
 * thread. The request is tied to activitySubscriptions, so it ends together with this screen. The
 * analytics session calls are paired in onResume and onPause.
 */
package com.belbera.tejiebox.activity

import com.belbera.tejiebox.base.BaseActivity
import com.belbera.tejiebox.databinding.ActivityIdCardBinding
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
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Real-name check: name and id number go to the server; once it accepts them they are kept in SP
 * (is_have_id, id_name, id_num) for the sign-in and recharge screens that ask for them.
 */
class IdCardActivity : BaseActivity<ActivityIdCardBinding>() {

    override fun doSomething() {
        StatusBarUtils.setTextDark(this, true)
        clicks(binding.ivIdCardBack) {
            finish()
        }
        clicks(binding.tvIdCardNext) {
            toSubmit()
        }
    }

    private fun toSubmit() {
        // Both fields are trimmed, so input made only of spaces counts as empty and stops before
        // any request. The name is checked first, so when both fields are empty only the name
        // prompt shows.
        val name = binding.etIdCardName.text.toString().trim()
        val idNum = binding.etIdCardId.text.toString().trim()
        if (name.isEmpty()) {
            ToastUtils.show("请输入真实姓名")
            return
        }
        if (idNum.isEmpty()) {
            ToastUtils.show("请输入身份证号")
            return
        }
        // The success and error callbacks both dismiss this dialog as their first step, whatever
        // the outcome.
        SmartDialogUtils.showLoadingDialog(this)
        RetrofitUtils.builder()
            .idCard(name, idNum)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(activitySubscriptions)
            .subscribe({
                SmartDialogUtils.dismissLoadingDialog()
                // Only code 1 stores the values and closes the form. Code -1 shows the message and
                // passes control to ActivityManager.toSplashActivity. Any other code only shows
                // the message and leaves the form open for another try.
                when (it.code) {
                    1 -> {
                        // The stored values are the trimmed ones that were sent, not the raw field
                        // text.
                        SPUtils.putValue("is_have_id", 1)
                        SPUtils.putValue("id_name", name)
                        SPUtils.putValue("id_num", idNum)
                        ToastUtils.show(it.msg)
                        finish()
                    }
                    -1 -> {
                        ToastUtils.show(it.msg)
                        ActivityManager.toSplashActivity(this)
                    }
                    else -> ToastUtils.show(it.msg)
                }
            }, {
                SmartDialogUtils.dismissLoadingDialog()
                LogUtils.d(javaClass.simpleName + "=fail=>" + it.message)
                // The raw throwable message goes only to the log. The user sees the text that
                // HttpExceptionUtils derives from the throwable.
                ToastUtils.show(HttpExceptionUtils.getExceptionMsg(this, it))
            })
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

/*
 * Takes a phone number on the first page of SMS login, checks it and the agreement box, then asks
 * the server to send a code. On success it stores the send time in preferences and posts a sticky
 * LoginChangePage with the area code and phone. Clicks arrive as throttled RxBinding streams. The
 * network call joins the same CompositeDisposable, which is cleared when the view is destroyed.
 */
package com.belbera.tejiebox.fragment

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.belbera.tejiebox.activity.LoginActivity
import com.belbera.tejiebox.activity.WebActivity
import com.belbera.tejiebox.databinding.FragmentLoginNormalBinding
import com.belbera.tejiebox.event.LoginChangePage
import com.belbera.tejiebox.http.RetrofitUtils
import com.belbera.tejiebox.utils.HttpExceptionUtils
import com.belbera.tejiebox.utils.LogUtils
import com.belbera.tejiebox.utils.SPUtils
import com.belbera.tejiebox.utils.SmartDialogUtils
import com.belbera.tejiebox.utils.ToastUtils
import com.belbera.tejiebox.utils.disposeWith
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

/**
 * The phone page of the SMS login: phone number, agreement box and links. A sent code opens the
 * code page (LoginSecondFragment) through the sticky LoginChangePage.
 */
class LoginNormalFragment : Fragment() {
    private var _binding: FragmentLoginNormalBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Holds every click and request subscription of the current view. clear in onDestroyView
     * disposes them but keeps the container usable for the next view.
     */
    private val viewSubscriptions = CompositeDisposable()

    companion object {
        /** Mainland numbers only: the area code is fixed. */
        const val AREA_CODE = "+86"
        // toGetCode rejects trimmed input shorter than this and makes no other length or digit
        // check itself.
        const val PHONE_LENGTH = 11
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoginNormalBinding.inflate(inflater, container, false)
        initView(binding)
        return binding.root
    }

    private fun initView(view: FragmentLoginNormalBinding) {
        // Ticked for good by the first successful login.
        view.cbLoginFirst.isChecked = SPUtils.getBoolean("isCheckAgreement")
        // The account login has no screen in this app (its layouts stay unused).
        view.tvLoginFirstAccount.visibility = View.GONE

        // throttleFirst passes the first click and drops any others within 200 ms, so a double tap
        // fires only once.
        RxView.clicks(view.ivLoginFirstBack)
            .throttleFirst(200, TimeUnit.MILLISECONDS)
            .disposeWith(viewSubscriptions)
            .subscribe { requireActivity().finish() }
        RxView.clicks(view.tvLoginFirstUserAgreement)
            .throttleFirst(200, TimeUnit.MILLISECONDS)
            .disposeWith(viewSubscriptions)
            .subscribe { toAgreement("user_agreement") }
        RxView.clicks(view.tvLoginFirstPrivacyAgreement)
            .throttleFirst(200, TimeUnit.MILLISECONDS)
            .disposeWith(viewSubscriptions)
            .subscribe { toAgreement("privacy_agreement") }
        RxView.clicks(view.tvLoginFirstLogin)
            .throttleFirst(200, TimeUnit.MILLISECONDS)
            .disposeWith(viewSubscriptions)
            .subscribe { toGetCode(view) }
    }

    private fun toAgreement(type: String) {
        startActivity(Intent(requireActivity(), WebActivity::class.java).putExtra("type", type))
    }

    private fun toGetCode(view: FragmentLoginNormalBinding) {
        // Trimmed first, so surrounding spaces neither count toward the length nor reach the
        // server.
        val phone = view.etLoginFirstPhone.text.toString().trim()
        if (phone.isEmpty()) {
            ToastUtils.show("请输入手机号")
            return
        }
        // For example, a 10-character entry stops here, while an 11-character one passes on.
        if (phone.length < PHONE_LENGTH) {
            ToastUtils.show("请输入正确的手机号")
            return
        }
        if (!view.cbLoginFirst.isChecked) {
            ToastUtils.show("请先阅读并同意《用户协议》和《隐私政策》")
            return
        }
        // Both callbacks below dismiss this dialog, one on a server reply and one on an error.
        SmartDialogUtils.showLoadingDialog(requireActivity())
        RetrofitUtils.builder()
            .sendCode(phone)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(viewSubscriptions)
            .subscribe({
                SmartDialogUtils.dismissLoadingDialog()
                // Code 1 means the code was sent; any other code shows the server's msg and stays
                // on this page.
                if (it.code == 1) {
                    // The code page counts its resend lock from this stamp.
                    SPUtils.putValue("code_time", SystemClock.uptimeMillis())
                    // Sticky, so a subscriber that registers after this post still receives the
                    // page change.
                    EventBus.getDefault()
                        .postSticky(LoginChangePage(LoginActivity.PAGE_CODE, AREA_CODE, phone))
                } else {
                    ToastUtils.show(it.msg)
                }
            }, {
                SmartDialogUtils.dismissLoadingDialog()
                LogUtils.d(javaClass.simpleName + "=fail=>" + it.message)
                // The throwable is turned into the toast text with the help of the context.
                ToastUtils.show(HttpExceptionUtils.getExceptionMsg(requireContext(), it))
            })
    }

    override fun onDestroyView() {
        // Disposing first stops throttled clicks and a pending sendCode from calling back while
        // the view is torn down.
        viewSubscriptions.clear()
        _binding = null
        super.onDestroyView()
    }
}

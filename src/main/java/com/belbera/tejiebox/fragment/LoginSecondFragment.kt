/*
 * Runs the second step of a phone login. It shows where the code was sent, counts down until the
 * code can be resent, mirrors the typed code into six digit boxes and logs in once six characters
 * are present. onCreate reads the area code and phone from the arguments, and onCreateView builds
 * the view, restores the countdown and starts the timer. Text changes then lead to toLogin, which
 * on success stores the session through SPUtils, posts a sticky LoginStatusChange on EventBus and
 * finishes the host activity. The view-bound Rx chains pass through viewSubscriptions, which
 * onDestroyView clears before the binding is dropped.
 */
package com.belbera.tejiebox.fragment

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.Intent
import androidx.fragment.app.Fragment
import com.belbera.tejiebox.R
import com.belbera.tejiebox.activity.MainActivity
import com.belbera.tejiebox.base.BaseAppUpdateSetting
import com.belbera.tejiebox.bean.GameInfo4ClipboardBean
import com.belbera.tejiebox.databinding.FragmentLoginSecondBinding
import com.belbera.tejiebox.event.LoginChangePage
import com.belbera.tejiebox.event.LoginStatusChange
import com.belbera.tejiebox.http.RetrofitUtils
import com.belbera.tejiebox.myapp.MyApp
import com.belbera.tejiebox.utils.GetDeviceId
import com.belbera.tejiebox.utils.HttpExceptionUtils
import com.belbera.tejiebox.utils.IPMacAndLocationUtils
import com.belbera.tejiebox.utils.LogUtils
import com.belbera.tejiebox.utils.LoginUtils
import com.belbera.tejiebox.utils.PromoteUtils
import com.belbera.tejiebox.utils.SPUtils
import com.belbera.tejiebox.utils.SmartDialogUtils
import com.belbera.tejiebox.utils.ToastUtils
import com.belbera.tejiebox.utils.disposeWith
import com.belbera.tejiebox.utils.releaseAdapters
import com.google.gson.Gson
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

/**
 * The lastTime field holds the seconds left on the resend countdown and is shared by the restore
 * step in onCreateView, the timer and toGetCode; phone is required by both network calls.
 */
class LoginSecondFragment : Fragment() {
    private var _binding: FragmentLoginSecondBinding? = null
    /**
     * Throws if read after onDestroyView has set _binding to null, so it is only valid between
     * onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Cleared rather than disposed in onDestroyView, so the same composite can accept new
     * subscriptions if the view is created again.
     */
    private val viewSubscriptions = CompositeDisposable()

    private var timer: Disposable? = null
    /**
     * Each timer tick shows this value and then decrements it, so starting at 59 the label runs
     * from 59s down to 1s before resend is enabled.
     */
    private var lastTime = 59
    private var sendCodeObservable: Disposable? = null
    /**
     * Kept so onDestroy can dispose a pending login request.
     */
    private var loginObservable: Disposable? = null


    private var areaCode: String? = null
    private var phone: String? = null

    companion object {
        const val AREA_CODE = "area_code"
        const val PHONE = "phone"

        /**
         * The values travel in the arguments bundle and are read back in onCreate.
         */
        fun newInstance(areaCode: String, phone: String): LoginSecondFragment {
            val fragment = LoginSecondFragment()
            val bundle = Bundle()
            bundle.putString(AREA_CODE, areaCode)
            bundle.putString(PHONE, phone)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments both fields stay null, and the phone!! calls in toLogin and toGetCode
        // would then throw.
        arguments?.let {
            areaCode = it.getString(AREA_CODE)
            phone = it.getString(PHONE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoginSecondBinding.inflate(inflater, container, false)
        val view = binding
        initView(view)

        //刚接收验证码就退出、从登录验证重列表
        var lastTime = SPUtils.getLong("code_time", 0)
        val nowTime = SystemClock.uptimeMillis()
        // The adjustment applies only when a time is stored, at most 60 seconds have passed and
        // the clock has not gone backwards. SystemClock.uptimeMillis restarts at boot, so a value
        // saved before a reboot is usually larger than nowTime and is ignored.
        if (lastTime != 0L && (nowTime - lastTime <= 60 * 1000) && nowTime >= lastTime) {
            // Subtracts whole elapsed seconds: stored 100000 and now 130000 give 30 s, so the
            // countdown resumes at 29. At exactly 60000 ms the result is -1, and the first tick
            // then takes the else branch and enables resend at once.
            this.lastTime -= ((nowTime - lastTime) / 1000L).toInt()
        }

        toShowTime(view)
        return view.root
    }

    private fun toShowTime(view: FragmentLoginSecondBinding) {
        // Disposing any earlier timer keeps a successful resend from running two countdowns on the
        // same label.
        timer?.dispose()
        // The first tick fires immediately, so the count appears with no one-second gap; results
        // are observed on the main thread because the callback touches views.
        timer = Observable.interval(
            0L,
            1L,
            TimeUnit.SECONDS
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(viewSubscriptions)
            .subscribe({
                // While the app is in the background, ticks are skipped without decrementing, so
                // the countdown pauses rather than running on.
                if (!MyApp.isBackground) {
                    if (lastTime > 0) {
                        view.tvLoginSecondReSend.isEnabled = false
                        view.tvLoginSecondReSend.text =
                            getString(R.string.resend) + "(${lastTime}s)"
                        lastTime--
                    } else {
                        // Resetting to 59 before stopping means the next toShowTime call starts a
                        // full countdown.
                        lastTime = 59
                        // Disposing from inside its own callback ends the interval, so this branch
                        // runs once per countdown.
                        timer?.dispose()
                        view.tvLoginSecondReSend.isEnabled = true
                        view.tvLoginSecondReSend.text = getString(R.string.resend)
                    }
                }

            }, {})
    }

    private fun initView(view: FragmentLoginSecondBinding) {

        view.tvLoginSecondPhone.text = getString(R.string.send_to) + " $areaCode $phone"
        // throttleFirst keeps only the first tap in each 200 ms window, so a double tap posts one
        // event. The LoginChangePage event is sticky, so subscribers that register later also
        // receive it.
        RxView
            .clicks(view.ivLoginSecondBack)
            .throttleFirst(200, TimeUnit.MILLISECONDS)
            .disposeWith(viewSubscriptions)
            .subscribe {
                //退出
                EventBus.getDefault()
                    .postSticky(LoginChangePage(2, null, null))
            }

        // The label is disabled during the countdown, and a disabled view delivers no clicks, so a
        // resend can only start after the countdown ends.
        RxView
            .clicks(view.tvLoginSecondReSend)
            .throttleFirst(200, TimeUnit.MILLISECONDS)
            .disposeWith(viewSubscriptions)
            .subscribe {
                //发验证码
                toGetCode(view)
            }

        // skipInitialValue stops the empty starting text from being emitted at subscription, so
        // the boxes keep their layout state until the first edit.
        RxTextView
            .textChanges(view.etLoginSecondCode)
            .skipInitialValue()
            .disposeWith(viewSubscriptions)
            .subscribe {
                changeCodeBg(it.toString(), view)
                // Login fires whenever the text reaches exactly six characters, including after a
                // digit is deleted and retyped. Clearing the field after a rejected code re-enters
                // this callback with an empty string, which resets the boxes.
                if (it.length == 6) {
                    toLogin(it.toString())  //收集完成，登录
                }
            }
    }

    private fun toLogin(code: String) {
        // Channel and version become null when no clipboard data is available and are passed on as
        // null.
        val gameInfo = GameInfo4ClipboardBean.getData()
        val channel = gameInfo?.channelId
        val version = gameInfo?.version
        // -1 is the stored marker for no value and is turned into null, so it is not sent as an
        // id.
        val needJumpGameId4Update =
            SPUtils.getInt("needJumpGameId4Update", -1).let {
                if (it == -1) null else it
            }
        val openInstallInfo = SPUtils.getString("openInstallInfo")

        // The loading dialog is dismissed in both the success and the error callback below.
        SmartDialogUtils.showLoadingDialog(requireActivity())
        // code.toInt() sends the code as a number, so a six-character entry that is not numeric
        // throws here before any request is made.
        val flowable = RetrofitUtils.builder()
            .login(
                phone!!,
                code.toInt(),
                GetDeviceId.getDeviceId(requireActivity()),
                channel,
                needJumpGameId4Update,
                version,
                openInstallInfo,
                IPMacAndLocationUtils.getLatitude(requireActivity()),//纬度
                IPMacAndLocationUtils.getLongitude(requireActivity()),//经度
                SPUtils.getString("activate_channel_code")
            )
            .also {
                // This block runs as soon as the request object is built, before subscription. The
                // stored session values are therefore already cleared while the request is in
                // flight, and they stay cleared if it fails.
                SPUtils.putValue("login_token", null)
                SPUtils.putValue("phone_number", null)
                SPUtils.putValue("login_account", null)
                SPUtils.putValue("user_id", null)
                SPUtils.putValue("user_id_new", null)
                SPUtils.putValue("is_have_id", 0)
                SPUtils.putValue("id_name", null)
                SPUtils.putValue("id_num", null)
            }
        loginObservable = flowable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(viewSubscriptions)
            .subscribe({
                LogUtils.d(javaClass.simpleName + "=success==>" + it?.code + "," + it?.msg)
                SmartDialogUtils.dismissLoadingDialog()
                // Runs for every response, accepted or not, but not in the error callback, where
                // the stored game id is kept for the next attempt.
                SPUtils.putValue("needJumpGameId4Update", -1)
                if (it != null) {
                    // Code 1 is the only value treated as success; any other code shows the server
                    // message, if there is one, and clears the input.
                    if (it.code == 1) {
                        SPUtils.putValue("openInstallUsed", true)
                        SPUtils.putValue("isCheckAgreement", true)
                        SPUtils.putValue("login_token", it.data?.token)
                        SPUtils.putValue("phone_number", it.data?.phone)
                        SPUtils.putValue("login_account", it.data?.account)
                        SPUtils.putValue("is_have_id", it.data?.id_card)
                        SPUtils.putValue("user_id", it.data?.user_id)
                        SPUtils.putValue("user_id_new", it.data?.user_id_raw)
                        // Name and number are stored only when id_card is 1; otherwise they stay
                        // null from the clearing done before the request.
                        if (it.data?.id_card == 1) {
                            SPUtils.putValue("id_name", it.data?.card_name)
                            SPUtils.putValue("id_num", it.data?.car_num)
                        }
                        BaseAppUpdateSetting.applyH5FlagsIfPresent(
                            it.data?.display_h5_games,
                            it.data?.h5_games_bottom
                        )
                        if (it.data?.first_login == 1) {
                            PromoteUtils.promote(requireActivity())
                        }

                        // 登录成功
                        EventBus.getDefault().removeStickyEvent(LoginChangePage::class.java)
                        EventBus.getDefault()
                            .postSticky(
                                LoginStatusChange(
                                    true, it.data?.phone, it.data?.account, false,
                                    it.data?.first_login == 1
                                )
                            )
                        LoginUtils.onLoginFinished()

                        // Finishing the host activity ends the login flow, and nothing on the
                        // success path touches binding afterwards.
                        requireActivity().finish()
                    } else {
                        it.msg?.also {
                            ToastUtils.show(it)
                        }
                        // Setting empty text fires the text-change subscription, which redraws all
                        // six boxes empty with the first one highlighted.
                        binding.etLoginSecondCode.setText("")
                    }
                } else {
                    // A null body is reported with a generic message and leaves the typed code in
                    // place.
                    ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                }
            }, {
                SmartDialogUtils.dismissLoadingDialog()
                LogUtils.d(javaClass.simpleName + "=fail=>" + it.message)
                // HttpExceptionUtils turns the throwable into the text shown in the toast.
                val msg = HttpExceptionUtils.getExceptionMsg(requireContext(), it)
                ToastUtils.show(msg)
            })


    }

    private fun toMain() {
        SPUtils.putValue("is_login", true)
        val intent = Intent(activity, MainActivity::class.java)
        startActivity(intent)
        activity?.finish()
    }

    /**
     * Each call first resets all six boxes to blank and unentered, then fills boxes 1 to n with
     * the first n characters and highlights box n+1. For "123", boxes 1–3 show 1, 2 and 3 as
     * entered and box 4 is highlighted. At six characters no box is highlighted, and a length
     * above six matches no branch, which leaves every box blank.
     */
    private fun changeCodeBg(code: String, view: FragmentLoginSecondBinding) {
        view.tvCode1.setBackgroundResource(R.drawable.bg_code_unenter)
        view.tvCode2.setBackgroundResource(R.drawable.bg_code_unenter)
        view.tvCode3.setBackgroundResource(R.drawable.bg_code_unenter)
        view.tvCode4.setBackgroundResource(R.drawable.bg_code_unenter)
        view.tvCode5.setBackgroundResource(R.drawable.bg_code_unenter)
        view.tvCode6.setBackgroundResource(R.drawable.bg_code_unenter)

        view.tvCode1.text = ""
        view.tvCode2.text = ""
        view.tvCode3.text = ""
        view.tvCode4.text = ""
        view.tvCode5.text = ""
        view.tvCode6.text = ""

        when (code.length) {
            0 -> {
                // An empty code highlights only the first box.
                view.tvCode1.setBackgroundResource(R.drawable.bg_code_entering)
            }
            1 -> {
                view.tvCode2.setBackgroundResource(R.drawable.bg_code_entering)

                view.tvCode1.text = code[0].toString()

                view.tvCode1.setBackgroundResource(R.drawable.bg_code_entered)
            }
            2 -> {
                view.tvCode3.setBackgroundResource(R.drawable.bg_code_entering)

                view.tvCode1.text = code[0].toString()
                view.tvCode2.text = code[1].toString()

                view.tvCode1.setBackgroundResource(R.drawable.bg_code_entered)
                view.tvCode2.setBackgroundResource(R.drawable.bg_code_entered)
            }
            3 -> {
                view.tvCode4.setBackgroundResource(R.drawable.bg_code_entering)

                view.tvCode1.text = code[0].toString()
                view.tvCode2.text = code[1].toString()
                view.tvCode3.text = code[2].toString()

                view.tvCode1.setBackgroundResource(R.drawable.bg_code_entered)
                view.tvCode2.setBackgroundResource(R.drawable.bg_code_entered)
                view.tvCode3.setBackgroundResource(R.drawable.bg_code_entered)
            }
            4 -> {
                view.tvCode5.setBackgroundResource(R.drawable.bg_code_entering)

                view.tvCode1.text = code[0].toString()
                view.tvCode2.text = code[1].toString()
                view.tvCode3.text = code[2].toString()
                view.tvCode4.text = code[3].toString()

                view.tvCode1.setBackgroundResource(R.drawable.bg_code_entered)
                view.tvCode2.setBackgroundResource(R.drawable.bg_code_entered)
                view.tvCode3.setBackgroundResource(R.drawable.bg_code_entered)
                view.tvCode4.setBackgroundResource(R.drawable.bg_code_entered)
            }
            5 -> {
                view.tvCode6.setBackgroundResource(R.drawable.bg_code_entering)

                view.tvCode1.text = code[0].toString()
                view.tvCode2.text = code[1].toString()
                view.tvCode3.text = code[2].toString()
                view.tvCode4.text = code[3].toString()
                view.tvCode5.text = code[4].toString()

                view.tvCode1.setBackgroundResource(R.drawable.bg_code_entered)
                view.tvCode2.setBackgroundResource(R.drawable.bg_code_entered)
                view.tvCode3.setBackgroundResource(R.drawable.bg_code_entered)
                view.tvCode4.setBackgroundResource(R.drawable.bg_code_entered)
                view.tvCode5.setBackgroundResource(R.drawable.bg_code_entered)
            }
            6 -> {
                view.tvCode1.text = code[0].toString()
                view.tvCode2.text = code[1].toString()
                view.tvCode3.text = code[2].toString()
                view.tvCode4.text = code[3].toString()
                view.tvCode5.text = code[4].toString()
                view.tvCode6.text = code[5].toString()

                view.tvCode1.setBackgroundResource(R.drawable.bg_code_entered)
                view.tvCode2.setBackgroundResource(R.drawable.bg_code_entered)
                view.tvCode3.setBackgroundResource(R.drawable.bg_code_entered)
                view.tvCode4.setBackgroundResource(R.drawable.bg_code_entered)
                view.tvCode5.setBackgroundResource(R.drawable.bg_code_entered)
                view.tvCode6.setBackgroundResource(R.drawable.bg_code_entered)
            }
        }
    }

    /**
     * The countdown restarts only when the server returns code 1. A failed or rejected send leaves
     * the resend label enabled, so the user can try again.
     */
    private fun toGetCode(view: FragmentLoginSecondBinding) {
        SmartDialogUtils.showLoadingDialog(requireActivity())
        val flowable = RetrofitUtils.builder()
            .sendCode(phone!!)
        sendCodeObservable = flowable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(viewSubscriptions)
            .subscribe({
                // Gson serialises the whole response for the debug log.
                LogUtils.d(javaClass.simpleName + "=success=>" + Gson().toJson(it))
                SmartDialogUtils.dismissLoadingDialog()
                if (it != null) {
                    if (it.code == 1) {
                        //验证码发送成功
                        toShowTime(view)
                    } else {
                        ToastUtils.show(it.msg)
                    }
                } else {
                    ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                }
            }, {
                SmartDialogUtils.dismissLoadingDialog()
                LogUtils.d(javaClass.simpleName + "=fail=>" + it.message)
                val msg = HttpExceptionUtils.getExceptionMsg(requireContext(), it)
                ToastUtils.show(msg)
            })


    }

    /**
     * Disposes the held timer and both requests and drops the references. This follows
     * onDestroyView, which has already cleared viewSubscriptions when a view was created.
     */
    override fun onDestroy() {
        timer?.dispose()
        sendCodeObservable?.dispose()
        loginObservable?.dispose()
        timer = null
        sendCodeObservable = null
        loginObservable = null
        super.onDestroy()
    }

    /**
     * Subscriptions are cleared before _binding is set to null, so the chains that went through
     * viewSubscriptions stop before the binding they use is dropped.
     */
    override fun onDestroyView() {
        _binding?.let { it.root.releaseAdapters() }
        viewSubscriptions.clear()
        _binding = null
        super.onDestroyView()
    }
}

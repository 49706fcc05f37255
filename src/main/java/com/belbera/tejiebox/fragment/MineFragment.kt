/*
 * Draws the account tab from saved preferences and the app's token check. When logged in, and when
 * isShowPlayOrGiftBtn allows, it then fills both balances from the server. It refreshes on resume
 * and when unhidden. It also redraws on the sticky LoginStatusChange and ShowNumChange events it
 * receives while its view exists. Requests and the cache clear run on the io scheduler inside one
 * CompositeDisposable that is cleared with the view, and callbacks that touch views check _binding
 * first.
 */
package com.belbera.tejiebox.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.belbera.tejiebox.R
import com.belbera.tejiebox.activity.CustomerServiceActivity
import com.belbera.tejiebox.activity.IdCardActivity
import com.belbera.tejiebox.activity.MainActivity
import com.belbera.tejiebox.activity.PrivacyActivity
import com.belbera.tejiebox.databinding.FragmentMineBinding
import com.belbera.tejiebox.event.LoginStatusChange
import com.belbera.tejiebox.event.ShowNumChange
import com.belbera.tejiebox.http.RetrofitUtils
import com.belbera.tejiebox.myapp.MyApp
import com.belbera.tejiebox.utils.ActivityManager
import com.belbera.tejiebox.utils.CacheUtils
import com.belbera.tejiebox.utils.ClickButtonSoundUtils
import com.belbera.tejiebox.utils.IsShowPlayOrGiftBtnUtils
import com.belbera.tejiebox.utils.LoginUtils
import com.belbera.tejiebox.utils.SPUtils
import com.belbera.tejiebox.utils.ShareJumpUtils
import com.belbera.tejiebox.utils.ToastUtils
import com.belbera.tejiebox.utils.disposeWith
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的: the account with its balance, the customer-service chat with its unread count, real-name
 * verification, privacy, sharing, the cache, the version and logging out.
 */
class MineFragment : Fragment() {

    private var _binding: FragmentMineBinding? = null
    /**
     * checkNotNull throws IllegalStateException if read while no view exists.
     */
    private val binding get() = checkNotNull(_binding)

    private val viewSubscriptions = CompositeDisposable()

    companion object {
        @JvmStatic
        fun newInstance() = MineFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMineBinding.inflate(inflater, container, false)
        initView()
        // Registered after _binding is set, because sticky events posted earlier are delivered
        // during this call and their handlers read _binding.
        EventBus.getDefault().register(this)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // A hidden tab still gets onResume, so this skips the work for a tab that is not shown;
        // onHiddenChanged covers the moment it becomes visible.
        if (!isHidden) refresh()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // onHiddenChanged can arrive when no view exists, so _binding is checked before refresh
        // reads binding.
        if (!hidden && _binding != null) {
            refresh()
        }
    }

    /** Shown again (a tab switch, or back from another screen): the account, real name and cache size as they are now. */
    private fun refresh() {
        binding.tvMineFragmentCache.text = CacheUtils.getCacheSize()
        showAccount()
    }

    private fun initView() {
        val activity = requireActivity()
        // versionName may be null, and orEmpty then leaves just "v".
        binding.tvMineFragmentVersion.text =
            "v" + activity.packageManager.getPackageInfo(activity.packageName, 0).versionName.orEmpty()

        binding.llMineFragmentAccount.setOnClickListener {
            // Only a tap while logged out does anything; when logged in, the account row ignores
            // clicks.
            if (!MyApp.instance.isHaveToken()) LoginUtils.toQuickLogin(activity)
        }
        binding.llMineFragmentCustomerService.setOnClickListener {
            ClickButtonSoundUtils.playClickSound()
            if (MyApp.instance.isHaveToken()) {
                startActivity(Intent(activity, CustomerServiceActivity::class.java))
            } else {
                LoginUtils.toQuickLogin(activity)
            }
        }
        binding.llMineFragmentIdCard.setOnClickListener {
            ClickButtonSoundUtils.playClickSound()
            when {
                !MyApp.instance.isHaveToken() -> LoginUtils.toQuickLogin(activity)
                // Only is_have_id equal to 1 counts as verified; any other value opens the
                // verification screen.
                SPUtils.getInt("is_have_id") == 1 -> ToastUtils.show("已实名认证")
                else -> startActivity(Intent(activity, IdCardActivity::class.java))
            }
        }
        binding.llMineFragmentPrivacy.setOnClickListener {
            ClickButtonSoundUtils.playClickSound()
            startActivity(Intent(activity, PrivacyActivity::class.java))
        }
        binding.llMineFragmentShare.setOnClickListener {
            ClickButtonSoundUtils.playClickSound()
            toShare()
        }
        binding.llMineFragmentClearCache.setOnClickListener {
            ClickButtonSoundUtils.playClickSound()
            clearCache()
        }
        // These tab indices must match MainActivity's tab order.
        binding.tvMineFragmentSignIn.setOnClickListener { toTab(2) }
        binding.tvMineFragmentTenTimesRecharge.setOnClickListener { toTab(4) }
        // Both logout entries share this listener, which hands the activity to
        // ActivityManager.toSplashActivity.
        val logOut = View.OnClickListener {
            ClickButtonSoundUtils.playClickSound()
            ActivityManager.toSplashActivity(activity)
        }
        binding.llMineFragmentLogOff.setOnClickListener(logOut)
        binding.tvMineFragmentExit.setOnClickListener(logOut)
    }

    private fun toTab(index: Int) {
        // Does nothing unless hosted by MainActivity. It sets both the pager index and the
        // fragment switch so the two stay in step.
        val main = activity as? MainActivity ?: return
        main.binding.tabMain.currentItem = index
        main.toChangeFragment(index, false)
    }

    private fun showAccount() {
        val isLogin = MyApp.instance.isHaveToken()
        binding.tvMineFragmentPhone.text =
            if (isLogin) SPUtils.getString("phone_number") ?: SPUtils.getString("login_account") else "未登录"
        binding.tvMineFragmentUserId.text = if (isLogin) "ID: ${SPUtils.getString("user_id").orEmpty()}" else ""
        binding.tvMineFragmentIdCardMsg.text = if (SPUtils.getInt("is_have_id") == 1) "已认证" else "未认证"
        binding.llMineFragmentLogOff.visibility = if (isLogin) View.VISIBLE else View.GONE
        binding.tvMineFragmentExit.visibility = if (isLogin) View.VISIBLE else View.GONE
        // These placeholders stay when the request below is skipped, fails or returns a non-1
        // code.
        binding.tvMineFragmentBalance.text = if (isLogin) "0" else "未登录"
        binding.tvMineFragmentIntegral.text = if (isLogin) "0" else "未登录"
        // The balance request runs only when logged in and isShowPlayOrGiftBtn returns true.
        if (isLogin && IsShowPlayOrGiftBtnUtils.isShowPlayOrGiftBtn()) {
            RetrofitUtils.builder().getBalanceAndIntegral()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .disposeWith(viewSubscriptions)
                .subscribe({
                    // Code 1 with a live view updates both fields. A non-1 code shows msg as a
                    // toast. Code 1 with no view left is dropped.
                    if (it.code == 1 && _binding != null) {
                        binding.tvMineFragmentBalance.text = it.data.user_stored_balance.toString()
                        binding.tvMineFragmentIntegral.text = it.data.user_activity_balance.toString()
                    } else if (it.code != 1) {
                        ToastUtils.show(it.msg)
                    }
                }, {
                    it.printStackTrace()
                    ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                })
        }
    }

    private fun toShare() {
        RetrofitUtils.builder().getShareUrl(null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(viewSubscriptions)
            .subscribe({
                val url = it.data?.url
                // Shares only when the reply is code 1 and carries a non-empty url; a code-1 reply
                // without a url shows msg instead.
                if (it.code == 1 && !url.isNullOrEmpty()) {
                    ShareJumpUtils.showDefaultDialog(
                        requireActivity(), "点击下载${getString(R.string.app_name)}: $url"
                    )
                } else {
                    ToastUtils.show(it.msg)
                }
            }, { ToastUtils.show(getString(R.string.network_fail_to_responseDate)) })
    }

    private fun clearCache() {
        val context = requireContext().applicationContext
        // fromCallable runs the clear on the io scheduler and emits its Boolean result; the toast
        // and the new size follow on the main thread.
        Observable.fromCallable { CacheUtils.clearCache(context) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(viewSubscriptions)
            .subscribe { cleared ->
                ToastUtils.show(if (cleared) "清除成功" else "清除失败")
                // Written through a null-checked binding in case the view is gone when the clear
                // finishes.
                _binding?.tvMineFragmentCache?.text = CacheUtils.getCacheSize()
            }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onShowNumChange(event: ShowNumChange) {
        // An event that arrives with no view is dropped here; EventBus keeps the latest sticky
        // value and delivers it again on the next registration.
        val view = _binding?.tvMineFragmentCustomerService ?: return
        view.text = event.num.toString()
        // For example, num 3 shows "3" and num 0 hides the badge.
        view.visibility = if (event.num > 0) View.VISIBLE else View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onLoginStatusChange(event: LoginStatusChange) {
        // Redraws the whole account block from preferences instead of reading the event's fields.
        if (_binding != null) showAccount()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering and clearing the requests together keeps events and replies from reaching
        // a released view; _binding is nulled last.
        EventBus.getDefault().unregister(this)
        viewSubscriptions.clear()
        _binding = null
    }
}

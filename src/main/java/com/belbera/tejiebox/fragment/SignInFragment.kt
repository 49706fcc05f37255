/*
 * Shows a grid of daily sign-in rewards and lets the user claim today's reward. onCreateView
 * builds the adapter in initView, then getInfo fetches the week list. getInfo rewrites statuses
 * when nothing is claimable, refills mData and scrolls to the relevant day. Tapping a status 0
 * cell calls toSignIn, which reloads through getInfo when the claim succeeds, and onHiddenChanged
 * reloads whenever the fragment is shown again. Requests and click streams are passed to
 * disposeWith with viewSubscriptions, which onDestroyView clears before dropping the binding,
 * while onDestroy disposes the two stored request handles.
 */
package com.belbera.tejiebox.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.belbera.tejiebox.R
import com.belbera.tejiebox.activity.MainActivity
import com.belbera.tejiebox.adapter.BaseAdapterWithPosition
import com.belbera.tejiebox.bean.SignInListBean
import com.belbera.tejiebox.databinding.FragmentSignInBinding
import com.belbera.tejiebox.databinding.ItemDailyCheckBinding
import com.belbera.tejiebox.http.RetrofitUtils
import com.belbera.tejiebox.utils.ActivityManager
import com.belbera.tejiebox.utils.HttpExceptionUtils
import com.belbera.tejiebox.utils.LogUtils
import com.belbera.tejiebox.utils.SmartDialogUtils
import com.belbera.tejiebox.utils.ToastUtils
import com.belbera.tejiebox.utils.disposeWith
import com.belbera.tejiebox.utils.releaseAdapters
import com.belbera.tejiebox.widget.SafeGridLayoutManager
import com.google.gson.Gson
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class SignInFragment : Fragment() {

    private var _binding: FragmentSignInBinding? = null
    /**
     * Throws IllegalStateException when read before onCreateView sets _binding or after
     * onDestroyView sets it back to null.
     */
    private val binding get() = checkNotNull(_binding)

    private var mAdapter: BaseAdapterWithPosition<SignInListBean.Data.Week, *>? = null
    /**
     * Kept so getInfo can cancel a pending list request before it starts another, and so onDestroy
     * can dispose both calls.
     */
    private var signInListObservable: Disposable? = null
    private var signInObservable: Disposable? = null
    /**
     * True only until the first onCreateView finishes, so onHiddenChanged does not start a second
     * load on top of the one onCreateView already made.
     */
    private var isFirstCreated = true
    private val viewSubscriptions = CompositeDisposable()

    /**
     * The list handed to the adapter's setData; getInfo clears it, refills it and then calls
     * notifyDataSetChanged.
     */
    private val mData: MutableList<SignInListBean.Data.Week> = ArrayList()

    companion object {
        @JvmStatic
        fun newInstance(): SignInFragment {
            return SignInFragment()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSignInBinding.inflate(inflater, container, false)
        // initView has to run before getInfo, because getInfo's callback scrolls the RecyclerView
        // and notifies mAdapter, and initView is what creates them.
        initView()
        getInfo()
        isFirstCreated = false
        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reloads only when the fragment becomes visible, never when it is hidden, and never
        // during initial creation.
        if (!hidden && !isFirstCreated) getInfo()
    }

    private fun getInfo() {
        // Cleared before the request so the refill below never appends to the previous week's
        // entries.
        mData.clear()
        SmartDialogUtils.showLoadingDialog(requireActivity())
        // Cancels a list request still in flight so two responses never both add to mData.
        signInListObservable?.dispose()
        signInListObservable = RetrofitUtils.builder().getSignInList(1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(viewSubscriptions)
            .subscribe({
                SmartDialogUtils.dismissLoadingDialog()
                LogUtils.d(javaClass.simpleName + "=success=>" + Gson().toJson(it))
                if (it != null) {
                    // Code -1 shows the message and goes to the splash screen, code 1 carries the
                    // week list, and any other code only shows the server message.
                    when (it.code) {
                        -1 -> {
                            ToastUtils.show(it.msg)
                            ActivityManager.toSplashActivity(requireActivity())
                        }
                        1 -> {
                            if (it.data != null && it.data.list.isNotEmpty()) {
                                val list = (it.data.list)
                                // The first entry with status 0 is the day that can be claimed
                                // today, and it decides the scroll target.
                                val firstOrNull = list.firstOrNull { v -> v.status == 0 }
                                val position: Int?
                                if (firstOrNull == null) {
                                    // Already signed in today: mark today as claimed and the next day as claimable tomorrow
                                    list.lastOrNull { v -> v.status == 1 }?.apply { status = 5 }
                                    list.firstOrNull { v -> v.status == 3 }?.apply { status = 4 }
                                    // This runs after the rewrite above, so the entry just set to
                                    // 5 no longer counts. For days 1 to 7 with statuses
                                    // 1,1,1,3,3,3,3, day 3 becomes 5, day 4 becomes 4 and position
                                    // is day 2. If no status 1 remains, position is null.
                                    position =
                                        list.lastOrNull { v -> v.status == 1 }?.day
                                } else {
                                    position = firstOrNull.day
                                }
                                // Turns the 1-based day into a 0-based index and falls back to 0
                                // for null or for a day of 0 or below. For example, day 3 scrolls
                                // to index 2.
                                val pos= (if(position!=null && position-1>=0) position-1 else 0)
                                mData.addAll(list)
                                binding.rvSignInFragmentInfo.scrollToPosition(pos)
                                mAdapter?.notifyDataSetChanged()
                            }
                        }
                        else -> ToastUtils.show(it.msg)
                    }
                } else ToastUtils.show(getString(R.string.network_fail_to_responseDate))
            }, {
                SmartDialogUtils.dismissLoadingDialog()
                LogUtils.d(javaClass.simpleName + "=fail=>" + it.message)
                // Failures of the request itself become a user message built from the throwable,
                // and the loading dialog is dismissed first.
                ToastUtils.show(HttpExceptionUtils.getExceptionMsg(requireContext(), it))
            })

    }

    private fun initView() {
        // If the binding's tips view is null, the tips text is simply not set.
        binding.tvSignInFragmentTips?.let {
            it.text =
                "请注意: 白嫖的积分只可以在免费大区里, 点免费充值才能使用\n请注意: 白嫖的积分只可以在免费大区里, 点免费充值才能使用\n请注意: 白嫖的积分只可以在免费大区里, 点免费充值才能使用"
        }

        // Each cell shows its day number and reward. Its status then picks the background, the
        // icon, the title and what a tap does.
        mAdapter = BaseAdapterWithPosition.Builder<SignInListBean.Data.Week, ItemDailyCheckBinding>()
            .setLayoutId { inflater, parent ->
                ItemDailyCheckBinding.inflate(inflater, parent, false)
            }.setData(mData)
            .addBindView { itemView, itemData, _ ->
                itemView.tvItemDailyCheckTitle.text = "第${itemData.day}天"
                itemView.tvItemDailyCheckNum.text = "+${itemData.reward}积分"
                // The title was set to the day label just above. Status 3 does not replace it, so
                // those cells keep it. A status outside 0 to 5 gets no styling and no click
                // subscription.
                when (itemData.status) {
                    // Only status 0 starts a claim. Every other status answers a tap with a toast
                    // and nothing more.
                    0 -> {
                        itemView.rlItemDailyCheckBg.setBackgroundResource(R.drawable.bg_daily_checking)
                        itemView.ivItemDailyCheckType.setImageResource(R.mipmap.money)
                        itemView.tvItemDailyCheckTitle.text="今日可白嫖"
                        // Each bind replaces the view's earlier click subscription in
                        // viewSubscriptions. throttleFirst drops repeat taps within 200 ms.
                        RxView.clicks(itemView.root).throttleFirst(200, TimeUnit.MILLISECONDS)
                            .disposeWith(viewSubscriptions, itemView.root)
                            .subscribe {
                                toSignIn()
                            }
                    }
                    1 -> {
                        itemView.rlItemDailyCheckBg.setBackgroundResource(R.drawable.bg_daily_checked)
                        itemView.ivItemDailyCheckType.setImageResource(R.mipmap.money_ed)
                        itemView.tvItemDailyCheckTitle.text="已领取"
                        RxView.clicks(itemView.root).throttleFirst(200, TimeUnit.MILLISECONDS)
                            .disposeWith(viewSubscriptions, itemView.root)
                            .subscribe {
                                ToastUtils.show("该奖励已领取")
                            }
                    }
                    2 -> {
                        itemView.rlItemDailyCheckBg.setBackgroundResource(R.drawable.bg_daily_checked)
                        itemView.ivItemDailyCheckType.setImageResource(R.mipmap.money_ed)
                        itemView.tvItemDailyCheckTitle.text="已过期"
                        RxView.clicks(itemView.root).throttleFirst(200, TimeUnit.MILLISECONDS)
                            .disposeWith(viewSubscriptions, itemView.root)
                            .subscribe {
                                ToastUtils.show("该奖励已过期")
                            }
                    }
                    3 -> {
                        itemView.rlItemDailyCheckBg.setBackgroundResource(R.drawable.bg_daily_checkable)
                        itemView.ivItemDailyCheckType.setImageResource(R.mipmap.money)
                        RxView.clicks(itemView.root).throttleFirst(200, TimeUnit.MILLISECONDS)
                            .disposeWith(viewSubscriptions, itemView.root)
                            .subscribe {
                                ToastUtils.show("还未到领取日期")
                            }
                    }
                    // Statuses 4 and 5 are the values getInfo writes itself when no entry has
                    // status 0.
                    4 -> {
                        itemView.rlItemDailyCheckBg.setBackgroundResource(R.drawable.bg_daily_checkable)
                        itemView.ivItemDailyCheckType.setImageResource(R.mipmap.money)
                        itemView.tvItemDailyCheckTitle.text="明日可领取"
                        RxView.clicks(itemView.root).throttleFirst(200, TimeUnit.MILLISECONDS)
                            .disposeWith(viewSubscriptions, itemView.root)
                            .subscribe {
                                ToastUtils.show("明日可领取")
                            }
                    }
                    5 -> {
                        itemView.rlItemDailyCheckBg.setBackgroundResource(R.drawable.bg_daily_checked)
                        itemView.ivItemDailyCheckType.setImageResource(R.mipmap.money_ed)
                        itemView.tvItemDailyCheckTitle.text="今日已领取"
                        RxView.clicks(itemView.root).throttleFirst(200, TimeUnit.MILLISECONDS)
                            .disposeWith(viewSubscriptions, itemView.root)
                            .subscribe {
                                ToastUtils.show("今日已领取")
                            }
                    }
                }
            }
            .create()
        binding.rvSignInFragmentInfo.apply {
            adapter = mAdapter
            // Four cells per row.
            layoutManager = SafeGridLayoutManager(requireContext(), 4)
        }
    }

    /**
     * Claims today's reward. On code 1 the loading dialog stays open, because getInfo shows it
     * again and its own callback dismisses it.
     */
    private fun toSignIn() {
        SmartDialogUtils.showLoadingDialog(requireActivity())
        signInObservable = RetrofitUtils.builder().signIn(1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(viewSubscriptions)
            .subscribe({
                LogUtils.d(javaClass.simpleName + "=success=>" + it)
                if (it != null) {
                    when (it.code) {
                        -1 -> {
                            SmartDialogUtils.dismissLoadingDialog()
                            ToastUtils.show(it.msg)
                            // The !! throws NullPointerException if MainActivity.instance is null
                            // when this response arrives.
                            ActivityManager.toSplashActivity(MainActivity.instance!!)
                        }
                        1 -> {
                            ToastUtils.show("领取成功!")
                           // Reloads the grid so the cells reflect the statuses the server now
                           // returns.
                           getInfo()
                        }
                        else -> {
                            SmartDialogUtils.dismissLoadingDialog()
                            ToastUtils.show(it.msg)
                        }
                    }
                } else ToastUtils.show(requireActivity().getString(R.string.network_fail_to_responseDate))
            }, {
                SmartDialogUtils.dismissLoadingDialog()
                LogUtils.d(javaClass.simpleName + "=fail=>" + it.message)
                ToastUtils.show(HttpExceptionUtils.getExceptionMsg(requireContext(), it))
            })

    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the stored request handles so their callbacks, which call requireActivity or
        // requireContext, do not run after destruction.
        signInListObservable?.dispose()
        signInListObservable = null
        signInObservable?.dispose()
        signInObservable = null
    }

    override fun onDestroyView() {
        // Adapters are released while the root is still reachable. viewSubscriptions is cleared
        // before the binding is set to null, so subscriptions registered there stop before the
        // binding is gone.
        _binding?.root?.releaseAdapters()
        viewSubscriptions.clear()
        _binding = null
        super.onDestroyView()
    }
}

/*
 * Shows a weekly grid of seven claimable deduction tickets, one row for each week value from 1 to
 * 7, and lets the user claim a ticket by tapping its row. onCreateView inflates the binding and
 * loads the list without a dialog. onHiddenChanged reloads the list with a loading dialog each
 * time the fragment is shown again. getInfo fills mData from the ticketList response, and
 * toUpdateView paints every row from it. clickItem checks a ticket's status in mData before
 * toGetTicket sends the claim; on success the ticket is marked 11 locally and the rows are
 * repainted. Rx subscriptions are passed through disposeWith(viewSubscriptions), which
 * onDestroyView clears before it drops the binding.
 */
package com.belbera.tejiebox.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.belbera.tejiebox.R
import com.belbera.tejiebox.bean.TicketListBean
import com.belbera.tejiebox.databinding.FragmentGetTicketBinding
import com.belbera.tejiebox.http.RetrofitUtils
import com.belbera.tejiebox.utils.ActivityManager
import com.belbera.tejiebox.utils.FlipAnimUtils
import com.belbera.tejiebox.utils.HttpExceptionUtils
import com.belbera.tejiebox.utils.LogUtils
import com.belbera.tejiebox.utils.SmartDialogUtils
import com.belbera.tejiebox.utils.ToastUtils
import com.belbera.tejiebox.utils.disposeWith
import com.belbera.tejiebox.utils.releaseAdapters
import com.google.gson.Gson
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 领取抵扣券
 */
class GetTicketFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. The binding getter below throws if it
     * is read outside that window, so any callback that touches views must be stopped by then.
     */
    private var _binding: FragmentGetTicketBinding? = null
    private val binding get() = _binding!!
    /**
     * Handles for the latest list and claim requests, kept so onDestroy can dispose them; each new
     * call overwrites the previous handle.
     */
    private var ticketListObservable: Disposable? = null
    private var ticketGetObservable: Disposable? = null
    /**
     * Collects click and request streams that belong to the current view. onDestroyView clears it
     * rather than disposing it, so a recreated view can add to it again.
     */
    private val viewSubscriptions = CompositeDisposable()
    /**
     * Local copy of the last loaded ticket list. getInfo refills it in place and toGetTicket edits
     * it. clickItem and toUpdateView both read it, so it is the one place that holds each row's
     * status.
     */
    private var mData: MutableList<TicketListBean.Data> = mutableListOf()

    companion object {
        fun newInstance() = GetTicketFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        _binding = FragmentGetTicketBinding.inflate(inflater, container, false)
        initView()
        // The first load shows no dialog; later loads from onHiddenChanged do.
        getInfo(false)
        return binding.root
    }

    private fun initView() {
        // throttleFirst passes only the first tap in each 200 ms window, so a double tap opens one
        // dialog.
        RxView.clicks(binding.tvGetTicketTips)
            .throttleFirst(200, TimeUnit.MILLISECONDS)
            .disposeWith(viewSubscriptions)
            .subscribe {
                SmartDialogUtils.showTicketTipDialog(requireActivity())
            }
    }

    /**
     * Runs when the fragment is shown or hidden without its view being recreated, so the list is
     * fetched again only when the fragment becomes visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            getInfo(true)
        }
    }

    /**
     * isNeedDialog only controls whether the loading dialog is shown. Both result paths dismiss
     * the dialog whether or not it was shown.
     */
    private fun getInfo(isNeedDialog: Boolean) {
        if (isNeedDialog) {
            SmartDialogUtils.showLoadingDialog(requireActivity())
        }
        // The request runs on the io scheduler, and its result is delivered on the main thread,
        // where the binding and toasts may be touched.
        ticketListObservable = RetrofitUtils.builder()
            .ticketList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(viewSubscriptions)
            .subscribe({
                SmartDialogUtils.dismissLoadingDialog()
                LogUtils.d(Gson().toJson(it))
                if (it != null) {
                    // Code 1 means success. Code -1 shows the message and sends the user to the
                    // splash activity. Any other code only shows the message.
                    when (it.code) {
                        1 -> {
                            // Clearing first makes a reload replace the list rather than append to
                            // it; an empty response leaves mData empty.
                            mData.clear()
                            if (it.data.isNotEmpty()) {
                                mData.addAll(it.data)
                            }
                            // The rows are shown only when at least one ticket arrives. With an
                            // empty list they keep their earlier visibility, and toUpdateView
                            // paints nothing.
                            if (mData.isNotEmpty()) {
                                binding.llGetTicket1.visibility = View.VISIBLE
                                binding.llGetTicket2.visibility = View.VISIBLE
                                binding.llGetTicket3.visibility = View.VISIBLE
                                binding.llGetTicket4.visibility = View.VISIBLE
                                binding.llGetTicket5.visibility = View.VISIBLE
                                binding.llGetTicket6.visibility = View.VISIBLE
                                binding.llGetTicket7.visibility = View.VISIBLE
                            }
                            toUpdateView()
                        }
                        -1 -> {
                            ToastUtils.show(it.msg)
                            ActivityManager.toSplashActivity(requireActivity())
                        }
                        else -> {
                            ToastUtils.show(it.msg)
                        }
                    }
                } else {
                    // A null body is treated like a failed response and shows the generic network
                    // message.
                    ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                }
            }, {
                // Errors raised by the request arrive here. HttpExceptionUtils turns the throwable
                // into the text that is shown.
                SmartDialogUtils.dismissLoadingDialog()
                LogUtils.d("${this.javaClass.simpleName}=fail=>${it.message}")
                ToastUtils.show(HttpExceptionUtils.getExceptionMsg(requireContext(), it))
            })
    }

    /**
     * Paints each ticket into the row chosen by its week value, so the order of mData does not
     * matter and a week outside 1..7 is skipped. For each row it sets the amount text, the
     * background, the week badge, the shade and the got icon from the status. It also subscribes a
     * throttled click and starts or stops the shake animation.
     */
    private fun toUpdateView() {
        for (data in mData) {
            when (data.week) {
                1 -> {
                    // config[0] is converted with toInt before it is displayed, so weeks 1 to 6
                    // need at least one config entry or the indexing throws.
                    binding.tvGetTicket1Money.text = data.config[0].toInt().toString()
                    // Passing false for isSunday selects the small backgrounds used by weeks 1 to
                    // 6; only week 7 passes true.
                    binding.ivGetTicket1Bg.setImageResource(setItemBg(data.status, false))
                    binding.tvGetTicket1Week.setBackgroundResource(setWeekBg(data.status))
                    // The shade and the got icon share one visibility, and both appear only for
                    // status 11.
                    binding.ivGetTicket1Shade.visibility = isShowGotIcon(data.status)
                    binding.ivGetTicket1GotIcon.visibility = isShowGotIcon(data.status)
                    // The click captures this ticket's week and id; clickItem then reads the
                    // current status again from mData.
                    RxView.clicks(binding.llGetTicket1)
                        .throttleFirst(200, TimeUnit.MILLISECONDS)
                        .disposeWith(viewSubscriptions)
                        .subscribe {
                            clickItem(data.week, data.id)
                        }
                    // Only status 10 shakes. Any other status stops the animation, so a ticket
                    // that is claimed and repainted as 11 stops shaking.
                    if (data.status == 10) {
                        FlipAnimUtils.startShakeByPropertyAnim(binding.llGetTicket1, 0.95f, 1.05f, 4f, 1000)
                    } else {
                        FlipAnimUtils.stopShakeByPropertyAnim(binding.llGetTicket1)
                    }
                }
                2 -> {
                    binding.tvGetTicket2Money.text = data.config[0].toInt().toString()
                    binding.ivGetTicket2Bg.setImageResource(setItemBg(data.status, false))
                    binding.tvGetTicket2Week.setBackgroundResource(setWeekBg(data.status))
                    binding.ivGetTicket2Shade.visibility = isShowGotIcon(data.status)
                    binding.ivGetTicket2GotIcon.visibility = isShowGotIcon(data.status)
                    RxView.clicks(binding.llGetTicket2)
                        .throttleFirst(200, TimeUnit.MILLISECONDS)
                        .disposeWith(viewSubscriptions)
                        .subscribe {
                            clickItem(data.week, data.id)
                        }
                    if (data.status == 10) {
                        FlipAnimUtils.startShakeByPropertyAnim(binding.llGetTicket2, 0.95f, 1.05f, 4f, 1000)
                    } else {
                        FlipAnimUtils.stopShakeByPropertyAnim(binding.llGetTicket2)
                    }
                }
                3 -> {
                    binding.tvGetTicket3Money.text = data.config[0].toInt().toString()
                    binding.ivGetTicket3Bg.setImageResource(setItemBg(data.status, false))
                    binding.tvGetTicket3Week.setBackgroundResource(setWeekBg(data.status))
                    binding.ivGetTicket3Shade.visibility = isShowGotIcon(data.status)
                    binding.ivGetTicket3GotIcon.visibility = isShowGotIcon(data.status)
                    RxView.clicks(binding.llGetTicket3)
                        .throttleFirst(200, TimeUnit.MILLISECONDS)
                        .disposeWith(viewSubscriptions)
                        .subscribe {
                            clickItem(data.week, data.id)
                        }
                    if (data.status == 10) {
                        FlipAnimUtils.startShakeByPropertyAnim(binding.llGetTicket3, 0.95f, 1.05f, 4f, 1000)
                    } else {
                        FlipAnimUtils.stopShakeByPropertyAnim(binding.llGetTicket3)
                    }
                }
                4 -> {
                    binding.tvGetTicket4Money.text = data.config[0].toInt().toString()
                    binding.ivGetTicket4Bg.setImageResource(setItemBg(data.status, false))
                    binding.tvGetTicket4Week.setBackgroundResource(setWeekBg(data.status))
                    binding.ivGetTicket4Shade.visibility = isShowGotIcon(data.status)
                    binding.ivGetTicket4GotIcon.visibility = isShowGotIcon(data.status)
                    RxView.clicks(binding.llGetTicket4)
                        .throttleFirst(200, TimeUnit.MILLISECONDS)
                        .disposeWith(viewSubscriptions)
                        .subscribe {
                            clickItem(data.week, data.id)
                        }
                    if (data.status == 10) {
                        FlipAnimUtils.startShakeByPropertyAnim(binding.llGetTicket4, 0.95f, 1.05f, 4f, 1000)
                    } else {
                        FlipAnimUtils.stopShakeByPropertyAnim(binding.llGetTicket4)
                    }
                }
                5 -> {
                    binding.tvGetTicket5Money.text = data.config[0].toInt().toString()
                    binding.ivGetTicket5Bg.setImageResource(setItemBg(data.status, false))
                    binding.tvGetTicket5Week.setBackgroundResource(setWeekBg(data.status))
                    binding.ivGetTicket5Shade.visibility = isShowGotIcon(data.status)
                    binding.ivGetTicket5GotIcon.visibility = isShowGotIcon(data.status)
                    RxView.clicks(binding.llGetTicket5)
                        .throttleFirst(200, TimeUnit.MILLISECONDS)
                        .disposeWith(viewSubscriptions)
                        .subscribe {
                            clickItem(data.week, data.id)
                        }
                    if (data.status == 10) {
                        FlipAnimUtils.startShakeByPropertyAnim(binding.llGetTicket5, 0.95f, 1.05f, 4f, 1000)
                    } else {
                        FlipAnimUtils.stopShakeByPropertyAnim(binding.llGetTicket5)
                    }
                }
                6 -> {
                    binding.tvGetTicket6Money.text = data.config[0].toInt().toString()
                    binding.ivGetTicket6Bg.setImageResource(setItemBg(data.status, false))
                    binding.tvGetTicket6Week.setBackgroundResource(setWeekBg(data.status))
                    binding.ivGetTicket6Shade.visibility = isShowGotIcon(data.status)
                    binding.ivGetTicket6GotIcon.visibility = isShowGotIcon(data.status)
                    RxView.clicks(binding.llGetTicket6)
                        .throttleFirst(200, TimeUnit.MILLISECONDS)
                        .disposeWith(viewSubscriptions)
                        .subscribe {
                            clickItem(data.week, data.id)
                        }
                    if (data.status == 10) {
                        FlipAnimUtils.startShakeByPropertyAnim(binding.llGetTicket6, 0.95f, 1.05f, 4f, 1000)
                    } else {
                        FlipAnimUtils.stopShakeByPropertyAnim(binding.llGetTicket6)
                    }
                }
                7 -> {
                    // Week 7 shows four amounts from config[0] to config[3], so its config must
                    // hold at least four entries.
                    binding.tvGetTicket7Money1.text = data.config[0].toInt().toString()
                    binding.tvGetTicket7Money2.text = data.config[1].toInt().toString()
                    binding.tvGetTicket7Money3.text = data.config[2].toInt().toString()
                    binding.tvGetTicket7Money4.text = data.config[3].toInt().toString()
                    binding.ivGetTicket7Bg.setImageResource(setItemBg(data.status, true))
                    binding.tvGetTicket7Week.setBackgroundResource(setWeekBg(data.status))
                    binding.ivGetTicket7Shade.visibility = isShowGotIcon(data.status)
                    binding.ivGetTicket7GotIcon.visibility = isShowGotIcon(data.status)
                    RxView.clicks(binding.llGetTicket7)
                        .throttleFirst(200, TimeUnit.MILLISECONDS)
                        .disposeWith(viewSubscriptions)
                        .subscribe {
                            clickItem(data.week, data.id)
                        }
                    if (data.status == 10) {
                        FlipAnimUtils.startShakeByPropertyAnim(binding.llGetTicket7, 0.95f, 1.05f, 4f, 1000)
                    } else {
                        FlipAnimUtils.stopShakeByPropertyAnim(binding.llGetTicket7)
                    }
                }
            }
        }
    }

    /**
     * Turns a tapped row into either a toast or a claim request. Status 11 reports the ticket as
     * already claimed, 12 as expired and 13 as not yet open for claiming. Every other status, 10
     * included, goes on to toGetTicket.
     */
    private fun clickItem(week: Int, id: Int) {
        // Reads the current status from mData rather than the captured item, so a ticket marked 11
        // after a successful claim is refused without a new request. The entry is found by its id,
        // so the list may hold the weeks in any order, or not all of them; a ticket that a reload
        // dropped is left to the server.
        when (mData.firstOrNull { it.id == id }?.status) {
            11 -> {
                ToastUtils.show("该抵扣券已领取!")
            }
            12 -> {
                ToastUtils.show("该抵扣券已过期!")
            }
            13 -> {
                ToastUtils.show("该抵扣券未到领取时间!")
            }
            else -> {
                toGetTicket(id)
            }
        }
    }

    /**
     * Always shows the loading dialog; both result paths dismiss it.
     */
    private fun toGetTicket(id: Int) {
        SmartDialogUtils.showLoadingDialog(requireActivity())
        // Claims the ticket with this id on the io scheduler and handles the reply on the main
        // thread. The code handling is the same as in getInfo.
        ticketGetObservable = RetrofitUtils.builder().ticketGet(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(viewSubscriptions)
            .subscribe({
                SmartDialogUtils.dismissLoadingDialog()
                LogUtils.d(Gson().toJson(it))
                if (it != null) {
                    when (it.code) {
                        1 -> {
                            // The toast confirms the claim and points the user to their own ticket
                            // list.
                            ToastUtils.show("领取成功, 可去\"我的抵扣券\"查看")
                            // The list is not fetched again. Instead every entry with this id is
                            // set to 11 and the rows are repainted, so the got icon and shade
                            // appear and the shake stops at once.
                            for (ticket in mData) {
                                if (ticket.id == id) {
                                    ticket.status = 11
                                }
                            }
                            toUpdateView()
                        }
                        -1 -> {
                            ToastUtils.show(it.msg)
                            // Code -1 leaves this screen for the splash activity, the same as in
                            // getInfo.
                            ActivityManager.toSplashActivity(requireActivity())
                        }
                        else -> {
                            ToastUtils.show(it.msg)
                        }
                    }
                } else {
                    ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                }
            }, {
                SmartDialogUtils.dismissLoadingDialog()
                LogUtils.d("${this.javaClass.simpleName}=fail=>${it.message}")
                ToastUtils.show(HttpExceptionUtils.getExceptionMsg(requireContext(), it))
            })
    }

    /**
     * Maps a status to a row background. Status 10 gives the getting image, 12 gives the overdue
     * image, and anything else gives the waiting image, each in its big form when isSunday is
     * true. For example, status 13 with isSunday true gives bg_ticket_item_waiting_big, and status
     * 11 with false gives bg_ticket_item_waiting.
     */
    private fun setItemBg(status: Int, isSunday: Boolean = false): Int {
        return when (status) {
            10 -> if (isSunday) {
                R.mipmap.bg_ticket_item_getting_big
            } else {
                R.mipmap.bg_ticket_item_getting
            }
            12 -> if (isSunday) {
                R.mipmap.bg_ticket_item_overdue_big
            } else {
                R.mipmap.bg_ticket_item_overdue
            }
            else -> if (isSunday) {
                R.mipmap.bg_ticket_item_waiting_big
            } else {
                R.mipmap.bg_ticket_item_waiting
            }
        }
    }

    /**
     * Only status 12 gets the overdue week badge; every other status, 10 and 11 included, uses the
     * using badge.
     */
    private fun setWeekBg(status: Int): Int {
        return if (status == 12) {
            R.mipmap.bg_ticket_week_overdue
        } else {
            R.mipmap.bg_ticket_week_using
        }
    }

    /**
     * Returns a View visibility constant rather than a Boolean so it can be assigned directly:
     * VISIBLE for 11 and GONE otherwise.
     */
    private fun isShowGotIcon(status: Int): Int {
        return if (status == 11) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Disposes the last list and claim requests held in the fields. Disposing a Disposable that is
     * already disposed has no effect in RxJava.
     */
    override fun onDestroy() {
        super.onDestroy()
        ticketListObservable?.dispose()
        ticketListObservable = null
        ticketGetObservable?.dispose()
        ticketGetObservable = null
    }

    override fun onDestroyView() {
        // releaseAdapters works on the root while the binding still exists, so it must run before
        // _binding is set to null.
        _binding?.root?.releaseAdapters()
        // Clearing a CompositeDisposable disposes everything added to it, which stops click and
        // request callbacks from reaching the binding after it is nulled.
        viewSubscriptions.clear()
        // Dropping the binding lets the old view hierarchy be freed while the fragment object
        // itself remains.
        _binding = null
        super.onDestroyView()
    }

}

/*
 * Shows the user's tickets in a three-column grid and reloads them from the server. onCreateView
 * inflates the binding, builds an adapter over mData and starts the first load. getInfo fetches
 * the list on the io scheduler and handles the result on the main thread. On success it refills
 * mData, sorts it and refreshes the adapter. Every Rx subscription is added to viewSubscriptions,
 * which onDestroyView clears before it drops the binding and releases the adapters.
 */
package com.belbera.tejiebox.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.belbera.tejiebox.R
import com.belbera.tejiebox.adapter.BaseAdapterWithPosition
import com.belbera.tejiebox.bean.TicketMineBean
import com.belbera.tejiebox.databinding.FragmentMyTicketBinding
import com.belbera.tejiebox.databinding.ItemMyTicketBinding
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

class MyTicketFragment : Fragment() {

    companion object {
        fun newInstance() = MyTicketFragment()
    }

    private var _binding: FragmentMyTicketBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; at any other time the !! throws.
     */
    private val binding get() = _binding!!
    private var mAdapter: BaseAdapterWithPosition<TicketMineBean.Data, *>? = null
    private var ticketMineObservable: Disposable? = null
    private val viewSubscriptions = CompositeDisposable()

    /**
     * This is the list passed to setData; getInfo clears and refills this same instance and never
     * assigns a new list.
     */
    private var mData: MutableList<TicketMineBean.Data> = mutableListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMyTicketBinding.inflate(inflater, container, false)
        initView()
        // The first load shows no loading dialog; loads triggered by becoming visible again do.
        getInfo(false)
        return binding.root
    }

    private fun initView() {
        mAdapter = BaseAdapterWithPosition.Builder<TicketMineBean.Data, ItemMyTicketBinding>()
            .setLayoutId { inflater, parent -> ItemMyTicketBinding.inflate(inflater, parent, false) }
            .setData(mData)
            .addBindView { itemView, itemData, _ ->
                if (itemData.type == 2) {
                    // Type 2 items use the shaded background and the alternate count label; all
                    // other types use the waiting background. Each branch sets all three views, so
                    // a recycled row never keeps the previous item's look.
                    itemView.ivMyTicketBg.setImageResource(R.mipmap.bg_new_ticket_item_shade_big)
                    itemView.tvMyTicketAmountNew.visibility = View.VISIBLE
                    itemView.tvMyTicketAmount.visibility = View.GONE
                } else {
                    itemView.ivMyTicketBg.setImageResource(R.mipmap.bg_ticket_item_waiting)
                    itemView.tvMyTicketAmountNew.visibility = View.GONE
                    itemView.tvMyTicketAmount.visibility = View.VISIBLE
                }
                itemView.tvMyTicketMoney.text = itemData.coupon_amount.toString()
                itemView.tvMyTicketAmount.text = "X " + itemData.count
                itemView.tvMyTicketAmountNew.text = "X "+ itemData.count
                // Taps on a row are throttled, so only the first tap in any 200 ms window opens
                // the info dialog. The subscription goes into viewSubscriptions and is disposed
                // along with the view.
                RxView.clicks(itemView.root)
                    .throttleFirst(200, TimeUnit.MILLISECONDS)
                    .disposeWith(viewSubscriptions)
                    .subscribe {
                        SmartDialogUtils.showMyTicketInfoDialog(requireActivity(),
                            itemData.coupon_amount,
                         itemData.coupon_description,
                            itemData.range_description)
                    }
            }.create()
        binding.rvMyTicket.adapter = mAdapter
        // A span count of 3 lays the tickets out three per row.
        binding.rvMyTicket.layoutManager = SafeGridLayoutManager(requireContext(), 3)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reloads only when the fragment is being shown, not when it is hidden.
        if (!hidden) {
            getInfo(true)
        }
    }

    private fun getInfo(isNeedDialog: Boolean) {
        if (isNeedDialog)
            SmartDialogUtils.showLoadingDialog(requireActivity())
        // The disposable is both kept here and added to viewSubscriptions, so either onDestroyView
        // or onDestroy can end the request.
        ticketMineObservable = RetrofitUtils.builder().ticketMine()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(viewSubscriptions)
            .subscribe({
                SmartDialogUtils.dismissLoadingDialog()
                LogUtils.d(Gson().toJson(it))
                if (it != null) {
                    // Code 1 is success. Code -1 shows the message and then sends the user to the
                    // splash activity. Any other code only shows the message.
                    when (it.code) {
                        1 -> {
                            mData.clear()
                            mData.addAll(it.data)
                            // Sorts ascending by coupon_amount; for example, amounts 10, 5, 20 end
                            // up as 5, 10, 20.
                            if (mData.size > 1) {
                                mData.sortBy { item ->
                                    item.coupon_amount
                                }
                            }
                            mAdapter?.notifyDataSetChanged()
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
                    ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                }
            }, {
                // On failure the loading dialog is dismissed, the error is logged, and a message
                // built by HttpExceptionUtils is shown.
                SmartDialogUtils.dismissLoadingDialog()
                LogUtils.d("${javaClass.simpleName}=fail=>${it.message}")
                ToastUtils.show(HttpExceptionUtils.getExceptionMsg(requireContext(), it))
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        ticketMineObservable?.dispose()
        ticketMineObservable = null
    }


    override fun onDestroyView() {
        _binding?.root?.releaseAdapters()
        // The subscriptions are cleared before the binding is nulled, so no pending request or
        // click callback runs against a destroyed view.
        viewSubscriptions.clear()
        _binding = null
        super.onDestroyView()
    }
}

/*
 * Lets the user recharge a game with an optional coupon ticket. The ticket list loads when the
 * view is created. Choosing a role, delivered through setRoleInfo, loads that server's recharge
 * amounts; the user then taps one amount and at most one ticket whose threshold the amount meets.
 * The pay button goes through toTicketRecharge, which calls ticketPay directly when the ticket
 * covers the whole amount. Otherwise it first asks for a pay type, then opens a web page or QR
 * dialog and polls ticketPayResult every two seconds while the order reports status 1. Selection
 * state lives in mSelectRole, mSelectRecharge, mSelectPosition and mSelectTicket, and changing the
 * amount or ticket cancels a running poll.
 */
package com.belbera.tejiebox.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.belbera.tejiebox.R
import com.belbera.tejiebox.activity.DialogActivity
import com.belbera.tejiebox.activity.IntegralActivity
import com.belbera.tejiebox.activity.VerificationCodeActivity
import com.belbera.tejiebox.activity.WebActivity
import com.belbera.tejiebox.adapter.BaseAdapterWithPosition
import com.belbera.tejiebox.bean.RechargeListBean
import com.belbera.tejiebox.bean.RoleListBean
import com.belbera.tejiebox.bean.TicketMineBean
import com.belbera.tejiebox.databinding.FragmentIntegralTicketBinding
import com.belbera.tejiebox.databinding.ItemIntegralBinding
import com.belbera.tejiebox.databinding.ItemIntegralTicketBinding
import com.belbera.tejiebox.http.RetrofitUtils
import com.belbera.tejiebox.utils.ActivityManager
import com.belbera.tejiebox.utils.ClickButtonSoundUtils
import com.belbera.tejiebox.utils.HttpExceptionUtils
import com.belbera.tejiebox.utils.InstallApkUtils
import com.belbera.tejiebox.utils.LogUtils
import com.belbera.tejiebox.utils.SPUtils
import com.belbera.tejiebox.utils.SmartDialogUtils
import com.belbera.tejiebox.utils.ToastUtils
import com.belbera.tejiebox.utils.disposeWith
import com.belbera.tejiebox.utils.releaseAdapters
import com.belbera.tejiebox.widget.SafeLinearLayoutManager
import com.belbera.tejiebox.widget.SafeStaggeredGridLayoutManager
import com.google.gson.Gson
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

/**
 * 使用优惠券充值的充值
 */
class IntegralFragment4Ticket : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(gameIcon: String, gameName: String, gameChannelId: String, gameId: Int): IntegralFragment4Ticket =
            IntegralFragment4Ticket().apply {
                // These literal keys must match the ones onCreate reads back.
                arguments = Bundle().apply {
                    putString("game_icon", gameIcon)
                    putString("game_name", gameName)
                    putString("game_channel_id", gameChannelId)
                    putInt("game_id", gameId)
                }
            }
    }

    /**
     * These four values are filled from arguments in onCreate. gameChannelId and gameId are later
     * force-unwrapped in toTicketRecharge.
     */
    private var gameIcon: String? = null
    private var gameName: String? = null
    private var gameChannelId: String? = null
    private var gameId: Int? = null

    private var _binding: FragmentIntegralTicketBinding? = null
    private val binding: FragmentIntegralTicketBinding get() = _binding!!
    /**
     * Every click and request stream here passes through disposeWith(viewSubscriptions). The set
     * is cleared in onDestroyView, which ties those streams to the view's lifetime.
     */
    private val viewSubscriptions = CompositeDisposable()

    /**
     * This stays empty until setRoleInfo supplies a version; it is sent with both the
     * recharge-list and the ticketPay requests.
     */
    private var mGameVersion: String = ""
    private var mAdapter: BaseAdapterWithPosition<RechargeListBean.Data.Pricelist, *>? = null
    private var mSelectRole: RoleListBean.Data.Role? = null
    private var mSelectRecharge: RechargeListBean.Data.Pricelist? = null
    /**
     * Index into mData of the highlighted amount, or -1 when none is chosen. setRoleInfo resets it
     * when the role changes.
     */
    private var mSelectPosition: Int = -1
    /**
     * This is the list object given to mAdapter through setData, so it is changed in place and
     * then the adapter is notified.
     */
    private var mData: ArrayList<RechargeListBean.Data.Pricelist> = ArrayList()

    // 充值券相关
    private var mTicketListAdapter: BaseAdapterWithPosition<TicketMineBean.Data, *>? = null
    /**
     * This is the list backing mTicketListAdapter, kept in ascending coupon_amount order after
     * each load.
     */
    private var mTicketList: ArrayList<TicketMineBean.Data> = arrayListOf()
    /**
     * Mirrors the single ticket whose isSelect flag is true, or null for no coupon. Its
     * coupon_amount drives the pay total and the direct-recharge decision.
     */
    private var mSelectTicket: TicketMineBean.Data? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            gameIcon = it.getString("game_icon")
            gameName = it.getString("game_name")
            gameChannelId = it.getString("game_channel_id")
            // Bundle.getInt returns 0 when the key is absent, so gameId is never null once
            // arguments exist.
            gameId = it.getInt("game_id")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentIntegralTicketBinding.inflate(inflater, container, false)
        initView()
        // This runs after initView, so mTicketListAdapter already exists when the response
        // notifies it.
        getTicketList()     // 获取充值券列表
        return binding.root
    }

    private fun getTicketList() {
        // The loading dialog is dismissed on both the success and the error path.
        SmartDialogUtils.showLoadingDialog(requireActivity())
        getTicketListObservable = RetrofitUtils.builder().ticketMine()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .disposeWith(viewSubscriptions)
            .subscribe({
                SmartDialogUtils.dismissLoadingDialog()
                LogUtils.d(Gson().toJson(it))
                when (it.code) {
                    1 -> {
                        mTicketList.clear()
                        // The list is replaced with the server's tickets, then sorted by
                        // coupon_amount; for example, 10, 5, 20 become 5, 10, 20.
                        mTicketList.addAll(it.data)
                        if (mTicketList.size > 1) {
                            mTicketList.sortBy { ticket -> ticket.coupon_amount }
                        }
                        mTicketListAdapter?.notifyDataSetChanged()
                    }

                    -1 -> {
                        ToastUtils.show(it.msg)
                        // Code -1 shows the message and sends the user back to the splash screen.
                        ActivityManager.toSplashActivity(requireActivity())
                    }

                    else -> ToastUtils.show(it.msg)
                }
            }, {
                SmartDialogUtils.dismissLoadingDialog()
                LogUtils.d("${this.javaClass.simpleName}=fail=>${it.message}")
                ToastUtils.show(HttpExceptionUtils.getExceptionMsg(requireContext(), it))
            })
    }

    /**
     *  获取充值券列表
     */
    private var getTicketListObservable: Disposable? = null

    /**
     * Binds the game header and wires four parts: the role picker, the amount adapter, the ticket
     * adapter and the pay button.
     */
    private fun initView() {
        //游戏图标
        Glide.with(this).load(gameIcon).placeholder(R.drawable.bg_gray_6).skipMemoryCache(false).diskCacheStrategy(
            DiskCacheStrategy.AUTOMATIC
        ).into(binding.rivIntegralFragmentIcon)
        // 游戏名称
        binding.tvIntegralFragmentGameName.text = gameName
        // 选择角色
        RxView.clicks(binding.llIntegralFragmentRole).throttleFirst(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread()).doOnNext { ClickButtonSoundUtils.playClickSound() }
            .disposeWith(viewSubscriptions).subscribe {
                (activity as IntegralActivity).toRoleFragment()
            }
        // 游戏充值列表
        mAdapter =
            BaseAdapterWithPosition.Builder<RechargeListBean.Data.Pricelist, ItemIntegralBinding>().setData(mData)
                .setLayoutId { inflater, parent ->
                    ItemIntegralBinding.inflate(
                        inflater, parent, false
                    )
                }.addBindView { itemView, itemData, position ->
                    itemView.tvItemIntegral.text = "${itemData.money}元充值"
                    // Only the item at mSelectPosition gets the selected background, so changing
                    // the selection needs both old and new rows redrawn.
                    if (position == mSelectPosition) {
                        itemView.llItemBg.setBackgroundResource(R.drawable.bg_integral_selected)
                    } else {
                        itemView.llItemBg.setBackgroundResource(R.drawable.bg_integral_unselect)
                    }
                    RxView.clicks(itemView.root).throttleFirst(200, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread()).doOnNext { ClickButtonSoundUtils.playClickSound() }
                        .disposeWith(viewSubscriptions).subscribe {
                            // Tapping the already selected amount skips the reset, and the ticket
                            // flags below are then re-synced with mSelectTicket on every tap.
                            if (position != mSelectPosition) {
                                // The previous row and then the new row are redrawn. For example,
                                // moving from 0 to 2 notifies 0, sets 2, then notifies 2.
                                if (mSelectPosition != -1) mAdapter?.notifyItemChanged(mSelectPosition)
                                mSelectPosition = position
                                mAdapter?.notifyItemChanged(mSelectPosition)
                                mSelectRecharge = itemData
                                // A new amount drops the chosen ticket, because a ticket's
                                // threshold was checked against the old amount. It also stops any
                                // pending payment-result poll or timer.
                                mSelectTicket = null
                                ticketPayResultObservable?.dispose()
                                ticketPayResultObservable = null
                                timerObservable?.dispose()
                                timerObservable = null
                                updateIntegralDetail()
                            }

                            /* 选择充值项后, 更新充值券状态显示 */
                            for (ticket in mTicketList) {
                                ticket.isSelect = ticket === mSelectTicket
                            }
                            mTicketListAdapter?.notifyDataSetChanged()
                        }
                }.create()
        binding.rvIntegralFragmentRecharge.apply {
            isNestedScrollingEnabled = false
            adapter = mAdapter
            // The amounts are laid out in three vertical columns.
            layoutManager = SafeStaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        }

        // 充值券列表
        mTicketListAdapter =
            BaseAdapterWithPosition.Builder<TicketMineBean.Data, ItemIntegralTicketBinding>().setData(mTicketList)
                .setLayoutId { inflater, parent ->
                    ItemIntegralTicketBinding.inflate(
                        inflater, parent, false
                    )
                }.addBindView { itemView, itemData, position ->
                    itemView.tvItemIntegralTicketMoney.text = itemData.coupon_amount.toString()
                    itemView.tvItemIntegralTicketAmount.text = "X${itemData.count}"
                    itemView.tvItemIntegralTicketTitle.text =
                        if (itemData.minimum_purchase_amount == 0) "无门槛" else "满${itemData.minimum_purchase_amount}元可使用"
                    itemView.ivItemIntegralTicketSelect.setImageResource(if (itemData.isSelect) R.mipmap.bg_ticket_select_en else R.mipmap.bg_ticket_select_un)
                    RxView.clicks(itemView.root).throttleFirst(200, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread()).doOnNext { ClickButtonSoundUtils.playClickSound() }
                        .disposeWith(viewSubscriptions).subscribe {
                            // A ticket can only be picked after both a role and an amount are
                            // chosen.
                            if (mSelectRecharge == null || mSelectRole == null) ToastUtils.show("请选择区服角色和充值额度!")
                            else if (itemData.minimum_purchase_amount == 0) {
                                // 无门槛的可以直接使用
                                for (i in mTicketList.indices) {
                                    // Tapping toggles this ticket and clears all others. For
                                    // example, with ticket 1 selected, tapping 1 deselects
                                    // everything, while tapping 2 selects only 2.
                                    mTicketList[i].isSelect =
                                        i == position && !mTicketList[position].isSelect
                                }
                                // mSelectTicket is rebuilt from the flags, so it is null after a
                                // deselect.
                                mSelectTicket = null
                                for (ticket in mTicketList) {
                                    if (ticket.isSelect) mSelectTicket = ticket
                                }

                                mTicketListAdapter?.notifyDataSetChanged()
                                ticketPayResultObservable?.dispose()
                                ticketPayResultObservable = null
                                timerObservable?.dispose()
                                timerObservable = null
                                updateIntegralDetail()
                                // 选中的充值金额大于等于券的使用门槛时可以使用
                            } else if (mSelectRecharge!!.money.toInt() >= itemData.minimum_purchase_amount) {
                                for (i in mTicketList.indices) {
                                    mTicketList[i].isSelect =
                                        i == position && !mTicketList[position].isSelect
                                }
                                mSelectTicket = null
                                for (ticket in mTicketList) {
                                    if (ticket.isSelect) mSelectTicket = ticket
                                }

                                mTicketListAdapter?.notifyDataSetChanged()
                                ticketPayResultObservable?.dispose()
                                ticketPayResultObservable = null
                                timerObservable?.dispose()
                                timerObservable = null
                                updateIntegralDetail()
                            } else {
                                ToastUtils.show("充值金额不足${itemData.minimum_purchase_amount}元, 不可使用!")
                            }
                        }
                }.create()
        binding.rvIntegralFragmentTicket.apply {
            adapter = mTicketListAdapter
            layoutManager = SafeLinearLayoutManager(requireContext())
        }

        // 充值
        RxView.clicks(binding.btnIntegralFragmentRecharge).throttleFirst(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread()).doOnNext { ClickButtonSoundUtils.playClickSound() }
            .disposeWith(viewSubscriptions).subscribe {
                if (mSelectRecharge == null || mSelectRole == null) {
                    ToastUtils.show("请选择区服角色和充值额度!")
                } else {
                    // If the ticket value covers the amount, nothing is left to pay. For example,
                    // amount 10 with coupon 10 recharges directly with no type; amount 30 with
                    // coupon 10, or with no ticket (0), asks for a pay method.
                    val rechargeMoney = mSelectRecharge?.money?.toInt() ?: 0
                    // 如果需要支付的额度小于等于券的金额, 可以直接调用充值接口
                    if (rechargeMoney <= (mSelectTicket?.coupon_amount ?: 0)) {
                        toTicketRecharge()
                    } else {
                        // The pay-select dialog is told whether the Alipay and WeChat apps are
                        // installed.
                        val mAliInstall = InstallApkUtils.isInstallAli(requireContext())
                        val mWxInstall = InstallApkUtils.isInstallWeChat(requireContext())
                        SmartDialogUtils.showPaySelectDialog(requireActivity(), mAliInstall, mWxInstall,
                            object : SmartDialogUtils.OnPaySelectListener {
                                override fun paySelect(type: Int) {
                                    // The chosen type goes to toTicketRecharge, which uses it both
                                    // in the request and to pick web or QR payment.
                                    toTicketRecharge(type)
                                }
                            })
                    }
                }
            }
    }

    private var ticketPayObservable: Disposable? = null

    /**
     *  未实名时每天首次充值先弹出提示框
     */
    fun toTicketRecharge(type: Int? = null) {
        // Without a stored id_num, the first call of each calendar day (compared as a yyyyMMdd
        // string) saves the day, shows the dialog and returns without paying. A second tap that
        // same day goes on to the request.
        if (SPUtils.getString("id_num").isNullOrEmpty()) {
            val tempCurrentDate: String? = SPUtils.getString("today_date")
            val nowDate = System.currentTimeMillis()
            val formatDate: String = SimpleDateFormat("yyyyMMdd").format(nowDate)
            if (tempCurrentDate.isNullOrEmpty()) {
                SPUtils.putValue("today_date", formatDate)
                SmartDialogUtils.show48HDialog(requireActivity(), false)
                return
            }
            if (!formatDate.equals(tempCurrentDate)) {
                SPUtils.putValue("today_date", formatDate)
                SmartDialogUtils.show48HDialog(requireActivity(), false)
                return
            }
        }
        // mSelectRole, its serverId and roleId, mSelectRecharge.id, gameChannelId and gameId must
        // all be non-null here. Without a ticket, a null id and amount 0 are sent, and a missing
        // type is sent as 1.
        SmartDialogUtils.showLoadingDialog(requireActivity())
        ticketPayObservable = RetrofitUtils.builder().ticketPay(
            mSelectTicket?.id,
            mGameVersion,
            mSelectRole!!.serverId!!,
            mSelectRole!!.roleId!!,
            mSelectRecharge!!.id!!,
            gameChannelId!!,
            mSelectTicket?.coupon_amount ?: 0,
            type ?: 1,
            gameId!!
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .disposeWith(viewSubscriptions).subscribe({
                LogUtils.d("${this.javaClass.simpleName}=success=>${Gson().toJson(it)}")
                SmartDialogUtils.dismissLoadingDialog()
                if (it == null) {
                    ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                } else {
                    when (it.code) {
                        1 -> {
                            // 充值券接口调用成功, 修改充值券相关数据
                            if (mSelectTicket != null) {
                                var deleteTicketData: TicketMineBean.Data? = null
                                for (ticket in mTicketList) {
                                    if (ticket.id == mSelectTicket!!.id) {
                                        ticket.count -= 1
                                        if (ticket.count <= 0) deleteTicketData = ticket
                                    }
                                    ticket.isSelect = false
                                }
                                if (deleteTicketData != null) mTicketList.remove(deleteTicketData)
                                mSelectTicket = null
                                updateIntegralDetail()
                                mTicketListAdapter?.notifyDataSetChanged()
                            }

                            // 区分是直接充值完成还是需要调起支付
                            if (type == null) {
                                DialogActivity.showRechargeResult(
                                    requireActivity(), true, "充值成功, 请前往游戏内查看!"
                                )
                                getTicketList()

                            } else {
                                if (it.data.pay_url != null) {
                                    // 奇数类型打开网页支付, 其余展示支付二维码
                                    mTempOrderId = it.data.order_id
                                    // Types 1 and 3 open the pay URL in WebActivity. Types 2 and 4
                                    // show a QR dialog, where type 4 is passed to the dialog as 5.
                                    // Both paths start polling right away.
                                    if (type % 2 == 1) {
                                        val intent = Intent(requireContext(), WebActivity::class.java)
                                        intent.putExtra("type", "pay")
                                        intent.putExtra("pay_url", it.data.pay_url)
                                        startActivity(intent)
                                        toGetPayResult()
                                    } else {
                                        SmartDialogUtils.showPayQrcodeDialog(
                                            requireActivity(), it.data.pay_url, if (type == 4) 5 else type,
                                            object : SmartDialogUtils.OnPayListener {
                                                override fun payed() {
                                                    // Confirming in the dialog restarts polling;
                                                    // toGetPayResult first disposes any running request
                                                    // or timer, so only one poll chain runs.
                                                    toGetPayResult()
                                                }

                                                override fun cancel() {
                                                }
                                            })
                                        toGetPayResult()
                                    }
                                } else {
                                    ToastUtils.show("充值错误, 请稍后再试")
                                }
                            }
                        }

                        // Code 4 opens the verification-code screen for first use of balance, and
                        // the recharge is not retried here.
                        4 -> {
                            // 需要验证码验证
                            val intent = Intent(requireContext(), VerificationCodeActivity::class.java)
                            val bundle = Bundle()
                            bundle.putSerializable("type", VerificationCodeActivity.TITLE.FIRST_USE_BALANCE)
                            intent.putExtras(bundle)
                            requireActivity().startActivity(intent)
                        }
                        5 -> {
                            // Code 5 shows the same dialog as the daily check, with the server
                            // message.
                            SmartDialogUtils.show48HDialog(requireActivity(), true, it.msg)
                        }

                        -1 -> {
                            ToastUtils.show(it.msg)
                            ActivityManager.toSplashActivity(requireActivity())
                        }
                        else -> {
                            //失败弹框
                            DialogActivity.showRechargeResult(requireActivity(), false, it.msg)
                        }
                    }
                }
            }, {
                SmartDialogUtils.dismissLoadingDialog()
                LogUtils.d("${this.javaClass.simpleName}=fail=>${it.message}")
                ToastUtils.show(HttpExceptionUtils.getExceptionMsg(requireContext(), it))
            })
    }

    /**
     * These two handles hold the running poll request and its two-second delay. Changing the
     * amount or ticket disposes them, and so does each new poll.
     */
    private var ticketPayResultObservable: Disposable? = null
    private var timerObservable: Disposable? = null
    /**
     * This stays -1 until a paid order returns; it is not reset after a poll ends.
     */
    private var mTempOrderId: Int = -1

    /**
     * 获取支付结果
     */
    fun toGetPayResult() {
        // Any earlier timer or request is cancelled first, so a repeated call never leaves two
        // polls running.
        timerObservable?.dispose()
        timerObservable = null
        ticketPayResultObservable?.dispose()
        ticketPayResultObservable = null
        if (mTempOrderId == -1) return
        ticketPayResultObservable = RetrofitUtils.builder().ticketPayResult(mTempOrderId)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .disposeWith(viewSubscriptions).subscribe({
                LogUtils.d("${this.javaClass.simpleName}=success=>${Gson().toJson(it)}")
                timerObservable?.dispose()
                timerObservable = null
                if (it == null) {
                    ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                } else {
                    when (it.code) {
                        1 -> {
                            // Status 2 means success: the QR dialog is closed and tickets are
                            // reloaded. Status 1 waits two seconds and polls again. Any other
                            // status shows failure and stops.
                            when (it.data.status) {
                                // 充值成功
                                2 -> {
                                    DialogActivity.showRechargeResult(
                                        requireActivity(), true, "充值成功, 请前往游戏内查看!"
                                    )
                                    SmartDialogUtils.dismissDialog("payQrcode")
                                    getTicketList()
                                }
                                // 充值中, 轮询
                                1 -> {
                                    // The next poll is scheduled here, so polling continues only
                                    // while the server keeps answering status 1.
                                    timerObservable = Observable.timer(2, TimeUnit.SECONDS)
                                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                        .disposeWith(viewSubscriptions).subscribe({
                                            toGetPayResult()
                                        }, {})
                                }

                                // 充值失败
                                else -> {
                                    //失败弹框
                                    DialogActivity.showRechargeResult(requireActivity(), false, "充值失败")
                                }
                            }
                        }

                        else -> {
                            ToastUtils.show(it.msg)
                        }
                    }
                }
            }, {
                // On error the pending timer is cleared and polling stops; it resumes only on
                // another toGetPayResult call.
                timerObservable?.dispose()
                timerObservable = null
                LogUtils.d("${this.javaClass.simpleName}=fail=>${it.message}")
                ToastUtils.show(HttpExceptionUtils.getExceptionMsg(requireContext(), it))
            })
    }

    /**
     * 展示角色信息
     */
    fun setRoleInfo(role: RoleListBean.Data.Role, gameVersion: String) {
        binding.llIntegralFragmentRoleInfo.visibility = View.VISIBLE
        binding.tvIntegralFragmentHint.visibility = View.GONE
        binding.tvIntegralFragmentRoleName.text = role.roleName
        binding.tvIntegralFragmentRoleLevel.text = "${role.lev}级"
        binding.tvIntegralFragmentRoleJob.text = role.jobName
        binding.tvIntegralFragmentAreaName.text = role.areaName
        binding.tvIntegralFragmentServiceName.text = role.serverName
        mGameVersion = gameVersion
        if (mSelectRole == null || mSelectRole != role) {
            mSelectPosition = -1
            mSelectRecharge = null
            mSelectRole = role
            toGetGameRechargeList(role)
        }
    }

    /**
     *  获取游戏充值项列表
     */
    private var getGameRechargeObservable: Disposable? = null

    /**
     * Fetches the amounts for the role's server and game version and fills mData through sort. On
     * other codes the current list is only redrawn.
     */
    private fun toGetGameRechargeList(role: RoleListBean.Data.Role) {
        SmartDialogUtils.showLoadingDialog(requireActivity())
        getGameRechargeObservable = RetrofitUtils.builder().getGameRecharge(role.serverId, mGameVersion)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .disposeWith(viewSubscriptions).subscribe({
                LogUtils.d("${this.javaClass.simpleName}=success=>${Gson().toJson(it)}")
                SmartDialogUtils.dismissLoadingDialog()
                if (it == null) {
                    ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                } else {
                    when (it.code) {
                        1 -> {
                            // mData is emptied before sort appends, so the list reflects only the
                            // latest response.
                            mData.clear()
                            sort(it.data.pricelist)
                        }

                        -1 -> {
                            ToastUtils.show(it.msg)
                            // Code -1 shows the message and sends the user back to the splash
                            // screen.
                            ActivityManager.toSplashActivity(requireActivity())
                        }

                        else -> {
                            ToastUtils.show(it.msg)
                            mAdapter?.notifyDataSetChanged()
                        }
                    }
                }
            }, {
                SmartDialogUtils.dismissLoadingDialog()
                LogUtils.d("${this.javaClass.simpleName}=fail=>${it.message}")
                ToastUtils.show(HttpExceptionUtils.getExceptionMsg(requireContext(), it))
            })
    }

    /**
     * 金额排序
     */
    private fun sort(pricelist: List<RechargeListBean.Data.Pricelist>) {
        // Amounts are ordered by their integer value, so positions refer to this order; for
        // example, 30, 6, 98 become 6, 30, 98.
        val res = pricelist.sortedBy { it.money.toInt() }
        mData.addAll(res)
        mAdapter?.notifyDataSetChanged()
    }

    private var getIntegralObservable: Disposable? = null
    private var gameRechargeObservable: Disposable? = null

    /**
     * Shows the amount to pay and the discount, both floored at 0 and capped by the recharge. For
     * example, recharge 30 with ticket 10 shows pay 20 and saved 10; recharge 10 with ticket 20
     * shows pay 0 and saved 10.
     */
    private fun updateIntegralDetail() {
        // 显示使用券后需要支付的金额和已优惠的金额
        val rechargeMoney = mSelectRecharge?.money?.toInt() ?: 0
        val ticketMoney = mSelectTicket?.coupon_amount ?: 0
        binding.tvIntegralFragmentPayMoney.text =
            "${if (rechargeMoney - ticketMoney > 0) (rechargeMoney - ticketMoney) else 0}元"
        binding.tvIntegralFragmentTicketMoney.text =
            "已优惠: ${if (rechargeMoney > ticketMoney) ticketMoney else rechargeMoney}元"
    }

    /**
     * The stored request and timer handles are disposed when the fragment itself is destroyed,
     * after onDestroyView has already cleared viewSubscriptions.
     */
    override fun onDestroy() {
        super.onDestroy()
        getGameRechargeObservable?.dispose()
        getGameRechargeObservable = null
        gameRechargeObservable?.dispose()
        gameRechargeObservable = null
        getTicketListObservable?.dispose()
        getTicketListObservable = null
        ticketPayObservable?.dispose()
        ticketPayObservable = null
        ticketPayResultObservable?.dispose()
        ticketPayResultObservable = null
        timerObservable?.dispose()
        timerObservable = null
    }


    override fun onDestroyView() {
        // 首先进行适配器的数据清理
        _binding?.root?.let { rootView ->
            releaseAdapters(rootView)
        }
        // clear() disposes the current streams but keeps the CompositeDisposable usable, so a
        // recreated view can add new ones.
        viewSubscriptions.clear()
        // 安全地将 _binding 置为 null
        _binding = null

        super.onDestroyView()
    }
}


/**
 * These private keys hold the same strings as the literal keys used by newInstance and onCreate.
 */
private const val GAME_ID = "game_id"
private const val GAME_NAME = "game_name"
private const val GAME_ICON = "game_icon"
private const val GAME_CHANNEL_ID = "game_channel_id"

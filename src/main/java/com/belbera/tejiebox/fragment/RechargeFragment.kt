/*
 * Shows a bottom sheet of payment choices (two WeChat views and two Alipay views, each either a
 * browser page or a QR code) and runs one of four purchase flows chosen by the constructor through
 * Jumptab: coin recharge (null), special-price item (0), store item (1) or card-ticket order (2).
 * A tap creates an order through RetrofitUtils and keeps the returned number in orderNo. It then
 * either opens the pay URL in another app or shows a QR dialog whose payed callback starts a
 * status check. When the user returns, onResume checks orderNo; an unpaid result is retried once
 * after five seconds, and a paid result shows a result dialog, calls RechargeCallback and
 * dismisses. Streams are chained to viewSubscriptions, which onDestroyView clears, and onDestroy
 * disposes the two latest request handles.
 */
package com.belbera.tejiebox.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belbera.tejiebox.R
import com.belbera.tejiebox.databinding.LayoutDialogRechargeTypeBinding
import com.belbera.tejiebox.http.RetrofitUtils
import com.belbera.tejiebox.utils.ActivityManager
import com.belbera.tejiebox.utils.HttpExceptionUtils
import com.belbera.tejiebox.utils.LogUtils
import com.belbera.tejiebox.utils.SmartDialogUtils
import com.belbera.tejiebox.utils.ToastUtils
import com.belbera.tejiebox.utils.disposeWith
import com.belbera.tejiebox.utils.releaseAdapters
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Each constructor sets Jumptab, or leaves it null, plus only the fields its own flow reads.
 * initView and onResume both branch on Jumptab, so the fields of the other flows stay at their
 * defaults.
 */
class RechargeFragment : BottomSheetDialogFragment {

    /**
     * Recharge amount sent to newRecharge and shown truncated to whole units; it stays null unless
     * one of the first two constructors supplies it.
     */
    private var mAmount: Double? = null
    /**
     * Total coins shown in the recharge layout, also truncated by toInt before display.
     */
    private var mCanGetAmount: Double? = null
    /**
     * Shared by toCheckOrderStatus and toCheckStoreOrder. 0 allows one delayed retry and 1 means
     * the retry is used up; it is reset to 0 after a paid result or after the final unpaid result.
     */
    private var reTryCount = 0
    /**
     * Notified only after a status check sees a paid order, in every flow, not just recharges.
     */
    private var mCallback: RechargeCallback? = null
    /**
     * Click streams and request streams are chained with this composite through disposeWith;
     * onDestroyView clears it, and initView subscribes again on the next view.
     */
    private val viewSubscriptions = CompositeDisposable()
    private var _binding: LayoutDialogRechargeTypeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException, and that includes isShowSelectDialog when it runs from a network
     * callback.
     */
    private val binding get() = _binding!!
    /**
     * Holds the latest order-creation subscription from toCreateRechargeOrder, toBuystore or
     * toBuydisstore. Each new order replaces it, and onDestroy disposes the one held.
     */
    private var createRechargeOrderObservable: Disposable? = null
    /**
     * Latest status-query subscription from either check; every retry overwrites it.
     */
    private var rechargeResultObservable: Disposable? = null
    /**
     * Number of the last created order. The empty string means there is none, and both status
     * checks return at once on it; toCreateRechargeOrder resets it on every failure, so a later
     * onResume has nothing to query.
     */
    var orderNo = ""
    /**
     * Set to true by the store and special-price QR taps just before it is passed on; the non-QR
     * taps pass a literal false and never read it.
     */
    private var paystoreisQr = false //是否以二维码的形式支付
    /**
     * Item id forwarded as the id argument of buyStoreCommodity and buySpecialsStore.
     */
    private var payment_id = "" //商品id
    /**
     * Read only by the log lines in toBuystore and toBuydisstore.
     */
    private var payment_method = 0 //支付方式
    /**
     * toBuystore and toBuydisstore take a parameter of the same name that shadows this field, so
     * requests carry the literal method string chosen in initView.
     */
    private var cash_payment_method = ""  //商品支付方式
    /**
     * Shown with one decimal in the special-price layout; 0.0 leaves the amount text as the layout
     * has it.
     */
    private var payment_special_price = 0.0 //特价商品价格
    private var store_price = 0

    /**
     * Shown unformatted in the store layout, so 12.5 prints as 需付金额:12.5元 and 20 prints as 20.0.
     */
    private var store_pirce_db = 0.0 //商城商品价格
    /**
     * Unit price from the ticket constructor; initView overwrites it with the total, price times
     * count.
     */
    private var price_tic: Int? = 0 //卡券购买价格
    /**
     * Number of tickets; it multiplies the price and goes to buydrawCard as the quantity.
     */
    private var count = 0 //卡券数量

    /**
     * Flow selector read by initView and onResume: null means recharge, 0 special-price, 1 store
     * and 2 ticket.
     */
    private var Jumptab: Int? = null
    /**
     * Points shown in the recharge layout. The default 0 hides that line, so only the
     * activityBalance constructor can show it.
     */
    private var Balance: Int? = 0

    /**
     * Coin recharge without a points line: Jumptab stays null and Balance stays 0.
     */
    constructor(amount: Double? = null, canGetAmount: Double? = null, callback: RechargeCallback? = null) : super() {
        this.mAmount = amount
        this.mCanGetAmount = canGetAmount
        this.mCallback = callback
    }

    /**
     * Same recharge flow, plus activityBalance shown as points when it is nonzero.
     */
    constructor(amount: Double? = null, canGetAmount: Double? = null, activityBalance: Int, callback: RechargeCallback? = null) : super() {
        Balance = activityBalance
        this.mAmount = amount
        this.mCanGetAmount = canGetAmount
        this.mCallback = callback
    }

    /**
     * Special-price flow (Jumptab 0). The store_price argument lands in payment_special_price, not
     * in store_pirce_db.
     */
    constructor(id: String, payment_method: Int, cash_payment_method: String, store_price: Double, callback: RechargeCallback? = null) : super() {
        Jumptab = 0
        this.payment_method = payment_method
        this.payment_id = id
        this.cash_payment_method = cash_payment_method
        this.payment_special_price = store_price
        this.mCallback = callback

    }

    /**
     * Store flow (Jumptab 1). storetag is never read; it only makes this signature differ from the
     * special-price constructor, whose parameters otherwise match.
     */
    constructor(storetag: String, id: String, payment_method: Int, cash_payment_method: String, store_price: Double, callback: RechargeCallback? = null) : super() {
        Jumptab = 1
        this.payment_method = payment_method
        this.payment_id = id
        this.cash_payment_method = cash_payment_method
        this.store_pirce_db = store_price
        this.mCallback = callback
    }

    /**
     * Ticket flow (Jumptab 2). payment_id and cash_payment_method are left unset because BuyTicket
     * receives its method string directly from initView.
     */
    constructor(price: Int, count: Int, callback: RechargeCallback? = null) : super() {
        Jumptab = 2
        this.count = count
        this.price_tic = price
        this.mCallback = callback
    }
    /**
     * Leaves every field at its default, so Jumptab is null and both initView and onResume take
     * the coin-recharge path.
     */
    constructor() : super() {

    }

    /**
     * The binding is inflated before initView because every listener there reads binding;
     * attachToParent is false because the returned root becomes the dialog content.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LayoutDialogRechargeTypeBinding.inflate(
            inflater, container, false
        )
        // Runs on every view creation, so the listeners are subscribed again after onDestroyView
        // has cleared viewSubscriptions.
        initView()


        return binding.root
    }

    /**
     * Fills the amount text and attaches the same five click targets (cancel plus two WeChat and
     * two Alipay views) to handlers for one flow. The nested checks amount to a switch on Jumptab:
     * 0 is special-price, 1 is store, 2 is ticket, and null or any other value is coin recharge.
     * In every branch the WeChat views carry type 4 and the Alipay views carry type 5, and a true
     * flag or a Qrcode method suffix marks the QR variant.
     */
    private fun initView() {
        Log.i("initview", "initView: $Jumptab")
        if (Jumptab == null || Jumptab != 0) {
            if (Jumptab == null || Jumptab != 1) {
                if (Jumptab == null || Jumptab != 2) {
                    // Balance is never null in the shown code. Any nonzero value, negative
                    // included, shows the points line; for example, 30 gives 可获得 30积分.
                    if(Balance ==null || Balance!=0){
                        binding.tvRechargeDialogCoins?.visibility = View.VISIBLE
                        binding.tvRechargeDialogCoins?.text =
                            "可获得 $Balance" + "积分"
                    }
                    // toInt truncates toward zero, so an mAmount of 12.8 shows as 12元; a null
                    // amount prints the word null in the text.
                    val needAmount = mAmount?.toInt()
                    val totalCanGetCoins = mCanGetAmount?.toInt()

                    binding.tvRechargeDialogAmount?.text =
                        "需付金额: ${needAmount}元" +
                                "   总共可得: ${totalCanGetCoins}金币"
                    // throttleFirst passes the first click in each 200 ms window and drops the
                    // rest, so a double tap runs the action once. If the view is null, the ?.
                    // chain subscribes nothing.
                    binding.tvRechargeDialogCancel?.let { RxView.clicks(it) }
                        ?.throttleFirst(200, TimeUnit.MILLISECONDS)
                        ?.disposeWith(viewSubscriptions)
                        ?.subscribe { dismiss() }
                    // Browser-page payment: the pair (4, false) becomes payType 4 in
                    // toCreateRechargeOrder.
                    binding.llRechargeDialogWeChat?.let { RxView.clicks(it) }
                        ?.throttleFirst(200, TimeUnit.MILLISECONDS)
                        ?.disposeWith(viewSubscriptions)?.subscribe {
                            toCreateRechargeOrder(4, false)
                        }
                    // QR variant: the pair (4, true) becomes payType 1.
                    binding.llRechargeDialogWeChatQr?.let { RxView.clicks(it) }
                        ?.throttleFirst(200, TimeUnit.MILLISECONDS)
                        ?.disposeWith(viewSubscriptions)?.subscribe {
                            toCreateRechargeOrder(4, true)
                        }
                    // The pair (5, false) becomes payType 5.
                    binding.llRechargeDialogAli?.let { RxView.clicks(it) }
                        ?.throttleFirst(200, TimeUnit.MILLISECONDS)
                        ?.disposeWith(viewSubscriptions)?.subscribe {
                            toCreateRechargeOrder(5, false)
                        }
                    // The pair (5, true) becomes payType 2.
                    binding.llRechargeDialogAliQr?.let { RxView.clicks(it) }
                        ?.throttleFirst(200, TimeUnit.MILLISECONDS)
                        ?.disposeWith(viewSubscriptions)?.subscribe {
                            toCreateRechargeOrder(5, true)
                        }
                } else {

                    // Replaces the unit price with the total; for example, price 3 and count 5
                    // give 15 and the text 需付金额: 15元. A null price stays null.
                    price_tic =
                        price_tic?.let { it1 -> it1 * count }
                    binding.tvRechargeDialogAmount?.text = "需付金额: ${price_tic}元"
                    binding.tvRechargeDialogCancel?.let { RxView.clicks(it) }
                        ?.throttleFirst(200, TimeUnit.MILLISECONDS)
                        ?.disposeWith(viewSubscriptions)
                        ?.subscribe { dismiss() }



                    // Ticket orders send a method string and the count; type is only forwarded to
                    // showPayQrcodeDialog.
                    binding.llRechargeDialogWeChat?.let { RxView.clicks(it) }
                        ?.throttleFirst(200, TimeUnit.MILLISECONDS)
                        ?.disposeWith(viewSubscriptions)?.subscribe {
                            BuyTicket(
                                4,
                                "WechatH5",
                                count,
                                false
                            )
                        }
                    binding.llRechargeDialogWeChatQr?.let { RxView.clicks(it) }
                        ?.throttleFirst(200, TimeUnit.MILLISECONDS)
                        ?.disposeWith(viewSubscriptions)?.subscribe {
                            BuyTicket(
                                4,
                                "WechatScanQrcode",
                                count,
                                true
                            )
                        }
                    binding.llRechargeDialogAli?.let { RxView.clicks(it) }
                        ?.throttleFirst(200, TimeUnit.MILLISECONDS)
                        ?.disposeWith(viewSubscriptions)?.subscribe {
                            BuyTicket(
                                5,
                                "AlipayH5",
                                count,
                                false
                            )
                        }
                    binding.llRechargeDialogAliQr?.let { RxView.clicks(it) }
                        ?.throttleFirst(200, TimeUnit.MILLISECONDS)
                        ?.disposeWith(viewSubscriptions)?.subscribe {
                            BuyTicket(
                                5,
                                "AlipayScanQrcode",
                                count,
                                true
                            )
                        }
                }
            } else {

                binding.tvRechargeDialogAmount?.text = "需付金额:$store_pirce_db" + "元"
                binding.tvRechargeDialogCancel?.let { RxView.clicks(it) }
                    ?.throttleFirst(200, TimeUnit.MILLISECONDS)
                    ?.disposeWith(viewSubscriptions)
                    ?.subscribe { dismiss() }

                // Store purchase with payment_id and a fixed method string; false makes the pay
                // URL open in another app instead of a QR dialog.
                binding.llRechargeDialogWeChat?.let { RxView.clicks(it) }
                    ?.throttleFirst(200, TimeUnit.MILLISECONDS)
                    ?.disposeWith(viewSubscriptions)?.subscribe {
                        toBuystore(4, false, payment_id, "WechatH5")
                    }

                binding.llRechargeDialogWeChatQr?.let { RxView.clicks(it) }
                    ?.throttleFirst(200, TimeUnit.MILLISECONDS)
                    ?.disposeWith(viewSubscriptions)?.subscribe {
                        paystoreisQr = true
                        toBuystore(
                            4,
                            paystoreisQr,
                            payment_id,
                            "WechatScanQrcode"
                        )
                    }
                binding.llRechargeDialogAli?.let { RxView.clicks(it) }
                    ?.throttleFirst(200, TimeUnit.MILLISECONDS)
                    ?.disposeWith(viewSubscriptions)?.subscribe {
                        toBuystore(5, false, payment_id, "AlipayH5")
                    }

                binding.llRechargeDialogAliQr?.let { RxView.clicks(it) }
                    ?.throttleFirst(200, TimeUnit.MILLISECONDS)
                    ?.disposeWith(viewSubscriptions)?.subscribe {
                        paystoreisQr = true
                        toBuystore(
                            5,
                            paystoreisQr,
                            payment_id,
                            "AlipayScanQrcode"
                        )
                    }

            }
        } else {
            // String.format with %.01f keeps one decimal under the default locale, so 12.34 shows
            // as 12.3, or as 12,3 under a locale that uses a decimal comma.
            if (payment_special_price != 0.0) {
                val cash_price = String.format("%.01f", payment_special_price)
                binding.tvRechargeDialogAmount?.text = "需付金额:$cash_price" + "元"
            }

            binding.tvRechargeDialogCancel?.let { RxView.clicks(it) }
                ?.throttleFirst(200, TimeUnit.MILLISECONDS)
                ?.disposeWith(viewSubscriptions)
                ?.subscribe { dismiss() }

            // Special-price taps mirror the store branch but go through toBuydisstore and
            // buySpecialsStore.
            binding.llRechargeDialogWeChat?.let { RxView.clicks(it) }
                ?.throttleFirst(200, TimeUnit.MILLISECONDS)
                ?.disposeWith(viewSubscriptions)?.subscribe {
                    toBuydisstore(4, false, payment_id, "WechatH5")
                }

            binding.llRechargeDialogWeChatQr?.let { RxView.clicks(it) }
                ?.throttleFirst(200, TimeUnit.MILLISECONDS)
                ?.disposeWith(viewSubscriptions)?.subscribe {
                    paystoreisQr = true
                    toBuydisstore(
                        4,
                        paystoreisQr,
                        payment_id,
                        "WechatScanQrcode"
                    )
                }

            binding.llRechargeDialogAli?.let { RxView.clicks(it) }
                ?.throttleFirst(200, TimeUnit.MILLISECONDS)
                ?.disposeWith(viewSubscriptions)?.subscribe {
                    toBuydisstore(5, false, payment_id, "AlipayH5")
                }

            binding.llRechargeDialogAliQr?.let { RxView.clicks(it) }
                ?.throttleFirst(200, TimeUnit.MILLISECONDS)
                ?.disposeWith(viewSubscriptions)?.subscribe {
                    paystoreisQr = true
                    toBuydisstore(
                        5,
                        paystoreisQr,
                        payment_id,
                        "AlipayScanQrcode"
                    )
                }
        }
    }


    /**
     * Creates a coin-recharge order for mAmount and starts payment. On code 1 it stores the order
     * number and either shows the QR dialog or opens the URL; it clears orderNo on every other
     * outcome.
     */
    private fun toCreateRechargeOrder(type: Int, isQr: Boolean) {
        // Shown before the request; the success handler and the error handler each close it as
        // their first step.
        SmartDialogUtils.showLoadingDialog(requireActivity(), false)
        // Two inputs map to four codes: (4, false) gives 4, (4, true) gives 1, (5, false) gives 5
        // and (5, true) gives 2.
        val payType = if (type == 4) {
            if (isQr) 1 else 4
        } else {
            if (isQr) 2 else 5
        }
        // The request runs on the io scheduler and results arrive on the main thread, because the
        // handlers touch views and start activities.
        createRechargeOrderObservable = RetrofitUtils.builder()
            .newRecharge(payType, mAmount)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(viewSubscriptions)
            .subscribe({
                SmartDialogUtils.dismissLoadingDialog()
                LogUtils.d("${javaClass.simpleName}=success=>${Gson().toJson(it)}")
                // Code 1 is success. -1 shows the server message and then goes to the splash
                // screen, and any other code shows the server message.
                if (it != null) {
                    when (it.code) {
                        1 -> {
                            if (it.data != null) {
                                orderNo = it.data!!.no
                                // QR path: the selector is hidden while the code is shown, and
                                // cancel brings it back.
                                if (isQr) {
                                    isShowSelectDialog(false)
                                    SmartDialogUtils.showPayQrcodeDialog(
                                        requireActivity(),
                                        it.data!!.url,
                                        type,
                                        object : SmartDialogUtils.OnPayListener {
                                            override fun payed() {
                                                // The status is checked only once the user confirms
                                                // payment, with a loading dialog.
                                                toCheckOrderStatus(orderNo, true)
                                            }

                                            override fun cancel() {
                                                isShowSelectDialog(true)
                                            }
                                        }
                                    )
                                } else {
                                    // Non-QR path: the returned URL opens with ACTION_VIEW in a
                                    // new task; orderNo stays set so onResume checks it when the
                                    // user returns.
                                    val intent = Intent(Intent.ACTION_VIEW)
                                    intent.data = Uri.parse(it.data!!.url)
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    // Starts the intent only when some activity can handle it,
                                    // which avoids ActivityNotFoundException.
                                    if (intent.resolveActivity(requireActivity().packageManager) != null) {
                                        startActivity(intent)
                                    }
                                }
                            } else {
                                orderNo = ""
                                ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                            }
                        }
                        -1 -> {
                            orderNo = ""
                            ToastUtils.show(it.msg)
                            ActivityManager.toSplashActivity(requireActivity())
                        }
                        else -> {
                            orderNo = ""
                            ToastUtils.show(it.msg)
                        }
                    }
                } else {
                    orderNo = ""
                    ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                }
            }, {
                // On a network or parse failure it clears orderNo, closes the loading dialog and
                // shows the message that HttpExceptionUtils derives from the throwable.
                orderNo = ""
                SmartDialogUtils.dismissLoadingDialog()
                LogUtils.d("${javaClass.simpleName}=fail=>${it.message}")
                ToastUtils.show(HttpExceptionUtils.getExceptionMsg(requireContext(), it))
            })
    }


    /**
     * onResume also runs on the first show, when orderNo is still empty, so the status checks
     * below return at once then.
     */
    override fun onResume() {
        super.onResume()
        // The back key dismisses the whole fragment instead of stepping back inside the sheet; the
        // listener is set again on every resume.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                true
            } else {
                false
            }
        }
        // At most one check runs: a coin recharge (Jumptab null) goes through the recharge query,
        // Jumptab 1 through the store-trade query with a loading dialog, every other value through
        // the store-trade query without one.
        if (Jumptab == null) {
            toCheckOrderStatus(orderNo, false)
        } else if (Jumptab != 1) {
            Log.i("111", "onResume: 111")
            toCheckStoreOrder(orderNo, false)
        }
        if (Jumptab != null && Jumptab == 1) {
            toCheckStoreOrder(orderNo, true)
        }
    }


    //查询订单状态
    private fun toCheckOrderStatus(orderNo: String, needLoading: Boolean) {
        // Queries a coin-recharge order, where status 2 counts as paid. An empty number means no
        // order exists, so the method returns before any dialog or request.
        if (orderNo == "") return
        // The loading dialog appears only when needLoading is set (the QR payed path) and only
        // while the fragment is attached, because requireActivity throws otherwise.
        if (needLoading && isAdded && activity != null) {
            SmartDialogUtils.showLoadingDialog(
                requireActivity(),
                false,
                "正在查询支付状态，请稍候..."
            )
        }
        // Replaces the previous query handle; every retry overwrites it too.
        rechargeResultObservable = RetrofitUtils.builder()
            .rechargeResult(orderNo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(viewSubscriptions)
            .subscribe({
                LogUtils.d("${javaClass.simpleName}=success=>${Gson().toJson(it)}")
                if (it != null) {
                    when (it.code) {
                        1 -> {
                            // Any code-1 reply hides the selector, even before the status is
                            // known.
                            isShowSelectDialog(false)
                            if (it.data != null) {
                                if (it.data!!.status == 2) {//已完成/已支付
                                    // Paid: it closes the loading dialog, resets the retry count
                                    // and closes the dialogs tagged tenTimesRecharge and
                                    // payQrcode. It then shows the result, notifies the callback
                                    // and dismisses.
                                    SmartDialogUtils.dismissLoadingDialog()
                                    reTryCount = 0
                                    SmartDialogUtils.dismissDialog("tenTimesRecharge")
                                    SmartDialogUtils.dismissDialog("payQrcode")
                                    SmartDialogUtils.showRechargeResultDialog(
                                        requireActivity(),
                                        1,
                                        "充值成功!"
                                    )
                                    mCallback?.rechargeSuccess()
                                    dismiss()
                                } else {
                                    // Only one retry: the first unpaid reply raises reTryCount to
                                    // 1 and queries again after 5 seconds. A second unpaid reply
                                    // shows a toast, resets the count to 0 and dismisses, so at
                                    // most two queries run about 5 s apart.
                                    if (reTryCount < 1) {
                                        reTryCount++
                                        Observable.timer(5, TimeUnit.SECONDS)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .disposeWith(viewSubscriptions)
                                            .subscribe {
                                                // needLoading passes through, and the loading dialog
                                                // stays open during the wait because only the final
                                                // branches close it.
                                                toCheckOrderStatus(orderNo, needLoading)
                                            }
                                    } else {
                                        ToastUtils.show("如已支付, 可能存在网络延时, 请稍后刷新页面查看余额变化...")
                                        SmartDialogUtils.dismissLoadingDialog()
                                        reTryCount = 0
                                        dismiss()
                                    }
                                }
                            } else {
                                // Code 1 without data dismisses the sheet and shows the generic
                                // response-failure string.
                                dismiss()
                                ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                            }
                        }
                        -1 -> {
                            // -1 shows the server message and then goes to the splash screen; the
                            // sheet itself is not dismissed here.
                            SmartDialogUtils.dismissLoadingDialog()
                            ToastUtils.show(it.msg)
                            ActivityManager.toSplashActivity(requireActivity())
                        }
                        else -> {
                            SmartDialogUtils.dismissLoadingDialog()
                            ToastUtils.show(it.msg)
                        }
                    }
                } else {
                    SmartDialogUtils.dismissLoadingDialog()
                    ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                }
            }, {
                SmartDialogUtils.dismissLoadingDialog()
                LogUtils.d("${javaClass.simpleName}=fail=>${it.message}")
                ToastUtils.show(HttpExceptionUtils.getExceptionMsg(requireContext(), it))
            })
    }


    // 切换支付方式选择弹窗的显示状态
    fun isShowSelectDialog(isShow: Boolean) {
        // Uses GONE to hide the sheet content while a QR dialog is open and restores it on cancel;
        // it reads binding, so it must run while the view exists.
        binding.llRechargeDialogRoot?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * rechargeSuccess fires for store and ticket purchases as well as recharges, each time after a
     * paid status.
     */
    interface RechargeCallback {
        fun rechargeSuccess()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Disposes only the latest order and status handles. Earlier ones, the retry timers and
        // the ticket request are tied only to viewSubscriptions, which onDestroyView has already
        // cleared.
        createRechargeOrderObservable?.dispose()
        createRechargeOrderObservable = null
        rechargeResultObservable?.dispose()
        rechargeResultObservable = null
    }

    //购买商城商品
    private fun toBuystore(
        type: Int,
        paystoreisQr: Boolean?,
        id: String,
        cash_payment_method: String
    ) {
        // Creates a store order and starts payment. The literal 1 and the method string go to
        // buyStoreCommodity unchanged, and paystoreisQr and cash_payment_method here are
        // parameters that shadow the fields of the same names.
        SmartDialogUtils.showLoadingDialog(requireActivity(), false)
        LogUtils.d("${javaClass.simpleName}==>id:${id},payment_method:${payment_method},cash_payment_method:${cash_payment_method}")

        // Shares createRechargeOrderObservable with the recharge flow, so a new order replaces the
        // handle held there.
        createRechargeOrderObservable =
            RetrofitUtils.builder().buyStoreCommodity(id, 1, cash_payment_method)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .disposeWith(viewSubscriptions)
                .subscribe({
                    SmartDialogUtils.dismissLoadingDialog()
                    LogUtils.d("${javaClass.simpleName}=success=>${Gson().toJson(it)}")
                    // A null response only closes the loading dialog; no message is shown and
                    // orderNo is untouched.
                    if (it != null) {
                        when (it.code) {
                            1 -> {
                                if (it.data != null) {
                                    // Store orders return trade_no and pay_url, not no and url.
                                    orderNo = it.data!!.trade_no
                                    if (paystoreisQr == true) {
                                        isShowSelectDialog(false)
                                        SmartDialogUtils.showPayQrcodeDialog(
                                            requireActivity(),
                                            it.data!!.pay_url,
                                            type,
                                            object : SmartDialogUtils.OnPayListener {
                                                override fun payed() {
                                                    // QR payment is checked through toCheckStoreOrder,
                                                    // where status 1 means bought.
                                                    toCheckStoreOrder(orderNo, true)
                                                }

                                                override fun cancel() {
                                                    isShowSelectDialog(true)
                                                }
                                            }
                                        )
                                    } else {
                                        val intent = Intent(Intent.ACTION_VIEW)
                                        intent.data = Uri.parse(it.data!!.pay_url)
                                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                        if (intent.resolveActivity(requireActivity().packageManager) != null) {
                                            startActivity(intent)
                                        }
                                    }
                                } else {
                                    // Code 1 without data also dismisses the sheet, which the
                                    // recharge flow does not do.
                                    orderNo = ""
                                    dismiss()
                                    ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                                }
                            }
                            -1 -> {
                                orderNo = ""
                                ToastUtils.show(it.msg)
                                ActivityManager.toSplashActivity(requireActivity())
                            }
                            else -> {
                                orderNo = ""
                                ToastUtils.show(it.msg)
                            }
                        }
                    }
                }, {
                    // The error path keeps the previous orderNo, unlike toCreateRechargeOrder.
                    SmartDialogUtils.dismissLoadingDialog()
                    LogUtils.d("${javaClass.simpleName}=fail=>${it.message}")
                    ToastUtils.show(HttpExceptionUtils.getExceptionMsg(requireContext(), it))
                })


    }

    //购买特价商品
    private fun toBuydisstore(
        type: Int,
        paystoreisQr: Boolean?,
        id: String,
        cash_payment_method: String
    ) {
        // Same flow as toBuystore except that it calls buySpecialsStore; the code handling and the
        // QR and browser paths match.
        SmartDialogUtils.showLoadingDialog(requireActivity(), false)
        LogUtils.d("${javaClass.simpleName}==>id:${id},payment_method:${payment_method},cash_payment_method:${cash_payment_method}")
        createRechargeOrderObservable =
            RetrofitUtils.builder().buySpecialsStore(id, 1, cash_payment_method)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .disposeWith(viewSubscriptions)
                .subscribe({
                    SmartDialogUtils.dismissLoadingDialog()
                    LogUtils.d("${javaClass.simpleName}=success=>${Gson().toJson(it)}")
                    if (it != null) {
                        when (it.code) {
                            1 -> {
                                if (it.data != null) {
                                    orderNo = it.data!!.trade_no
                                    if (paystoreisQr == true) {
                                        isShowSelectDialog(false)
                                        SmartDialogUtils.showPayQrcodeDialog(
                                            requireActivity(),
                                            it.data!!.pay_url,
                                            type,
                                            object : SmartDialogUtils.OnPayListener {
                                                override fun payed() {
                                                    toCheckStoreOrder(orderNo, true)
                                                }

                                                override fun cancel() {
                                                    isShowSelectDialog(true)
                                                }
                                            }
                                        )
                                    } else {
                                        val intent = Intent(Intent.ACTION_VIEW)
                                        intent.data = Uri.parse(it.data!!.pay_url)
                                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                        if (intent.resolveActivity(requireActivity().packageManager) != null) {
                                            startActivity(intent)
                                        }
                                    }
                                } else {
                                    orderNo = ""
                                    dismiss()
                                    ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                                }
                            }
                            -1 -> {
                                orderNo = ""
                                ToastUtils.show(it.msg)
                                ActivityManager.toSplashActivity(requireActivity())
                            }
                            else -> {
                                orderNo = ""
                                ToastUtils.show(it.msg)
                            }
                        }
                    }
                }, {
                    SmartDialogUtils.dismissLoadingDialog()
                    LogUtils.d("${javaClass.simpleName}=fail=>${it.message}")
                    ToastUtils.show(HttpExceptionUtils.getExceptionMsg(requireContext(), it))
                })


    }

    //查询购买商品的订单状态
   fun toCheckStoreOrder(shopno: String, needLoading: Boolean) {
        // Status query shared by the store, special-price and ticket flows, where status 1 counts
        // as success (status 2 in toCheckOrderStatus). An empty trade number returns before any
        // dialog or request.
        if (shopno == "") return
        if (needLoading && isAdded && activity != null) {
            SmartDialogUtils.showLoadingDialog(
                requireActivity(),
                false,
                "正在查询支付状态，请稍候..."
            )
        }
        // Queries StoretradesResult with the trade number and keeps the handle in the same field
        // as the recharge query.
        rechargeResultObservable = RetrofitUtils.builder()
            .StoretradesResult(shopno)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(viewSubscriptions)
            .subscribe({
                LogUtils.d("${javaClass.simpleName}=success=>${Gson().toJson(it)}")
                if (it != null) {

                    when (it.code) {
                        1 -> {
                            isShowSelectDialog(false)
                            if (it.data != null) {
                                if (it.data!!.status == 1) {//购买商品已成功
                                    // Same success sequence as the recharge check, with 购买成功！ as
                                    // the message.
                                    SmartDialogUtils.dismissLoadingDialog()
                                    reTryCount = 0
                                    SmartDialogUtils.dismissDialog("tenTimesRecharge")
                                    SmartDialogUtils.dismissDialog("payQrcode")
                                    SmartDialogUtils.showRechargeResultDialog(
                                        requireActivity(),
                                        1,
                                        "购买成功！"
                                    )
                                    mCallback?.rechargeSuccess()
                                    dismiss()
                                } else {
                                    if (reTryCount < 1) {
                                        // Uses the reTryCount shared with the recharge check, so
                                        // one retry after 5 seconds, then a toast and dismiss.
                                        reTryCount++
                                        Observable.timer(5, TimeUnit.SECONDS)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .disposeWith(viewSubscriptions)
                                            .subscribe {
                                                toCheckStoreOrder(shopno, needLoading)
                                            }
                                    } else {
                                        ToastUtils.show("如已支付, 可能存在网络延时, 请稍后刷新页面查看余额变化...")
                                        SmartDialogUtils.dismissLoadingDialog()
                                        reTryCount = 0
                                        dismiss()
                                    }
                                }
                            } else {
                                // Unlike the recharge check, this branch closes the loading dialog
                                // before dismissing.
                                SmartDialogUtils.dismissLoadingDialog()
                                dismiss()
                                ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                            }
                        }
                        -1 -> {
                            SmartDialogUtils.dismissLoadingDialog()
                            ToastUtils.show(it.msg)
                            ActivityManager.toSplashActivity(requireActivity())
                        }
                        else -> {
                            SmartDialogUtils.dismissLoadingDialog()
                            // Other codes also hide the selector, which the recharge check does
                            // not do.
                            isShowSelectDialog(false)
                            ToastUtils.show(it.msg)
                        }
                    }
                } else {
                    SmartDialogUtils.dismissLoadingDialog()
                    ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                }
            }, {
                SmartDialogUtils.dismissLoadingDialog()
                LogUtils.d("${javaClass.simpleName}=fail=>${it.message}")
                ToastUtils.show(HttpExceptionUtils.getExceptionMsg(requireContext(), it))
            })
    }

    //抽卡下单
    private fun BuyTicket(type: Int, payment_method: String, number: Int, isQr: Boolean) {
        // Creates a card-ticket order for number tickets with a method string such as WechatH5.
        // Unlike the other creation methods it shows no loading dialog, keeps no handle and never
        // clears orderNo. The log below runs only for an empty method string, and the callers in
        // initView pass one of four non-empty literals.
        if (payment_method == "") {
            Log.i("BuyTicket", "BuyTicket: $payment_method----------number$number")
        }
        // The subscription is not stored in a field, so onDestroy cannot dispose it; only the
        // viewSubscriptions chain ties it to the view.
        RetrofitUtils.builder()
            .buydrawCard(payment_method, number)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(viewSubscriptions)
            .subscribe({
                LogUtils.d("${javaClass.simpleName}=success=>${Gson().toJson(it)}")
                if (it != null) {
                    when (it.code) {
                        1 -> {
                            if (it.data != null) {
                                // trade_no is stored so that onResume and the QR payed callback
                                // can check it through toCheckStoreOrder.
                                orderNo = it.data!!.trade_no
                                if (isQr) {
                                    isShowSelectDialog(false)
                                    SmartDialogUtils.showPayQrcodeDialog(
                                        requireActivity(),
                                        it.data!!.pay_url,
                                        type,
                                        object : SmartDialogUtils.OnPayListener {
                                            override fun payed() {
                                                toCheckStoreOrder(orderNo, true)
                                            }

                                            override fun cancel() {
                                                isShowSelectDialog(true)
                                            }
                                        }
                                    )
                                } else {
                                    val intent = Intent(Intent.ACTION_VIEW)
                                    intent.data = Uri.parse(it.data!!.pay_url)
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    if (intent.resolveActivity(requireActivity().packageManager) != null) {
                                        startActivity(intent)
                                    }
                                }
                            } else {
                                ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                            }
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
                LogUtils.d("${javaClass.simpleName}=fail=>${it.message}")
                ToastUtils.show(HttpExceptionUtils.getExceptionMsg(requireContext(), it))
            })
    }

    /**
     * Releases adapters and clears subscriptions while the binding is still set, then nulls it
     * before super. clear disposes the current subscriptions but leaves the composite usable for
     * the next initView.
     */
    override fun onDestroyView() {
        _binding?.root?.releaseAdapters()
        viewSubscriptions.clear()
        _binding = null
        super.onDestroyView()
    }
}

/*
 * Runs a blind-box event page: activity data fills a three-column box grid and a five-column prize
 * pool, and a box opens with a free chance, by sharing a poster to earn one, or by paying through
 * Alipay. Free opens return the prize directly. For paid opens, the order status is queried when
 * the user returns, and fresh data is diffed against box and prize snapshots to find the opened
 * box and its prize. Either path plays an overlay animation, then shows a prize dialog and
 * refreshes silently. Shared flags carry the payment flow through onResume and saved state, and
 * onActivityResult with onStop decides whether a share counts.
 */
package com.belbera.tejiebox.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.belbera.tejiebox.R
import com.belbera.tejiebox.adapter.BaseAdapterWithPosition
import com.belbera.tejiebox.base.BaseActivity
import com.belbera.tejiebox.bean.NewYearBoxBean
import com.belbera.tejiebox.bean.NewYearFreeOpenBean
import com.belbera.tejiebox.databinding.ActivityNewyearCardBinding
import com.belbera.tejiebox.databinding.ItemBlindboxBinding
import com.belbera.tejiebox.databinding.ItemPrizeHorizontalBinding
import com.belbera.tejiebox.http.RetrofitUtils
import com.belbera.tejiebox.utils.ActivityManager
import com.belbera.tejiebox.utils.ClickButtonSoundUtils
import com.belbera.tejiebox.utils.HttpExceptionUtils
import com.belbera.tejiebox.utils.LogUtils
import com.belbera.tejiebox.utils.SmartDialogUtils
import com.belbera.tejiebox.utils.ToastUtils
import com.belbera.tejiebox.utils.disposeWith
import com.belbera.tejiebox.widget.CenteredSecondRowItemDecoration
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlin.math.PI
import kotlin.math.pow
import kotlin.math.sin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every request below subscribes on Schedulers.io and observes on the Android main thread, so each
 * success and error lambda runs on the UI thread and can touch views and fields directly. Each
 * request is also passed to disposeWith(activitySubscriptions), and its Disposable is kept in a
 * field for destroy.
 */
class NewYearCardActivity : BaseActivity<ActivityNewyearCardBinding>() {
    // 盲盒适配器
    internal var boxAdapter: BaseAdapterWithPosition<NewYearBoxBean.Box, ItemBlindboxBinding>? = null

    // 盲盒列表数据
    internal val boxList = ArrayList<NewYearBoxBean.Box>()

    // 奖品适配器
    private var prizeAdapter: BaseAdapterWithPosition<NewYearBoxBean.Prize, ItemPrizeHorizontalBinding>? =
        null

    // 奖品列表数据
    private val prizeList = ArrayList<NewYearBoxBean.Prize>()

    // 当前活动数据
    internal var activityData: NewYearBoxBean.Data? = null

    /**
     * Index into boxList, not a box's position field; -1 means no selection. updateUI resets it to
     * -1 whenever the list is rebuilt. getTargetBoxPosition prefers it only while it is in range
     * and that box is still closed.
     */
    private var selectedBoxPosition: Int = -1

    // 是否正在抽奖
    internal var isDrawing = false

    // 待支付的订单号
    private var pendingTradeNo: String = ""

    // 分享状态枚举
    private enum class ShareState {
        IDLE,              // 空闲状态
        WAITING_SHARE,     // 状态A：用户已点击分享按钮，等待分享结果
        RETURNED_FROM_SHARE // 状态B：已从分享页返回，等待确认或刷新数据
    }
    
    // 分享状态机
    private var shareState: ShareState = ShareState.IDLE
    
    // 是否已经真正离开过App到达分享页（区分状态A和状态B）
    private var hasGoneToBackground = false
    
    // 是否已经调用过onStop（用于区分用户取消和成功分享）
    // 如果从分享页返回时已经调用过onStop，说明用户成功分享并返回了App
    private var hasCalledOnStop = false
    
    // 分享选择器请求码
    private val SHARE_REQUEST_CODE = 1001

    /**
     * Trade number of the paid order in progress. onResume reads it together with
     * hasPendingPaymentAnimation and pendingAnimationPosition to decide whether to query the order
     * again when the user comes back. The payment paths set it back to null once the order
     * resolves or fails, and it is saved across recreation under the key tradeNo.
     */
    var _tradeNo: String? = null

    private var isWaitingShareResult = false

    // 保存分享图片路径
    private var shareImagePath: String? = null

    // 是否正在分享中（防止重复点击）
    private var isSharing = false

    // 分享后是否需要自动开盒（true=分享换取开盒次数后自动开盒，false=只增加次数不自动开盒）
    private var shouldAutoOpenAfterShare = false

    /**
     * True only until the first onResume, which is skipped unless state was restored.
     */
    private var isFirstLoad = true

    /**
     * The share-link request starts first because shareToNative needs its result. initViews runs
     * before initAdapters, so the box list has no adapter until updateUI attaches one after
     * getActivityInfo_2 succeeds.
     */
    override fun doSomething() {
        // Uses the String.toColorInt extension at the bottom of this file, which wraps
        // Color.parseColor; a malformed colour string would throw IllegalArgumentException.
        window.navigationBarColor = "#1B1A1F".toColorInt()
        getShareUrl()
        initViews()
        initAdapters()
        getActivityInfo_2()
    }

    private var getShareUrlObservable: Disposable? = null

    /**
     * Fetches the share link and keeps it in shareUrl. A failure is only logged, so shareToNative
     * will find no URL and call this again when the user next tries to share.
     */
    private fun getShareUrl() {
        getShareUrlObservable = RetrofitUtils.builder()
            .getShareUrl(null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(activitySubscriptions)
            .subscribe(
                { bean ->
                    LogUtils.d("${javaClass.simpleName}=success=>${Gson().toJson(bean)}")
                    if (bean != null) {
                        // code may be null. It is converted with toInt before the comparison, and
                        // a null or any other code leaves shareUrl as it was.
                        if (bean.code?.toInt() == 1) {
                            shareUrl = bean.data?.url
                        }
                    }
                },
                { e ->
                    LogUtils.e("获取分享链接失败: ${e.message}")
                }
            )
    }

    /**
     * Link placed on the share poster. It is null until getShareUrl succeeds, and shareToNative
     * refuses to share while it is null or empty.
     */
    private var shareUrl: String? = null

    /**
     * Both draw buttons refuse to start while isDrawing is set, which spans the open request, the
     * payment round trip and the open animation. The plain share button instead clears
     * shouldAutoOpenAfterShare, so that share only earns a chance and opens nothing.
     */
    private fun initViews() {
        // 设置返回按钮点击事件
        getBinding().ivbBack.setOnClickListener() {
            ClickButtonSoundUtils.playClickSound()
            finish()
        }
        
        // 设置分享拆盒按钮点击事件
        getBinding().llBuffOne.setOnClickListener {
            ClickButtonSoundUtils.playClickSound()
            if (isDrawing) {
                ToastUtils.show("正在抽奖中，请稍候...")
                return@setOnClickListener
            }
            handleShareDraw()
        }
        
        // 设置付费拆盲盒按钮点击事件
        getBinding().llBuffMulti.setOnClickListener() {
            ClickButtonSoundUtils.playClickSound()
            if (isDrawing) {
                ToastUtils.show("正在抽奖中，请稍候...")
                return@setOnClickListener
            }
            handlePaidDraw()
        }
        
        // 分享按钮（分享后不自动开盒）
        getBinding().tvShareBtn.setOnClickListener {
            ClickButtonSoundUtils.playClickSound()
            shouldAutoOpenAfterShare = false
            showShareBottomDialogForPureShare()
        }
        
        // 设置查看活动规则点击事件
        getBinding().llFreeChances.setOnClickListener() {
            startActivity(Intent(this, NewYearCardRuleActivity::class.java))
        }
        
        // 设置RecyclerView
        getBinding().rvList.apply {
            // The touch listener below consumes every touch, so the boxes can be neither scrolled
            // nor tapped; the target box comes from getTargetBoxPosition instead. boxAdapter is
            // still null at this point because initAdapters has not run yet.
            val layoutManager = GridLayoutManager(this@NewYearCardActivity, 3)
            this.setOnTouchListener { _, _ -> true }
            this.layoutManager = layoutManager
            adapter = boxAdapter
        }

    }

    /**
     * Both adapters are handed this activity's own boxList and prizeList, which are vals. updateUI
     * therefore refills them in place and calls notifyDataSetChanged rather than swapping lists.
     */
    private fun initAdapters() {
        // 初始化盲盒适配器
        boxAdapter = BaseAdapterWithPosition.Builder<NewYearBoxBean.Box, ItemBlindboxBinding>()
            .setData(boxList)
            .setLayoutId { _, viewGroup ->
                ItemBlindboxBinding.inflate(layoutInflater, viewGroup, false)
            }
            .addBindView { itemView, itemData, _ ->
                // 已开启的盒子半透明显示
                itemView.root.alpha = if (itemData.is_open) 0.5f else 1f
            }
            .create(true)

        // 初始化奖品适配器
        prizeAdapter =
            BaseAdapterWithPosition.Builder<NewYearBoxBean.Prize, ItemPrizeHorizontalBinding>()
                .setData(prizeList)
                .setLayoutId { _, viewGroup ->
                    ItemPrizeHorizontalBinding.inflate(layoutInflater, viewGroup, false)
                }
                .addBindView { itemView, itemData, _ ->
                    Log.i("itemData", "initAdapters: $itemData");

                    // Points prizes (type 1) show the shared points icon with the amount. Any
                    // other type is treated as a buff whose ratio is displayed divided by ten.
                    itemView.root.setPadding(0,0,0,0)
                    // The item is cast to Double and truncated, so 120.0 shows as 120; a points
                    // prize whose item is not a Double would throw ClassCastException at the cast.
                    if (itemData.type == 1) {
                        // 显示积分
                        val points = (itemData.item as Double).toInt()
                        itemView.ivPrizeIcon.setImageResource(R.drawable.icon_points_alone)
                        itemView.tvPrizeRatio.text = points.toString()
                        itemView.tvPrizeName.text = "积分"
                    } else {
                        // 显示 buff
                        val buffValue = if (itemData.item is NewYearBoxBean.BuffValue) {
                            // item may already be a BuffValue or a generic structure such as a
                            // map. The second case is rebuilt by serialising it back to JSON and
                            // parsing that as BuffValue.
                            itemData.item
                        } else {
                            // 尝试解析 JSON
                            Gson().fromJson(
                                Gson().toJson(itemData.item),
                                NewYearBoxBean.BuffValue::class.java
                            )
                        }
                        // Glide ties the load to this activity's lifecycle and shows the gray
                        // placeholder until the icon arrives.
                        Glide.with(this).load(buffValue.icon_url).placeholder(R.mipmap.bg_gray_6)
                            .into(itemView.ivPrizeIcon)
                        itemView.tvPrizeName.text = buffValue.name
                        // Example: a ratio of 125 gives 12.5 and is shown as 12.5%; a ratio of 100
                        // gives 10.0 and is shown as 10.0%.
                        itemView.tvPrizeRatio.text = (buffValue.ratio / 10.0).toString() + "%"
                    }

                    // 根据 isWon 设置背景
                    if (itemData.is_won) {
                        // Both branches set a background because recycled item views would
                        // otherwise keep the previous item's won or unwon card.
                        itemView.llCardBg.setBackgroundResource(R.drawable.icon_yearcard_se)
                    } else {
                        itemView.llCardBg.setBackgroundResource(R.drawable.icon_yearcard_un)
                    }
                }
                .create(true)

        // 设置奖品列表RecyclerView（5列）
        getBinding().rvJiangchi.apply {
            // Five columns; touches are consumed so the pool is display-only, and the item
            // decoration is constructed with 5 and 5.
            layoutManager = GridLayoutManager(this@NewYearCardActivity, 5)
            this.setOnTouchListener { _, _ -> true }
            addItemDecoration(CenteredSecondRowItemDecoration(5, 5))
            adapter = prizeAdapter
        }
    }


    /**
     * Shared by getActivityInfo_2, refreshActivityInfoSilently, checkPaidResultAndAnimate and
     * refreshActivityInfoAndOpenBox. Each assignment replaces the previous reference, so the field
     * holds whichever of these requests started last.
     */
    private var activityInfoObservable: Disposable? = null

    /**
     * 获取丙午年活动2信息（带loading、toast和跳转）
     */
    private fun getActivityInfo_2() {
        // Shows the full-screen loading layer; both the success and the error callbacks hide it
        // before doing anything else.
        showLoading()
        activityInfoObservable = RetrofitUtils.builder()
            .getNewYear2026Info()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(activitySubscriptions)
            .subscribe(
                { bean ->
                    hideLoading()
                    LogUtils.d("${javaClass.simpleName}=success=>${Gson().toJson(bean)}")
                    bean?.let { response ->
                        when (response.code) {
                            // Code 1 stores the data and redraws the page, -1 sends the user to
                            // the splash screen with the server message, and any other code closes
                            // this page.
                            1 -> {
                                response.data?.let { data ->
                                    activityData = data
                                    updateUI(data)
                                }
                            }

                            -1 -> {
                                // Handled only while the page is not finishing, so a response that
                                // arrives after the page has closed does not open the splash
                                // screen.
                                if (!isFinishing) {
                                    ToastUtils.show(response.msg)
                                    ActivityManager.toSplashActivity(this)
                                }
                            }

                            else -> {
                                // code != 1 且 code != -1 时，关闭页面后显示 toast
                                val msg = response.msg
                                // finish runs first, and the toast is posted 100 ms later on the
                                // main looper, so the message appears after the page has started
                                // closing.
                                finish()
                                Handler(Looper.getMainLooper()).postDelayed({
                                    ToastUtils.show(msg)
                                }, 100)
                            }
                        }
                        // Unit keeps the let block non-null. Without it, code 1 with null data
                        // would make the let return null and trigger the network-failure toast in
                        // the elvis branch.
                        Unit
                    } ?: run {
                        // Reached only when the response body itself is null.
                        if (!isFinishing) {
                            ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                        }
                    }
                },
                { e ->
                    hideLoading()
                    LogUtils.d("${javaClass.simpleName}=fail=>${e.message}")
                    // The error text comes from HttpExceptionUtils and is shown only while the
                    // page is still open.
                    if (!isFinishing) {
                        val errorMsg = HttpExceptionUtils.getExceptionMsg(this, e)
                        ToastUtils.show(errorMsg)
                    }
                }
            )
    }

    /**
     * 静默刷新活动2信息（不带loading、toast和跳转）
     */
    internal fun refreshActivityInfoSilently() {
        // Same request as getActivityInfo_2 but with no loading layer, toast or navigation: only a
        // code-1 response with data updates the page, and everything else is logged or ignored.
        // Called after a share and after each open animation.
        activityInfoObservable = RetrofitUtils.builder()
            .getNewYear2026Info()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(activitySubscriptions)
            .subscribe(
                { bean ->
                    LogUtils.d("${javaClass.simpleName}=silentRefresh=>${Gson().toJson(bean)}")
                    // 更新活动数据
                    bean?.let { response ->
                        if (response.code == 1) {
                            response.data?.let { data ->
                                activityData = data
                                updateUI(data)
                            }
                        }
                    }
                },
                { error ->
                    LogUtils.d("${javaClass.simpleName}=silentRefreshFail=>${error.message}")
                    // 静默刷新失败，不显示错误提示
                }
            )
    }

    /**
     * 更新UI
     */
    internal fun updateUI(data: NewYearBoxBean.Data) {
        // 更新邀请人数
        getBinding().tvSubtitle.text = "今日已邀请${data.share_count}/${data.max_daily_shares}位好友"

        // 更新按钮文字（显示免费次数或分享拆盒）
        if (data.free_chances > 0) {
            // Example: free_chances of 2 adds +2 to the share button label; zero or less leaves
            // the bare label. The subtitle above shows share_count out of max_daily_shares.
            getBinding().llBuffOne.text = "分享拆盒+${data.free_chances}"
        } else {
            getBinding().llBuffOne.text = "分享拆盒"
        }

        // 付费拆盲盒按钮：显示金额，如果拆完了就显示"盲盒已拆完"
        if (data.next_paid_price == 0.0) {
            // A next_paid_price of exactly 0.0 is read as all boxes opened. Otherwise the Double
            // is printed as is, so 9.9 shows as 9.9 and 10 shows as 10.0 before the currency text.
            getBinding().llBuffMulti.text = "盲盒已拆完"
        } else {
            getBinding().llBuffMulti.text = "${data.next_paid_price}元拆盲盒"
        }

        // 确保RecyclerView的Adapter已设置
        if (getBinding().rvList.adapter == null) {
            // Attaches the box adapter the first time data arrives, because initViews assigned a
            // still-null boxAdapter; the touch listener set in initViews stays on the view.
            getBinding().rvList.apply {
                layoutManager = GridLayoutManager(this@NewYearCardActivity, 3)
                adapter = boxAdapter
            }
        }

        // 更新盒子列表
        boxList.clear()
        // Cleared and refilled in place because the adapter holds this same list instance.
        boxList.addAll(data.boxes)
        // Reset because an index into the old list no longer refers to the same box.
        selectedBoxPosition = -1

        // 保存盒子和奖品的快照，用于识别新开启的盒子
        boxListSnapshot = data.boxes.map { it.copy() }

        // The snapshot just above is a new list of copy() instances. checkPaidResultAndAnimate
        // later matches boxes against it by their position field.
        boxAdapter?.notifyDataSetChanged()

        // 更新奖品列表
        Log.i("data", "updateUI: $data");
        // Refilled the same way. The prize snapshot is compared by index, so the diff is only
        // meaningful while the prize order stays the same between responses.
        prizeList.clear()
        data.prizes.forEach { prize ->
            prizeList.add(prize)
        }
        
        // 保存奖品列表快照
        prizeListSnapshot = data.prizes.map { it.copy() }
        
        Log.i("奖池列表", "updateUI: $prizeList");
        prizeAdapter?.notifyDataSetChanged()
    }

    /**
     * 处理分享拆盒按钮点击
     */
    private fun handleShareDraw() {
        // Without loaded data the tap only triggers a reload, and the user has to tap again once
        // the data arrives.
        val data = activityData ?: run {
            ToastUtils.show("请先加载活动信息")
            getActivityInfo_2()
            return
        }

        // 获取可点击的盒子（如果有选中的盒子且未开启，优先使用；否则随机选择）
        val targetBoxPos = getTargetBoxPosition()
        // -1 is getTargetBoxPosition's signal that no closed box exists, which also covers an
        // empty list.
        if (targetBoxPos == -1) {
            ToastUtils.show("所有盲盒都已开启")
            return
        }

        // 检查是否有免费次数
        if (data.free_chances > 0) {
            // 直接使用免费次数开盲盒
            doFreeOpen(targetBoxPos)
        } else {
            // 没有免费次数，先分享获取免费次数，然后自动开盲盒
            if (data.remaining_share_times <= 0) {
                // With no free chance left, sharing is blocked when remaining_share_times is zero
                // or below; a positive value lets the share go ahead.
                ToastUtils.show("今日分享次数已达上限")
                return
            }
            // 设置标志：分享后需要自动开盲盒
            shouldAutoOpenAfterShare = true
            // Set before the share starts, so onShareSuccess, which runs after the chooser
            // returns, takes the share-and-open path.
            showShareBottomDialog()
        }
    }

    /**
     * 处理付费拆盲盒按钮点击
     */
    private fun handlePaidDraw() {
        // Paid opens are checked in a fixed order: data loaded, daily paid limit, then a closed
        // box. Only then is the payment dialog shown with next_paid_price.
        val data = activityData ?: run {
            ToastUtils.show("请先加载活动信息")
            getActivityInfo_2()
            return
        }

        // 检查今日剩余可付费拆次数（max_paid_draws - paid_draw_count）
        if (data.paid_draw_count >= data.max_paid_draws) {
            // Example: with max_paid_draws 3 and paid_draw_count 3 only this toast appears; at a
            // count of 2 the flow continues.
            ToastUtils.show("今日付费抽奖次数已用完")
            return
        }

        // 获取可点击的盒子（如果有选中的盒子且未开启，优先使用；否则随机选择）
        val targetBoxPos = getTargetBoxPosition()
        if (targetBoxPos == -1) {
            ToastUtils.show("所有盲盒都已开启")
            return
        }

        // 显示支付方式选择弹窗
        showPaymentMethodDialog(targetBoxPos, data.next_paid_price)
    }

    /**
     * 显示支付方式选择弹窗
     * @param position 盒子位置
     * @param price 支付金额
     */
    private fun showPaymentMethodDialog(position: Int, price: Double) {
        // Builds the payment-method sheet from the recharge dialog layout. It is pinned to the
        // bottom at full width, with a transparent window background so only the layout's own
        // shape shows.
        val dialog = Dialog(this, R.style.new_circle_progress)
        dialog.setContentView(R.layout.layout_dialog_recharge_type)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        
        val window = dialog.window
        if (window != null) {
            val layoutParams = window.attributes
            layoutParams.width = android.view.WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.gravity = android.view.Gravity.BOTTOM
            window.attributes = layoutParams
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }

        // Every view below is used through a safe call, so a layout missing one of these ids loses
        // that control instead of crashing.
        val tvAmount = dialog.findViewById<TextView>(R.id.tv_rechargeDialog_amount)
        val tvCancel = dialog.findViewById<TextView>(R.id.tv_rechargeDialog_cancel)
        // 微信支付按钮和二维码按钮
        val llWeChat = dialog.findViewById<View>(R.id.ll_rechargeDialog_weChat)
        val llWeChatQr = dialog.findViewById<View>(R.id.ll_rechargeDialog_weChatQr)
        // 支付宝支付按钮和二维码按钮
        val llAli = dialog.findViewById<View>(R.id.ll_rechargeDialog_ali)
        val llAliQr = dialog.findViewById<View>(R.id.ll_rechargeDialog_aliQr)

        // 设置金额
        tvAmount?.text = "需付金额: ${price}元"

        // 取消按钮
        tvCancel?.setOnClickListener {
            dialog.dismiss()
        }

        // 隐藏微信支付按钮和微信二维码按钮
        llWeChat?.visibility = View.GONE
        // Both WeChat entries are hidden, so only the two Alipay entries can start a payment. Each
        // passes payment type 5 and they differ only in isQr.
        llWeChatQr?.visibility = View.GONE

        // 支付宝支付按钮
        llAli?.setOnClickListener {
            // The dialog is dismissed before the request starts. Closing the dialog without
            // choosing leaves isDrawing alone, since nothing has set it yet.
            dialog.dismiss()
            doPaidOpenWithPayment(position, 5, false)
        }
        // 支付宝支付二维码（AlipayScanQrcode）
        llAliQr?.setOnClickListener {
            dialog.dismiss()
            doPaidOpenWithPayment(position, 5, true)
        }

        dialog.show()

    }

    /**
     * 发起付费开盒
     * @param paymentType 支付类型：4=微信，5=支付宝
     * @param isQr 是否使用二维码支付（否则为H5支付）
     */
    private fun doPaidOpenWithPayment(position: Int, paymentType: Int, isQr: Boolean) {
        // 设置抽奖状态和loading
        Log.i("开始支付", "doPaidOpenWithPayment: position=$position, type=$paymentType, isQr=$isQr")
        // Raised before the network call, so the draw buttons and the back key stay blocked for
        // the whole payment round trip; the failure branches below lower it again.
        isDrawing = true
        // The position recorded just below is the box this payment targets.
        // checkPaidResultAndAnimate falls back to it when the snapshot diff finds no newly opened
        // box, and onResume treats it plus a trade number as an unfinished order.
        showLoading()
        
        // 记录当前尝试拆的位置，用于支付后识别
        pendingAnimationPosition = position

        // 根据支付类型和是否二维码确定支付方式字符串
        val payType = when {
            // The server takes a pay-type string. From the Alipay-only dialog the reachable
            // results are AlipayH5 (isQr false) and AlipayScanQrcode (isQr true); any other
            // combination falls back to AlipayH5.
            paymentType == 4 && !isQr -> "WechatH5"  // 微信H5
            paymentType == 4 && isQr -> "WechatScanQrcode"     // 微信二维码
            paymentType == 5 && !isQr -> "AlipayH5"  // 支付宝H5
            paymentType == 5 && isQr -> "AlipayScanQrcode"     // 支付宝二维码
            else -> "AlipayH5"
        }
        Log.i("开始支付", "doPaidOpenWithPayment: position=$position, type=$payType")

        paidOpenObservable = RetrofitUtils.builder()
            .newYear2026PaidOpen(position, payType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(activitySubscriptions)
            .subscribe(
                { bean ->
                    hideLoading()
                    LogUtils.d("${javaClass.simpleName}=paidOpen=>${Gson().toJson(bean)}")
                    bean?.let { response ->
                        when (response.code) {
                            // On success isDrawing stays set while the loading layer goes away,
                            // because the payment itself is still pending. The flag is cleared
                            // later by the order check or by the open animation.
                            1 -> {
                                response.data?.let { data ->
                                    // 根据是否是二维码来处理不同的支付URL
                                    if (isQr) {
                                        // 二维码支付
                                        openPayQrcode(data.pay_url, data.trade_no, paymentType)
                                    } else {
                                        // H5支付
                                        openPayUrl(data.pay_url, data.trade_no)
                                    }
                                }
                            }

                            -1 -> {
                                // The session is no longer valid: the flag is cleared and the user
                                // is sent to the splash screen.
                                isDrawing = false
                                ToastUtils.show(response.msg)
                                ActivityManager.toSplashActivity(this)
                            }

                            else -> {
                                isDrawing = false
                                ToastUtils.show(response.msg)
                            }
                        }
                    } ?: run {
                        // A null body is reported as a network failure.
                        isDrawing = false
                        ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                    }
                },
                { e ->
                    hideLoading()
                    isDrawing = false
                    LogUtils.d("${javaClass.simpleName}=fail=>${e.message}")
                    val errorMsg = HttpExceptionUtils.getExceptionMsg(this, e)
                    ToastUtils.show(errorMsg)
                }
            )
    }

    /**
     * 打开支付二维码
     * @param qrcodeUrl 二维码图片URL
     * @param tradeNo 订单号（用于支付成功或取消时检查订单状态）
     */
    private fun openPayQrcode(qrcodeUrl: String, tradeNo: String, payType: Int) {
        // 保存支付前的最新快照，确保识别新开启的盒子
        activityData?.let { currentData ->
            boxListSnapshot = currentData.boxes.map { it.copy() }
            // Snapshots are retaken from activityData before the QR dialog appears, so the diff
            // after payment starts from the state the user saw when paying.
            prizeListSnapshot = currentData.prizes.map { it.copy() }
        }

        // 显示支付二维码弹窗
        SmartDialogUtils.showPayQrcodeDialog(
            this,
            qrcodeUrl,
            payType,
            object : SmartDialogUtils.OnPayListener {
                // Both buttons of the QR dialog lead to the same order check, since the server
                // status, not the button pressed, decides whether the box was paid for. Setting
                // _tradeNo and the pending flag also lets onResume repeat the check if the page is
                // left and resumed.
                override fun payed() {
                    LogUtils.d("openPayQrcode: 用户完成支付，检查订单状态")
                    // 保存订单号，用于onResume时检查
                    _tradeNo = tradeNo
                    // 设置标志，表示有支付完成的动画待处理
                    hasPendingPaymentAnimation = true
                    // 支付完成，检查订单状态
                    checkOrderStatus(tradeNo)
                }

                // Cancel is handled like payed: if the order turns out unpaid, checkOrderStatus
                // clears the flags and reloads the page.
                override fun cancel() {
                    LogUtils.d("openPayQrcode: 用户点击取消，检查订单状态")
                    // 取消按钮，检查订单状态
                    _tradeNo = tradeNo
                    // 设置标志，表示有支付动画待处理
                    hasPendingPaymentAnimation = true
                    checkOrderStatus(tradeNo)
                }
            }
        )
    }

    /**
     * 获取目标盒子位置
     * 如果有选中的盒子且未开启，返回该盒子位置；否则随机选择一个未开启的盒子
     */
    private fun getTargetBoxPosition(): Int {
        // 如果有选中的盒子且未开启，优先使用选中的盒子
        if (selectedBoxPosition >= 0 && selectedBoxPosition < boxList.size) {
            // Returns a box's position field, not its list index; startOpenBoxAnimation maps it
            // back to an index with indexOfFirst.
            if (!boxList[selectedBoxPosition].is_open) {
                return boxList[selectedBoxPosition].position
            }
        }

        // 随机选择一个未开启的盒子
        val availableBoxes = boxList.filter { !it.is_open }
        // Example: with nine boxes of which positions 2 and 5 are open, random picks uniformly
        // among the seven closed ones. When all are open the caller gets -1.
        return if (availableBoxes.isNotEmpty()) {
            availableBoxes.random().position
        } else {
            -1
        }
    }

    private var freeOpenObservable: Disposable? = null

    /**
     * 执行免费开盲盒
     */
    private fun doFreeOpen(position: Int) {
        // isDrawing and the loading layer go up before the request, so no second open can start
        // while this one is in flight.
        isDrawing = true
        showLoading()

        freeOpenObservable = RetrofitUtils.builder()
            .newYear2026FreeOpen(position)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(activitySubscriptions)
            .subscribe(
                { bean ->
                    hideLoading()
                    // isDrawing stays true only when an animation is about to start (code 1 with
                    // data). Every other response clears it here, and the animation clears it
                    // again when it ends.
                    isDrawing = bean?.code == 1 && bean?.data != null
                    LogUtils.d("${javaClass.simpleName}=freeOpen=>${Gson().toJson(bean)}")
                    bean?.let { response ->
                        when (response.code) {
                            1 -> {
                                // The server's returned position is used, not the requested one,
                                // so the animation runs on the box that was actually opened.
                                response.data?.let { data ->
                                    // 开始开盒动画
                                    startOpenBoxAnimation(data.position, data)
                                }
                            }

                            -1 -> {
                                // Session expired: toast, then back to the splash screen.
                                ToastUtils.show(response.msg)
                                ActivityManager.toSplashActivity(this)
                            }

                            else -> {
                                ToastUtils.show(response.msg)
                            }
                        }
                    } ?: run {
                        ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                    }
                },
                { e ->
                    hideLoading()
                    // Cleared explicitly because the line that derives isDrawing from the response
                    // only runs on success.
                    isDrawing = false
                    LogUtils.d("${javaClass.simpleName}=fail=>${e.message}")
                    val errorMsg = HttpExceptionUtils.getExceptionMsg(this, e)
                    ToastUtils.show(errorMsg)
                }
            )
    }

    /**
     * 开盒动画实现
     * 流程：
     * 1. 选中盒子缩放放大居中（背景变黑）
     * 2. 背景隐藏，底座显示，盒子开始晃动
     * 3. 开盲盒
     * 4. 显示抽奖结果
     * @param isDummyResult 是否为占位数据（支付后无法判断具体奖品时为 true）
     */
    private fun startOpenBoxAnimation(
        position: Int,
        result: NewYearFreeOpenBean.Data,
        isDummyResult: Boolean = false
    ) {
        // 找到对应的盒子索引和位置
        val boxIndex = boxList.indexOfFirst { it.position == position }
        // If the box is not in the current list, no animation runs. A real result's prize dialog
        // still opens and the page reloads.
        if (boxIndex == -1) {
            // All five flags are reset, as at the end of a normal animation, so onResume will not
            // query this order again and the draw buttons work. Unlike the branch below, the
            // reload here goes through getActivityInfo_2 with its loading layer.
            isDrawing = false
            hasPendingPaymentAnimation = false
            pendingAnimationPosition = -1
            _tradeNo = null
            isPlayingPaymentAnimation = false
            // 即使动画失败，也显示奖品结果
            if (!isDummyResult) showPrizeResult(result)
            // 刷新活动信息
            getActivityInfo_2()
            return
        }

        // 使用原始 RecyclerView 的 layoutManager 查找 View
        val layoutManager = getBinding().rvList.layoutManager
        // boxIndex is also the adapter position because the adapter is built on boxList.
        // findViewByPosition returns null for a box with no laid-out view, which the next branch
        // handles like a missing box but with a silent refresh.
        val boxView = layoutManager?.findViewByPosition(boxIndex)

        if (boxView == null) {
            isDrawing = false
            hasPendingPaymentAnimation = false
            pendingAnimationPosition = -1
            _tradeNo = null
            isPlayingPaymentAnimation = false
            // 即使动画失败，也显示奖品结果
            if (!isDummyResult) showPrizeResult(result)
            // 刷新活动信息
            refreshActivityInfoSilently()
            return
        }

        // 动画容器覆盖在列表上方
        val animationContainer = getBinding().flAnimationContainer
        // The overlay container is shown and emptied first. Measuring and drawing are deferred
        // with post so that the container has been laid out and its size and screen location are
        // valid.
        animationContainer.visibility = View.VISIBLE
        animationContainer.removeAllViews()

        animationContainer.post {
            // 检查Activity状态，避免在Activity销毁后访问
            if (isDestroyed || isFinishing) {
                // The posted block can run after the page has started closing; in that case it
                // stops before touching any view.
                return@post
            }

            // 使用getLocationOnScreen获取绝对屏幕坐标
            val originalLocation = IntArray(2)
            boxView.getLocationOnScreen(originalLocation)

            // 获取动画容器的屏幕坐标，用于转换
            val containerLocation = IntArray(2)
            animationContainer.getLocationOnScreen(containerLocation)

            // 计算相对于动画容器的坐标
            val originalX = (originalLocation[0] - containerLocation[0]).toFloat()
            // Both locations are screen coordinates, so the difference places the copy exactly
            // over the original inside the container. Example: a box at (300, 900) and a container
            // at (0, 200) give x 300 and y 700.
            val originalY = (originalLocation[1] - containerLocation[1]).toFloat()

            // 获取宽高
            val originalWidth = boxView.width
            val originalHeight = boxView.height


            // 创建黑色背景（覆盖整个动画容器）
            val blackBgView = View(this).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                setBackgroundColor(Color.BLACK)
                // Starts fully transparent and is faded in by the first animation stage.
                alpha = 0f // 初始透明度为0，起始状态无背景
            }
            animationContainer.addView(blackBgView)

            // 隐藏复用View（避免重影）
            boxView.visibility = View.INVISIBLE

            // The original cell is hidden just above so only the copy is visible. A zero width or
            // height would make Bitmap.createBitmap throw, so an unmeasured view skips the
            // animation and shows the result straight away.
            if (originalWidth <= 0 || originalHeight <= 0) {
                // View 还未测量，直接显示结果
                boxView.visibility = View.VISIBLE
                animationContainer.removeView(blackBgView)
                isDrawing = false
                showPrizeResult(result)
                refreshActivityInfoSilently()
                return@post
            }

            // 创建盒子的副本用于动画（不添加到RecyclerView，避免布局更新）
            val animationBoxView = ImageView(this).apply {
                // 将原始View转换为Bitmap，然后设置为ImageView的内容
                val bitmap = Bitmap.createBitmap(
                    originalWidth,
                    originalHeight,
                    Bitmap.Config.ARGB_8888
                )
                // The cell is rendered into an ARGB_8888 bitmap of its own size. The copy
                // therefore looks like the cell at this moment and can be moved and resized
                // without any layout change in the RecyclerView.
                val canvas = Canvas(bitmap)
                boxView.draw(canvas)
                setImageBitmap(bitmap)
                scaleType = ImageView.ScaleType.FIT_CENTER
                layoutParams = FrameLayout.LayoutParams(originalWidth, originalHeight)
                // 使用绝对坐标定位
                x = originalX
                y = originalY
            }
            animationContainer.addView(animationBoxView)

            // 底座圆圈，居中定位
            val baseCircle = View(this).apply {
                // Sized 200 dp and centred through margins computed from the container's size.
                // Example at density 3 in a 1080 by 1920 container: 600 px, left margin 240, top
                // margin 660.
                val baseSize = dpToPx(200f).toInt()
                layoutParams = FrameLayout.LayoutParams(
                    baseSize,
                    baseSize
                ).apply {
                    // 居中定位
                    leftMargin = (animationContainer.width - baseSize) / 2
                    topMargin = (animationContainer.height - baseSize) / 2
                }
                background = RadialGlowDrawable()
                // Created here but only inserted into the container when the first stage ends;
                // until then it stays invisible at 0.3 scale.
                alpha = 0f // 保持透明直到弹跳后才显示
                scaleX = 0.3f // 设置为缩小状态
                scaleY = 0.3f
            }

            // centerX and centerY are the top-left corner that puts a 150 dp box's centre at the
            // container centre. Example at density 3 with a 1080 px width: a 450 px box and
            // centerX of (1080 - 450) / 2 = 315.
            val targetBoxSize = dpToPx(150f)
            // 盒子在屏幕正中心（盒子中心在屏幕中心）
            val centerX = (animationContainer.width - targetBoxSize) / 2f
            val centerY = (animationContainer.height - targetBoxSize) / 2f


            // 弹性插值器
            val springFactor = 0.75f
            // Damped sine ease f(t) = 2^(-10t) * sin((t - s/4) * 2π / s) + 1 with s = 0.75. f(0) =
            // 0; the first peak is at t = 0.375, where f is about 1.074, a 7.4% overshoot; f(1) is
            // about 1.0005. All five first-stage animators share it, so position, size and
            // background alpha bounce together.
            val springInterpolator = object : TimeInterpolator {
                override fun getInterpolation(input: Float): Float {
                    return (2.0.pow(-10.0 * input) * sin((input - springFactor / 4) * (2 * PI) / springFactor) + 1).toFloat()
                }
            }

            // 1. 背景变黑和盲盒移动和变大（同时进行）
            val moveXAnimator = ObjectAnimator.ofFloat(animationBoxView, View.X, centerX)
            val moveYAnimator = ObjectAnimator.ofFloat(animationBoxView, View.Y, centerY)
            // Width and height are animated through layoutParams rather than scaleX and scaleY, so
            // the copy is laid out again at each frame. The later open stage applies scaleX and
            // scaleY on top of this final size.
            val scaleXAnimator = ValueAnimator.ofInt(originalWidth, targetBoxSize.toInt()).apply {
                addUpdateListener { animation ->
                    val value = animation.animatedValue as Int
                    val params = animationBoxView.layoutParams
                    params.width = value
                    animationBoxView.layoutParams = params
                }
            }
            val scaleYAnimator = ValueAnimator.ofInt(originalHeight, targetBoxSize.toInt()).apply {
                addUpdateListener { animation ->
                    val value = animation.animatedValue as Int
                    val params = animationBoxView.layoutParams
                    params.height = value
                    animationBoxView.layoutParams = params
                }
            }

            // 黑色背景透明度变到0.6（保持半透明，显示中间盒子）
            val bgAlphaAnimator = ObjectAnimator.ofFloat(blackBgView, View.ALPHA, 0.6f)

            // 创建主动画集合（同时进行）
            val mainAnimatorSet = AnimatorSet()
            // The five animators run together for 500 ms: they move the copy to the centre, grow
            // it to targetBoxSize and darken the background towards alpha 0.6.
            mainAnimatorSet.playTogether(
                moveXAnimator,
                moveYAnimator,
                scaleXAnimator,
                scaleYAnimator,
                bgAlphaAnimator
            )
            mainAnimatorSet.duration = 500L
            mainAnimatorSet.interpolator = springInterpolator

            // The later stages are created and started from the end callback, so they begin only
            // after the box has reached the centre.
            mainAnimatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                // Adding at index 1 puts the base circle above the black layer at index 0 and
                // below the box copy, which moves from index 1 to 2.
                override fun onAnimationEnd(animation: Animator) {
                    // 底座圆圈放在黑色背景和盒子之间
                    animationContainer.addView(baseCircle, 1)

                    // 2. 底座圆圈变大并显示，全屏黑色淡出
                    val visualDuration = 1200L
                    // Stage 2, 1200 ms: the circle grows from 0.3 to 2.0 and fades in, while the
                    // black layer fades from its current alpha to 0.
                    val baseScaleAnimator = ValueAnimator.ofFloat(0.3f, 2.0f).apply {
                        addUpdateListener { anim ->
                            val scale = anim.animatedValue as Float
                            baseCircle.scaleX = scale
                            baseCircle.scaleY = scale
                        }
                    }
                    val baseAlphaAnimator = ObjectAnimator.ofFloat(baseCircle, View.ALPHA, 0f, 1f)
                    val blackBgFadeAnimator = ObjectAnimator.ofFloat(blackBgView, View.ALPHA, 0f)
                    val visualAnimatorSet = AnimatorSet().apply {
                        playTogether(baseScaleAnimator, baseAlphaAnimator, blackBgFadeAnimator)
                        duration = visualDuration
                    }

                    // 3. 盒子左右晃动
                    val shakeDuration = 1800L
                    val shakeCycleDuration = 350L
                    // Stage 3: one rotation cycle 0, -12, 12, 0 degrees takes 350 ms. repeatCount
                    // is 1800 / 350 - 1 = 5 - 1 = 4 by Long division, so five cycles run for 1750
                    // ms.
                    val shakeAnimator = ObjectAnimator.ofFloat(
                        animationBoxView, View.ROTATION, 0f, -12f, 12f, 0f
                    ).apply {
                        duration = shakeCycleDuration
                        repeatCount = (shakeDuration / shakeCycleDuration).toInt() - 1
                    }

                    // 4. 开盒：盒子放大并淡出
                    val openDuration = 1200L
                    // Stage 4, 1200 ms: the copy scales to twice its size and fades out. Stage 5
                    // then fades the circle over 600 ms.
                    val openAnimatorSet = AnimatorSet().apply {
                        playTogether(
                            ObjectAnimator.ofFloat(animationBoxView, View.SCALE_X, 1f, 2.0f),
                            ObjectAnimator.ofFloat(animationBoxView, View.SCALE_Y, 1f, 2.0f),
                            ObjectAnimator.ofFloat(animationBoxView, View.ALPHA, 1f, 0f)
                        )
                        duration = openDuration
                    }

                    // 5. 底座淡出
                    val baseFadeAnimator = ObjectAnimator.ofFloat(baseCircle, View.ALPHA, 0f).apply {
                        duration = 600L
                    }

                    // playSequentially chains the four stages. After the 500 ms first stage, the
                    // rest takes 1200 + 1750 + 1200 + 600 = 4750 ms before the end callback.
                    AnimatorSet().apply {
                        playSequentially(visualAnimatorSet, shakeAnimator, openAnimatorSet, baseFadeAnimator)
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                // If the page is closing, the callback returns before touching
                                // views or flags.
                                if (isDestroyed || isFinishing) {
                                    return
                                }
                                // The overlay is emptied and hidden and the real cell is shown
                                // again. The animated copy was never part of the RecyclerView, so
                                // nothing there has to be undone.
                                animationContainer.removeAllViews()
                                animationContainer.visibility = View.GONE
                                boxView.visibility = View.VISIBLE

                                // Clearing all five flags together also ends any payment flow, so
                                // a later onResume does not query the order again.
                                isDrawing = false
                                hasPendingPaymentAnimation = false  // 清除支付动画标志
                                pendingAnimationPosition = -1  // 清除待处理位置
                                _tradeNo = null  // 清除订单号
                                isPlayingPaymentAnimation = false  // 清除动画播放标志
                                LogUtils.d("startOpenBoxAnimation: 开盒动画结束 position=$position")

                                // A dummy result has no known prize, so only the data is
                                // refreshed. A real result opens the prize dialog without dimming,
                                // and the refresh runs once that dialog is dismissed.
                                if (isDummyResult) {
                                    refreshActivityInfoSilently()
                                } else {
                                    showPrizeResult(result, false) {
                                        refreshActivityInfoSilently()
                                    }
                                }
                            }
                        })
                        start()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })

            mainAnimatorSet.start()
        }
    }

    /**
     * Called by OpenResultRunnable. The box at position plays this page's open animation and then
     * shows the result; the geometry and timings it carries are not used by that animation.
     */
    internal fun animateOpenResult(
        targetView: View, container: FrameLayout, result: NewYearFreeOpenBean.Data,
        startX: Float, startY: Float, endX: Float, endY: Float, radius: Float,
        delayMs: Long, shakeDurationMs: Long, flyDurationMs: Long, openDurationMs: Long,
        holdDurationMs: Long, scale: Float, fadeDurationMs: Long,
        isDummyResult: Boolean, position: Int
    ) {
        startOpenBoxAnimation(position, result, isDummyResult)
    }

    private var animationObservable: Disposable? = null

    /**
     * Multiplies by the display density; for example 150 dp at density 2.75 is 412.5 px.
     */
    private fun dpToPx(dp: Float): Float {
        val density = resources.displayMetrics.density
        return dp * density
    }


    /**
     * Copies of the prize list taken before a paid open. checkPaidResultAndAnimate compares them
     * with the new prize list by index to find the prize whose is_won turned true.
     */
    private var prizeListSnapshot: List<NewYearBoxBean.Prize> = listOf()

    // 是否有支付完成等待播放动画（用于 onResume 时识别）
    internal var hasPendingPaymentAnimation = false

    // 当前正在尝试拆的盒子位置（用于支付后识别新开启的盒子）
    internal var pendingAnimationPosition: Int = -1

    // 标记是否正在播放支付动画，避免 onResume 重复触发
    internal var isPlayingPaymentAnimation = false

    /**
     * 检查奖品和盲盒状态，并播放开盒动画
     * 通过拉取最新数据对比快照，识别新开启的盒子，并显示该位置的 is_won 奖品
     */
    internal fun checkPaidResultAndAnimate() {
        // 设置标志，表示开始播放支付动画
        isPlayingPaymentAnimation = true
        // Raised before the request so onResume stops at its first check while the lookup and the
        // animation run. The end of the animation and the failure branches below clear it.
        Log.i("paidResultAnimate", "开始处理支付动画")
        activityInfoObservable = RetrofitUtils.builder()
            .getNewYear2026Info()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(activitySubscriptions)
            .subscribe(
                { bean ->
                    val data = bean?.data
                    if (bean != null && bean.code == 1 && data != null) {
                        // 先使用快照对比，找到新开启的盒子位置和对应的奖品
                        var targetPrize: NewYearFreeOpenBean.Data? = null

                        // 优先使用快照对比（快照保存的是更新前的状态）
                        LogUtils.d("checkPaidResultAndAnimate: 使用快照对比，快照中有 ${boxListSnapshot.size} 个盒子")

                        // 遍历新的盒子列表，找到快照中未开启但新数据中已开启的盒子
                        var newOpenedBox: NewYearBoxBean.Box? = null
                        // First pass: the first box, in response order, that was closed in the
                        // snapshot and is open now. Example: a snapshot with position 4 open and
                        // new data with 4 and 7 open gives position 7.
                        for (newBox in data.boxes) {
                            val oldBox =
                                boxListSnapshot.firstOrNull { it.position == newBox.position }
                            if (oldBox != null && !oldBox.is_open && newBox.is_open) {
                                LogUtils.d("checkPaidResultAndAnimate: 找到新开启的盒子 position=${newBox.position}")
                                newOpenedBox = newBox
                                break
                            }
                        }

                        if (newOpenedBox != null) {
                            // 找到新开启的盒子，找到对应的奖品
                            if (prizeListSnapshot.size == data.prizes.size) {
                                // Prizes are paired by index only when both lists have the same
                                // length. The first index that was not won before and is won now
                                // is taken as the paid prize; for example, a snapshot of false,
                                // false, true and new data of true, false, true select index 0.
                                for (i in prizeListSnapshot.indices) {
                                    if (!prizeListSnapshot[i].is_won && data.prizes[i].is_won) {
                                        val prize = data.prizes[i]
                                        val prizeResult = NewYearFreeOpenBean.PrizeResult(
                                            type = prize.type,
                                            item = when (prize.type) {
                                                // A buff (type 2) is rebuilt as BuffInfo through a
                                                // JSON round trip, and the raw item is kept if
                                                // parsing throws. Any other type is treated as
                                                // points, where a Double item becomes an Int, so
                                                // 50.0 becomes 50.
                                                2 -> {
                                                    // buff 类型，将 item 转换为 BuffInfo
                                                    try {
                                                        com.google.gson.Gson().fromJson(
                                                            com.google.gson.Gson()
                                                                .toJson(prize.item),
                                                            NewYearFreeOpenBean.BuffInfo::class.java
                                                        )
                                                    } catch (e: Exception) {
                                                        prize.item
                                                    }
                                                }

                                                else -> {
                                                    // 积分 type=1，直接取 item
                                                    when (prize.item) {
                                                        is Double -> prize.item.toInt()
                                                        else -> prize.item
                                                    }
                                                }
                                            }
                                        )
                                        // The result takes its level from the prize and its
                                        // position from the diff.
                                        targetPrize =
                                            NewYearFreeOpenBean.Data(
                                                position = newOpenedBox.position,
                                                level = prize.level,
                                                prize = prizeResult
                                            )
                                        break
                                    }
                                }
                            }

                            // 更新数据
                            activityData = data

                            // activityData now holds the new data, but updateUI is not called, so
                            // boxList still holds the grid shown before payment and
                            // startOpenBoxAnimation can find the box there. The silent refresh
                            // after the animation then redraws the grid.
                            if (targetPrize != null) {
                                // 找到对应的奖品结果，显示实际奖品
                                startOpenBoxAnimation(
                                    newOpenedBox.position,
                                    targetPrize,
                                    isDummyResult = false
                                )
                            } else {
                                // 找不到对应的奖品结果时，使用占位数据
                                val dummyResult = NewYearFreeOpenBean.Data(
                                    position = newOpenedBox.position,
                                    prize = null
                                )
                                // Without a matching prize the animation still runs, flagged as
                                // dummy so no prize dialog follows it.
                                startOpenBoxAnimation(
                                    newOpenedBox.position,
                                    dummyResult,
                                    isDummyResult = true
                                )
                            }
                            // Returns so the fallback search below runs only when the diff found
                            // no box.
                            return@subscribe
                        }

                        // 对比未找到，尝试使用 pendingAnimationPosition 查找
                        LogUtils.d("checkPaidResultAndAnimate: 对比未找到新开启的盒子，尝试使用 pendingAnimationPosition=$pendingAnimationPosition")
                        // Second pass: the box recorded by doPaidOpenWithPayment, provided the new
                        // data shows it open.
                        var fallbackBox = if (pendingAnimationPosition >= 0) {
                            val pendingBox =
                                data.boxes.firstOrNull { it.position == pendingAnimationPosition && it.is_open }
                            LogUtils.d("checkPaidResultAndAnimate: 使用 pendingAnimationPosition 找到盒子=${pendingBox != null}")
                            pendingBox
                        } else {
                            null
                        }

                        // 如果还是找不到，遍历所有已开启的盒子
                        if (fallbackBox == null) {
                            // Third pass: any open box that was closed in the snapshot or is
                            // absent from it. Unlike the first pass, this also accepts boxes the
                            // snapshot does not contain.
                            for (box in data.boxes) {
                                val oldBox = boxListSnapshot.firstOrNull { it.position == box.position }
                                if (box.is_open && (oldBox == null || !oldBox.is_open)) {
                                    fallbackBox = box
                                    break
                                }
                            }
                        }

                        // 找到对应的奖品
                        if (fallbackBox != null) {
                            for (i in data.prizes.indices) {
                                // Looser matching than the first pass: the lists need not have the
                                // same length, and a won prize at an index beyond the snapshot's
                                // end also counts. Example: a 4-prize snapshot and a 5-prize list
                                // with index 4 won select index 4.
                                if (data.prizes[i].is_won && (i >= prizeListSnapshot.size || !prizeListSnapshot[i].is_won)) {
                                    val prize = data.prizes[i]
                                    val prizeResult = NewYearFreeOpenBean.PrizeResult(
                                        type = prize.type,
                                        item = when (prize.type) {
                                            2 -> {
                                                try {
                                                    com.google.gson.Gson().fromJson(
                                                        com.google.gson.Gson().toJson(prize.item),
                                                        NewYearFreeOpenBean.BuffInfo::class.java
                                                    )
                                                } catch (e: Exception) {
                                                    prize.item
                                                }
                                            }
                                            else -> {
                                                when (prize.item) {
                                                    is Double -> prize.item.toInt()
                                                    else -> prize.item
                                                }
                                            }
                                        }
                                    )
                                    targetPrize = NewYearFreeOpenBean.Data(
                                        position = fallbackBox.position,
                                        level = prize.level,
                                        prize = prizeResult
                                    )
                                    break
                                }
                            }
                        }

                        // 更新数据
                        activityData = data

                        // 如果找到了新开启的盒子，播放开盒动画
                        if (fallbackBox != null) {
                            // targetPrize is still null here unless the prize search above
                            // assigned it, and in that case the animation runs as dummy.
                            val finalResult = targetPrize ?: NewYearFreeOpenBean.Data(
                                position = fallbackBox.position,
                                prize = null
                            )
                            startOpenBoxAnimation(
                                fallbackBox.position,
                                finalResult,
                                isDummyResult = targetPrize == null
                            )
                        } else {
                            // 没有新开启的盒子，关闭所有动画和状态
                            isDrawing = false
                            // No box opened: the flow ends, every flag is cleared and the page is
                            // redrawn from the new data.
                            hasPendingPaymentAnimation = false
                            pendingAnimationPosition = -1
                            _tradeNo = null
                            isPlayingPaymentAnimation = false  // 关闭动画播放标志
                            updateUI(data)
                        }
                    } else {
                        // 获取数据失败，关闭动画状态
                        isDrawing = false
                        // A non-success or empty response ends the flow and reloads with the
                        // visible loader and its error handling.
                        hasPendingPaymentAnimation = false
                        pendingAnimationPosition = -1
                        _tradeNo = null
                        isPlayingPaymentAnimation = false  // 关闭动画播放标志
                        LogUtils.e("checkPaidResultAndAnimate: 获取数据失败")
                        getActivityInfo_2()
                    }
                },
                { e ->
                    // 请求失败，关闭动画状态
                    isDrawing = false
                    // Request errors take the same reset-and-reload path.
                    hasPendingPaymentAnimation = false
                    pendingAnimationPosition = -1
                    _tradeNo = null
                    isPlayingPaymentAnimation = false  // 关闭动画播放标志
                    LogUtils.e("checkPaidResultAndAnimate error: ${e.message}")
                    getActivityInfo_2()
                }
            )
    }

    private var paidOpenObservable: Disposable? = null

    /**
     * 打开支付链接，支付完成后检查订单状态并播放动画
     */
    private fun openPayUrl(payUrl: String, tradeNo: String) {
        // The trade number, the pending flag and fresh snapshots are all recorded before leaving
        // the app, because the result is picked up in onResume after the user returns from the
        // payment app or page.
        if (payUrl.isNotEmpty()) {
            // 保存订单号，用于onResume时检查
            pendingTradeNo = tradeNo
            _tradeNo = tradeNo
            // 设置标志，表示有支付动画待处理
            hasPendingPaymentAnimation = true

            // 保存支付前的最新快照，确保识别新开启的盒子
            activityData?.let { currentData ->
                boxListSnapshot = currentData.boxes.map { it.copy() }
                prizeListSnapshot = currentData.prizes.map { it.copy() }
            }

            LogUtils.d("openPayUrl: 跳转H5支付，订单号=$tradeNo, 待处理位置=$pendingAnimationPosition")

            // 检查是否有应用可以处理支付链接（如微信、支付宝）
            val viewIntent = Intent(Intent.ACTION_VIEW).apply {
                // FLAG_ACTIVITY_NEW_TASK opens the handler in its own task. resolveActivity
                // decides between an installed app that handles the link and the in-app
                // WebActivity.
                data = Uri.parse(payUrl)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }

            // 如果有可以处理支付链接的应用，优先使用应用
            if (viewIntent.resolveActivity(packageManager) != null) {
                startActivity(viewIntent)
            } else {
                // 否则使用WebActivity加载H5链接
                val intent = Intent(this, WebActivity::class.java).apply {
                    // WebActivity receives the link under pay_url together with type pay.
                    putExtra("type", "pay")
                    putExtra("pay_url", payUrl)
                }
                startActivity(intent)
            }

            ToastUtils.show("正在跳转支付，请完成支付后返回...")
        } else {
            // An empty pay link ends the attempt here: isDrawing and the pending position are
            // cleared, and no trade number has been stored on this path.
            isDrawing = false
            pendingAnimationPosition = -1
            ToastUtils.show(getString(R.string.network_fail_to_responseDate))
        }
    }

    /**
     * Shared by checkOrderStatus and handleOrderNotPaid.
     */
    private var orderStatusObservable: Disposable? = null

    /**
     * 检查订单状态
     */
    private fun checkOrderStatus(tradeNo: String) {
        // Queries the order through StoretradesResult. A data.status of 1 means paid; any other
        // status, code or failure resets the payment flags so the user can pay again.
        showLoading()
        orderStatusObservable = RetrofitUtils.builder()
            .StoretradesResult(tradeNo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(activitySubscriptions)
            .subscribe(
                { bean ->
                    hideLoading()
                    LogUtils.d("${javaClass.simpleName}=checkOrderStatus=>${Gson().toJson(bean)}")
                    bean?.let { response ->
                        when (response.code) {
                            1 -> {
                                // 订单查询成功，在 data 中判断支付状态
                                val data = response.data
                                if (data != null) {
                                    if (data.status == 1) {
                                        // 已支付，开始播放动画
                                        ToastUtils.show("支付成功，开始抽奖！")
                                        // 保存支付前的快照，用于识别新开启的盒子
                                        boxListSnapshot = boxList.map { it.copy() }
                                        // Snapshots are retaken from boxList and prizeList, the
                                        // lists the grid currently shows, so the diff in
                                        // checkPaidResultAndAnimate is measured against the
                                        // displayed state.
                                        prizeListSnapshot = prizeList.map { it.copy() }
                                        Log.i("checkOrderStatus", "支付成功，重新保存快照，boxList=${boxList.size}, prizeList=${prizeList.size}")
                                        checkPaidResultAndAnimate()
                                    } else {
                                        // 未支付，通知用户重新尝试
                                        isDrawing = false
                                        // Unpaid: the flags are cleared so onResume will not check
                                        // this order again, and the page reloads with its loader.
                                        hasPendingPaymentAnimation = false
                                        pendingAnimationPosition = -1
                                        _tradeNo = null
                                        ToastUtils.show("订单待支付，您可以重新发起支付")
                                        // 刷新活动信息
                                        getActivityInfo_2()
                                    }
                                }
                            }
                            -1 -> {
                                // 需要重新登录
                                isDrawing = false
                                // Session expired: the flags are cleared before moving to the
                                // splash screen.
                                hasPendingPaymentAnimation = false
                                pendingAnimationPosition = -1
                                _tradeNo = null
                                ToastUtils.show(response.msg)
                                ActivityManager.toSplashActivity(this)
                            }
                            else -> {
                                // 查询失败，通知用户重新尝试
                                isDrawing = false
                                hasPendingPaymentAnimation = false
                                pendingAnimationPosition = -1
                                _tradeNo = null
                                ToastUtils.show(response.msg)
                            }
                        }
                    } ?: run {
                        isDrawing = false
                        hasPendingPaymentAnimation = false
                        pendingAnimationPosition = -1
                        _tradeNo = null
                        ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                    }
                },
                { e ->
                    hideLoading()
                    // Request errors reset the same four flags; isPlayingPaymentAnimation is
                    // raised only inside checkPaidResultAndAnimate, so it needs no reset here.
                    isDrawing = false
                    hasPendingPaymentAnimation = false
                    pendingAnimationPosition = -1
                    _tradeNo = null
                    LogUtils.d("${javaClass.simpleName}=checkOrderStatus=fail=>${e.message}")
                    val errorMsg = HttpExceptionUtils.getExceptionMsg(this, e)
                    ToastUtils.show(errorMsg)
                }
            )
    }

    /**
     * 处理订单未支付情况，延迟后再次检查订单状态
     */
    private fun handleOrderNotPaid(tradeNo: String) {
        // Repeats the order query once after 2000 ms through the root view's message queue. A paid
        // order goes straight to checkPaidResultAndAnimate with the snapshots already stored, and
        // anything else clears the flags.
        getBinding().root.postDelayed({
            orderStatusObservable = RetrofitUtils.builder()
                .StoretradesResult(tradeNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .disposeWith(activitySubscriptions)
                .subscribe(
                    { bean ->
                        if (bean != null && bean.code == 1 && bean.data?.status == 1) {
                            checkPaidResultAndAnimate()
                        } else {
                            isDrawing = false
                            hasPendingPaymentAnimation = false
                            pendingAnimationPosition = -1
                            _tradeNo = null
                            ToastUtils.show("订单待支付，您可以重新发起支付")
                        }
                    },
                    { e ->
                        isDrawing = false
                        hasPendingPaymentAnimation = false
                        pendingAnimationPosition = -1
                        _tradeNo = null
                        ToastUtils.show(HttpExceptionUtils.getExceptionMsg(this, e))
                    }
                )
        }, 2000) // 延迟2秒后再次检查
    }

    /**
     * 显示奖品结果弹窗
     * @param enableDim 是否启用背景变暗，默认 true
     * @param onDismiss 弹窗关闭回调
     */
    internal fun showPrizeResult(result: NewYearFreeOpenBean.Data, enableDim: Boolean = true , onDismiss: (() -> Unit)? = null) {
        // Builds a centred, full-width dialog. With enableDim false, the window's FLAG_DIM_BEHIND
        // is cleared so the page behind is not darkened.
        val dialog = Dialog(this, R.style.new_circle_progress)
        dialog.setContentView(R.layout.dialog_prize_result)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        val window = dialog.window
        if (window != null) {
            val layoutParams = window.attributes
            layoutParams.width = android.view.WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.gravity = android.view.Gravity.CENTER
            window.attributes = layoutParams
            window.setBackgroundDrawableResource(android.R.color.transparent)

            // 如果禁用变暗，设置 flags
            if (!enableDim) {
                window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
        }

        // 设置dismiss回调
        dialog.apply {
            // Runs on every kind of dismissal (close, confirm, back key or an outside touch), so a
            // caller's refresh always follows the dialog.
            setOnDismissListener {
                onDismiss?.invoke()
            }
        }

        val tvPrizeIcon = dialog.findViewById<ImageView>(R.id.iv_prize_icon)
        val tvPrizeName = dialog.findViewById<TextView>(R.id.tv_prize_name)
        val ivClose = dialog.findViewById<TextView>(R.id.icon_close)
        val tvConfirm = dialog.findViewById<TextView>(R.id.tv_confirm)

        // 关闭按钮点击事件
        ivClose.setOnClickListener {
            dialog.dismiss()
        }

        // 显示奖品信息
        result.prize?.let { prize ->
            when (prize.type) {
                1 -> {
                    // 积分 type=1，直接取 item
                    val points = formatPrizeItem(prize.item ?: 0)
                    // Points are normalised to a whole-number string, so 120 and 120.0 both match
                    // the icon cases. Amounts other than 120, 100 and 50 keep the layout's default
                    // image.
                    tvPrizeName.text = "${points}积分"

                    // 根据积分数值选择对应的图标
                    when (points) {
                        "120" -> {
                            Glide.with(this).load(R.drawable.icon_point120)
                                .into(tvPrizeIcon)
                        }
                        "100" -> {
                            Glide.with(this).load(R.drawable.icon_point100)
                                .into(tvPrizeIcon)
                        }
                        "50" -> {
                            Glide.with(this).load(R.drawable.icon_point50)
                                .into(tvPrizeIcon)
                        }
                    }
                }
                2 -> {
                    // buff 类型，将 item 转换为 BuffInfo
                    val buffInfo = try {
                        // A BuffInfo item is used directly; anything else goes through a JSON
                        // round trip. A parse failure is logged and leaves the dialog without a
                        // name or icon.
                        if (prize.item is NewYearFreeOpenBean.BuffInfo) {
                            // 已经是 BuffInfo 类型，直接使用
                            prize.item
                        } else {
                            // 需要转换，先转为 JSON 再转为 BuffInfo
                            com.google.gson.Gson().fromJson(
                                com.google.gson.Gson().toJson(prize.item),
                                NewYearFreeOpenBean.BuffInfo::class.java
                            )
                        }
                    } catch (e: Exception) {
                        LogUtils.e("BuffInfo 转换失败: ${e.message}")
                        null
                    }

                    buffInfo?.let { buff ->
                        tvPrizeName.text = "恭喜获得${buff.name}!"
                        Glide.with(this).load(buff.icon_url).into(tvPrizeIcon)
                    }
                }
            }
            Unit
        }

        tvConfirm.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * 安全地将奖品 item 转换为整数字符串
     */
    public fun formatPrizeItem(item: Any?): String {
        // Always yields a whole number as a string, truncating toward zero: 120.9 gives 120, -1.5
        // gives -1 and the string 99.5 gives 99. null, NaN, infinities and unparsable text give 0.
        return when (item) {
            null -> "0"
            is Int -> item.toString()
            is Long -> item.toString()
            is Double -> {
                // 处理 NaN, Infinity 等特殊情况
                if (item.isNaN() || item.isInfinite()) {
                    "0"
                } else {
                    item.toLong().toString()
                }
            }
            is Float -> {
                if (item.isNaN() || item.isInfinite()) {
                    "0"
                } else {
                    item.toLong().toString()
                }
            }
            is String -> {
                try {
                    item.toDouble().toLong().toString()
                } catch (_: NumberFormatException) {
                    "0"
                }
            }
            else -> {
                // 其他类型尝试转换
                try {
                    // Other types, such as a BigDecimal, are converted through their toString
                    // form.
                    item.toString().toDouble().toLong().toString()
                } catch (_: Exception) {
                    "0"
                }
            }
        }
    }

    /**
     * 显示加载中
     */
    private fun showLoading() {
        getBinding().flLoading.visibility = View.VISIBLE
    }

    /**
     * 隐藏加载中
     */
    private fun hideLoading() {
        getBinding().flLoading.visibility = View.GONE
    }

    /**
     * 在 onResume 中检查待处理的支付动画
     * 如果从支付页面返回，主动检查订单状态
     */
    override fun onResume() {
        super.onResume()

        // 首次加载时跳过重复请求（数据已在 doSomething() 中请求）
        if (isFirstLoad) {
            // Returning here means the payment and share checks below are skipped on that first
            // resume.
            isFirstLoad = false
            Log.i("onResume_tradeNo", "onResume: 首次加载，跳过重复请求")
            return
        }

        // 优先级1：如果正在播放支付动画，跳过刷新数据（避免干扰动画）
        if (isPlayingPaymentAnimation) {
            // Checked first, so a resume during the paid lookup or its animation cannot start a
            // second order query.
            Log.i("onResume_tradeNo", "onResume: 正在播放支付动画，跳过刷新数据")
            return
        }

        // 优先级2：如果有待处理的支付动画和订单号，检查订单状态
        if (hasPendingPaymentAnimation && _tradeNo != null) {
            // The usual return from the payment app or page: the order is queried again and, if it
            // is paid, the animation follows.
            Log.i("onResume_tradeNo", "onResume: 有待处理的支付动画，订单号=${_tradeNo}, position=$pendingAnimationPosition")
            _tradeNo?.let { checkOrderStatus(it) }
            return
        }

        // 优先级3：如果有记录待处理的位置和订单号，检查订单状态
        if (pendingAnimationPosition >= 0 && _tradeNo != null) {
            // Covers a recreated page whose pending flag was false but whose target box and trade
            // number survived: the flag is raised again before the same query.
            Log.i("onResume_tradeNo", "onResume: 有记录的待处理位置，订单号=${_tradeNo}, position=$pendingAnimationPosition")
            hasPendingPaymentAnimation = true
            _tradeNo?.let { checkOrderStatus(it) }
            return
        }

        // 优先级4：如果还有订单号，清除待处理状态
        if (_tradeNo != null) {
            // A trade number with no pending position or flag is treated as settled, so it and the
            // position are dropped.
            isDrawing = false
            Log.i("onResume_tradeNo", "onResume: 订单已处理，刷新数据")
            _tradeNo = null
            pendingAnimationPosition = -1
        }

        // 优先级5：分享状态已空闲但仍标记分享中时，重置标志
        if (shareState == ShareState.IDLE && isSharing) {
            // When the share machine is idle, no share is awaiting a result, so a leftover
            // isSharing is cleared to let shareToNative run again.
            Log.i("onResume_share", "onResume: 分享状态异常，重置isSharing标志")
            isSharing = false
        }

        // 其他情况，清除 isDrawing 状态（如果之前因为支付取消等原因没有清除）
        isDrawing = false
        // Every resume that gets past the returns above ends with isDrawing cleared.
        Log.i("onResume_tradeNo", "onResume: 正常恢复，可能需要刷新数据")
    }

    override fun onPause() {
        super.onPause()
        Log.i("onPause_share", "onPause: shareState=$shareState")
    }

    override fun onStop() {
        super.onStop()
        // Only a stop during WAITING_SHARE is recorded. Stops at other times, such as leaving for
        // the payment app, leave the share flags untouched.
        if (shareState == ShareState.WAITING_SHARE) {
            // 标记已真正离开App（进入分享页面）
            hasGoneToBackground = true
            // 标记已经调用过onStop，用于区分用户取消和成功分享
            hasCalledOnStop = true
            Log.i("onStop_share", "onStop: 分享状态为等待中，标记真正离开了App")
        }
    }

    /**
     * 保存抽奖前的快照，用于识别新开启的盲盒
     */
    private var boxListSnapshot: List<NewYearBoxBean.Box> = listOf()

    /**
     * 分享成功回调（从分享页面返回时调用）
     */
    private fun onShareSuccess() {
        Log.i("onShareSuccess", "分享成功回调，当前状态：shareState=$shareState, shouldAutoOpenAfterShare=$shouldAutoOpenAfterShare")
        // Read before any state changes, so remaining_share_times below is the count from the data
        // loaded before this share.
        val data = activityData

        // 重置分享状态
        shareState = ShareState.IDLE
        isWaitingShareResult = false
        // 注意：isSharing 的重置在分享接口返回后（成功或失败）进行，这里不重置，确保整个流程完整

        // 根据标志决定是否自动开盲盒
        if (shouldAutoOpenAfterShare) {
            // 分享换取开盒次数后，自动开盲盒
            Log.i("onShareSuccess", "分享模式：自动开盒")
            // Auto mode reports the share to the server and then opens a box with the chance it
            // earned.
            handleShareAndOpenBox()
        } else {
            // 只增加分享次数，不自动开盲盒
            if (data != null && data.remaining_share_times > 0) {
                Log.i("onShareSuccess", "分享模式：仅增加次数（剩余次数：${data.remaining_share_times}）")
                handleShareOnly()
            } else {
                // 没有剩余分享次数，仅提醒分享成功
                Log.i("onShareSuccess", "分享模式：无剩余次数，仅提示")
                // With no shares left the server is not called, so isSharing is released here.
                isSharing = false  // 在此重置，因为流程结束了
                ToastUtils.show("分享成功！")
            }
        }
    }

    /**
     * 处理分享后的操作（自动开盒模式）
     */
    private fun handleShareAndOpenBox() {
        Log.i("handleShareAndOpenBox", "开始调用分享接口（自动开盒模式）")
        showLoading()
        // On code 1 with data, isSharing is released and refreshActivityInfoAndOpenBox reloads the
        // counters before opening a box. Other codes, empty bodies and errors only release
        // isSharing and show a message.
        shareObservable = RetrofitUtils.builder()
            .newYear2026Share()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(activitySubscriptions)
            .subscribe(
                { bean ->
                    hideLoading()
                    LogUtils.d("${javaClass.simpleName}=share=>${Gson().toJson(bean)}")
                    bean?.let { response ->
                        when (response.code) {
                            1 -> {
                                response.data?.let {
                                    // 分享换取开盒次数后，自动开盒
                                    isSharing = false  // 标记分享完成
                                    ToastUtils.show("分享成功！")
                                    refreshActivityInfoAndOpenBox()
                                }
                            }
                            else -> {
                                // 请求失败，及时重置分享状态
                                isSharing = false
                                ToastUtils.show(response.msg)
                            }
                        }
                    } ?: run {
                        isSharing = false  // 标记分享完成
                        ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                    }
                },
                { e ->
                    hideLoading()
                    isSharing = false  // 标记分享完成
                    LogUtils.d("${javaClass.simpleName}=fail=>${e.message}")
                    val errorMsg = HttpExceptionUtils.getExceptionMsg(this, e)
                    ToastUtils.show(errorMsg)
                }
            )
    }

    /**
     * 处理分享后的操作（仅增加次数模式，不自动开盒）
     */
    private fun handleShareOnly() {
        Log.i("handleShareOnly", "开始调用分享接口（仅增加次数模式）")
        showLoading()
        // Same server call as the auto mode, but success only refreshes the page silently so the
        // new free chance appears on the button.
        shareObservable = RetrofitUtils.builder()
            .newYear2026Share()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(activitySubscriptions)
            .subscribe(
                { bean ->
                    hideLoading()
                    LogUtils.d("${javaClass.simpleName}=share=>${Gson().toJson(bean)}")
                    bean?.let { response ->
                        if (response.code == 1) {
                            response.data?.let {
                                ToastUtils.show("分享成功！获得免费开盒次数")
                                // isSharing 在此重置，因为分享流程已完成
                                isSharing = false
                                // 静默刷新活动信息，不显示loading和toast
                                refreshActivityInfoSilently()
                            }
                        } else {
                            // 请求失败，及时重置分享状态
                            isSharing = false
                            ToastUtils.show(response.msg)
                        }
                    } ?: run {
                        isSharing = false
                        ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                    }
                },
                { e ->
                    hideLoading()
                    isSharing = false  // 标记分享完成
                    LogUtils.d("${javaClass.simpleName}=fail=>${e.message}")
                    val errorMsg = HttpExceptionUtils.getExceptionMsg(this, e)
                    ToastUtils.show(errorMsg)
                }
            )
    }

    /**
     * 刷新活动信息并自动开盒
     */
    private fun refreshActivityInfoAndOpenBox() {
        // updateUI runs first so the grid and counters reflect the earned chance. Because it also
        // resets selectedBoxPosition, getTargetBoxPosition then picks a random closed box for
        // doFreeOpen.
        activityInfoObservable = RetrofitUtils.builder()
            .getNewYear2026Info()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(activitySubscriptions)
            .subscribe(
                { bean ->
                    LogUtils.d("${javaClass.simpleName}=refreshAndOpen=>${Gson().toJson(bean)}")
                    bean?.let { response ->
                        if (response.code == 1) {
                            response.data?.let { data ->
                                activityData = data
                                updateUI(data)

                                // 获取目标盒子位置并自动开盲盒
                                val targetPos = getTargetBoxPosition()
                                if (targetPos != -1) {
                                    doFreeOpen(targetPos)
                                } else {
                                    ToastUtils.show("所有盲盒都已开启")
                                }
                            }
                        } else {
                            ToastUtils.show(response.msg)
                        }
                    }
                },
                { e ->
                    LogUtils.d("${javaClass.simpleName}=refreshFail=>${e.message}")
                    ToastUtils.show(HttpExceptionUtils.getExceptionMsg(this, e))
                }
            )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the chooser started by openPreparedShare uses SHARE_REQUEST_CODE. resultCode is
        // only logged; the decision rests on shareState and hasCalledOnStop.
        if (requestCode == SHARE_REQUEST_CODE) {
            // 根据状态机和hasCalledOnStop标志判断是成功分享还是用户取消：
            // 用户进入其他App分享时 onStop 会被调用（hasCalledOnStop=true），
            // 用户直接关闭分享选择器时不会调用 onStop
            
            Log.i("onActivityResult", "分享选择器返回，resultCode=$resultCode, shareState=$shareState, hasGoneToBackground=$hasGoneToBackground, hasCalledOnStop=$hasCalledOnStop, isSharing=$isSharing")

            if (shareState == ShareState.WAITING_SHARE) {
                if (hasCalledOnStop) {
                    // 已离开过App，识别为分享成功
                    Log.i("onActivityResult", "用户从其他APP返回，识别为分享成功，即将调用onShareSuccess()")
                    // RETURNED_FROM_SHARE is set before onShareSuccess, which moves the machine
                    // back to IDLE as its first step.
                    shareState = ShareState.RETURNED_FROM_SHARE
                    hasGoneToBackground = false
                    hasCalledOnStop = false
                    onShareSuccess()
                } else {
                    // 未离开过App，识别为用户取消分享
                    Log.i("onActivityResult", "用户取消分享选择器，重置分享状态")
                    shareState = ShareState.IDLE
                    isWaitingShareResult = false

                    isSharing = false  // 在此重置，因为流程结束了（用户取消）
                    hasGoneToBackground = false
                }
            } else {
                // 其他状态，强制重置
                Log.i("onActivityResult", "分享状态异常(shareState=$shareState)，强制重置")
                // A result arriving in any state other than WAITING_SHARE resets every share flag.
                shareState = ShareState.IDLE
                isWaitingShareResult = false
                isSharing = false  // 重置isSharing标志，确保按钮可以再次点击
                hasGoneToBackground = false
                hasCalledOnStop = false
            }
        }
    }

    /**
     * Saves only the payment and share flags. activityData, the lists and the snapshots are not
     * part of the saved state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // 保存状态
        outState.putString("tradeNo", _tradeNo)
        outState.putBoolean("hasPendingPaymentAnimation", hasPendingPaymentAnimation)
        outState.putInt("pendingAnimationPosition", pendingAnimationPosition)
        // 保存分享状态
        outState.putString("shareState", shareState.name)
        outState.putBoolean("hasGoneToBackground", hasGoneToBackground)
        outState.putBoolean("hasCalledOnStop", hasCalledOnStop)
        outState.putBoolean("shouldAutoOpenAfterShare", shouldAutoOpenAfterShare)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // 恢复状态
        _tradeNo = savedInstanceState.getString("tradeNo")
        hasPendingPaymentAnimation = savedInstanceState.getBoolean("hasPendingPaymentAnimation", false)
        pendingAnimationPosition = savedInstanceState.getInt("pendingAnimationPosition", -1)
        // 恢复分享状态
        val shareStateName = savedInstanceState.getString("shareState", ShareState.IDLE.name)
        // The enum is stored by name; an unknown name falls back to IDLE instead of throwing.
        shareState = try {
            ShareState.valueOf(shareStateName)
        } catch (_: Exception) {
            ShareState.IDLE
        }
        hasGoneToBackground = savedInstanceState.getBoolean("hasGoneToBackground", false)
        hasCalledOnStop = savedInstanceState.getBoolean("hasCalledOnStop", false)
        shouldAutoOpenAfterShare = savedInstanceState.getBoolean("shouldAutoOpenAfterShare", false)
        // Cleared so the onResume that follows a restore runs its payment and share checks instead
        // of returning early.
        isFirstLoad = false

        // 记录恢复后的状态，便于调试
        val tradeNo = _tradeNo
        val hasPending = hasPendingPaymentAnimation
        val position = pendingAnimationPosition
        val shareStateValue = shareState
        val hasCalledOnStopValue = hasCalledOnStop
        Log.i(
            "onRestoreInstanceState",
            "恢复状态: tradeNo=$tradeNo, hasPending=$hasPending, position=$position, shareState=$shareStateValue, hasCalledOnStop=$hasCalledOnStopValue"
        )
    }
    /**
     * The back key is ignored while isDrawing is set, which covers the paid flow from the request
     * to the end of the animation. The back arrow in initViews calls finish and is not blocked.
     */
    override fun onBackPressed() {
        // 如果正在抽奖中，阻止返回操作
        if (isDrawing) {
            ToastUtils.show("请等待抽奖动画播放完成")
            return
        }
        super.onBackPressed()
    }

    /**
     * Clears the overlay and disposes each stored request. The poster coroutine in shareToNative
     * runs in lifecycleScope, which is cancelled when the activity is destroyed.
     */
    override fun destroy() {
        // 清除动画容器
        getBinding().flAnimationContainer.removeAllViews()
        getBinding().flAnimationContainer.visibility = View.GONE

        // 取消所有订阅
        activityInfoObservable?.dispose()
        shareObservable?.dispose()
        freeOpenObservable?.dispose()
        paidOpenObservable?.dispose()
        orderStatusObservable?.dispose()
        animationObservable?.dispose()
        getShareUrlObservable?.dispose()
    }


    /**
     * 分享（分享后自动开盒，shouldAutoOpenAfterShare = true）
     */
    private fun showShareBottomDialog() {
        // Without loaded data the share does not start; the page reloads and isSharing is left
        // untouched, since shareToNative has not run.
        if (activityData == null) {
            ToastUtils.show("请先加载活动信息")
            getActivityInfo_2()
            return
        }

        // 直接调用原生分享
        shareToNative()
    }

    /**
     * 纯分享（不自动开盒）
     */
    private fun showShareBottomDialogForPureShare() {
        if (activityData == null) {
            ToastUtils.show("请先加载活动信息")
            getActivityInfo_2()
            return
        }

        // 直接调用原生分享
        // 注意：shouldAutoOpenAfterShare 已经在调用此方法前设置为 false
        shareToNative()
    }

    private var shareObservable: Disposable? = null

    /**
     * 在后台线程准备分享图片，然后调用原生分享
     */
    private fun shareToNative() {
        // 防止重复点击
        if (isSharing) {
            LogUtils.d("分享操作进行中，忽略重复点击")
            return
        }

        // isSharing stays set until the share is settled. It is cleared on a missing URL, a failed
        // poster or intent, a cancelled chooser, or when the share request after onShareSuccess
        // finishes.
        isSharing = true

        // 检查数据是否准备好
        val url = shareUrl
        // No share link yet: the link is requested again and the tap ends, so the user has to tap
        // once more after it arrives.
        if (url.isNullOrEmpty()) {
            ToastUtils.show("正在获取分享信息，请稍后再试")
            // 重新获取分享链接
            getShareUrl()
            isSharing = false
            return
        }

        // 在后台线程准备分享图片
        val appContext = applicationContext
        // The poster is built on Dispatchers.IO with the application context. lifecycleScope
        // launches on the main dispatcher, so the code after withContext is back on the UI thread.
        lifecycleScope.launch {
            // 生成带分享链接二维码的海报并保存到缓存目录
            val imagePath = withContext(Dispatchers.IO) { prepareShareImage(appContext, url) }
            
            // A null path means the poster could not be prepared.
            if (imagePath == null) {
                ToastUtils.show("图片准备失败")
                isSharing = false
                return@launch
            }
            
            // 图片准备完成，在UI线程执行分享
            openPreparedShare(imagePath)
        }
    }

    private fun openPreparedShare(shareImagePath: String) {
        // State A starts here, and hasCalledOnStop is cleared so a stop from an earlier share
        // cannot count toward this one.
        this.shareImagePath = shareImagePath

        // ========== 开始分享流程 ==========
        isWaitingShareResult = true
        // 进入状态A：等待用户选择分享应用
        shareState = ShareState.WAITING_SHARE
        hasGoneToBackground = false
        hasCalledOnStop = false  // 重置回调标志

        Log.i("shareToNative", "分享状态设置为WAITING_SHARE（状态A）")

        // 使用ACTION_SEND和FileProvider分享文件
        try {
            // Every exit that does not start the chooser puts the machine back to IDLE and
            // releases isSharing.
            val imageFile = File(shareImagePath)
            if (!imageFile.exists()) {
                ToastUtils.show("图片文件不存在")
                isWaitingShareResult = false
                isSharing = false  // 重置isSharing标志，确保按钮可以再次点击
                shareState = ShareState.IDLE
                return
            }

            // 使用FileProvider获取文件URI
            val imageUri = FileProvider.getUriForFile(
                this,
                "${packageName}.fileprovider",
                imageFile
            )

            // 创建ACTION_SEND分享Intent
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                // The image is shared as a content URI from the app's FileProvider with authority
                // packageName.fileprovider, and FLAG_GRANT_READ_URI_PERMISSION lets the chosen app
                // read it.
                type = "image/*"
                putExtra(Intent.EXTRA_STREAM, imageUri as Parcelable)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            // 启动分享Intent（使用Intent.createChooser让用户选择分享应用）
            val chooserIntent =
                Intent.createChooser(shareIntent, "分享图片")
            // Starting the chooser with SHARE_REQUEST_CODE makes its return arrive in
            // onActivityResult, where the share is judged.
            startActivityForResult(chooserIntent, SHARE_REQUEST_CODE)
        } catch (e: Exception) {
            // Failures such as FileProvider rejecting a path outside its configured roots land
            // here and are reported without changing any counters.
            LogUtils.e("原生分享失败: ${e.message}")
            // 重置分享状态
            isWaitingShareResult = false
            isSharing = false  // 重置isSharing标志，确保按钮可以再次点击
            shareState = ShareState.IDLE
            ToastUtils.show("分享失败，请重试")
        }
    }
}

/** androidx core-ktx 1.5's String.toColorInt(); the core-ktx served here (1.3.2) lacks it. */
private fun String.toColorInt(): Int = Color.parseColor(this)

/*
 * Shows a daily store of buffs in a list, with a countdown to the end of the local day when the
 * store refreshes and the user's stored balance, and lets the user buy an item with cash, stored
 * balance or for free. doSomething starts the countdown, builds the adapter, loads the list and,
 * only when a token exists, the balance; onResume loads the list again. Each server call runs on
 * the io scheduler, returns on the main thread and is tied to activitySubscriptions: code 1 is
 * success, -1 sends the user to the splash screen, and any other code shows its message. Each row
 * reduces the item's payment bitmask to one method with getselectPaymentMethods, and that one
 * value drives both the price label and the click action.
 */
package com.belbera.tejiebox.activity

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.belbera.tejiebox.R
import com.belbera.tejiebox.adapter.BaseAdapterWithPosition
import com.belbera.tejiebox.base.BaseActivity
import com.belbera.tejiebox.bean.ProductsStoreBean
import com.belbera.tejiebox.databinding.ActivityStoreBinding
import com.belbera.tejiebox.databinding.ItemDiscountStoreBinding
import com.belbera.tejiebox.fragment.RechargeFragment
import com.belbera.tejiebox.http.RetrofitUtils
import com.belbera.tejiebox.myapp.MyApp
import com.belbera.tejiebox.utils.ActivityManager
import com.belbera.tejiebox.utils.ClickButtonSoundUtils
import com.belbera.tejiebox.utils.HttpExceptionUtils
import com.belbera.tejiebox.utils.IsShowPlayOrGiftBtnUtils
import com.belbera.tejiebox.utils.LogUtils
import com.belbera.tejiebox.utils.SmartDialogUtils
import com.belbera.tejiebox.utils.ToastUtils
import com.belbera.tejiebox.utils.disposeWith
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class StoreActivity : BaseActivity<ActivityStoreBinding>() {
    /**
     * Backing list for the adapter, filled in place by getDiscountStoreData; the icon click
     * listener reads it by adapter position at click time.
     */
    private val data = ArrayList<ProductsStoreBean.Data.Item0>()
    /**
     * Built in initAdapter and set to null in onDestroy; every later use goes through ?. so a late
     * callback then does nothing to it.
     */
    var adapter: BaseAdapterWithPosition<ProductsStoreBean.Data.Item0, ItemDiscountStoreBinding>? = null
    /**
     * Starts at 0 and is set to 1 when a free purchase is confirmed; nothing in this class resets
     * it, so from then on rows in the free branch show a green price label.
     */
    var tag = 0
    private var currentFragment: Fragment? = null
    /**
     * Like currentFragment, this is only cleared in onDestroy; the cash flow creates its
     * RechargeFragment without storing it here.
     */
    private var rechargefragment: RechargeFragment? = null

    // 请求回来的参数
    private var orderNo: String = ""

    // 订阅相关变量
    private var getBalanceAndIntegralObservable: Disposable? = null
    /**
     * Each of these holds the newest subscription of its request; a new call overwrites the
     * reference, and onDestroy disposes whatever is held.
     */
    private var createRechargeOrderObservable: Disposable? = null
    private var storeListObservable: Disposable? = null

    //  Glide配置选项，统一管理缓存和占位策略
    private val glideOptions = RequestOptions()
        .placeholder(R.drawable.icon_bufftransparent) // 设置加载中占位图
        .fallback(R.drawable.icon_bufftransparent) // 设置 URL 为空时的占位图
        .error(R.drawable.icon_bufftransparent) // 设置加载失败时的占位图
        .diskCacheStrategy(DiskCacheStrategy.ALL) // 缓存原始和转换后的图片
        .skipMemoryCache(false) // 允许内存缓存

    /**
     * The single running countdown coroutine; startCountdown cancels the previous one before
     * storing a new one here.
     */
    private var countdownJob: Job? = null

    /**
     * Taken from the first inflated row's price view and reapplied on every bind, so a recycled
     * row that was turned green gets the layout's color back.
     */
    private var defaultPriceColors: ColorStateList? = null

    /**
     * Buff 支付方式：1 现金支付 2 存储金币支付 4 免费获得
     */
    companion object {
        /**
         * Bit flags: each is a distinct power of two, so a mask can combine them, e.g. 6 means
         * stored balance plus free.
         */
        const val PAYMENT_METHOD_CASH = 1;
        const val PAYMENT_METHOD_STORED_BALANCE = 2; // 注意是2的幂次方
        const val PAYMENT_METHOD_FREE = 4;

        // 类级别共享格式实例
        private val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).apply {
            // Shared by parseDateString, whose callers here all run on the main thread.
            timeZone = TimeZone.getDefault() // 设置时区为系统默认时区
        }
    }

    /**
     * Empty; the cleanup for this screen is done in onDestroy.
     */
    override fun destroy() {

    }

    override fun doSomething() {
        // 倒计时终点为当天的 23:59:59
        val zone = SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis())
        val endTime = parseDateString(zone)
        val tvTime = binding.tvTime
        startCountdown(endTime, tvTime)
        initAdapter()
        getDiscountStoreData()
        binding.ivbBack.setOnClickListener {
            ClickButtonSoundUtils.playClickSound()
            finish()
        }

        // Without a token no balance request is made and the label shows a not-logged-in text
        // instead.
        if (MyApp.getInstance().isHaveToken()) {
            // 拉取余额和积分
            toGetBalanceAndIntegral()
        } else {
            binding.tvBalance.text = "未登录"
        }
    }

    // 将日期字符串转换为13位时间戳
    private fun parseDateString(dateStr: String): Long {
        // Parses the day at 00:00 and moves it to 23:59:59.000 of that day as epoch milliseconds;
        // a null parse result or any exception yields 0L, which startCountdown treats as already
        // expired.
        return try {
            val date = DATE_FORMAT.parse(dateStr)
            date?.let {
                // 设置时间为当天23:59:59
                Calendar.getInstance().apply {
                    time = it
                    set(Calendar.HOUR_OF_DAY, 23)
                    set(Calendar.MINUTE, 59)
                    set(Calendar.SECOND, 59)
                }.timeInMillis
            } ?: 0L
        } catch (e: Exception) {
            e.printStackTrace()
            0L // 解析错误时返回默认值
        }
    }

    /**
     * Cancels any running countdown, then loops on the main thread, recomputing the remaining time
     * from the clock on every pass so delay drift does not build up.
     */
    private fun startCountdown(endTime: Long, textView: TextView) {
        cancelCountdown()
        countdownJob = CoroutineScope(Dispatchers.Main).launch {
            val format = DecimalFormat("00")
            while (isActive) {
                // 1. 每次迭代生成当前时间
                val currentTime = System.currentTimeMillis()

                val remainTime = endTime - currentTime

                // An endTime of 0 from a failed parse lands here on the first pass and reloads at
                // once. After the reload the countdown restarts for the next day, unless the
                // next end time cannot be parsed.
                if (remainTime <= 0) {
                    textView.text = "00:00:00 后刷新新商店"
                    getDiscountStoreData()
                    // One second is added before taking the day: expiry is seen at or after
                    // 23:59:59.000, e.g. 23:59:59.400 plus 1000 ms falls on the next day, so
                    // nextEnd becomes the next day's 23:59:59.
                    val nextEnd = parseDateString(SimpleDateFormat("yyyy-MM-dd").format(currentTime + 1000))
                    // startCountdown cancels this very job through cancelCountdown and stores the
                    // new one; the break below ends this loop in either case.
                    if (nextEnd > currentTime) startCountdown(nextEnd, textView) else cancelCountdown()
                    break
                }

                // Hours are not taken modulo 24; with an end at today's 23:59:59 they stay below
                // 24. Example: 3,723,500 ms gives h 1, m 2, s 3, shown as 01:02:03.
                val h = (remainTime / (1000 * 60 * 60)).toInt()  // 总小时数
                val m = ((remainTime / (1000 * 60)) % 60).toInt()
                val s = ((remainTime / 1000) % 60).toInt()
                textView.text = "${format.format(h)}:${format.format(m)}:${format.format(s)} 后刷新新商店"

                // 3. 每秒准时更新
                delay(1000 - (remainTime % 1000))
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    @SuppressLint("SetTextI18n")
    private fun updateTimeDisplay(millis: Long, textView: TextView) {
        // 使用整数运算避免浮点误差
        val totalSeconds = millis / 1000
        val days = totalSeconds / 86400
        val hours = (totalSeconds % 86400) / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60

        val timeStr = if (days > 0) {
            String.format("%d天 %02d:%02d:%02d", days, hours, minutes, seconds)
        } else {
            String.format("%02d:%02d:%02d", hours, minutes, seconds)
        }

        textView.text = "$timeStr 后刷新新商店"
    }


    /**
     * Builds the adapter over data with a factory for 10 placeholder items made from the position;
     * the bind block below runs per row and wires both click handlers.
     */
    private fun initAdapter() {
        adapter = BaseAdapterWithPosition
            .Builder<ProductsStoreBean.Data.Item0, ItemDiscountStoreBinding>()
            .setData(data)
            .setLayoutId { inflater, parent -> ItemDiscountStoreBinding.inflate(inflater, parent, false).also { if (defaultPriceColors == null) defaultPriceColors = it.tvPrice.textColors } }
            .addBindView { binding, itemData, position ->
                binding.itemTvTitle.text = itemData.buff?.name
                // The server ratio is in tenths of a percent, e.g. 5 becomes 0.5 and is shown as
                // +0.5%.
                val ratio = itemData.buff?.ratio?.toDouble()?.div(10f) // 计算加成比例
                binding.tvLevel.text = "+" + ratio + "%"
                // For the buff with exactly this name the same ratio number is shown with a
                // currency unit instead of a percent sign.
                if (itemData.buff!!.name.equals("杀怪加充值")) {
                    binding.tvLevel.text = "+" + ratio + "元"
                }
                // 物品边框颜色
                binding.flBdcolor.visibility = View.VISIBLE
                // Border color by level: -1 is the ARGB int for opaque white, levels 1 to 4 map to
                // fixed colors and any other level is black.
                binding.flBdcolor.setBackgroundColor(
                    when (itemData.buff!!.level) {
                        0 -> -1
                        1 -> Color.GREEN
                        2 -> Color.BLUE
                        3 -> Color.YELLOW
                        4 -> Color.RED
                        else -> Color.BLACK
                    }
                )
                // 加载图片
                Glide.with(this)
                    .load(itemData.buff?.icon_url)
                    .apply(glideOptions)
                    .into(binding.ivLogo)

                // One method per row by fixed priority; the value is captured by the row click
                // listener below, so a click acts on the method shown at bind time.
                val ref = getselectPaymentMethods(
                    itemData.buff?.id,
                    itemData.payment_methods
                )
                binding.tvPrice.visibility = View.VISIBLE
                // The price view is reset to visible and the default color before the branches,
                // since a recycled row may still carry green text or a hidden label.
                defaultPriceColors?.let { binding.tvPrice.setTextColor(it) }
                when (ref) {
                    PAYMENT_METHOD_CASH -> {
                        // 现金支付
                        binding.tvPrice.text = "￥" + itemData.price
                        binding.storedBalance.visibility = View.GONE
                    }

                    PAYMENT_METHOD_STORED_BALANCE -> {
                        // 存储金币支付
                        binding.tvPrice.text = itemData.price_of_stored_balance.toString()
                        binding.storedBalance.visibility = View.VISIBLE
                    }

                    // 0 stands for free here because getselectPaymentMethods returns 0, not
                    // PAYMENT_METHOD_FREE, for that case; a result of -1 matches no branch.
                    0 -> {
                        // 免费支付,显示已购买
                        // 判断是否购买，购买则显示已购买和隐藏 “刷新广告" 免费
                        if (itemData.purchased) {
                            binding.tvPrice.text = "已购买"
                            binding.storedBalance.visibility = View.GONE
                            binding.tvPrice.setTextColor(Color.parseColor("#60D427"))
                            binding.tvFree.visibility = View.GONE
                        } else {
                            binding.tvPrice.text = "免费"
                            binding.storedBalance.visibility = View.GONE
                            // 显示刷新广告
                            binding.tvFree.visibility = View.VISIBLE
                            // 隐藏免费
                            binding.tvPrice.visibility = View.GONE
                        }

                        // Once a free purchase has been confirmed in this screen, free rows force
                        // the price label visible and green.
                        if (tag == 1) {
                            binding.tvPrice.visibility = View.VISIBLE
                            binding.tvPrice.setTextColor(Color.parseColor("#60D427"))
                        }
                    }
                }
                LogUtils.d("是否重复：" + itemData.purchased)
                // Applied after the payment branches so a purchased item shows the purchased label
                // whatever its payment method.
                if (itemData.purchased) {
                    binding.tvPrice.text = "已购买"
                    binding.tvPrice.setTextColor(Color.parseColor("#60D427"))
                    binding.storedBalance.visibility = View.GONE
                }
                // 图标点击事件
                binding.ivLogo.setOnClickListener {
                    // Reads the list at click time by position rather than the bound itemData.
                    showBuffDetailDialog(data[position].buff!!)
                }

                // 整行点击事件
                binding.root.setOnClickListener {
                    ClickButtonSoundUtils.playClickSound()
                    // Uses the purchased flag of the item captured at bind, so a row reflects a
                    // purchase only after the list reloads and rebinds.
                    if (itemData.purchased) {
                        ToastUtils.show("已购买")
                    } else {
                        when (ref) {
                            PAYMENT_METHOD_CASH -> {
                                // 现金支付
                                Log.i("itemData", "initAdapter:H5价格 " + itemData.price)
                                val fragmentManager: FragmentManager = supportFragmentManager
                                // Opens the payment sheet with the item id, the cash method and
                                // its price; on success the callback requests a new list, and the
                                // rows change when that response replaces data.
                                RechargeFragment(
                                    "store", itemData.id.toString(),
                                    ref,
                                    "", itemData.price!!.toDouble(),
                                    object : RechargeFragment.RechargeCallback {
                                        override fun rechargeSuccess() {
                                            Log.i("购买完成回调", "rechargeSuccess: ")
                                            getDiscountStoreData()
                                            adapter?.notifyDataSetChanged()
                                        }

                                    }
                                ).show(fragmentManager, "")
                            }

                            // On confirm the order is created with method 2; the balance and list
                            // are refreshed from the order response.
                            PAYMENT_METHOD_STORED_BALANCE -> {
                                // 存储金币支付
                                SmartDialogUtils.showDefaultDialog(
                                    this, "购买","是否确认购买${itemData.buff?.name}BUFF,将会消耗您${itemData.price_of_stored_balance}金币","取消",
                                      "确认", object : SmartDialogUtils.OnDialogListener {
                                        override fun next() {
                                            ToastUtils.show("购买中，请稍等")
                                            // 执行确认操作
                                            toCreateRechargeOrder(itemData.id.toString(),PAYMENT_METHOD_STORED_BALANCE)
                                        }
                                    })
                            }

                            // The free case sends PAYMENT_METHOD_FREE (4) to the server, not the 0
                            // used for display, and sets tag before the request is made.
                            0 -> {
                                // 免费支付
                                SmartDialogUtils.showDefaultDialog(
                                    this, "购买","是否免费获得${itemData.buff?.name}BUFF?","取消",
                                    "确认", object : SmartDialogUtils.OnDialogListener {
                                        override fun next() {
                                            // 执行确认操作
                                            ToastUtils.show("购买中，请稍等")
                                            tag = 1
                                            binding.storedBalance.visibility = View.GONE
                                            toCreateRechargeOrder(itemData.id.toString(),PAYMENT_METHOD_FREE)
                                        }
                                    })
                            }
                        }
                    }
                }
            }
            .autoShowPlaceholders(10) { position ->
                // 生成占位数据（示例）
                ProductsStoreBean.Data.Item0(
                    position,
                    ProductsStoreBean.Data.Item0.Buff(
                        id = position,
                        level = 0,
                        name = "Buff $position",
                        ratio = 5,
                        desc = "",
                        icon_url = ""
                    ),
                    0.0,
                    0,
                    0,
                    0,
                    0,
                    false
                )
            }
            .create(true)

        binding.rvList.adapter = adapter
    }

    // 取消倒计时（onDestroy里调用）
    fun cancelCountdown() {
        // Does nothing when no job is stored; clearing the field lets the next startCountdown
        // begin fresh.
        countdownJob?.cancel()
        countdownJob = null
    }

    /**
     * Called on start, on resume, when the countdown expires and after purchases; on code 1 with
     * data it replaces the whole list and rebinds all rows.
     */
    fun getDiscountStoreData() {
        storeListObservable =
                RetrofitUtils.builder().getStorelist().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).disposeWith(activitySubscriptions)
                    .subscribe({
                        LogUtils.d(javaClass.simpleName + "=success=>" + Gson().toJson(it))
                        if (it != null) {
                            when (it.code) {
                                1 -> {
                                    if (it.data != null) {
                                        // 有数据
                                        data.clear()
                                        data.addAll(it.data!!.list)
                                        adapter?.setData(data)
                                        adapter?.notifyDataSetChanged()
                                    }else{
                                        ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                                    }
                                }

                                -1 -> {
                                    ToastUtils.show(it.msg)
                                    // Code -1 shows the message and leaves for the splash screen.
                                    ActivityManager.toSplashActivity(this)
                                }

                                else -> {
                                    ToastUtils.show(it.msg)
                                }
                            }
                        } else {
                            ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                        }
                    }, {
                        LogUtils.d(javaClass.simpleName + "=fail=>" + it.message)
                        ToastUtils.show(HttpExceptionUtils.getExceptionMsg(this, it))
                    })
    }

    // 创建购买订单
    fun toCreateRechargeOrder(id: String, getselect: Int) {
        // Known method constants map to themselves and any other value to 0, which is then sent as
        // the method.
        val select: Int = when (getselect) {
            PAYMENT_METHOD_CASH -> {
                1
            }

            PAYMENT_METHOD_STORED_BALANCE -> {
                2
            }

            PAYMENT_METHOD_FREE -> {
                4
            }

            else -> {
                0
            }
        }
        // The loading dialog shown here is dismissed in both the success and the error callback.
        SmartDialogUtils.showLoadingDialog(this)
        createRechargeOrderObservable =
            RetrofitUtils.builder().buyStoreCommodity(id, select, "").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).disposeWith(activitySubscriptions)
                .subscribe({
                    SmartDialogUtils.dismissLoadingDialog()
                    LogUtils.d(javaClass.simpleName + "=success=>" + Gson().toJson(it))
                    if (it != null) {
                        when (it.code) {
                            1 -> {
                                // Code 1 with data only stores the trade number; code 1 without
                                // data is treated as a finished purchase and refreshes balance and
                                // list.
                                if (it.data != null) {
                                    orderNo = it.data!!.trade_no
                                } else {
                                    ToastUtils.show("购买成功")
                                    toGetBalanceAndIntegral()
                                    getDiscountStoreData()
                                    // 刷新列表state
                                    adapter?.notifyDataSetChanged()
                                }

                            }

                            -1 -> {
                                // Every non-success path clears orderNo so no stale order number
                                // remains.
                                orderNo = ""
                                ToastUtils.show(it.msg)
                                ActivityManager.toSplashActivity(this)
                            }

                            else -> {
                                orderNo = ""
                                ToastUtils.show(it.msg)
                            }
                        }
                    }
                }, {
                    // 关闭loading框
                    SmartDialogUtils.dismissLoadingDialog()
                    orderNo = ""
                    LogUtils.d(javaClass.simpleName + "=fail=>" + it.message)
                    ToastUtils.show(HttpExceptionUtils.getExceptionMsg(this, it))
                })
    }

    private fun toGetBalanceAndIntegral() {
        // The balance is fetched only when this check passes; otherwise the label keeps its
        // current text.
        if (!IsShowPlayOrGiftBtnUtils.isShowPlayOrGiftBtn()) {
            return
        }
        getBalanceAndIntegralObservable =
            RetrofitUtils.builder().getBalanceAndIntegral().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).disposeWith(activitySubscriptions)
                .subscribe({
                    LogUtils.d(javaClass.simpleName + "=success=>" + Gson().toJson(it))
                    if (it != null) {
                        when (it.code) {
                            1 -> {
                                if (it.data != null) {
                                    binding.tvBalance.text = it.data!!.user_stored_balance.toString()
                                } else {
                                    ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                                }
                            }

                            -1 -> {
                                ToastUtils.show(it.msg)
                                ActivityManager.toSplashActivity(this)
                            }

                            else -> {
                                ToastUtils.show(it.msg)
                            }
                        }
                    } else {
                        ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                    }
                }, {
                    LogUtils.d(javaClass.simpleName + "=fail=>" + it.message)
                    ToastUtils.show(HttpExceptionUtils.getExceptionMsg(this, it))
                })
    }

    /**
     * 显示 Buff 详细信息对话框
     *
     * @param item 要展示的buff数据
     */
    @SuppressLint("SetTextI18n")
    private fun showBuffDetailDialog(item: ProductsStoreBean.Data.Item0.Buff) {
        // Passes name, level, description, an empty string, the icon URL and true, with an empty
        // callback.
        SmartDialogUtils.showBuffDetail(
            this,
            item.name.toString(), // 名称
            item.level!!, // 等级
            item.desc!!, // 描述
            "",
            item.icon_url!!,
            true
        ) {}
    }

    /**
     * 解析商店商品支持的支付方式
     * @param id Buff ID
     * @param payment_methods 支付方式（位掩码：1=现金, 2=存储金币, 4=免费）
     * @return 1 现金，2 存储金币，0 免费，-1 无可用支付方式
     */
    fun getselectPaymentMethods(
        id: Int?,
        payment_methods: Int?
    ): Int {
        // 拆解支付方式
        val supportsCash = payment_methods != null && (payment_methods and PAYMENT_METHOD_CASH) > 0          // 位运算判断是否支持现金
        val supportsStoredBalance = payment_methods != null && (payment_methods and PAYMENT_METHOD_STORED_BALANCE) > 0 // 是否支持存储金币
        val supportsFree = payment_methods != null && (payment_methods and PAYMENT_METHOD_FREE) > 0          // 是否支持免费
        // Priority is cash, then stored balance, then free: mask 5 gives 1, 6 gives 2, 4 gives 0,
        // and 0 or null gives -1.
        if (supportsCash)
            return PAYMENT_METHOD_CASH;
        else if (supportsStoredBalance)
            return PAYMENT_METHOD_STORED_BALANCE;
        else if (supportsFree)
            return 0;
        else return -1;
    }

    override fun onResume() {
        super.onResume()
        // Reloads the list each time the screen comes back, e.g. after the payment sheet or
        // another screen.
        getDiscountStoreData()
    }

    // 内存优化
    override fun onDestroy() {
        // The countdown runs in its own CoroutineScope not tied to this activity, so it is
        // cancelled here to stop it writing to the view; then held subscriptions are disposed and
        // the adapter and list are released.
        super.onDestroy()
        // 取消协程
        cancelCountdown()
        // 取消所有订阅
        storeListObservable?.dispose()
        getBalanceAndIntegralObservable?.dispose()
        createRechargeOrderObservable?.dispose()
        // 清理Fragment引用
        currentFragment = null
        rechargefragment = null
        // 清理Adapter和数据
        adapter = null
        data.clear()
    }
}

/*
 * Shows a daily special store of buffs in a list, with a countdown to the end of the local day and
 * a purchase flow that depends on each item's payment bitmask. doSomething starts the flow: it
 * computes today's 23:59:59, starts a main-thread coroutine countdown, builds the adapter over the
 * shared data list, and loads the store and the user's balance. The store list is fetched again in
 * onResume and after purchases. Purchases either open RechargeFragment or confirm in a dialog and
 * then call toCreateRechargeOrder, whose empty-data success reloads both list and balance. Rx
 * subscriptions are registered with activitySubscriptions through disposeWith, and the countdown
 * job is cancelled in onDestroy.
 */
package com.belbera.tejiebox.activity

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.belbera.tejiebox.R
import com.belbera.tejiebox.adapter.BaseAdapterWithPosition
import com.belbera.tejiebox.base.BaseActivity
import com.belbera.tejiebox.bean.SpecialsStoreBean
import com.belbera.tejiebox.databinding.ActivityDiscountStoreBinding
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

class DiscountStoreActivity : BaseActivity<ActivityDiscountStoreBinding>() {
    private var storeListObservable: Disposable? = null
    /**
     * The one list instance backing the adapter. getDiscountStoreData clears and refills it in
     * place, and click handlers index into it by bound position, so it must not be replaced by a
     * new list.
     */
    private val data = mutableListOf<SpecialsStoreBean.Data.Item0>()
    /**
     * Set to the returned trade_no when a purchase response carries data, and reset to "" when the
     * server returns a failure code.
     */
    private var orderNo: String? = ""
    private var rechargefragment: RechargeFragment? = null
    private var currentFragment: Fragment? = null
    private var createRechargeOrderObservable: Disposable? = null

    /**
     * initAdapter runs before getDiscountStoreData so that the response finds a non-null adapter
     * to notify. The end time is fixed once here, so the countdown target is the end of the day on
     * which the screen was opened.
     */
    override fun doSomething() {
        val currentTimeMillis = System.currentTimeMillis()
        // Formats the current time down to its date only. parseDateString then rebuilds that date
        // at 23:59:59, so an afternoon start counts down to just before the next midnight.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val formattedDate = simpleDateFormat.format(currentTimeMillis)
        val endTime = parseDateString(formattedDate)  //设置结束时间

        startCountdown(endTime, binding.tvTime)
        initAdapter()
        getDiscountStoreData()

        binding.ivbBack.setOnClickListener {
            ClickButtonSoundUtils.playClickSound()
            finish()
        }
        // Without a token the balance request is skipped and the label shows "未登录" (not logged in)
        // instead of a number.
        if (MyApp.getInstance().isHaveToken()) {
            toGetBalanceAndIntegral()
        } else {
            binding.tvBalance.text = "未登录"
        }
    }

    /**
     * Stays null until initAdapter runs. Callers use adapter?. so early refresh calls are silently
     * ignored.
     */
    var adapter: BaseAdapterWithPosition<SpecialsStoreBean.Data.Item0, ItemDiscountStoreBinding>? = null

    private fun initAdapter() {
        // setData receives the same data list the activity mutates. The placeholder lambda builds
        // dummy Item0 entries keyed by index with a level-0 buff, free flags and purchased =
        // false.
        adapter = BaseAdapterWithPosition.Builder<SpecialsStoreBean.Data.Item0, ItemDiscountStoreBinding>()
            .setData(data)
            .setLayoutId { layoutInflater, parent ->
                ItemDiscountStoreBinding.inflate(layoutInflater, parent, false)
            }
            .addBindView { holder, itemData, position ->
                //按等级设置边框颜色
                when (itemData.buff?.level) {
                    // Buff level chooses the border colour: 0 white, 1 green, 2 blue, 3 yellow, 4
                    // red, and null or any other level black. Every branch sets the border visible
                    // again because holders are recycled.
                    0 -> {
                        holder.flBdcolor.visibility = View.VISIBLE
                        holder.flBdcolor.setBackgroundColor(Color.WHITE)
                    }

                    1 -> {
                        holder.flBdcolor.visibility = View.VISIBLE
                        holder.flBdcolor.setBackgroundColor(Color.GREEN)
                    }

                    2 -> {
                        holder.flBdcolor.visibility = View.VISIBLE
                        holder.flBdcolor.setBackgroundColor(Color.BLUE)
                    }

                    3 -> {
                        holder.flBdcolor.visibility = View.VISIBLE
                        holder.flBdcolor.setBackgroundColor(Color.YELLOW)
                    }

                    4 -> {
                        holder.flBdcolor.visibility = View.VISIBLE
                        holder.flBdcolor.setBackgroundColor(Color.RED)
                    }

                    else -> {
                        holder.flBdcolor.visibility = View.VISIBLE
                        holder.flBdcolor.setBackgroundColor(Color.BLACK)
                    }
                }

                // buff!! throws if an item has no buff. ratio is stored in tenths, so a ratio of
                // 15 shows "+1.5元" for the buff named "杀怪加充值" and "+1.5%" for all others.
                if (itemData.buff!!.name == "杀怪加充值") {
                    holder.tvLevel.text = "+" + itemData.buff?.ratio?.toDouble()?.div(10) + "元"
                } else {
                    holder.tvLevel.text = "+" + itemData.buff?.ratio?.toDouble()?.div(10) + "%"
                }
                holder.itemTvTitle.text = itemData.buff?.name

                val imgOptions = RequestOptions()
                    .placeholder(R.drawable.icon_bufftransparent) // 占位图
                    .fallback(R.drawable.icon_bufftransparent) // 图片为空时显示的图片
                    .error(R.drawable.icon_bufftransparent) // 加载失败时显示的图片

                // Glide is bound to this activity. The same transparent icon is shown while
                // loading, when icon_url is null and when loading fails.
                Glide.with(this).load(itemData.buff?.icon_url).apply(imgOptions)
                    .into(holder.ivLogo)

                // Decided once per bind from the payment_methods bits. The click handlers below
                // capture this value, so a list reload only takes effect after the item is
                // re-bound.
                val selectPaymentMethods = getselectPaymentMethods(itemData.buff?.id, itemData.payment_methods)
                // Saves the price view's original colours the first time this holder is bound.
                // Branches 1 and 2 restore them with the cast, undoing the green "已购买" colour left
                // on a recycled view. Branch 1 or 2 reached before the tag is set would throw on
                // the cast.
                if (holder.tvPrice.tag == null) holder.tvPrice.tag = holder.tvPrice.textColors
                when (selectPaymentMethods) { //0 免费，1现金，2余额
                    // Free item. If not yet bought, only tvFree is shown and the price is hidden.
                    // For -1 (no known bit) none of the branches run, and the views keep whatever
                    // the previous binding left.
                    0 -> {  //是否购买过
                        if (itemData.purchased) {  //false可以点击
                            holder.tvPrice.text = "已购买"
                            holder.tvPrice.setTextColor(Color.parseColor("#60D427"))
                            holder.storedBalance.visibility = View.GONE
                            holder.storedBalanceFree.visibility = View.GONE
                            holder.tvFree.visibility = View.GONE
                        } else {
                            holder.storedBalance.visibility = View.GONE
                            holder.tvPrice.visibility = View.GONE
                            holder.tvFree.visibility = View.VISIBLE
                        }
                    }

                    // Cash item: tvFree is reused to show the struck-through original price in
                    // yuan, and tvPrice shows the current price.
                    1 -> {  //原价
                        holder.storedBalanceFree.visibility = View.GONE
                        holder.tvPrice.visibility = View.VISIBLE
                        holder.tvPrice.setTextColor(holder.tvPrice.tag as ColorStateList)
                        holder.tvFree.visibility = View.VISIBLE
                        holder.tvFree.text = "￥" + itemData.original_price.toString()
                        holder.tvFree.paintFlags = holder.tvFree.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        holder.tvPrice.text = "￥" + itemData.price.toString()
                        holder.storedBalance.visibility = View.GONE
                    }

                    // Stored-balance item: both balance icons are shown. The current price is
                    // truncated to Int, so 99.9 displays as "99", while the original price is
                    // shown with its full Double text.
                    2 -> {  //原价
                        holder.tvPrice.visibility = View.VISIBLE
                        holder.tvPrice.setTextColor(holder.tvPrice.tag as ColorStateList)
                        holder.storedBalanceFree.visibility = View.VISIBLE
                        holder.tvFree.visibility = View.VISIBLE
                        holder.tvFree.text = "${itemData.original_price_of_stored_balance.toString()}"
                        holder.tvFree.paintFlags = holder.tvFree.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        holder.tvPrice.text = "${itemData.price_of_stored_balance?.toInt()}"
                        holder.storedBalance.visibility = View.VISIBLE
                    }
                }
                LogUtils.d("是否重复：" + itemData.purchased)
                // Runs after the payment branch and overrides it. Any purchased item ends with a
                // green "已购买" and hidden price extras, whichever method it uses.
                if (itemData.purchased) {  //false可以点击
                    holder.tvPrice.text = "已购买"
                    holder.tvPrice.setTextColor(Color.parseColor("#60D427"))

                    holder.storedBalanceFree.visibility = View.GONE
                    holder.storedBalance.visibility = View.GONE
                    holder.tvFree.visibility = View.GONE
                }

                // Reads data[position] at click time rather than the captured itemData, and throws
                // if that item's buff is null.
                holder.ivLogo.setOnClickListener {
                    val clickedbuff = data[position].buff!!
                    showBuffDetailDialog(clickedbuff)
                }
                //购买
                holder.ivBuyBuff.setOnClickListener {
                    // The buy icon and the price area (llPrice below) have identical handlers, so
                    // any change to the purchase flow has to be made in both.
                    Log.i("llPrice", "initAdapter: " + itemData.purchased)
                    if (itemData.purchased) {
                        ToastUtils.show("已购买")
                    } else {
                        ClickButtonSoundUtils.playClickSound()
                        when (selectPaymentMethods) { //0 免费，1现金，2余额
                            0 -> {
                                SmartDialogUtils.showDefaultDialog(this@DiscountStoreActivity, "购买", "是否免费获得${itemData.buff?.name}BUFF?", "取消", "确认", object : SmartDialogUtils.OnDialogListener {
                                    override fun next() {
                                        ToastUtils.show("购买中，请稍等")
                                        // Free claims send payment method 4. The immediate
                                        // notifyDataSetChanged redraws with unchanged data,
                                        // because the list reload only happens once the async
                                        // order call succeeds with empty data.
                                        toCreateRechargeOrder(itemData.id.toString(), 4)
                                        adapter?.notifyDataSetChanged()
                                    }
                                })
                            }

                            1 -> {
                                // Cash purchases hand the item id, method and price to
                                // RechargeFragment, shown with an empty tag. Only its
                                // rechargeSuccess callback reloads the list; the balance label is
                                // not refreshed on this path.
                                RechargeFragment(itemData.id.toString(), selectPaymentMethods, "", itemData.price, object : RechargeFragment.RechargeCallback {
                                    override fun rechargeSuccess() {
                                        Log.i("购买完成回调", "rechargeSuccess: ")
                                        getDiscountStoreData()
                                        adapter?.notifyDataSetChanged()
                                    }
                                }).show(supportFragmentManager, "")
                            }

                            2 -> {
                                SmartDialogUtils.showDefaultDialog(this@DiscountStoreActivity, "购买", "是否确认购买" + itemData.buff?.name + "BUFF,将会消耗您" + itemData.price_of_stored_balance + "金币", "取消", "确认", object : SmartDialogUtils.OnDialogListener {
                                    override fun next() {
                                        ToastUtils.show("购买中，请稍等")
                                        // Stored-balance purchases send payment method 2 after the
                                        // user confirms the coin cost.
                                        toCreateRechargeOrder(itemData.id.toString(), 2)
                                    }
                                })
                            }
                        }

                    }
                }
                // Mirror of the ivBuyBuff handler above; keep the two in step.
                holder.llPrice.setOnClickListener {
                    Log.i("llPrice", "initAdapter: " + itemData.purchased)
                    if (itemData.purchased) {
                        ToastUtils.show("已购买")
                    } else {
                        ClickButtonSoundUtils.playClickSound()
                        when (selectPaymentMethods) { //0 免费，1现金，2余额
                            0 -> {
                                SmartDialogUtils.showDefaultDialog(this@DiscountStoreActivity, "购买", "是否免费获得${itemData.buff?.name}BUFF?", "取消", "确认", object : SmartDialogUtils.OnDialogListener {
                                    override fun next() {
                                        ToastUtils.show("购买中，请稍等")
                                        toCreateRechargeOrder(itemData.id.toString(), 4)
                                        adapter?.notifyDataSetChanged()
                                    }
                                })
                            }

                            1 -> {
                                RechargeFragment(itemData.id.toString(), selectPaymentMethods, "", itemData.price, object : RechargeFragment.RechargeCallback {
                                    override fun rechargeSuccess() {
                                        Log.i("购买完成回调", "rechargeSuccess: ")
                                        getDiscountStoreData()
                                        adapter?.notifyDataSetChanged()
                                    }
                                }).show(supportFragmentManager, "")
                            }

                            2 -> {
                                SmartDialogUtils.showDefaultDialog(this@DiscountStoreActivity, "购买", "是否确认购买" + itemData.buff?.name + "BUFF,将会消耗您" + itemData.price_of_stored_balance + "金币", "取消", "确认", object : SmartDialogUtils.OnDialogListener {
                                    override fun next() {
                                        ToastUtils.show("购买中，请稍等")
                                        toCreateRechargeOrder(itemData.id.toString(), 2)
                                    }
                                })
                            }
                        }

                    }
                }
            }
            .autoShowPlaceholders(10) { index ->
                SpecialsStoreBean.Data.Item0(
                    index,
                    SpecialsStoreBean.Data.Item0.Buff(index, "Buff $index", 0, 5, "", ""),
                    0.1,
                    0.0,
                    0,
                    0.1,
                    0,
                    false
                )
            }
            .create(true)
        binding.rvList.adapter = adapter
    }

    /**
     * Holds the single countdown coroutine so cancelCountdown can stop it from inside the loop or
     * from onDestroy.
     */
    private var countdownJob: Job? = null     //协程任务对象
    /**
     * Returns epoch millis for 23:59:59 of the given yyyy-MM-dd day in the default time zone.
     * Milliseconds stay 0 because the parsed date starts at midnight. A parse failure returns 0L,
     * which makes the countdown show 00:00:00 at once and stop.
     */
    private fun parseDateString(dateStr: String): Long {
        return try {
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            format.timeZone = TimeZone.getDefault()
            val date = format.parse(dateStr)
            Calendar.getInstance().apply {
                time = date!!
                set(Calendar.HOUR_OF_DAY, 23)
                set(Calendar.MINUTE, 59)
                set(Calendar.SECOND, 59)
            }.timeInMillis
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }
    }

    /**
     * The scope is created here and not tied to the activity lifecycle, which is why onDestroy
     * must cancel the job. Each pass recomputes the remaining time from the clock rather than
     * subtracting one second, so delays in the loop do not make the display drift.
     */
    private fun startCountdown(endTime: Long, tv: TextView) {
        countdownJob = CoroutineScope(Dispatchers.Main).launch {
            while (isActive) {  // 检查协程是否活跃
                val currentTime = System.currentTimeMillis()
                val remainingTime = endTime - currentTime
                // Cancelling the job only takes effect at the next suspension point, so break is
                // needed to leave the loop right away. Reaching zero only changes the label; the
                // store list is not reloaded here.
                if (remainingTime <= 0) {
                    tv.text = "00:00:00 后刷新新商店"
                    cancelCountdown()
                    break
                }
                updateTimeDisplay(remainingTime, tv)
                delay(1000)  // 使用协程的delay，1秒更新一次
            }
        }

    }

    /**
     * Splits millis into days, hours, minutes and seconds. For example, 3,725,400 ms is 3725 s,
     * which is 0 days, 1 h, 2 min and 5 s, so it shows "01:02:05 后刷新新商店". The day prefix appears
     * only when 24 hours or more remain.
     */
    private fun updateTimeDisplay(millis: Long, tv: TextView) {
        val totalSeconds = millis / 1000
        val days = totalSeconds / (24 * 3600)
        val hours = (totalSeconds % (24 * 3600)) / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60

        val timeText = if (days > 0) {
            String.format("%d天 %02d:%02d:%02d", days, hours, minutes, seconds)
        } else {
            String.format("%02d:%02d:%02d", hours, minutes, seconds)
        }

        tv.text = "$timeText 后刷新新商店"
    }

    // 取消倒计时
    private fun cancelCountdown() {
        countdownJob?.cancel()
        countdownJob = null
    }


    /**
     * Reloads the store every time the screen becomes visible, so purchases made on other screens
     * are reflected here.
     */
    override fun onResume() {
        super.onResume()
        Log.i("DiscountStore", "onResume: ")
        getDiscountStoreData()
    }


    /**
     * The request runs on the io scheduler and its result is handled on the main thread. Code 1
     * replaces the list contents, -1 shows the message and calls ActivityManager.toSplashActivity,
     * and any other code only shows the server message. Transport errors are turned into a toast
     * by HttpExceptionUtils.
     */
    fun getDiscountStoreData() {
        storeListObservable = RetrofitUtils.builder().getSpecialsStorelist().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).disposeWith(activitySubscriptions).subscribe({ fetchNews ->
            if (fetchNews != null) {
                when (fetchNews.code) {
                    1 -> {
                        if (fetchNews.data != null) {
                            // Clears and refills in place because the adapter holds this same
                            // list. list!! assumes data always carries a list when code is 1.
                            data.clear()
                            data.addAll(fetchNews.data!!.list!!)
                            adapter?.setData(data)
                            adapter?.notifyDataSetChanged()
                        } else {
                            ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                        }
                    }

                    -1 -> {
                        ToastUtils.show(fetchNews.msg)
                        ActivityManager.toSplashActivity(this)
                    }

                    else -> {
                        ToastUtils.show(fetchNews.msg)
                    }
                }
            } else {
                ToastUtils.show(getString(R.string.network_fail_to_responseDate))
            }
        }, {
            LogUtils.d(this.javaClass.simpleName + "=fail=>" + it.message)
            ToastUtils.show(HttpExceptionUtils.getExceptionMsg(this, it))
        })
    }


    /**
     * Stored but never read in this file; the subscription's lifetime is governed by disposeWith.
     */
    private var getBalanceAndIntegralObservable: Disposable? = null
    /**
     * Payment codes 1, 2 and 4 are passed through unchanged, and any other value is sent as 0. The
     * loading dialog is dismissed on both the success and error paths. A null response leaves only
     * the dismissal.
     */
    fun toCreateRechargeOrder(id: String, getselect: Int) {
        var paymentMethod = 0  // 使用本地变量存储转换结果
        when (getselect) {
            1 -> paymentMethod = 1
            2 -> paymentMethod = 2
            4 -> paymentMethod = 4
        }
        SmartDialogUtils.showLoadingDialog(this)
        LogUtils.d(this.javaClass.simpleName + "==>" + "id:" + id + ",payment_method:" + paymentMethod + ",cash_payment_method:")
        createRechargeOrderObservable = RetrofitUtils.builder()
            .buySpecialsStore(id, paymentMethod, "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(activitySubscriptions)
            .subscribe({
                SmartDialogUtils.dismissLoadingDialog()
                if (it != null) {
                    when (it.code) {
                        1 -> {
                            if (it.data != null) {
                                // A response with data only records the trade number. The "购买成功"
                                // toast, balance refresh and list reload happen only when code 1
                                // comes back with null data.
                                orderNo = it.data!!.trade_no
                            } else {
                                ToastUtils.show("购买成功")
                                adapter?.notifyDataSetChanged()
                                toGetBalanceAndIntegral() //刷新金币
                                getDiscountStoreData()
                            }
                        }

                        -1 -> {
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
                SmartDialogUtils.dismissLoadingDialog()
                LogUtils.d(this.javaClass.simpleName + "=fail=>" + it.message)
                ToastUtils.show(HttpExceptionUtils.getExceptionMsg(this, it))
            })
    }

    /**
     * Reads payment_methods as bits, with the lowest set bit winning: bit 1 returns 1, bit 2
     * returns 2 and bit 4 returns 0. For example, 6 (2|4) gives 2, 5 gives 1, and null or 0 gives
     * -1. The id argument does not affect the result.
     */
    fun getselectPaymentMethods(id: Int?, payment_methods: Int?): Int {
        val hasStored = payment_methods != null && (payment_methods and 1) > 0
        val hasCash = payment_methods != null && (payment_methods and 2) > 0
        val hasCredits = payment_methods != null && (payment_methods and 4) > 0

        return when {
            hasStored -> 1
            hasCash -> 2
            hasCredits -> 0
            else -> -1  // 默认值，如果都不满足
        }
    }

    /**
     * Does nothing when IsShowPlayOrGiftBtnUtils reports false, so the balance label keeps its
     * previous text. On code 1 the label shows user_stored_balance. Error codes are handled the
     * same way as in getDiscountStoreData.
     */
    private fun toGetBalanceAndIntegral() {
        if (!IsShowPlayOrGiftBtnUtils.isShowPlayOrGiftBtn()) return
        getBalanceAndIntegralObservable = RetrofitUtils.builder().getBalanceAndIntegral().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).disposeWith(activitySubscriptions).subscribe({ fetchNews ->
                LogUtils.d(this.javaClass.simpleName + "=success=>" + Gson().toJson(fetchNews))
                if (fetchNews != null) {
                    when (fetchNews.code) {
                        1 -> {
                            if (fetchNews.data != null) {
                                binding.tvBalance!!.text = fetchNews.data!!.user_stored_balance.toString()
                            } else {
                                ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                            }
                        }

                        -1 -> {
                            ToastUtils.show(fetchNews.msg)
                            ActivityManager.toSplashActivity(this)
                        }

                        else -> {
                            ToastUtils.show(fetchNews.msg)
                        }
                    }
                } else {
                    ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                }
            }, {
                LogUtils.d(this.javaClass.simpleName + "=fail=>" + it.message)
                ToastUtils.show(HttpExceptionUtils.getExceptionMsg(this, it))
            })
    }

    /**
     * level, desc and icon_url are force-unwrapped, so a buff missing any of them throws before
     * the dialog opens. A null name becomes the text "null" through toString. The trailing lambda
     * is empty.
     */
    private fun showBuffDetailDialog(item: SpecialsStoreBean.Data.Item0.Buff) {
        SmartDialogUtils.showBuffDetail(this, item.name.toString(), item.level!!, item.desc!!, "", item.icon_url!!, true, {

        })

    }

    /**
     * Needed because the countdown coroutine runs in its own scope and would otherwise keep
     * updating the TextView after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelCountdown()
    }

    override fun destroy() {

    }
}

/*
 * Runs a lottery wheel screen: it shows activity info, rules and user counters, spins the wheel on
 * demand and lists past draws. The screen first fills itself from an optional "info" JSON extra,
 * then refreshes from the server, so cached values appear at once and are replaced by fresh ones.
 * A draw flows from a click on ivClick to remoteSubmit, then to the wheel's rotation,
 * onAnimListener, and finally the result dialog. ivClick is disabled for the whole draw and
 * re-enabled only at specific completion or failure points. Every request uses Retrofit with
 * RxJava, running on the io scheduler and delivering its result on the main thread.
 */
package com.belbera.tejiebox.activity

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.WindowManager
import com.belbera.tejiebox.R
import com.belbera.tejiebox.adapter.BaseAdapterWithPosition
import com.belbera.tejiebox.base.BaseActivity
import com.belbera.tejiebox.base.BaseDialog
import com.belbera.tejiebox.bean.ActivityHistoryBean
import com.belbera.tejiebox.bean.ActivityInfoBean
import com.belbera.tejiebox.bean.ActivityRulesBean
import com.belbera.tejiebox.bean.ActivitySubmitResponseBean
import com.belbera.tejiebox.databinding.ActivityNewActivitiesBinding
import com.belbera.tejiebox.databinding.DialogActivitiesItemBinding
import com.belbera.tejiebox.databinding.DialogNewActivitiesListBinding
import com.belbera.tejiebox.databinding.DialogNewPrizeGetBinding
import com.belbera.tejiebox.http.RetrofitUtils
import com.belbera.tejiebox.utils.ActivityManager
import com.belbera.tejiebox.utils.ShareJumpUtils
import com.belbera.tejiebox.utils.StatusBarUtils
import com.belbera.tejiebox.utils.ToastUtils
import com.belbera.tejiebox.utils.disposeWith
import com.belbera.tejiebox.widget.LotteryWheelView
import com.belbera.tejiebox.widget.Prize
import com.google.gson.Gson
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class NewActivitiesActivity : BaseActivity<ActivityNewActivitiesBinding>() {
    /**
     * The four handles hold the latest subscription of each request type so onDestroy can dispose
     * them; a repeated call replaces the older handle.
     */
    private var activityInfoObserver: Disposable? = null
    private var activityRulesObserver: Disposable? = null
    private var historyObserver: Disposable? = null
    private var submitObserver: Disposable? = null
    /**
     * Parsed only on first access from the "info" string extra; null when the extra is absent, so
     * the screen then waits for remotePrizeInfo.
     */
    private val localActivityInfo: ActivityInfoBean? by lazy {
        intent.getStringExtra("info")?.let {
            Gson().fromJson(it, ActivityInfoBean::class.java)
        }
    }

    /**
     * Both dialogs are created lazily but get their content and listeners in initDialog, which
     * doSomething calls before any path that can show them.
     */
    private val prizeDialog: BaseDialog<DialogNewActivitiesListBinding> by lazy {
        BaseDialog(this, R.style.new_circle_progress)
    }
    private val prizeGetDialog: BaseDialog<DialogNewPrizeGetBinding> by lazy {
        BaseDialog(this, R.style.new_circle_progress)
    }

    override fun doSomething() {
        StatusBarUtils.setTextDark(this, true)
        // Sizes the spacer view to the status bar height so content starts below it.
        val params = binding.viewPadding.layoutParams
        params.height = StatusBarUtils.getHeight(this)
        binding.viewPadding.layoutParams = params

        binding.ivClose.setOnClickListener {
            finish()
        }
        // throttleFirst lets the first click through and drops any others within the next 1000 ms;
        // the button is also disabled until the draw finishes.
        RxView.clicks(binding.ivClick).throttleFirst(1000, TimeUnit.MILLISECONDS)
            .disposeWith(activitySubscriptions).subscribe {
                binding.ivClick.isEnabled = false
                // 抽奖
                remoteSubmit()
            }

        RxView.clicks(binding.tvPrizeList).throttleFirst(1000, TimeUnit.MILLISECONDS)
            .disposeWith(activitySubscriptions).subscribe {
                // 获取抽奖记录
                remotePrizeHistory()
            }
        initDialog()
        // Shows the cached info first; remotePrizeInfo below then overwrites the same views with
        // the server's data.
        localActivityInfo?.let {
            // 有本地数据
            initInfo(it)
        }
        remotePrizeInfo()
    }

    private fun initDialog() {
        // 中奖弹窗初始化
        prizeGetDialog.setContentView {
            DialogNewPrizeGetBinding.inflate(it)
        }
        // The result dialog can only be closed with its own close button, not by back or an
        // outside touch.
        prizeGetDialog.setCancelable(false)
        prizeGetDialog.setCanceledOnTouchOutside(false)
        prizeGetDialog.binding.ivClose.setOnClickListener {
            prizeGetDialog.dismiss()
        }

        // 中奖记录弹窗初始化
        prizeDialog.setContentView {
            DialogNewActivitiesListBinding.inflate(it)
        }
        prizeDialog.binding.ivClose.setOnClickListener {
            prizeDialog.dismiss()
        }
        // 弹窗高度为屏幕高度的 65%
        val wm = getSystemService(WINDOW_SERVICE) as WindowManager
        // Example: a display 2000 px tall gives a dialog height of (2000 * 0.65).toInt() = 1300
        // px.
        val d = wm.defaultDisplay
        val lp = prizeDialog.window?.attributes
        lp?.height = (d.height * 0.65).toInt()
        prizeDialog.window?.attributes = lp
        // The adapter is built on historyList, the same list object that remotePrizeHistory clears
        // and refills before calling notifyDataSetChanged.
        prizeDialog.binding.rvList.adapter = BaseAdapterWithPosition
            .Builder<ActivityHistoryBean.Data, DialogActivitiesItemBinding>()
            .setLayoutId { layoutInflater, viewGroup ->
                DialogActivitiesItemBinding.inflate(layoutInflater, viewGroup, false)
            }
            .setData(historyList)
            .addBindView { binding, item, _ ->
                binding.tvTime.text = item?.create_time ?: ""
                binding.tvPrize.text = item?.prize_msg ?: ""
            }.create()

    }

    private fun setPrizeGetName(prize: Prize) {
        // A prize id of 1 selects the not-won layout; every other id shows the won background with
        // the formatted name.
        if (prize.id != 1) {
            prizeGetDialog.binding.ivBg.setImageResource(R.drawable.bg_new_prize_get)
            prizeGetDialog.binding.ivPrizeIcon.visibility = View.GONE
            // The numeric part of the name is bolded and sized to 25 dp. For the name "abc10x",
            // the first digit is at index 3 and the last at 4, so end is 5 and "10" is styled.
            // With no digit, index becomes 0 through coerceAtLeast and end becomes the length, so
            // the whole name is styled.
            val index = prize.name.indexOfFirst { it.isDigit() }.coerceAtLeast(0)
            val lastIndex = prize.name.indexOfLast { it.isDigit() }
            val end = if (lastIndex == -1) prize.name.length else lastIndex + 1
            val spannableString = SpannableString(prize.name)
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                index,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                AbsoluteSizeSpan(25, true),
                index,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            prizeGetDialog.binding.tvPrizeName.text = spannableString
            prizeGetDialog.binding.tvPrizeName.visibility = View.VISIBLE
        } else {
            prizeGetDialog.binding.ivBg.setImageResource(R.drawable.bg_new_prize_not_get)
            prizeGetDialog.binding.ivPrizeIcon.visibility = View.VISIBLE
            prizeGetDialog.binding.tvPrizeName.visibility = View.GONE
        }
        prizeGetDialog.show()
    }

    /**
     * isLoading false refreshes only the info and counters and skips the rules request;
     * remoteSubmit uses this after a draw.
     */
    private fun remotePrizeInfo(isLoading: Boolean = true) {
        val info: Flowable<ActivityInfoBean> =
            RetrofitUtils.builder().activityInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        activityInfoObserver = info.disposeWith(activitySubscriptions)
            .subscribe({
                // Response codes: 1 means success, -1 shows the message and routes to the splash
                // screen, and any other code only shows the message.
                when {
                    it == null -> ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                    it.code == 1 -> {
                        initInfo(it)
                    }

                    it.code == -1 -> {
                        ToastUtils.show(it.msg)
                        ActivityManager.toSplashActivity(this@NewActivitiesActivity)
                    }

                    else -> {
                        ToastUtils.show(it.msg)
                    }
                }
            }, {
                // A failed info request re-enables the draw button, because a draw triggers this
                // refresh.
                binding.ivClick.isEnabled = true
            })

        // Returns before the rules request when isLoading is false, so the rules text is not
        // fetched again after a draw.
        if (!isLoading) return

        val activityRules: Flowable<ActivityRulesBean> =
            RetrofitUtils.builder().activityRule()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        activityRulesObserver = activityRules.disposeWith(activitySubscriptions)
            .subscribe({
                when {
                    it == null -> ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                    it.code == 1 -> {
                        binding.tvActivityRule.text = it.data?.activity_rule ?: ""
                        binding.tvPropsDescription.text = it.data?.props_description ?: ""
                        binding.tvBaofuVipDescription.text = it.data?.baofu_vip_description ?: ""
                    }

                    it.code == -1 -> {
                        ToastUtils.show(it.msg)
                        ActivityManager.toSplashActivity(this@NewActivitiesActivity)
                    }

                    else -> {
                        ToastUtils.show(it.msg)
                    }
                }
            }, {

            })
    }

    private val onAnimListener = object : LotteryWheelView.OnRotationListener {
        // Called when the wheel stops; this is the normal point where the draw button is
        // re-enabled after a successful submit.
        override fun onRotationEnd(prize: Prize) {
            // 动画结束
            setPrizeGetName(prize)
            binding.ivClick.isEnabled = true
        }
    }

    private fun initInfo(activityInfo: ActivityInfoBean) {

        // 包服务卡剩余数量
        val remaining = activityInfo.data?.user_info?.remaining_baofu_vip_count ?: 0
        val total = activityInfo.data?.user_info?.total_baofu_vip_count ?: 0
        val text = "今日包服务卡剩余：$remaining/$total（每天${total}张先到先得）"
        val spannableString = SpannableString(text)
        // Finds the first occurrence of the "remaining/total" substring to color it. For remaining
        // 3 and total 10, the span covers "3/10" and is 4 characters long.
        val startIndex = text.indexOf("$remaining/$total")
        val endIndex = startIndex + "$remaining/$total".length
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#F2F919")),
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // 活动时间
        binding.tvDate.text =
            "活动时间：${((activityInfo.data?.activities?.lottery?.start_time ?: 0) * 1000L).timestampToDate()}至${((activityInfo.data?.activities?.lottery?.end_time ?: 0) * 1000L).timestampToDate()}"
        binding.tvRemain.text = spannableString

        // 剩余抽奖
        binding.tvRemaining.text = "${activityInfo.data?.user_info?.remaining_lottery_count ?: 0}次"
        // 已使用
        binding.tvUsed.text = "${activityInfo.data?.user_info?.used_lottery_count ?: 0}次"

        // Each prize value maps to an icon: 2, 4 and 6 give a voucher, 3 gives 50 points, 5 gives
        // 100 points, and 7 gives the VIP card. Any other or null value, with null becoming id -1,
        // uses the not-won icon. A null prizes list clears the wheel with an empty list.
        binding.lotteryWheelView.setData(
            activityInfo.data?.prizes?.map {
                Prize(
                    it?.value ?: -1,
                    it?.name ?: "",
                    when (it?.value) {
                        2, 4, 6 -> R.drawable.ic_voucher
                        3 -> R.drawable.ic_points_50
                        5 -> R.drawable.ic_points_100
                        7 -> R.drawable.ic_vip_card
                        else -> R.drawable.ic_not_lottery // 未中奖
                    }
                )
            } ?: listOf()
        )
        // The listener is set again on each initInfo call, so the invite text always uses the
        // latest invite_url.
        binding.tvInvite.setOnClickListener {
            // 邀请
            ShareJumpUtils.showDefaultDialog(
                this, "蛇年瓜分1000万" +
                        " 点击下载${resources.getString(R.string.app_name)}: " +
                        "${activityInfo.data?.invite_url}"
            )
        }
    }

    /**
     * Formats epoch milliseconds as a year-month-day date in the device's default locale and time
     * zone.
     */
    private fun Long.timestampToDate(): String {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val date = Date(this)
        return format.format(date)
    }

    /**
     * Backs the history dialog's list; it is changed only in remotePrizeHistory.
     */
    private val historyList: MutableList<ActivityHistoryBean.Data> = mutableListOf()

    private fun remotePrizeHistory() {
        val histories: Flowable<ActivityHistoryBean> =
            RetrofitUtils.builder().activityHistory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        historyObserver = histories.disposeWith(activitySubscriptions)
            .subscribe({
                when {
                    it == null -> ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                    it.code == 1 -> {

                        // An empty or null history shows a toast and leaves the dialog closed, so
                        // the list keeps its previous contents.
                        if (it.data.isNullOrEmpty()) {
                            ToastUtils.show("暂无抽奖记录")
                        } else {
                            // Replaces the contents in place rather than creating a new list, so
                            // the adapter built on this object sees the new rows after the notify
                            // call.
                            historyList.clear()
                            historyList.addAll(it.data)
                            prizeDialog.binding.rvList.adapter?.notifyDataSetChanged()
                            prizeDialog.show()
                        }
                    }

                    it.code == -1 -> {
                        ToastUtils.show(it.msg)
                        ActivityManager.toSplashActivity(this@NewActivitiesActivity)
                    }

                    else -> {
                        ToastUtils.show(it.msg)
                    }
                }
            }, {

            })
    }

    private fun remoteSubmit() {
        val submit: Flowable<ActivitySubmitResponseBean> =
            RetrofitUtils.builder().activitySubmit()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        submitObserver = submit.disposeWith(activitySubscriptions)
            .subscribe({
                when {
                    it == null -> ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                    it.code == 1 -> {
                        // The server chooses the prize; the wheel only animates to prize_id, with
                        // a null id becoming 0. The counter refresh starts while the wheel is
                        // still spinning.
                        binding.lotteryWheelView.startRotation(it.data?.prize_id ?: 0, listener = onAnimListener)
                        remotePrizeInfo(false)
                    }

                    // On code -1 the draw button stays disabled, since the screen is leaving for
                    // the splash screen.
                    it.code == -1 -> {
                        ToastUtils.show(it.msg)
                        ActivityManager.toSplashActivity(this@NewActivitiesActivity)
                    }

                    else -> {
                        ToastUtils.show(it.msg)
                        // Any rejected draw with no rotation to wait for re-enables the button
                        // here.
                        binding.ivClick.isEnabled = true
                    }
                }
            }, {
                // A failed request shows the network error and re-enables the button so the user
                // can retry.
                ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                binding.ivClick.isEnabled = true
            })
    }


    override fun onDestroy() {
        super.onDestroy()
        // Disposes only the latest subscription of each kind; earlier ones from repeated calls are
        // tied to activitySubscriptions through disposeWith.
        activityInfoObserver?.dispose()
        activityRulesObserver?.dispose()
        historyObserver?.dispose()
        submitObserver?.dispose()
    }

    override fun destroy() {
    }
}

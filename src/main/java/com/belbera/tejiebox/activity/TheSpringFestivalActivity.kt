/*
 * Runs a three-tab festival event screen, where each tab click recolors the title bar, swaps the
 * date and money labels, and puts a new fragment for that tab in the content area. On start it
 * requests the event info once. From that reply it stores the three date ranges, the statuses and
 * the invite link, and it works out the prize totals that decide whether switching to the third
 * tab opens the claim dialog. updateLotteryInfo sends the same request again, at most once per 10
 * seconds, in refresh mode so that only the prize figures change. The static instance and the
 * companion fields give other code access to the live screen and the last loaded statuses.
 */
package com.belbera.tejiebox.activity

import android.graphics.Color
import android.view.View
import com.belbera.tejiebox.R
import com.belbera.tejiebox.base.BaseActivity
import com.belbera.tejiebox.bean.SpringFestival4ActivityInfo
import com.belbera.tejiebox.databinding.ActivityTheSpringFestivalBinding
import com.belbera.tejiebox.fragment.TheSpringFestivalOneFragment
import com.belbera.tejiebox.fragment.TheSpringFestivalThreeFragment
import com.belbera.tejiebox.fragment.TheSpringFestivalTwoFragment
import com.belbera.tejiebox.http.RetrofitUtils
import com.belbera.tejiebox.utils.ActivityManager
import com.belbera.tejiebox.utils.DialogUtils
import com.belbera.tejiebox.utils.HttpExceptionUtils
import com.belbera.tejiebox.utils.LogUtils
import com.belbera.tejiebox.utils.StatusBarUtils
import com.belbera.tejiebox.utils.ToastUtils
import com.google.gson.Gson
import com.jakewharton.rxbinding2.view.RxView
import com.umeng.analytics.MobclickAgent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

class TheSpringFestivalActivity : BaseActivity<ActivityTheSpringFestivalBinding>() {

    /**
     * Each of these holds the last fragment created for its tab. clearFragment removes whichever
     * are non-null, and the references are never set back to null.
     */
    private var theSpringFestivalOneFragment: TheSpringFestivalOneFragment? = null
    private var theSpringFestivalTwoFragment: TheSpringFestivalTwoFragment? = null
    private var theSpringFestivalThreeFragment: TheSpringFestivalThreeFragment? = null
    /**
     * The selected tab, from 1 to 3. The click handlers compare against it, so clicking the
     * current tab again neither rebuilds its fragment nor reopens the claim dialog.
     */
    private var currentPosition = 1

    /**
     * Each new info request overwrites this field, and destroy disposes the one it holds.
     */
    private var activityInfoObservable: Disposable? = null

    /**
     * 总奖金金额
     */
    private var totalPrize = 0

    /**
     * 领取到的奖金总数量
     */
    private var receivedPrize: Int? = null

    /**
     * 是否可以点击领取
     */
    private var canShowLotteryDialog = false

    companion object {
        private var instance: TheSpringFestivalActivity? = null

        /**
         * The null check lets getInstance return null when no activity is currently held.
         */
        private fun isInstance(): Boolean = instance != null

        /**
         * The result is the same as reading instance directly: the held activity or null.
         */
        fun getInstance(): TheSpringFestivalActivity? {
            return if (isInstance()) {
                instance
            } else {
                null
            }
        }

        /**
         * toSetActivityInfo writes these from the loaded data. As companion fields, they keep
         * their last values across activity instances.
         */
        var mInviteUrl = ""

        /**
         * These hold the raw status codes of the three events as last loaded, and are 0 until data
         * arrives.
         */
        var dailyTaskIsOpen = 0
        var inviteRegIsOpen = 0
        var teamingGameIsOpen = 0
    }

    // 每日任务活动时间
    private var dailyTaskActivityData = "2024-1-1 至 2024-1-10"

    //好友助力活动时间
    private var inviteRegActivityData = "2024-1-1 至 2024-1-10"

    //组队打游戏活动时间
    private var teamingGameActivityData = "2024-1-1 至 2024-1-10"

    override fun doSomething() {
        // getInstance returns null until this line has run. After that it returns the most
        // recently created activity until that activity is destroyed.
        instance = this
        StatusBarUtils.setTextDark(this, false)

        // Tab 1 is built before any data exists, so the date label first shows the initial field
        // text until the load overwrites it.
        changeTitle(currentPosition)
        // throttleFirst passes the first click and drops any further clicks within 200 ms.
        RxView.clicks(binding.tvActivitySpringTitle1)
            .throttleFirst(200, TimeUnit.MILLISECONDS)
            .subscribe {
                if (currentPosition != 1) {
                    currentPosition = 1
                    changeTitle(1)
                }
            }

        RxView.clicks(binding.tvActivitySpringTitle2)
            .throttleFirst(200, TimeUnit.MILLISECONDS)
            .subscribe {
                if (currentPosition != 2) {
                    currentPosition = 2
                    changeTitle(2)
                }
            }

        RxView.clicks(binding.tvActivitySpringTitle3)
            .throttleFirst(200, TimeUnit.MILLISECONDS)
            .subscribe {
                if (currentPosition != 3) {
                    currentPosition = 3
                    changeTitle(3)
                    // The claim dialog is tried only when entering tab 3, never on load or on
                    // refresh. It opens only if canShowLotteryDialog is already true.
                    showLotteryDialog()
                }
            }

        RxView.clicks(binding.ivActivitySpringBack)
            .throttleFirst(200, TimeUnit.MILLISECONDS)
            .subscribe {
                finish()
            }
        // The argument keeps the call on this class's method, not a framework getActivityInfo().
        getActivityInfo(false)

    }

    /**
     * 获取活动信息
     */
    private fun getActivityInfo(isChangeLottery: Boolean = false) {
        // The loading dialog is shown on every call, refreshes included, and both the success and
        // the error branch dismiss it.
        DialogUtils.showBeautifulDialog(this)
        activityInfoObservable = RetrofitUtils.builder().springFestivalActivityInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    LogUtils.d(this.javaClass.simpleName + "=success==>" + Gson().toJson(it))
                    DialogUtils.dismissLoading()
                    if (null != it) {
                        // Code 1 carries the data. Code -1 shows the server message and calls
                        // ActivityManager.toSplashActivity. Any other code only shows the message.
                        when (it.code) {
                            1 -> {
                                // Without data the screen has nothing to fill its labels with, so
                                // it closes.
                                if (it.data == null) {
                                    ToastUtils.show("活动异常, 请稍后再试")
                                    finish()
                                } else {
                                    // 刷新奖励
                                    if (isChangeLottery) {
                                        // A refresh updates totalPrize, receivedPrize,
                                        // canShowLotteryDialog and the money label. A missing
                                        // other shows 0.
                                        val teamingGame = it.data!!.activities.teaming_game
                                        totalPrize = teamingGame.other?.total_prize ?: 0
                                        receivedPrize = teamingGame.other?.received_prize
                                        // Example: a total_prize of 50 with status 2 enables the
                                        // dialog, while status 2 with a total of 0, or any other
                                        // status, disables it. A refresh never opens the dialog
                                        // itself.
                                        canShowLotteryDialog = teamingGame.status == 2 && totalPrize > 0
                                        setTotalMoney(totalPrize)

                                    } else {
                                        toSetActivityInfo(it.data!!)
                                    }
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
                },
                {
                    DialogUtils.dismissLoading()
                    LogUtils.d(this.javaClass.simpleName + "=fail=>" + it.message)
                    ToastUtils.show(HttpExceptionUtils.getExceptionMsg(this, it))
                })
    }

    private fun toSetActivityInfo(t: SpringFestival4ActivityInfo.Data) {
        // Server timestamps are multiplied by 1000, so they are read as seconds. DateFormat.format
        // takes the resulting Long as epoch milliseconds: for example, 86400 becomes 86400000 ms,
        // one day after the epoch, shown in the device time zone.
        val format = SimpleDateFormat("yyyy-MM-dd")
        mInviteUrl = t.invite_url

        val dailyTask = t.activities.daily_task
        dailyTaskIsOpen = dailyTask.status
        dailyTaskActivityData =
            "${format.format(dailyTask.start_time * 1000L)} 至 ${format.format(dailyTask.end_time * 1000L)}"
        // Only the daily-task range goes to the label here. The other two ranges appear when
        // changeTitle selects their tab.
        binding.tvActivitySpringDate.text = ("活动时间: $dailyTaskActivityData")

        val inviteReg = t.activities.invite_reg
        inviteRegIsOpen = inviteReg.status
        inviteRegActivityData =
            "${format.format(inviteReg.start_time * 1000L)} 至 ${format.format(inviteReg.end_time * 1000L)}"


        val teamingGame = t.activities.teaming_game
        teamingGameIsOpen = teamingGame.status
        teamingGameActivityData =
            "${format.format(teamingGame.start_time * 1000L)} 至 ${format.format(teamingGame.end_time * 1000L)}"

        // This is the same derivation as the refresh branch of getActivityInfo, so keep the two in
        // step. The money label is not set here; changeTitle(3) writes it from totalPrize.
        totalPrize = teamingGame.other?.total_prize ?: 0
        receivedPrize = teamingGame.other?.received_prize

        canShowLotteryDialog = teamingGame.status == 2 && totalPrize > 0
    }

    /**
     * 显示领取奖金的弹窗
     */
    private fun showLotteryDialog() {
        if (canShowLotteryDialog) {
            // The dialog is posted to the main thread through the money label 200 ms after the tab
            // switch that triggered it. receivedPrize can be null when the server leaves out
            // other.
            binding.tvActivitySpringMoney.postDelayed({
                DialogUtils.showLotteryDialog(
                    this,
                    totalPrize,
                    receivedPrize
                )
            }, 200)
        }
    }

    /**
     * Holds the time of the last accepted refresh in epoch milliseconds.
     */
    private var lastMills = 0L

    fun updateLotteryInfo() {
        // This allows at most one refresh per 10 seconds. lastMills starts at 0, so the first call
        // always goes through.
        if (System.currentTimeMillis() - lastMills > 10000) {
            lastMills = System.currentTimeMillis()
            // A refresh updates only the prize fields and the money label. Dates, statuses and the
            // invite link stay as first loaded.
            getActivityInfo(true)
        }
    }

    /**
     * All three titles are first reset to the unselected color and background, then the given
     * position is highlighted. A value outside 1 to 3 leaves all three unselected, and changePage
     * adds no fragment.
     */
    private fun changeTitle(position: Int) {
        binding.tvActivitySpringTitle1.setTextColor(Color.parseColor("#fdeec4"))
        binding.tvActivitySpringTitle2.setTextColor(Color.parseColor("#fdeec4"))
        binding.tvActivitySpringTitle3.setTextColor(Color.parseColor("#fdeec4"))
        binding.tvActivitySpringTitle1.setBackgroundResource(R.mipmap.bg_spring_festival_title_unselect)
        binding.tvActivitySpringTitle2.setBackgroundResource(R.mipmap.bg_spring_festival_title_unselect)
        binding.tvActivitySpringTitle3.setBackgroundResource(R.mipmap.bg_spring_festival_title_unselect)
        when (position) {
            1 -> {
                binding.tvActivitySpringHappy.visibility = View.VISIBLE
                binding.llActivitySpringMoney.visibility = View.GONE
                binding.tvActivitySpringTitle1.setTextColor(Color.parseColor("#ce0707"))
                binding.tvActivitySpringTitle1.setBackgroundResource(R.mipmap.bg_spring_festival_title_selected)
                binding.tvActivitySpringDate.text = ("活动时间: $dailyTaskActivityData")
            }
            2 -> {
                binding.tvActivitySpringHappy.visibility = View.VISIBLE
                binding.llActivitySpringMoney.visibility = View.GONE
                binding.tvActivitySpringTitle2.setTextColor(Color.parseColor("#ce0707"))
                binding.tvActivitySpringTitle2.setBackgroundResource(R.mipmap.bg_spring_festival_title_selected)
                binding.tvActivitySpringDate.text = ("活动时间: $inviteRegActivityData")

            }
            3 -> {
                binding.tvActivitySpringHappy.visibility = View.GONE
                binding.llActivitySpringMoney.visibility = View.VISIBLE
                binding.tvActivitySpringTitle3.setTextColor(Color.parseColor("#ce0707"))
                binding.tvActivitySpringTitle3.setBackgroundResource(R.mipmap.bg_spring_festival_title_selected)
                binding.tvActivitySpringDate.text = ("活动时间: $teamingGameActivityData")
                // This is integer division: a totalPrize of 125 shows as 12, and anything under 10
                // shows 0.
                binding.tvActivitySpringMoney.text = (totalPrize / 10).toString()
            }
        }
        changePage(position)
    }

    private fun changePage(page: Int) {
        // The removal is committed in its own transaction before the replace transaction below.
        // Each call creates a new fragment, so no fragment instance is reused between switches.
        clearFragment()
        when (page) {
            1 -> {
                theSpringFestivalOneFragment = TheSpringFestivalOneFragment()
                val beginTransaction = supportFragmentManager.beginTransaction()
                beginTransaction.replace(R.id.fl_activity_spring, theSpringFestivalOneFragment!!)
                beginTransaction.commit()
            }
            2 -> {
                theSpringFestivalTwoFragment = TheSpringFestivalTwoFragment()
                val beginTransaction = supportFragmentManager.beginTransaction()
                beginTransaction.replace(R.id.fl_activity_spring, theSpringFestivalTwoFragment!!)
                beginTransaction.commit()
            }
            3 -> {
                theSpringFestivalThreeFragment = TheSpringFestivalThreeFragment()
                val beginTransaction = supportFragmentManager.beginTransaction()
                beginTransaction.replace(R.id.fl_activity_spring, theSpringFestivalThreeFragment!!)
                beginTransaction.commit()
            }
        }
    }

    private fun clearFragment() {
        val beginTransaction = supportFragmentManager.beginTransaction()
        if (theSpringFestivalOneFragment != null) {
            beginTransaction.remove(theSpringFestivalOneFragment!!)
        }
        if (theSpringFestivalTwoFragment != null) {
            beginTransaction.remove(theSpringFestivalTwoFragment!!)
        }
        if (theSpringFestivalThreeFragment != null) {
            beginTransaction.remove(theSpringFestivalThreeFragment!!)
        }
        // This commits even when no fragment is held, as on the first call, when the transaction
        // is empty.
        beginTransaction.commit()
    }

    private fun setTotalMoney(money: Int) {
        // It uses the same /10 integer division as tab 3 in changeTitle, so both writers show the
        // same value for a given totalPrize.
        binding.tvActivitySpringMoney.text = (money / 10).toString()
    }

    override fun destroy() {
        // After disposal, a response still pending no longer reaches the callbacks that touch this
        // screen's views.
        activityInfoObservable?.dispose()
        activityInfoObservable = null
        // A newer activity may already have replaced instance, and the identity check leaves that
        // one reachable.
        if (instance === this) {
            instance = null
        }
    }

    override fun onResume() {
        super.onResume()
        // This is paired with MobclickAgent.onPause below, so Umeng analytics sees each resume
        // matched by a pause for this activity.
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }
}

/*
 * Shows a festival event screen with a horizontal strip of day labels and a vertical list of daily
 * tasks, and lets the user claim task rewards. onCreateView inflates the layout, initView builds
 * both adapters over the mDays and mList lists with ten placeholder days, and getDailyInfo then
 * fetches the real task list, refills both lists, sets mCurrentDay and notifies the adapters. Row
 * clicks read the event state from TheSpringFestivalActivity.dailyTaskIsOpen at click time. A
 * claimable task goes through toGetDailyTaskMoney, which reports back through the private Callback
 * so the row can switch to its claimed look. Both network subscriptions are kept in fields so
 * onDestroy can dispose them.
 */
package com.belbera.tejiebox.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.belbera.tejiebox.R
import com.belbera.tejiebox.activity.MainActivity
import com.belbera.tejiebox.activity.TheSpringFestivalActivity
import com.belbera.tejiebox.adapter.BaseAdapterWithPosition4LayoutId as BaseAdapterWithPosition
import com.belbera.tejiebox.bean.SpringFestival4DailyTaskList
import com.belbera.tejiebox.http.RetrofitUtils
import com.belbera.tejiebox.utils.ActivityManager
import com.belbera.tejiebox.utils.DialogUtils
import com.belbera.tejiebox.utils.HttpExceptionUtils
import com.belbera.tejiebox.utils.LogUtils
import com.belbera.tejiebox.utils.ToastUtils
import com.belbera.tejiebox.widget.SafeLinearLayoutManager
import com.google.gson.Gson
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * 新年送礼
 */
class TheSpringFestivalOneFragment : Fragment() {

    companion object {

        /**
         * Takes no arguments and sets no Bundle, so every instance starts empty and loads its own
         * data in onCreateView.
         */
        fun newInstance(): TheSpringFestivalOneFragment {
            return TheSpringFestivalOneFragment()
        }

    }

    /**
     * Null until onCreateView inflates it; initView looks up both RecyclerViews through it.
     */
    private var mView: View? = null
    private var daysAdapter: BaseAdapterWithPosition<String>? = null
    /**
     * Declared val and only cleared and refilled in place, so the instance handed to setData in
     * initView stays the one that getDailyInfo updates.
     */
    private val mDays = ArrayList<String>()
    /**
     * Nullable because it is built in initView; the network callbacks call notifyDataSetChanged
     * through it with a safe call.
     */
    private var itemsAdapter: BaseAdapterWithPosition<SpringFestival4DailyTaskList.Data.ListData>? = null
    private val mList = ArrayList<SpringFestival4DailyTaskList.Data.ListData>()
    private var dailyTaskListObservable: Disposable? = null
    private var receiveDailyTaskObservable: Disposable? = null
    /**
     * Zero-based index of today's cell in the day strip, e.g. a server current_day of 3 becomes 2
     * and the third cell is highlighted; before data arrives it is 0, so the first placeholder day
     * shows as selected.
     */
    private var mCurrentDay = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.fragment_the_spring_festival_one, container, false)
        // Must run before getDailyInfo, because the response handler notifies daysAdapter and
        // itemsAdapter, and with null adapters those safe calls would do nothing.
        initView()
        getDailyInfo()
        return mView
    }

    /**
     * 拿到当前活动状态,0是未开启,1是进行中,其他为已结束
     */
    private fun isActivityOpen(): Int {
        // Read on every call rather than cached, so click handlers see the state at the moment of
        // the tap, not at bind time.
        return TheSpringFestivalActivity.dailyTaskIsOpen
    }

    private fun getDailyInfo() {
        // The loading dialog opened here is closed in both the success and the error handler
        // below.
        DialogUtils.showBeautifulDialog(requireContext())
        // Kept so onDestroy can dispose the request if the fragment is destroyed before the
        // response arrives.
        dailyTaskListObservable = RetrofitUtils.builder()
                .dailyTaskList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    LogUtils.d(javaClass.simpleName + "=success==>" + Gson().toJson(response))
                    DialogUtils.dismissLoading()
                    // A null body gets a generic network toast and leaves the placeholder days and
                    // the empty task list as they are.
                    if (response == null) {
                        ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                    } else {
                        when (response.code) {
                            1 -> {
                                // Code 1 without data is treated as a broken event: the user is
                                // told to try later and the host activity is closed.
                                if (null == response.data) {
                                    ToastUtils.show("活动异常, 请稍后再试")
                                    requireActivity().finish()
                                } else {
                                    mDays.clear()
                                    // Rebuilds the day labels from total_days, e.g. total_days 7
                                    // gives seven cells numbered one to seven; zero gives an empty
                                    // strip. Numbers above ten fall into the else branch of
                                    // getChineseDay.
                                    for (i in 0 until response.data.total_days) {
                                        mDays.add("第\n${getChineseDay(i + 1)}\n天")
                                    }
                                    daysAdapter?.notifyDataSetChanged()
                                    // Converts the server's one-based day to the adapter position;
                                    // the rebind requested just above runs in a later layout pass,
                                    // so it sees this new value.
                                    mCurrentDay = response.data.current_day - 1

                                    mList.clear()
                                    mList.addAll(response.data.list)
                                    itemsAdapter?.notifyDataSetChanged()
                                }
                            }
                            -1 -> {
                                //退出重新登录
                                ToastUtils.show(response.msg)
                                // Code -1 means the session is no longer valid: the server message
                                // is shown and the user is sent back to the splash screen.
                                ActivityManager.toSplashActivity(requireActivity())
                            }
                            else -> {
                                ToastUtils.show(response.msg)
                            }
                        }
                    }
                }, { error ->
                    DialogUtils.dismissLoading()
                    LogUtils.d(javaClass.simpleName + "=fail=>" + error.message)
                    // Network or parsing failures get a readable message from HttpExceptionUtils;
                    // the lists keep their previous contents.
                    ToastUtils.show(HttpExceptionUtils.getExceptionMsg(requireContext(), error))
                })
    }

    private fun initView() {
        // Fills ten placeholder days so the strip has content while getDailyInfo is still loading.
        mDays.clear()
        for (i in 1..10) {
            mDays.add("第\n${getChineseDay(i)}\n天")
        }
        daysAdapter = BaseAdapterWithPosition.Builder<String>()
                .setLayoutId(R.layout.item_spring_fragment_one_day)
                .setData(mDays)
                .addBindView { itemView, itemData, position ->
                    itemView.findViewById<TextView>(R.id.tv_item_spring_fragment_one_day).text = itemData
                    // Highlights only the cell whose position equals mCurrentDay; every other
                    // cell, past or future, gets the same unselected look.
                    if (position == mCurrentDay) {
                        //选中
                        itemView.findViewById<TextView>(R.id.tv_item_spring_fragment_one_day).setTextColor(Color.parseColor("#fcefc5"))
                        itemView.findViewById<TextView>(R.id.tv_item_spring_fragment_one_day).setBackgroundResource(R.mipmap.bg_spring_festival_day_selected)
                    } else {
                        //未选中
                        itemView.findViewById<TextView>(R.id.tv_item_spring_fragment_one_day).setTextColor(Color.parseColor("#fefefe"))
                        itemView.findViewById<TextView>(R.id.tv_item_spring_fragment_one_day).setBackgroundResource(R.mipmap.bg_spring_festival_day_unselect)
                    }

                    // throttleFirst passes on the first click and drops any further clicks within
                    // the next 200 ms, so a quick double tap shows one toast.
                    val click = RxView.clicks(itemView.rootView).throttleFirst(200, TimeUnit.MILLISECONDS)

                    click.subscribe {
                        when {
                            // While the event runs, tapping a past day reports it as ended and a
                            // future day as not started, with the label's line breaks removed,
                            // e.g. the label for day three becomes one line; tapping today's cell
                            // does nothing.
                            isActivityOpen() == 1 -> {
                                when {
                                    position < mCurrentDay -> ToastUtils.show("${itemData.replace("\n","")}活动已结束")
                                    position > mCurrentDay -> ToastUtils.show("${itemData.replace("\n","")}活动未开始")
                                }
                            }
                            isActivityOpen() == 0 -> ToastUtils.show("活动未开启,敬请期待")
                            else -> ToastUtils.show("活动已结束")
                        }
                    }
                }
                .create()
        // The day strip scrolls horizontally; the task list below uses the default vertical
        // orientation.
        mView?.findViewById<RecyclerView>(R.id.rv_springFragment1_days)?.apply {
            layoutManager = SafeLinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL)
            adapter = daysAdapter
        }

        itemsAdapter = BaseAdapterWithPosition.Builder<SpringFestival4DailyTaskList.Data.ListData>()
                .setLayoutId(R.layout.item_spring_fragment_one_item)
                .setData(mList)
                .addBindView { itemView, itemData, position ->
                    itemView.findViewById<TextView>(R.id.tv_item_spring_fragment_one_money).text = "x${itemData.prize / 10}"
                    // Local action code that the click handler captured below reads: -1 not yet
                    // claimable, 0 go play, 1 claimable now, 2 expired, 3 already claimed. It
                    // starts at -1, so any combination not matched below behaves as not yet
                    // claimable.
                    var status = -1
                    when (itemData.type) {
                        "time" -> {
                            var title = ""
                            var des = ""
                            // Timed tasks are told apart only by id 1 to 4 (early morning,
                            // morning, afternoon, evening); any other id leaves the title and
                            // description empty.
                            when (itemData.id) {
                                1 -> {
                                    title = "[新年送礼] 早起领礼包"
                                    des = "早上08:00:00之前上线领取"
                                }
                                2 -> {
                                    title = "[新年送礼] 上午领礼包"
                                    des = "上午${itemData.other.start_time}~${itemData.other.end_time}上线领取"
                                }
                                3 -> {
                                    title = "[新年送礼] 下午领礼包"
                                    des = "下午${itemData.other.start_time}~${itemData.other.end_time}上线领取"
                                }
                                4 -> {
                                    title = "[新年送礼] 晚上领礼包"
                                    des = "晚上${itemData.other.start_time}~${itemData.other.end_time}上线领取"
                                }
                            }

                            itemView.findViewById<TextView>(R.id.tv_item_spring_fragment_one_title).text = title
                            itemView.findViewById<TextView>(R.id.tv_item_spring_fragment_one_des).text = des
                            // Timed tasks have no play-time progress, so the counter is hidden; it
                            // has to be set on every bind because rows are reused between task
                            // types.
                            itemView.findViewById<TextView>(R.id.tv_item_spring_fragment_one_playTimes).visibility = View.GONE
                            // For timed tasks, item status 0 needs the nested other.status to tell
                            // an unopened window (0, gray claim button) from an expired one (2);
                            // status 1 is claimable and 2 is already claimed.
                            when (itemData.status) {
                                0 -> {
                                    when (itemData.other.status) {
                                        0 -> {
                                            status = -1
                                            itemView.findViewById<TextView>(R.id.tv_item_spring_fragment_one_btn).text = "领取"
                                            itemView.findViewById<TextView>(R.id.tv_item_spring_fragment_one_btn).setTextColor(Color.parseColor("#605B5B"))
                                            itemView.findViewById<TextView>(R.id.tv_item_spring_fragment_one_btn).setBackgroundResource(R.drawable.bg_spring_festival_btn_gray)
                                        }
                                        2 -> {
                                            status = 2
                                            itemView.findViewById<TextView>(R.id.tv_item_spring_fragment_one_btn).text = "过期"
                                            itemView.findViewById<TextView>(R.id.tv_item_spring_fragment_one_btn).setTextColor(Color.parseColor("#605B5B"))
                                            itemView.findViewById<TextView>(R.id.tv_item_spring_fragment_one_btn).setBackgroundResource(R.drawable.bg_spring_festival_btn_gray)
                                        }
                                    }
                                }
                                1 -> {
                                    status = 1
                                    itemView.findViewById<TextView>(R.id.tv_item_spring_fragment_one_btn).text = "领取"
                                    itemView.findViewById<TextView>(R.id.tv_item_spring_fragment_one_btn).setTextColor(Color.parseColor("#D13D21"))
                                    itemView.findViewById<TextView>(R.id.tv_item_spring_fragment_one_btn).setBackgroundResource(R.drawable.bg_spring_festival_btn_yellow)
                                }
                                2 -> {
                                    status = 3
                                    itemView.findViewById<TextView>(R.id.tv_item_spring_fragment_one_btn).text = "已领取"
                                    itemView.findViewById<TextView>(R.id.tv_item_spring_fragment_one_btn).setTextColor(Color.parseColor("#605B5B"))
                                    itemView.findViewById<TextView>(R.id.tv_item_spring_fragment_one_btn).setBackgroundResource(R.drawable.bg_spring_festival_btn_gray)
                                }
                            }
                        }
                        "play_game" -> {
                            itemView.findViewById<TextView>(R.id.tv_item_spring_fragment_one_title).text = "[新年送礼] 过年嘛，就要好好玩"
                            itemView.findViewById<TextView>(R.id.tv_item_spring_fragment_one_des).text = "任意玩游戏累计30分钟"
                            itemView.findViewById<TextView>(R.id.tv_item_spring_fragment_one_playTimes).visibility = View.VISIBLE
                            // Shows progress as current_duration/total_duration from the task's
                            // other data, exactly as the server sends them.
                            itemView.findViewById<TextView>(R.id.tv_item_spring_fragment_one_playTimes).text = "已进行 ${itemData.other.current_duration}/${itemData.other.total_duration}"
                            when (itemData.status) {
                                0 -> {
                                    // An unfinished game task gets a green go button; tapping it
                                    // leaves this screen for the main page instead of claiming.
                                    status = 0
                                    itemView.findViewById<TextView>(R.id.tv_item_spring_fragment_one_btn).text = "前往"
                                    itemView.findViewById<TextView>(R.id.tv_item_spring_fragment_one_btn).setTextColor(Color.parseColor("#488F0F"))
                                    itemView.findViewById<TextView>(R.id.tv_item_spring_fragment_one_btn).setBackgroundResource(R.drawable.bg_spring_festival_btn_green)
                                }
                                1 -> {
                                    status = 1
                                    itemView.findViewById<TextView>(R.id.tv_item_spring_fragment_one_btn).text = "领取"
                                    itemView.findViewById<TextView>(R.id.tv_item_spring_fragment_one_btn).setTextColor(Color.parseColor("#D13D21"))
                                    itemView.findViewById<TextView>(R.id.tv_item_spring_fragment_one_btn).setBackgroundResource(R.drawable.bg_spring_festival_btn_yellow)
                                }
                                2 -> {
                                    status = 3
                                    itemView.findViewById<TextView>(R.id.tv_item_spring_fragment_one_btn).text = "已领取"
                                    itemView.findViewById<TextView>(R.id.tv_item_spring_fragment_one_btn).setTextColor(Color.parseColor("#605B5B"))
                                    itemView.findViewById<TextView>(R.id.tv_item_spring_fragment_one_btn).setBackgroundResource(R.drawable.bg_spring_festival_btn_gray)
                                }
                            }
                        }
                    }

                    // Same 200 ms throttle as the day cells, which also keeps a fast double tap
                    // from sending two claim requests.
                    val click = RxView.clicks(itemView.rootView).throttleFirst(200, TimeUnit.MILLISECONDS)

                    click.subscribe {
                        when {
                            // Only a running event (state 1) acts on the row's status; any state
                            // other than 0 or 1 is reported as ended.
                            isActivityOpen() == 1 -> {
                                when (status) {
                                    -1 -> ToastUtils.show("还没到活动领取时间")
                                    3 -> ToastUtils.show("您已经领取过奖励啦")
                                    2 -> ToastUtils.show("该限时活动已过期")
                                    0 -> {
                                        // Closes the festival activity and asks MainActivity,
                                        // through its static instance, to switch to its main page;
                                        // if that instance is null, only the finish happens.
                                        requireActivity().finish()
                                        MainActivity.instance?.toMainFragment()
                                    }
                                    1 -> {
                                        // Sends the claim for this task id; the row is updated
                                        // only when the server answers with code 1.
                                        toGetDailyTaskMoney(itemData.id, object : Callback {
                                            override fun success() {
                                                // Shows the completion dialog with the task's prize.
                                                DialogUtils.showActivityCompletedDialog(requireActivity(), itemData.prize, true)

                                                // Updates the captured status, so later taps on this
                                                // row show the already-claimed message, and restyles
                                                // the button directly without reloading the task
                                                // list.
                                                status = 3
                                                itemView.findViewById<TextView>(R.id.tv_item_spring_fragment_one_btn).text = "已领取"
                                                itemView.findViewById<TextView>(R.id.tv_item_spring_fragment_one_btn).setTextColor(Color.parseColor("#605B5B"))
                                                itemView.findViewById<TextView>(R.id.tv_item_spring_fragment_one_btn).setBackgroundResource(R.drawable.bg_spring_festival_btn_gray)
                                            }

                                            // Nothing is needed here because toGetDailyTaskMoney
                                            // has already shown the reason to the user.
                                            override fun fail() {
                                            }
                                        })
                                    }
                                }
                            }
                            isActivityOpen() == 0 -> ToastUtils.show("活动未开启,敬请期待")
                            else -> ToastUtils.show("活动已结束")
                        }
                    }
                }
                .create()
        mView?.findViewById<RecyclerView>(R.id.rv_springFragment1_items)?.apply {
            layoutManager = SafeLinearLayoutManager(requireContext())
            adapter = itemsAdapter
        }
    }

    /**
     * Posts the claim for a task id, with the same loading-dialog handling as getDailyInfo, and
     * turns the response into a call on the given callback.
     */
    private fun toGetDailyTaskMoney(id: Int, callback: Callback) {
        DialogUtils.showBeautifulDialog(requireContext())
        // Kept in a field so onDestroy can dispose it; each new claim replaces the previously
        // stored disposable.
        receiveDailyTaskObservable = RetrofitUtils.builder()
                .receiveDailyTask(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    LogUtils.d(javaClass.simpleName + "=success==>" + Gson().toJson(response))
                    DialogUtils.dismissLoading()
                    if (response == null) {
                        ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                        callback.fail()
                    } else {
                        // Code 1 is success; code -1 sends the user to the splash screen and calls
                        // neither success nor fail; any other code shows the server message and
                        // reports failure.
                        when (response.code) {
                            1 -> {
                                callback.success()
                            }
                            -1 -> {
                                //退出重新登录
                                ToastUtils.show(response.msg)
                                ActivityManager.toSplashActivity(requireActivity())
                            }
                            else -> {
                                ToastUtils.show(response.msg)
                                callback.fail()
                            }
                        }
                    }
                }, { error ->
                    DialogUtils.dismissLoading()
                    LogUtils.d(javaClass.simpleName + "=fail=>" + error.message)
                    ToastUtils.show(HttpExceptionUtils.getExceptionMsg(requireContext(), error))
                    // Transport errors report failure after showing a readable message, so the row
                    // keeps its claimable state and can be tapped again.
                    callback.fail()
                })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops pending callbacks from calling requireActivity or requireContext on a
        // fragment that is no longer attached.
        dailyTaskListObservable?.dispose()
        dailyTaskListObservable = null
        receiveDailyTaskObservable?.dispose()
        receiveDailyTaskObservable = null
    }

    /**
     * Maps day numbers 1 to 10 to Chinese numerals; any other value, including 0 and 11, returns
     * the numeral for one.
     */
    private fun getChineseDay(day: Int): String {
        return when (day) {
            1 -> "一"
            2 -> "二"
            3 -> "三"
            4 -> "四"
            5 -> "五"
            6 -> "六"
            7 -> "七"
            8 -> "八"
            9 -> "九"
            10 -> "十"
            else -> "一"
        }
    }

    /**
     * Lets the claim request tell the row whether to switch to its claimed look; only the claim
     * button in the task list uses it.
     */
    private interface Callback {
        fun success()
        fun fail()
    }

}

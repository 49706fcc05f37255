/*
 * Shows the team part of the Spring Festival event in one RecyclerView that switches between three
 * tabs: team members, team tasks and the user's own tasks. Each tab builds its adapter once, swaps
 * it into the shared list, then fetches its data over Retrofit and RxJava, refills a backing list
 * and notifies the adapter. One seconds counter, residueTime, is run by toCountDown and read by
 * per-row one-second tickers; their Disposables sit in disposableList and in each time TextView's
 * tag. Task buttons pass through checkActivityIsOpen, and accepting a task goes toGetTaskInfo,
 * then a dialog, then toSelectGame, which reloads the team tasks. Row tickers stop in onPause, and
 * every kept subscription is cancelled in onDestroy.
 */
package com.belbera.tejiebox.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.belbera.tejiebox.R
import com.belbera.tejiebox.activity.GameDetailActivity
import com.belbera.tejiebox.activity.NewYearShareActivity
import com.belbera.tejiebox.activity.TheSpringFestivalActivity
import com.belbera.tejiebox.adapter.BaseAdapterWithPosition4LayoutId as BaseAdapterWithPosition
import com.belbera.tejiebox.bean.SpringFestival4MyTask
import com.belbera.tejiebox.bean.SpringFestival4MyTeam
import com.belbera.tejiebox.bean.SpringFestival4TeamTask
import com.belbera.tejiebox.http.RetrofitUtils
import com.belbera.tejiebox.utils.ActivityManager
import com.belbera.tejiebox.utils.DialogUtils
import com.belbera.tejiebox.utils.HttpExceptionUtils
import com.belbera.tejiebox.utils.LogUtils
import com.belbera.tejiebox.utils.PhoneInfoUtils
import com.belbera.tejiebox.utils.ToastUtils
import com.belbera.tejiebox.widget.SafeLinearLayoutManager
import com.google.gson.Gson
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * All list data, adapters, timers and the selected tab are instance fields, so a new instance
 * starts on the team-members tab with empty lists. Event-wide values such as the open state and
 * the invite URL come from TheSpringFestivalActivity's static members, and lottery refreshes go
 * through its getInstance().
 */
class TheSpringFestivalThreeFragment : Fragment() {
    companion object {
        /**
         * Takes no arguments and puts nothing in the fragment's arguments bundle; everything the
         * fragment shows is fetched or read from the activity after the view is created.
         */
        fun newInstance(): TheSpringFestivalThreeFragment {
            return TheSpringFestivalThreeFragment()
        }
    }

    /**
     * Root view set in onCreateView. Every lookup goes through it with safe calls, so a lookup
     * made before inflation does nothing instead of throwing.
     */
    private var mView: View? = null
    /**
     * Pixels per 1/360 of the screen width. It is set in onCreateView before any row is bound, and
     * only the accept-button padding uses it.
     */
    private var mDP = 0f

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        mView = inflater.inflate(R.layout.fragment_the_spring_festival_three, container, false)
        // The width is divided as a float, so a 1080-pixel-wide screen gives 3.0 and a 1000-pixel
        // screen about 2.78. This must run before initView, because the binders read mDP.
        mDP = PhoneInfoUtils.getWidth(requireActivity()).toFloat() / 360
        // Runs only after mView is assigned, because both the first tab load and the click wiring
        // look their views up through it.
        initView()
        return mView
    }

    /**
     * True until the first onResume, which follows directly after onCreateView. initView has
     * already loaded the tab at that point, so that resume must not load it a second time.
     */
    private var isFirstComing = true

    /**
     * Reads the activity's shared flag on every call, so a state change on the activity is seen at
     * the next tap. checkActivityIsOpen treats 1 as open, 0 as not yet started and any other value
     * as ended.
     */
    private fun isActivityOpen(): Int {
        return TheSpringFestivalActivity.teamingGameIsOpen
    }

    /**
     * Single-method callback that checkActivityIsOpen runs only while the event is open. The task
     * buttons wrap their accept and game-launch actions in it.
     */
    interface CallBack {
        fun next()
    }

    /**
     * Gate for task actions. On 1 the callback runs at once on the calling thread. On 0 or any
     * other value a toast explains the state, and the action is dropped rather than queued.
     */
    private fun checkActivityIsOpen(callBack: CallBack) {
        if (isActivityOpen() == 1) {
            callBack.next()
        } else if (isActivityOpen() == 0) {
            ToastUtils.show("活动未开启,敬请期待")
        } else {
            ToastUtils.show("活动已结束")
        }
    }


    override fun onResume() {
        super.onResume()
        // The first resume after creation is skipped. Each later one, for example after returning
        // from the game detail or share screen, refreshes the activity's lottery info and reloads
        // the current tab, so progress made elsewhere appears.
        if (isFirstComing) {
            isFirstComing = false
            return
        }
        // currentPage is only ever set to 1, 2 or 3, so one of these branches always runs on a
        // later resume.
        when (currentPage) {
            1 -> {
                TheSpringFestivalActivity.getInstance()?.updateLotteryInfo()
                currentPage = 1
                toChangeInfo(1)
            }
            2 -> {
                TheSpringFestivalActivity.getInstance()?.updateLotteryInfo()
                currentPage = 2
                toChangeInfo(2)
            }
            3 -> {
                TheSpringFestivalActivity.getInstance()?.updateLotteryInfo()
                currentPage = 3
                toChangeInfo(3)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops every per-row ticker so hidden rows stop updating. The shared residueTime counter
        // and any request in flight keep running until onDestroy. The rebind on the next resume
        // starts fresh tickers.
        if (disposableList.isNotEmpty()) {
            disposableList.forEach {
                it.dispose()
            }
        }
    }

    private fun initView() {
        // currentPage is declared further down, but Kotlin initialises it when the fragment is
        // constructed, so it already holds 1, or the tab last chosen, here.
        toChangeInfo(currentPage)

        // Each tab tap refreshes the activity's lottery info, which is skipped when getInstance()
        // returns null. It then records the tab for onResume and rebuilds the tab. throttleFirst
        // drops repeat taps that come within 200 ms of the first.
        mView?.findViewById<TextView>(R.id.tv_springFragment3_myTeam)?.let {
            RxView.clicks(it)
                    .throttleFirst(200, TimeUnit.MILLISECONDS)
                    .subscribe {
                        TheSpringFestivalActivity.getInstance()?.updateLotteryInfo()
                        currentPage = 1
                        toChangeInfo(1)
                    }
        }
        mView?.findViewById<TextView>(R.id.tv_springFragment3_teamTask)?.let {
            RxView.clicks(it)
                    .throttleFirst(200, TimeUnit.MILLISECONDS)
                    .subscribe {
                        TheSpringFestivalActivity.getInstance()?.updateLotteryInfo()
                        currentPage = 2
                        toChangeInfo(2)
                    }
        }
        mView?.findViewById<TextView>(R.id.tv_springFragment3_myTask)?.let {
            RxView.clicks(it)
                    .throttleFirst(200, TimeUnit.MILLISECONDS)
                    .subscribe {
                        TheSpringFestivalActivity.getInstance()?.updateLotteryInfo()
                        currentPage = 3
                        toChangeInfo(3)
                    }
        }
        mView?.findViewById<TextView>(R.id.tv_springFragment3_activityRule)?.let {
            RxView.clicks(it)
                    .throttleFirst(200, TimeUnit.MILLISECONDS)
                    .subscribe {
                        // The rule text carries HTML line-break and bold tags and is passed to
                        // DialogUtils unchanged.
                        DialogUtils.showActivityRuleDialog(
                                requireActivity(),
                                "1. 组队活动是一个团体活动。<br>\n" +
                                        "2. 邀请更多的<b>新玩家</b>来壮大队伍，完成更多的组队任务。<br>\n" +
                                        "3. 队伍里每完成一个组队任务，都可以增加公共奖金池。<br>\n" +
                                        "4. 任务期间，完成任务系统自动将奖励加入公共奖金池里，无需手动领取。<br>\n" +
                                        "5. 只有邀请<b>新玩家</b>才可以加入队伍组队并完成任务，且可以无限邀请新用户。<br>\n" +
                                        "6. 多人组队任务需要<b>人数达到要求</b>，才会开始计算时长。<br>\n" +
                                        "7. <b>2024年2月9号晚上20点</b>开奖，组队的所有成员，按照奖金贡献比例，瓜分奖池里的所有奖金。<br>\n" +
                                        "8. 奖金均为特戒盒子币，活动一切解释权归特戒盒子官方所有。"
                        )
                    }
        }
        mView?.findViewById<TextView>(R.id.tv_springFragment3_inviteTeam)?.let {
            RxView.clicks(it).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe {
                // The invite URL is read from the activity's static field when the user taps, not
                // when the view is built, so a URL set later is still used. It is passed under the
                // key share_link.
                val intent = Intent(requireContext(), NewYearShareActivity::class.java)
                intent.putExtra("share_link", TheSpringFestivalActivity.mInviteUrl)
                startActivity(intent)
            }
        }
    }

    /**
     * Adapter for the my-tasks tab. It is created on the first visit to that tab and reused
     * afterwards, and its binder reads rows from myTaskData.
     */
    private var myTaskAdapter: BaseAdapterWithPosition<SpringFestival4MyTask.Data.ListData>? = null
    /**
     * Selected tab: 1 is team members, 2 is team tasks and 3 is my tasks. The tab clicks and
     * onResume set it; initView and onResume read it to decide which tab to load.
     */
    private var currentPage = 1

    @SuppressLint("SetTextI18n")
    private fun toChangeInfo(page: Int) {
        changeTitle(page)
        when (page) {
            1 -> {
                // 我的组队
                if (myTeamAdapter == null) {
                    // Each member row shows its 1-based position, the join date, the last four
                    // phone characters, an optional inviter and the total play minutes. i is the
                    // adapter position, so the third row reads 队友3.
                    myTeamAdapter = BaseAdapterWithPosition.Builder<SpringFestival4MyTeam.Data.Member>()
                            .setLayoutId(R.layout.item_spring_festival_three_my_team)
                            .setData(myTeamData)
                            .addBindView { itemView, itemData, i ->
                                itemView.findViewById<TextView>(R.id.tv_item_springFragmentThree_myTeam_date)
                                        .text = "队友${i + 1}: " + dataFormat(itemData.create_time)
                                // Takes the last four characters, so a phone string ending in 5678
                                // reads 尾号5678. The string must have at least four characters, or
                                // substring throws.
                                itemView.findViewById<TextView>(R.id.tv_item_springFragmentThree_myTeam_phone).text =
                                        "尾号" + itemData.user.phone.substring(
                                                itemData.user.phone.length - 4,
                                                itemData.user.phone.length
                                        )
                                // The inviter line is shown only when the server sent an inviter.
                                // Otherwise it is hidden, so a recycled row does not keep showing
                                // a previous member's inviter.
                                if (itemData.inviter != null) {
                                    itemView.findViewById<TextView>(R.id.tv_item_springFragmentThree_myTeam_come)
                                            .apply {
                                                visibility = View.VISIBLE
                                                text = "(受邀于尾号" + itemData.inviter.phone.substring(
                                                        itemData.inviter.phone.length - 4,
                                                        itemData.inviter.phone.length
                                                ) + ")"
                                            }
                                } else {
                                    itemView.findViewById<TextView>(R.id.tv_item_springFragmentThree_myTeam_come)
                                            .apply {
                                                visibility = View.GONE
                                            }
                                }

                                itemView.findViewById<TextView>(R.id.tv_item_springFragmentThree_myTeam_totalTime).text =
                                        "活动游戏时长: " + itemData.user.total_duration + "分钟"
                            }
                            .create()
                }
                // All three tabs share this RecyclerView. Every tab switch swaps in the cached
                // adapter and installs a new layout manager.
                mView?.findViewById<RecyclerView>(R.id.rv_springFragment3_item)?.apply {
                    adapter = myTeamAdapter
                    layoutManager = SafeLinearLayoutManager(requireContext())
                }
                getMyTeamInfo()
            }

            2 -> {
                // 组队任务
                if (teamTaskAdapter == null) {
                    teamTaskAdapter = BaseAdapterWithPosition.Builder<SpringFestival4TeamTask.Data.ListData>()
                            .setLayoutId(R.layout.item_spring_festival_three_team_task)
                            .setData(teamTaskData)
                            .addBindView { itemView, itemData, i ->
                                stopRowTicker(itemView.findViewById(R.id.tv_item_springFragmentThree_teamTask_time))
                                // The row with id 0 is the header that toSetTeamTaskInfo builds
                                // from invite_rewards. It shows the invite count and the pooled
                                // prize, and hides the button and game lines that a task row using
                                // this view earlier may have shown.
                                if (itemData.id == 0) {
                                    itemView.findViewById<TextView>(R.id.tv_item_springFragmentThree_teamTask_title).text =
                                            "任务: 邀请新用户加入组队并玩游戏30分钟以上"
                                    itemView.findViewById<TextView>(R.id.tv_item_springFragmentThree_teamTask_time).text =
                                            "任务过期时间: 活动期间长期有效"

                                    itemView.findViewById<TextView>(R.id.tv_item_springFragmentThree_teamTask_type).text =
                                            "当前完成数量: " + itemData.completed_qty + "人"
                                    // Prizes are divided by 10 for display, so a total_prize of
                                    // 250 reads as 25元. The per-task prize further down is scaled
                                    // the same way.
                                    itemView.findViewById<TextView>(R.id.tv_item_springFragmentThree_teamTask_content).text =
                                            "当前累计奖金: " + itemData.total_prize / 10 + "元"
                                    itemView.findViewById<TextView>(R.id.tv_item_springFragmentThree_teamTask_money).text =
                                            "+" + itemData.total_prize / 10 + "元"

                                    itemView.findViewById<TextView>(R.id.tv_item_springFragmentThree_teamTask_btn)
                                            .visibility =
                                            View.GONE
                                    itemView.findViewById<TextView>(R.id.tv_item_springFragmentThree_teamTask_game).visibility =
                                            View.GONE
                                } else {
                                    // Task rows keep their server id. It supplies the title
                                    // numeral here and is the task id sent to toGetTaskInfo. Only
                                    // ids 1 to 10 get a Chinese numeral.
                                    itemView.findViewById<TextView>(R.id.tv_item_springFragmentThree_teamTask_title).text =
                                            "任务" + number4Chinese(itemData.id) + ": " + itemData.title
                                    itemView.findViewById<TextView>(R.id.tv_item_springFragmentThree_teamTask_type).text =
                                            "当前任务人数: " + itemData.current_user_num + "/" + itemData.total_user_num
                                    // The red shortfall note appears only on accepted tasks
                                    // (status 1) that have fewer members than required, such as 2
                                    // of 3. Html.fromHtml renders its font tag in red.
                                    val text =
                                            if (itemData.status == 1 && itemData.current_user_num < itemData.total_user_num) {
                                                "<font color='#ff0000'>(人数不足, 不记时长)</font>"
                                            } else {
                                                ""
                                            }
                                    itemView.findViewById<TextView>(R.id.tv_item_springFragmentThree_teamTask_content).text =
                                            Html.fromHtml("当前任务进度: ${itemData.current_duration}/${itemData.total_duration}$text")
                                    itemView.findViewById<TextView>(R.id.tv_item_springFragmentThree_teamTask_money).text =
                                            "+" + itemData.prize / 10 + "元"

                                    // The game line appears only when the task has a named game,
                                    // and it is hidden otherwise so recycled rows drop a stale
                                    // game name.
                                    if (itemData.game?.name != null) {
                                        itemView.findViewById<TextView>(R.id.tv_item_springFragmentThree_teamTask_game)
                                                .apply {
                                                    visibility = View.VISIBLE
                                                    this.text =
                                                            "当前任务游戏: " + itemData.game?.name!!
                                                }
                                    } else {
                                        itemView.findViewById<TextView>(R.id.tv_item_springFragmentThree_teamTask_game).visibility =
                                                View.GONE
                                    }

                                    // Accepted tasks use the second background set for the row and
                                    // its info box, and every other status uses the first. Both
                                    // backgrounds are set on every bind, so a recycled row always
                                    // switches back.
                                    itemView.findViewById<LinearLayout>(R.id.tv_item_springFragmentThree_teamTask_root)
                                            .apply {
                                                if (itemData.status == 1) {
                                                    setBackgroundResource(R.drawable.bg_spring_festival_team_big2)
                                                } else {
                                                    setBackgroundResource(R.drawable.bg_spring_festival_team_big)
                                                }
                                            }

                                    itemView.findViewById<RelativeLayout>(R.id.tv_item_springFragmentThree_teamTask_info).apply {
                                        if (itemData.status == 1) {
                                            setBackgroundResource(R.drawable.bg_spring_festival_team_small2)
                                        } else {
                                            setBackgroundResource(R.drawable.bg_spring_festival_team_small)
                                        }
                                    }

                                    itemView.findViewById<TextView>(R.id.tv_item_springFragmentThree_teamTask_btn).apply {
                                        visibility = View.VISIBLE
                                        // Each status fully restyles the shared button: text,
                                        // paint flags, padding, size, gravity, background and
                                        // colour. Views are recycled between rows of different
                                        // status, so no style from an earlier bind may carry over.
                                        when (itemData.status) {
                                            0 -> {
                                                this.text = "接任务"
                                                // Assigning flags replaces every paint flag. This
                                                // removes any underline that a status 1 or 2 bind
                                                // set on this view.
                                                paint.flags = Paint.LINEAR_TEXT_FLAG
                                                // mDP is truncated before it is multiplied. At mDP
                                                // 3.0 the padding is 60 by 15 pixels; at about 2.78
                                                // it becomes 2, which gives 40 by 10.
                                                setPadding(
                                                        20 * mDP.toInt(),
                                                        mDP.toInt() * 5,
                                                        20 * mDP.toInt(),
                                                        mDP.toInt() * 5
                                                )
                                                // getDimension already returns pixels, so the size
                                                // is applied with the pixel unit and is not scaled a
                                                // second time.
                                                setTextSize(
                                                        TypedValue.COMPLEX_UNIT_PX,
                                                        this@TheSpringFestivalThreeFragment.resources.getDimension(
                                                                R.dimen.sp_12
                                                        )
                                                )
                                                gravity = Gravity.CENTER
                                                setBackgroundResource(R.drawable.bg_spring_festival_btn_red)
                                                setTextColor(Color.parseColor("#ffffff"))

                                                // RxView.clicks installs the view's click listener,
                                                // so a rebind replaces the earlier handler. A tap
                                                // therefore acts on the itemData of the latest bind,
                                                // which here leads to the task-info request.
                                                RxView.clicks(this)
                                                        .throttleFirst(
                                                                200,
                                                                TimeUnit.MILLISECONDS
                                                        )
                                                        .subscribe {
                                                            checkActivityIsOpen(object : CallBack {
                                                                override fun next() {
                                                                    toGetTaskInfo(itemData.id, itemData)
                                                                }
                                                            })
                                                        }
                                                // Writes the shared countdown text once at once and
                                                // then every second on the main thread. The
                                                // Disposable is kept in the view's tag for
                                                // stopRowTicker and in disposableList for disposal
                                                // in bulk.
                                                Observable.interval(0, 1, TimeUnit.SECONDS)
                                                        .subscribeOn(Schedulers.io())
                                                        .observeOn(AndroidSchedulers.mainThread())
                                                        .subscribe(
                                                                {
                                                                    LogUtils.d("_____________________")
                                                                    itemView.findViewById<TextView>(R.id.tv_item_springFragmentThree_teamTask_time).text =
                                                                            getCountDownMsg(
                                                                            )
                                                                }
                                                        ).apply {
                                                            itemView.findViewById<TextView>(R.id.tv_item_springFragmentThree_teamTask_time).tag = this
                                                            disposableList.add(this)
                                                        }
                                            }

                                            1 -> {
                                                // Undoes the status 0 styling: no padding, the
                                                // larger text size, no gravity, a transparent
                                                // background, black text and an underline, so the
                                                // button reads as a link.
                                                this.text = "已接, 开始游戏"
                                                paint.flags = Paint.UNDERLINE_TEXT_FLAG
                                                setPadding(0, 0, 0, 0)
                                                setTextSize(
                                                        TypedValue.COMPLEX_UNIT_PX,
                                                        this@TheSpringFestivalThreeFragment.resources.getDimension(
                                                                R.dimen.sp_16
                                                        )
                                                )
                                                gravity = Gravity.NO_GRAVITY
                                                setBackgroundResource(R.drawable.transparent)
                                                setTextColor(Color.parseColor("#000000"))

                                                RxView.clicks(this)
                                                        .throttleFirst(
                                                                200,
                                                                TimeUnit.MILLISECONDS
                                                        )
                                                        .subscribe {
                                                            checkActivityIsOpen(object : CallBack {
                                                                override fun next() {
                                                                    val intent = Intent(
                                                                            requireContext(),
                                                                            GameDetailActivity::class.java
                                                                    )
                                                                    // Opens the detail screen for the task's game. The
                                                                    // extra is a nullable Int, so a task without a game
                                                                    // passes null under game_id.
                                                                    intent.putExtra(
                                                                            "game_id",
                                                                            itemData.game?.id
                                                                    )
                                                                    startActivity(intent)
                                                                }
                                                            })
                                                        }

                                                // Accepted tasks also show the shared countdown. The
                                                // ticker is tracked in the same two places as the
                                                // status 0 ticker.
                                                Observable.interval(0, 1, TimeUnit.SECONDS)
                                                        .subscribeOn(Schedulers.io())
                                                        .observeOn(AndroidSchedulers.mainThread())
                                                        .subscribe {
                                                            itemView.findViewById<TextView>(R.id.tv_item_springFragmentThree_teamTask_time).text =
                                                                    getCountDownMsg(
                                                                    )
                                                        }.apply {
                                                            itemView.findViewById<TextView>(R.id.tv_item_springFragmentThree_teamTask_time).tag = this
                                                            disposableList.add(this)
                                                        }
                                            }

                                            2 -> {
                                                this.text = "已完成, 开始游戏"
                                                paint.flags = Paint.UNDERLINE_TEXT_FLAG
                                                setPadding(0, 0, 0, 0)
                                                setTextSize(
                                                        TypedValue.COMPLEX_UNIT_PX,
                                                        this@TheSpringFestivalThreeFragment.resources.getDimension(
                                                                R.dimen.sp_16
                                                        )
                                                )
                                                gravity = Gravity.NO_GRAVITY
                                                setBackgroundResource(R.drawable.transparent)
                                                setTextColor(Color.parseColor("#000000"))

                                                RxView.clicks(this)
                                                        .throttleFirst(
                                                                200,
                                                                TimeUnit.MILLISECONDS
                                                        )
                                                        .subscribe {
                                                            checkActivityIsOpen(object : CallBack {
                                                                override fun next() {
                                                                    val intent = Intent(
                                                                            requireContext(),
                                                                            GameDetailActivity::class.java
                                                                    )
                                                                    intent.putExtra(
                                                                            "game_id",
                                                                            itemData.game?.id
                                                                    )
                                                                    startActivity(intent)
                                                                }
                                                            })
                                                        }
                                                // Completed tasks show fixed text and start no
                                                // ticker. stopRowTicker has already cancelled any
                                                // ticker left from this view's previous bind.
                                                itemView.findViewById<TextView>(R.id.tv_item_springFragmentThree_teamTask_time).text =
                                                        "任务过期时间: 任务已完成"
                                            }
                                        }
                                    }
                                }
                            }
                            .create()
                }
                mView?.findViewById<RecyclerView>(R.id.rv_springFragment3_item)?.apply {
                    // Keeps up to ten off-screen rows bound, so they are reused as they are when
                    // scrolled back instead of being rebound.
                    setItemViewCacheSize(10)
                    adapter = teamTaskAdapter
                    layoutManager = SafeLinearLayoutManager(requireContext())
                    (itemAnimator as SimpleItemAnimator).apply {
                        // With change animations off, notifyDataSetChanged and notifyItemChanged
                        // update rows in place instead of cross-fading two copies. The cast above
                        // assumes the list still uses an animator derived from SimpleItemAnimator.
                        supportsChangeAnimations = false
                        changeDuration = 0
                    }
                }
                // Requests the team tasks every time the tab is shown, including each later
                // resume.
                getTeamTaskInfo()
            }

            3 -> {
                // 我的任务
                if (myTaskAdapter == null) {
                    myTaskAdapter = BaseAdapterWithPosition.Builder<SpringFestival4MyTask.Data.ListData>()
                            .setLayoutId(R.layout.item_spring_festival_three_my_task)
                            .setData(myTaskData)
                            .addBindView { itemView, itemData, i ->
                                stopRowTicker(itemView.findViewById(R.id.tv_item_springFragmentThree_myTask_time))
                                // The header row comes from toSetMyTaskInfo. Besides the invite
                                // totals, it hides the button and the inner members list, which
                                // only task rows use.
                                if (itemData.id == 0) {
                                    itemView.findViewById<TextView>(R.id.tv_item_springFragmentThree_myTask_title).text =
                                            "任务: 邀请新用户加入组队并玩游戏30分钟以上"
                                    itemView.findViewById<TextView>(R.id.tv_item_springFragmentThree_myTask_time).text =
                                            "任务过期时间: 活动期间长期有效"

                                    itemView.findViewById<TextView>(R.id.tv_item_springFragmentThree_myTask_game).visibility =
                                            View.GONE
                                    itemView.findViewById<TextView>(R.id.tv_item_springFragmentThree_myTask_type).text =
                                            "当前完成数量: " + itemData.completed_qty + "人"
                                    itemView.findViewById<TextView>(R.id.tv_item_springFragmentThree_myTask_content).text =
                                            "当前累计奖金: " + itemData.total_prize / 10 + "元"
                                    itemView.findViewById<TextView>(R.id.tv_item_springFragmentThree_myTask_money).text =
                                            "+" + itemData.total_prize / 10 + "元"

                                    itemView.findViewById<TextView>(R.id.tv_item_springFragmentThree_myTask_btn).visibility =
                                            View.GONE

                                    itemView.findViewById<RecyclerView>(R.id.rv_item_springFragmentThree_myTask_persons).visibility =
                                            View.GONE
                                } else {
                                    itemView.findViewById<TextView>(R.id.tv_item_springFragmentThree_myTask_btn).apply {
                                        visibility = View.VISIBLE
                                        // 显示全部按钮
                                        paint.flags = Paint.UNDERLINE_TEXT_FLAG
                                        RxView.clicks(this)
                                                .throttleFirst(200, TimeUnit.MILLISECONDS)
                                                .subscribe {
                                                    // The show/hide state lives on the data object, so
                                                    // it survives rebinds and recycling until
                                                    // toSetMyTaskInfo replaces the list.
                                                    // notifyItemChanged rebinds only this row, which
                                                    // updates the label and the members list's
                                                    // visibility.
                                                    itemData.isShowUsers = !itemData.isShowUsers
                                                    myTaskAdapter?.notifyItemChanged(i, null)
                                                }
                                        text = if (itemData.isShowUsers) {
                                            "隐藏明细"
                                        } else {
                                            "显示明细"
                                        }
                                    }

                                    // Unlike the team tab, the numeral here comes from task_id,
                                    // because toSetMyTaskInfo overwrites id with the row's 1-based
                                    // position.
                                    itemView.findViewById<TextView>(R.id.tv_item_springFragmentThree_myTask_title).text =
                                            "任务" + number4Chinese(itemData.task_id) + ": " + itemData.title
                                    // A remaining_time of 0 means expired. Otherwise a task whose
                                    // members and duration have both reached their totals, such as
                                    // 3/3 and 30/30, shows as completed. Anything else, such as
                                    // 2/3 members, gets a ticker.
                                    if (itemData.remaining_time == 0L) {
                                        itemView.findViewById<TextView>(R.id.tv_item_springFragmentThree_myTask_time).text =
                                                "任务过期时间: 任务已过期"
                                    } else {
                                        if (itemData.current_user_num >= itemData.total_user_num && itemData.current_duration >= itemData.total_duration) {
                                            itemView.findViewById<TextView>(R.id.tv_item_springFragmentThree_myTask_time).text =
                                                    "任务过期时间: 任务已完成"
                                        } else {
                                            // interval(1, SECONDS) first fires after one second,
                                            // so for that second the time text keeps what it
                                            // already held. The team tab's tickers fire at once
                                            // instead.
                                            Observable.interval(1, TimeUnit.SECONDS)
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(
                                                            {
                                                                itemView.findViewById<TextView>(R.id.tv_item_springFragmentThree_myTask_time).text =
                                                                        getCountDownMsg(
                                                                        )
                                                            }
                                                    ).apply {
                                                        itemView.findViewById<TextView>(R.id.tv_item_springFragmentThree_myTask_time).tag = this
                                                        disposableList.add(this)
                                                    }
                                        }
                                    }
                                    itemView.findViewById<TextView>(R.id.tv_item_springFragmentThree_myTask_game).apply {
                                        // The text is set even when there is no game name, but the
                                        // view is then hidden, so it is never seen.
                                        visibility = if (itemData.game?.name != null) View.VISIBLE else View.GONE
                                        text = "当前任务游戏: " + itemData.game?.name
                                    }
                                    itemView.findViewById<TextView>(R.id.tv_item_springFragmentThree_myTask_type).text =
                                            "当前任务人数: " + itemData.current_user_num + "/" + itemData.total_user_num
                                    // Here the shortfall note depends only on the member count,
                                    // not on the task status.
                                    val text =
                                            if (itemData.current_user_num < itemData.total_user_num) {
                                                "<font color='#ff0000'>(人数不足, 不记时长)</font>"
                                            } else {
                                                ""
                                            }

                                    itemView.findViewById<TextView>(R.id.tv_item_springFragmentThree_myTask_content).text =
                                            Html.fromHtml("当前任务进度: ${itemData.current_duration}/${itemData.total_duration}$text")
                                    itemView.findViewById<TextView>(R.id.tv_item_springFragmentThree_myTask_money).text =
                                            "+" + itemData.prize / 10 + "元"
                                    itemView.findViewById<RecyclerView>(R.id.rv_item_springFragmentThree_myTask_persons)
                                            .apply {
                                                // A new inner adapter is built on every bind from
                                                // itemData.users. Because of the !!, users must be
                                                // non-null for every non-header row. The list's
                                                // visibility follows isShowUsers.
                                                adapter =
                                                        BaseAdapterWithPosition.Builder<SpringFestival4MyTask.Data.ListData.User>()
                                                                .setLayoutId(R.layout.item_spring_festival_three_my_task_persons)
                                                                .setData(itemData.users!!)
                                                                .addBindView(ChangeInfoAdapterItemBinder)
                                                                .create()
                                                layoutManager = SafeLinearLayoutManager(requireContext())
                                                visibility = if (itemData.isShowUsers) {
                                                    View.VISIBLE
                                                } else {
                                                    View.GONE
                                                }
                                            }

                                    RxView.clicks(itemView.rootView)
                                            .throttleFirst(200, TimeUnit.MILLISECONDS)
                                            .subscribe {
                                                val intent = Intent(
                                                        requireContext(),
                                                        GameDetailActivity::class.java
                                                )
                                                intent.putExtra("game_id", itemData.game?.id)
                                                startActivity(intent)
                                            }
                                }
                            }
                            .create()
                }
                mView?.findViewById<RecyclerView>(R.id.rv_springFragment3_item)?.apply {
                    setItemViewCacheSize(10)
                    adapter = myTaskAdapter
                    layoutManager = SafeLinearLayoutManager(requireContext())
                    (itemAnimator as SimpleItemAnimator).apply {
                        supportsChangeAnimations = false
                        changeDuration = 0
                    }
                }
                getMyTaskInfo()
            }
        }
    }

    /**
     * Adapter for the team-members tab, built on that tab's first visit. Its rows come from
     * myTeamData, which toSetMyTeamInfo refills.
     */
    private var myTeamAdapter: BaseAdapterWithPosition<SpringFestival4MyTeam.Data.Member>? = null
    private val myTeamData = mutableListOf<SpringFestival4MyTeam.Data.Member>()

    private var teamTaskAdapter: BaseAdapterWithPosition<SpringFestival4TeamTask.Data.ListData>? =
            null
    /**
     * Team-task rows in display order: the header with id 0 first, then accepted, not yet accepted
     * and completed tasks. Only toSetTeamTaskInfo rewrites this list.
     */
    private val teamTaskData = mutableListOf<SpringFestival4TeamTask.Data.ListData>()

    /**
     * My-task rows: the header with id 0, then the server's tasks renumbered from 1. Only
     * toSetMyTaskInfo rewrites this list.
     */
    private val myTaskData = mutableListOf<SpringFestival4MyTask.Data.ListData>()

    private fun dataFormat(long: Long): String {
        val simpleFormat = SimpleDateFormat("yyyy-MM-dd")
        // Treats the input as seconds since the epoch and multiplies it by 1000 for Date. The
        // result is formatted as year-month-day in the device's default locale and time zone.
        val date = Date(long * 1000)
        return simpleFormat.format(date)
    }

    @SuppressLint("SetTextI18n")
    private fun changeTitle(page: Int) {
        // First resets all three tabs to the unselected colour and background, then highlights
        // only the tab for page. A page outside 1 to 3 would leave all three unselected.
        mView?.findViewById<TextView>(R.id.tv_springFragment3_myTeam)
                ?.setTextColor(
                        Color.parseColor(
                                "#FFFFFF"
                        )
                )
        mView?.findViewById<TextView>(R.id.tv_springFragment3_myTeam)
                ?.setBackgroundResource(R.mipmap.bg_spring_festival_team_title_unselect)
        mView?.findViewById<TextView>(R.id.tv_springFragment3_teamTask)
                ?.setTextColor(
                        Color.parseColor(
                                "#FFFFFF"
                        )
                )
        mView?.findViewById<TextView>(R.id.tv_springFragment3_teamTask)
                ?.setBackgroundResource(R.mipmap.bg_spring_festival_team_title_unselect)
        mView?.findViewById<TextView>(R.id.tv_springFragment3_myTask)
                ?.setTextColor(
                        Color.parseColor(
                                "#FFFFFF"
                        )
                )
        mView?.findViewById<TextView>(R.id.tv_springFragment3_myTask)
                ?.setBackgroundResource(R.mipmap.bg_spring_festival_team_title_unselect)

        when (page) {
            1 -> {
                mView?.findViewById<TextView>(R.id.tv_springFragment3_myTeam)
                        ?.setTextColor(Color.parseColor("#FDF0C6"))
                mView?.findViewById<TextView>(R.id.tv_springFragment3_myTeam)
                        ?.setBackgroundResource(R.mipmap.bg_spring_festival_team_title_selected)
            }

            2 -> {
                mView?.findViewById<TextView>(R.id.tv_springFragment3_teamTask)
                        ?.setTextColor(Color.parseColor("#FDF0C6"))
                mView?.findViewById<TextView>(R.id.tv_springFragment3_teamTask)
                        ?.setBackgroundResource(R.mipmap.bg_spring_festival_team_title_selected)
            }

            3 -> {
                mView?.findViewById<TextView>(R.id.tv_springFragment3_myTask)
                        ?.setTextColor(Color.parseColor("#FDF0C6"))
                mView?.findViewById<TextView>(R.id.tv_springFragment3_myTask)
                        ?.setBackgroundResource(R.mipmap.bg_spring_festival_team_title_selected)
            }
        }

    }

    /**
     * Kept so onDestroy can cancel a request still in flight, since its callback calls
     * requireContext and would throw on a detached fragment.
     */
    private var myTaskObservable: Disposable? = null

    private fun getMyTaskInfo() {
        // Shows the loading dialog before the request. The success and error paths both dismiss
        // it, and the success path does so before it checks the response code.
        DialogUtils.showBeautifulDialog(requireContext())
        myTaskObservable = RetrofitUtils.builder()
                .myTask()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { data ->
                            LogUtils.d("${this.javaClass.simpleName}=success==>${Gson().toJson(data)}")
                            DialogUtils.dismissLoading()
                            if (data != null) {
                                // Every request here handles its response the same way. Code 1 is
                                // success. Code -1 shows the message and sends the user to the
                                // splash screen through ActivityManager. Any other code only shows
                                // the message, and a null body shows the network-failure string.
                                when (data.code) {
                                    1 -> {
                                        if (data.data != null) {
                                            toSetMyTaskInfo(data.data)
                                            // An empty list still leaves the header row in place.
                                            // In that case the countdown is neither restarted nor
                                            // stopped.
                                            if (data.data.list.isEmpty()) return@subscribe
                                            // The shared countdown starts from the first server
                                            // entry's remaining_time, and only when that value is
                                            // non-zero.
                                            if (data.data.list[0]?.remaining_time != 0L) {
                                                residueTime = data.data.list[0]?.remaining_time ?: 0
                                                toCountDown()
                                            }
                                        }
                                    }

                                    -1 -> {
                                        ToastUtils.show(data.msg)
                                        ActivityManager.toSplashActivity(requireActivity())
                                    }

                                    else -> {
                                        ToastUtils.show(data.msg)
                                    }
                                }
                            } else {
                                ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                            }
                        }, { throwable ->
                    DialogUtils.dismissLoading()
                    LogUtils.d("${this.javaClass.simpleName}=fail=>${throwable?.message}")
                    ToastUtils.show(HttpExceptionUtils.getExceptionMsg(requireContext(), throwable))
                }
                )
    }

    /**
     * Rebuilds myTaskData as a header row followed by the server's tasks, then notifies the
     * adapter. The rebind happens in a later layout pass, so it sees the finished list.
     */
    private fun toSetMyTaskInfo(data: SpringFestival4MyTask.Data) {
        DialogUtils.dismissLoading()
        myTaskData.clear()
        // Every numeric slot is 0, so the header's id is 0, which the binder uses to choose the
        // header layout. The two invite_rewards values fill their positional slots, and the users
        // and game slots are null, which the header branch never reads.
        myTaskData.add(
                SpringFestival4MyTask.Data.ListData(
                        0,
                        0,
                        0,
                        0,
                        0,
                        "",
                        0,
                        0,
                        0,
                        data.invite_rewards.completed_qty,
                        data.invite_rewards.total_prize,
                        null,
                        null
                )
        )
        if (data.list.isNotEmpty()) {
            // Renumbers the rows by position, so three tasks get ids 1, 2 and 3 after the header's
            // 0. This keeps 0 unique to the header no matter what ids the server sent.
            for (i in 1..data.list.size) {
                val itemData = data.list[i - 1]
                itemData.id = i
                myTaskData.add(itemData)
            }
        }
        myTaskAdapter?.notifyDataSetChanged()
    }

    private var taskListObservable: Disposable? = null

    private fun getTeamTaskInfo() {
        DialogUtils.showBeautifulDialog(requireContext())
        // Loads the team tasks. The request is started here, from toChangeInfo and from
        // toSelectGame after a task is accepted.
        taskListObservable = RetrofitUtils.builder()
                .taskList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { data ->
                            LogUtils.d("${this.javaClass.simpleName}=success==>${Gson().toJson(data)}")
                            DialogUtils.dismissLoading()
                            if (data != null) {
                                when (data.code) {
                                    1 -> {
                                        if (data.data != null) {
                                            toSetTeamTaskInfo(data.data)
                                            // The countdown comes from the server's first entry,
                                            // which is read straight from the response and not
                                            // from the reordered teamTaskData. getOrNull makes an
                                            // empty list count as 0. With no time left, the
                                            // tickers from the previous binding are disposed
                                            // instead of restarting the counter.
                                            if ((data.data.list.getOrNull(0)?.remaining_time ?: 0L) != 0L) {
                                                residueTime = data.data.list[0]?.remaining_time ?: 0
                                                toCountDown()
                                            } else {
                                                if (disposableList.isNotEmpty()) {
                                                    disposableList.forEach {
                                                        it.dispose()
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    -1 -> {
                                        ToastUtils.show(data.msg)
                                        ActivityManager.toSplashActivity(requireActivity())
                                    }

                                    else -> {
                                        ToastUtils.show(data.msg)
                                    }
                                }
                            } else {
                                ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                            }
                        }, { throwable ->
                    DialogUtils.dismissLoading()
                    LogUtils.d("${this.javaClass.simpleName}=fail=>${throwable?.message}")
                    ToastUtils.show(HttpExceptionUtils.getExceptionMsg(requireContext(), throwable))
                }
                )
    }

    /**
     * The four request Disposables below are kept only so onDestroy can cancel them.
     */
    private var residueTimeObservable: Disposable? = null
    private var memberListObservable: Disposable? = null
    private var receiveTaskObservable: Disposable? = null
    /**
     * Seconds left, shared by every row. toCountDown counts it down, and getCountDownMsg turns it
     * into milliseconds for display.
     */
    private var residueTime = 0L // 当前的任务剩余时间

    @SuppressLint("SetTextI18n")
    private fun toCountDown() {
        // Disposes every row ticker from the previous binding and empties the list. The rebind
        // requested by notifyDataSetChanged runs in a later layout pass, so the tickers it creates
        // are not caught by this clearing.
        if (disposableList.isNotEmpty()) {
            disposableList.forEach {
                it.dispose()
            }
            disposableList.clear()
        }

        residueTimeObservable?.dispose()
        residueTimeObservable = null
        // Decrements once at once and then every second, and disposes itself on reaching 0.
        // Starting from 3, it reads 2 at once, 1 after one second and 0 after two, then stops. The
        // counter never goes below 0.
        residueTimeObservable =
                Observable.interval(0, 1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            residueTime--
                            if (residueTime <= 0) {
                                residueTimeObservable?.dispose()
                            }
                        }
    }

    private fun getCountDownMsg(): String {
        // Every row shows this same shared value, not a time of its own. Only exactly 0 reads as
        // expired, and toCountDown guarantees the counter stops there.
        return if (residueTime == 0L) {
            "任务过期时间: 任务已过期"
        } else {
            "任务过期时间: ${getRealResidueTime(residueTime * 1000)}"
        }
    }

    /**
     * Every live row ticker, so toCountDown, onPause, onDestroy and the two tab responses can
     * dispose them together. stopRowTicker removes tickers one at a time.
     */
    private val disposableList = mutableListOf<Disposable>()

    /**
     * The time view's tag holds the ticker from that view's last bind. Disposing it and clearing
     * the tag stops a recycled row from being updated by the ticker of the row it used to show.
     */
    private fun stopRowTicker(timeView: TextView) {
        (timeView.tag as? Disposable)?.let {
            it.dispose()
            disposableList.remove(it)
        }
        timeView.tag = null
    }

    @SuppressLint("SetTextI18n")
    private fun toSetTeamTaskInfo(data: SpringFestival4TeamTask.Data) {
        DialogUtils.dismissLoading()
        teamTaskData.clear()
        // The header is a copy of the first task with id 0 and the invite_rewards values, and the
        // header branch reads only those values. With an empty list no header is added, so the
        // invite totals are not shown.
        if (data.list.isNotEmpty()) teamTaskData.add(
                data.list[0].copy(
                        id = 0,
                        completed_qty = data.invite_rewards.completed_qty,
                        total_prize = data.invite_rewards.total_prize
                )
        )
        // Groups by status while keeping the server's order inside each group. Statuses 0, 2, 1
        // become header, 1, 0, 2. Any status other than 0 or 1 counts as completed.
        val tempList1 = mutableListOf<SpringFestival4TeamTask.Data.ListData>() // 已接
        val tempList2 = mutableListOf<SpringFestival4TeamTask.Data.ListData>() // 未接
        val tempList3 = mutableListOf<SpringFestival4TeamTask.Data.ListData>() // 已完成
        if (data.list.isNotEmpty()) {
            data.list.forEach {
                when (it.status) {
                    1 -> {
                        // 已接
                        tempList1.add(it)
                    }

                    0 -> {
                        // 未接
                        tempList2.add(it)
                    }

                    else -> {
                        // 已完成
                        tempList3.add(it)
                    }
                }
            }
        }
        teamTaskData.addAll(tempList1)
        teamTaskData.addAll(tempList2)
        teamTaskData.addAll(tempList3)

        // Scrolls back to the first row, because a reload can reorder tasks beneath the user's
        // current scroll position.
        mView?.findViewById<RecyclerView>(R.id.rv_springFragment3_item)?.scrollToPosition(0)
        teamTaskAdapter?.notifyDataSetChanged()
    }

    private fun getRealResidueTime(resultResidueTime: Long): String {
        // Takes milliseconds and returns hours, minutes and seconds. 3725 seconds is 3,725,000 ms:
        // 1 hour, 125,000 ms left over, which is 2 minutes and 5 seconds, so it shows 01:02:05.
        // Hours are not wrapped at 24, so 90,000 seconds shows 25:00:00.
        val hours = resultResidueTime / (1000 * 60 * 60)
        val minutes = resultResidueTime % (1000 * 60 * 60) / (1000 * 60)
        val secondes = resultResidueTime % (1000 * 60) / (1000)

        return String.format("%02d:%02d:%02d", hours, minutes, secondes)
    }

    private fun getNextDayMidnightTimestamp(): Long {
        val calendar = Calendar.getInstance()

        // 获取下一天的日期
        calendar.add(Calendar.DAY_OF_YEAR, 1)

        // 设置时间为0:00
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        // 返回时间戳
        return calendar.timeInMillis
    }

    private fun getMyTeamInfo() {
        // Loads the members of the user's team. A success without data shows a no-team toast and
        // leaves the list as it was.
        DialogUtils.showBeautifulDialog(requireContext())
        memberListObservable = RetrofitUtils.builder()
                .memberList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { data ->
                            LogUtils.d("${this.javaClass.simpleName}=success==>${Gson().toJson(data)}")
                            DialogUtils.dismissLoading()
                            if (data != null) {
                                when (data.code) {
                                    1 -> {
                                        if (data.data != null) {
                                            toSetMyTeamInfo(data.data.members)
                                        } else {
                                            ToastUtils.show("暂无组队信息")
                                        }
                                        // The members tab starts no tickers, so any left from a
                                        // task tab are disposed here after a successful response.
                                        if (disposableList.isNotEmpty()) {
                                            disposableList.forEach {
                                                it.dispose()
                                            }
                                        }
                                    }

                                    -1 -> {
                                        ToastUtils.show(data.msg)
                                        ActivityManager.toSplashActivity(requireActivity())
                                    }

                                    else -> {
                                        ToastUtils.show(data.msg)
                                    }
                                }
                            } else {
                                ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                            }
                        }, { throwable ->
                    DialogUtils.dismissLoading()
                    LogUtils.d("${this.javaClass.simpleName}=fail=>${throwable?.message}")
                    ToastUtils.show(HttpExceptionUtils.getExceptionMsg(requireContext(), throwable))
                }
                )
    }

    /**
     * Replaces the member rows with the server's list in the order given and notifies the adapter.
     */
    private fun toSetMyTeamInfo(members: List<SpringFestival4MyTeam.Data.Member>) {
        DialogUtils.dismissLoading()
        myTeamData.clear()
        myTeamData.addAll(members)
        myTeamAdapter?.notifyDataSetChanged()
    }

    override fun onDestroy() {
        // Cancels every kept request and the countdown. Their callbacks call requireContext or
        // requireActivity, which throw once the fragment is detached. Row tickers are disposed
        // too.
        super.onDestroy()
        residueTimeObservable?.dispose()
        residueTimeObservable = null

        memberListObservable?.dispose()
        memberListObservable = null

        taskListObservable?.dispose()
        taskListObservable = null

        receiveTaskObservable?.dispose()
        receiveTaskObservable = null

        myTaskObservable?.dispose()
        myTaskObservable = null

        taskInfoObservable?.dispose()
        taskInfoObservable = null

        if (disposableList.isNotEmpty()) {
            disposableList.forEach {
                it.dispose()
            }
        }
    }

    /**
     * With a game already chosen, the dialog shows server progress as current/total and names the
     * game, and confirms through toSelectGame with the list item's game id. Otherwise it shows only
     * the totals from the list item, and confirming lets the user pick the game (CopyHomeActivity).
     */
    internal fun toGetTaskInfo(taskId: Int, itemData: SpringFestival4TeamTask.Data.ListData) {
        taskInfoObservable = RetrofitUtils.builder()
                .taskInfo(taskId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { data ->
                            LogUtils.d("${this.javaClass.simpleName}=success==>${Gson().toJson(data)}")
                            DialogUtils.dismissLoading()
                            if (data != null) {
                                when (data.code) {
                                    1 -> {
                                        // A success code with no data counts as an event error: it
                                        // only shows a toast and opens no dialog.
                                        if (data.data == null) {
                                            ToastUtils.show("活动异常, 请稍后再试! ")
                                            return@subscribe
                                        }
                                        if (data.data.game != null) {
                                            DialogUtils.showTeamActivityDialog(
                                                requireActivity(),
                                                "${data.data.current_user_num}/${data.data.total_user_num}",
                                                "${data.data.current_duration}/${data.data.total_duration}",
                                                object : DialogUtils.OnDialogListener {
                                                    override fun next() {
                                                        toSelectGame(itemData.id, itemData.game?.id)
                                                    }
                                                },
                                                "当前已选择游戏: ${data.data.game.name}"
                                            )
                                        } else {
                                            DialogUtils.showTeamActivityDialog(
                                                requireActivity(),
                                                "${itemData.total_user_num}",
                                                "${itemData.total_duration}",
                                                ToGetTaskCopyHomeDialogListener(this, itemData)
                                            )
                                        }
                                    }

                                    -1 -> {
                                        ToastUtils.show(data.msg)
                                        ActivityManager.toSplashActivity(requireActivity())
                                    }

                                    else -> {
                                        ToastUtils.show(data.msg)
                                    }
                                }
                            } else {
                                ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                            }
                        }, { throwable ->
                    DialogUtils.dismissLoading()
                    LogUtils.d("${this.javaClass.simpleName}=fail=>${throwable?.message}")
                    ToastUtils.show(HttpExceptionUtils.getExceptionMsg(requireContext(), throwable))
                }
                )
    }

    private var taskInfoObservable: Disposable? = null

    /**
     * Maps 1 to 10 to Chinese numerals for task titles. Any other number, including the header's 0
     * or 11 and above, gives no numeral.
     */
    private fun number4Chinese(number: Int): String {
        return when (number) {
            1 -> {
                "一"
            }

            2 -> {
                "二"
            }

            3 -> {
                "三"
            }

            4 -> {
                "四"
            }

            5 -> {
                "五"
            }

            6 -> {
                "六"
            }

            7 -> {
                "七"
            }

            8 -> {
                "八"
            }

            9 -> {
                "九"
            }

            10 -> {
                "十"
            }

            else -> {
                ""
            }
        }
    }

    /**
     * Accepts the task with the given game id, which may be null. On success it reloads the team
     * tasks, which reorders the list and restarts the countdown from the new response.
     */
    internal fun toSelectGame(taskId: Int, gameId: Int?) {
        DialogUtils.showBeautifulDialog(requireContext())
        receiveTaskObservable = RetrofitUtils.builder()
                .receiveTask(taskId, gameId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { data ->
                            LogUtils.d("${this.javaClass.simpleName}=success==>${Gson().toJson(data)}")
                            DialogUtils.dismissLoading()
                            if (data != null) {
                                when (data.code) {
                                    1 -> {
                                        // Reloading rather than patching the row lets the accepted
                                        // task move into the accepted group at the top with its
                                        // new status.
                                        getTeamTaskInfo()
                                    }

                                    -1 -> {
                                        ToastUtils.show(data.msg)
                                        ActivityManager.toSplashActivity(requireActivity())
                                    }

                                    else -> {
                                        ToastUtils.show(data.msg)
                                    }
                                }
                            } else {
                                ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                            }
                        }, { throwable ->
                    DialogUtils.dismissLoading()
                    LogUtils.d("${this.javaClass.simpleName}=fail=>${throwable?.message}")
                    ToastUtils.show(HttpExceptionUtils.getExceptionMsg(requireContext(), throwable))
                }
                )
    }
}

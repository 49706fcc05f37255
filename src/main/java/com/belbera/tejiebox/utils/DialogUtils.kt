/*
 * Builds view-bound BaseDialog instances for the festival screens and keeps two pieces of state
 * shared by every caller: the one loading dialog and the one pending lottery request. The lottery
 * flow runs in this order: the open button shows the loading dialog, subscribes to the lottery
 * call on the io scheduler, then on the main thread dismisses the loading dialog and either shows
 * the drawn share, shows a toast, or logs out. Prize values are integers divided by 10, so any
 * remainder is dropped.
 */
package com.belbera.tejiebox.utils

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.core.text.HtmlCompat
import com.belbera.tejiebox.R
import com.belbera.tejiebox.base.BaseDialog
import com.belbera.tejiebox.databinding.DialogBeautifulBinding
import com.belbera.tejiebox.databinding.LayoutDialogSpringFestivalActivityCompletedBinding
import com.belbera.tejiebox.databinding.LayoutDialogSpringFestivalActivityRuleBinding
import com.belbera.tejiebox.databinding.LayoutDialogSpringFestivalCarveUpBinding
import com.belbera.tejiebox.databinding.LayoutDialogSpringFestivalLotteryBinding
import com.belbera.tejiebox.http.RetrofitUtils
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Dialogs of the spring-festival and copy-home screens. Prizes are stored in tenths and shown
 * divided by 10, as the screens show them.
 */
object DialogUtils {

    /**
     * A single callback that the caller implements for the dialog's confirm action.
     */
    interface OnDialogListener {
        fun next()
    }

    /**
     * Holds at most one loading dialog. The release callback clears it, and so does
     * dismissLoading.
     */
    private var mLoadingDialog: BaseDialog<DialogBeautifulBinding>? = null
    /**
     * Holds only the newest lottery request. Each new tap disposes the previous one first.
     */
    private var lotteryObservable: Disposable? = null

    /**
     * The loading dialog of these screens. context must be an activity (a fragment passes its
     * host's); one dialog at a time.
     */
    fun showBeautifulDialog(context: Context) {
        // Any context that is not an activity is ignored, and no dialog is shown.
        val activity = context as? Activity ?: return
        val current = mLoadingDialog
        // A loading dialog already showing on this activity is reused. One belonging to another
        // activity is dismissed and replaced.
        if (current != null && current.isShowing && current.belongsTo(activity)) return
        current?.dismiss()
        val dialog = BaseDialog<DialogBeautifulBinding>(activity, R.style.new_circle_progress)
        dialog.setContentView(LoadingDialogInflaterB)
        dialog.setCanceledOnTouchOutside(false)
        mLoadingDialog = dialog
        // The identity check stops an older dialog's release from clearing the reference to a
        // newer dialog that replaced it.
        dialog.addReleaseCallback {
            if (mLoadingDialog === dialog) mLoadingDialog = null
        }
        dialog.show()
    }

    fun dismissLoading() {
        // Clears the field right away, so the next showBeautifulDialog always builds a new dialog.
        mLoadingDialog?.dismiss()
        mLoadingDialog = null
    }

    /**
     * The team prize pool: receivedPrize null shows the pool and the open button, which draws the
     * user's share; otherwise the share already drawn.
     */
    fun showLotteryDialog(activity: Activity, totalPrize: Int, receivedPrize: Int?) {
        val dialog =
            BaseDialog<LayoutDialogSpringFestivalLotteryBinding>(activity, R.style.new_circle_progress)
        dialog.setContentView { LayoutDialogSpringFestivalLotteryBinding.inflate(it) }
        val binding = dialog.binding
        // Hides the before layout and shows the result. A prize of 125 displays as "12".
        fun showOver(prize: Int) {
            binding.rlDialogSpringFestivalLotteryBefore.visibility = View.GONE
            binding.rlSpringFestivalLotteryOverMoney.visibility = View.VISIBLE
            binding.tvDialogSpringFestivalOverMoney.text = (prize / 10).toString()
        }
        // The pool total is filled in whichever layout shows first.
        binding.tvDialogSpringFestivalBeforeMoney.text = (totalPrize / 10).toString()
        if (receivedPrize != null) {
            showOver(receivedPrize)
        } else {
            binding.rlDialogSpringFestivalLotteryBefore.visibility = View.VISIBLE
            binding.rlSpringFestivalLotteryOverMoney.visibility = View.GONE
        }
        binding.ivSpringFestivalLotteryOpen.setOnClickListener {
            ClickButtonSoundUtils.playClickSound()
            showBeautifulDialog(activity)
            // A quick second tap cancels the first request, so only one reply updates the dialog.
            lotteryObservable?.dispose()
            lotteryObservable = RetrofitUtils.builder().springFestivalLottery()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    LogUtils.d("${javaClass.simpleName}=success=>${Gson().toJson(it)}")
                    dismissLoading()
                    // Code 1 with data shows the share. Code 1 without data shows the
                    // network-failure toast. Code -1 shows the message, then clears the session
                    // and restarts. Any other code only shows the message.
                    when (it.code) {
                        1 -> it.data?.let { data -> showOver(data.prize) }
                            ?: ToastUtils.show(activity.getString(R.string.network_fail_to_responseDate))
                        -1 -> {
                            ToastUtils.show(it.msg)
                            // Clears the stored session, restarts from the launcher and finishes
                            // every tracked activity, including this dialog's host.
                            ActivityManager.toSplashActivity(activity)
                        }
                        else -> ToastUtils.show(it.msg)
                    }
                }, {
                    dismissLoading()
                    LogUtils.d("${javaClass.simpleName}=fail=>${it.message}")
                    ToastUtils.show(HttpExceptionUtils.getExceptionMsg(activity, it))
                })
        }
        binding.tvDialogSpringFestivalLotteryOver.setOnClickListener {
            ClickButtonSoundUtils.playClickSound()
            dialog.dismiss()
        }
        // Closing the dialog cancels a pending request, so no reply reaches views of a dialog that
        // is gone.
        dialog.addReleaseCallback { lotteryObservable?.dispose() }
        dialog.show()
    }

    /**
     * A task's reward: flag true once it has been claimed, false as what the task gives.
     */
    fun showActivityCompletedDialog(activity: Activity, prize: Int, flag: Boolean = false) {
        val dialog = BaseDialog<LayoutDialogSpringFestivalActivityCompletedBinding>(
            activity, R.style.new_circle_progress
        )
        dialog.setContentView { LayoutDialogSpringFestivalActivityCompletedBinding.inflate(it) }
        dialog.binding.apply {
            // The prize is shown in whole units, so 50 displays as "5".
            tvDialogSpringFestivalActivityCompletedMoney.text = (prize / 10).toString()
            tvDialogSpringFestivalActivityCompletedMsg.text =
                if (flag) "恭喜完成任务, 奖励已发放到您的账户" else "完成任务后即可领取该奖励"
            tvDialogSpringFestivalActivityCompletedSure.setOnClickListener {
                ClickButtonSoundUtils.playClickSound()
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    /**
     * The prize of a box just opened; closes on an outside tap.
     */
    fun showOpenBoxDialog(activity: Activity, prize: Int) {
        val dialog =
            BaseDialog<LayoutDialogSpringFestivalCarveUpBinding>(activity, R.style.new_circle_progress)
        dialog.setContentView { LayoutDialogSpringFestivalCarveUpBinding.inflate(it) }
        // Unlike the loading and lottery dialogs, this one closes when tapped outside.
        dialog.setCanceledOnTouchOutside(true)
        dialog.binding.tvDialogSpringFestivalCarveUpMoney.text = (prize / 10).toString()
        dialog.show()
    }

    /**
     * html uses <br> and <b>; closes on an outside tap.
     */
    fun showActivityRuleDialog(activity: Activity, html: String) {
        val dialog = BaseDialog<LayoutDialogSpringFestivalActivityRuleBinding>(
            activity, R.style.new_circle_progress
        )
        dialog.setContentView { LayoutDialogSpringFestivalActivityRuleBinding.inflate(it) }
        dialog.setCanceledOnTouchOutside(true)
        dialog.binding.tvDialogSpringFestivalActivityRule.text =
            HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
        dialog.show()
    }

    /**
     * A team task's members and play time; the sure button picks the game (listener.next).
     * gameText names the game already picked.
     */
    fun showTeamActivityDialog(
        activity: Activity,
        users: String,
        duration: String,
        listener: OnDialogListener,
        gameText: String? = null
    ) {
        // With users "3", duration "30" and no gameText, the message is "队伍人数: 3", a newline, then
        // "游戏时长: 30分钟".
        val msg = buildString {
            append("队伍人数: ").append(users).append('\n')
            append("游戏时长: ").append(duration).append("分钟")
            gameText?.let { append('\n').append(it) }
        }
        // The confirm label changes once a game is picked, but in both cases it runs the same
        // listener.next.
        SmartDialogUtils.showDefaultDialog(
            activity, "组队任务", msg, "取消", if (gameText == null) "选择游戏" else "更换游戏",
            object : SmartDialogUtils.OnDialogListener {
                // Adapts this object's listener to the one SmartDialogUtils expects.
                override fun next() = listener.next()
            })
    }
}

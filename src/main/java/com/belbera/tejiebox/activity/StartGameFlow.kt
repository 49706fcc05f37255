/*
 * Each host activity owns one instance, and every request is tied to the host's
 * activitySubscriptions. start fetches the saved accounts and opens the start dialog with a
 * GetAllAccountDialogListener built from the host. toSaveAccount saves typed credentials and then
 * calls toStartGame. toStartGame records gameChannelId before registering the play and hands the
 * reply to StartGameResultHandler. toGameStarted later reads that stored channel, so it belongs to
 * the most recent toStartGame call.
 */
package com.belbera.tejiebox.activity

import com.belbera.tejiebox.R
import com.belbera.tejiebox.base.BaseActivity
import com.belbera.tejiebox.http.RetrofitUtils
import com.belbera.tejiebox.myapp.MyApp
import com.belbera.tejiebox.utils.ActivityManager
import com.belbera.tejiebox.utils.Box2GameUtils
import com.belbera.tejiebox.utils.BoxJumpGame
import com.belbera.tejiebox.utils.LoginUtils
import com.belbera.tejiebox.utils.SPUtils
import com.belbera.tejiebox.utils.SmartDialogUtils
import com.belbera.tejiebox.utils.ToastUtils
import com.belbera.tejiebox.utils.disposeWith
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 启动游戏：选择账号（或特戒启动）→ 服务器登记在玩 → 计时、预热游戏进程 → 进入游戏。
 * SearchGameActivity、GameDetailActivity 与 MainActivity（在玩 tab）共用；两者的 StartGameHost 成员转到这里。
 */
class StartGameFlow<A>(private val activity: A) where A : BaseActivity<*>, A : StartGameHost {

    /** 当前启动的游戏渠道，进入游戏时交给游戏进程 */
    private var gameChannelId = ""

    /** 未登录先登录；否则取出该游戏保存过的账号，弹出启动对话框 */
    fun start(gameId: Int, gameName: String, gameChannelId: String) {
        // With no token the flow stops at quick login, and nothing is requested.
        if (!MyApp.instance.isHaveToken()) {
            LoginUtils.toQuickLogin(activity)
            return
        }
        SmartDialogUtils.showLoadingDialog(activity)
        RetrofitUtils.builder().getAllAccount(gameId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(activity.activitySubscriptions)
            .subscribe({
                SmartDialogUtils.dismissLoadingDialog()
                // The loading dialog is dismissed on both paths. Code -1 shows the message and
                // sends the user to the splash screen; any other code besides 1 only shows the
                // message.
                when (it.code) {
                    // The phone number saved in preferences goes to the dialog, or an empty string
                    // if none is saved.
                    1 -> SmartDialogUtils.showStartGameDialog(
                        activity, gameName, SPUtils.getString("phone_number").orEmpty(), it.data,
                        GetAllAccountDialogListener(activity, gameId, gameChannelId)
                    )
                    -1 -> {
                        ToastUtils.show(it.msg)
                        ActivityManager.toSplashActivity(activity)
                    }
                    else -> ToastUtils.show(it.msg)
                }
            }, {
                SmartDialogUtils.dismissLoadingDialog()
                ToastUtils.show(activity.getString(R.string.network_fail_to_responseDate))
            })
    }

    /**
     * The channel is stored before the request, because toGameStarted has no channel parameter and
     * reads this field.
     */
    fun toStartGame(gameId: Int, gameChannelId: String) {
        this.gameChannelId = gameChannelId
        SmartDialogUtils.showLoadingDialog(activity)
        // The handler receives the reply, or null when the request fails.
        val handler = StartGameResultHandler(gameId, activity)
        RetrofitUtils.builder().addPlaying(gameId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(activity.activitySubscriptions)
            .subscribe({ handler(it) }, { handler(null) })
    }

    /** 以输入的账号启动：先保存账号，再启动 */
    fun toSaveAccount(gameId: Int, gameChannelId: String, account: String, password: String) {
        // A blank account or password stops here, before any loading dialog or request.
        if (account.isBlank() || password.isBlank()) {
            ToastUtils.show("请输入账号和密码")
            return
        }
        SmartDialogUtils.showLoadingDialog(activity)
        RetrofitUtils.builder().saveAccount(gameId, account, password)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(activity.activitySubscriptions)
            .subscribe({
                SmartDialogUtils.dismissLoadingDialog()
                when (it.code) {
                    // Only a successful save goes on to toStartGame, which opens its own loading
                    // dialog.
                    1 -> toStartGame(gameId, gameChannelId)
                    -1 -> {
                        ToastUtils.show(it.msg)
                        ActivityManager.toSplashActivity(activity)
                    }
                    else -> ToastUtils.show(it.msg)
                }
            }, {
                SmartDialogUtils.dismissLoadingDialog()
                ToastUtils.show(activity.getString(R.string.network_fail_to_responseDate))
            })
    }

    /** 进入游戏进程：渠道、游戏 id，以及账号与服务器地址（boxattr） */
    fun toGameStarted(gameId: Int) {
        // The phone/token part and the game's extra info are joined into a single string for the
        // game process.
        BoxJumpGame.jump2Game(
            activity, gameChannelId, gameId.toString(),
            Box2GameUtils.getPhoneAndToken() + Box2GameUtils.getExtraInfo(gameId)
        )
    }

    /** 天赋随游戏生效：刷新本地保存的天赋列表 */
    fun getBuffList(gameId: Int) {
        RetrofitUtils.builder().buffList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(activity.activitySubscriptions)
            .subscribe({
                val data = it.data
                // Replaces the saved BUFFLIST only for code 1 with data; failures keep the old
                // list.
                if (it.code == 1 && data != null) SPUtils.saveList("BUFFLIST", data.list)
            }, {})
    }
}

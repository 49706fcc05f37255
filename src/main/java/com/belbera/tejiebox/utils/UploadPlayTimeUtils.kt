/*
 * Keeps a play-time session open with the server. init bumps a generation counter and requests a
 * session, retrying once a second on failure. On success it saves the game id and session id in
 * SPUtils and starts a one-minute interval that pings the server. Every network callback compares
 * the generation it captured with the current one and drops itself if init or gameOver has run
 * since. gameOver invalidates the generation, disposes all pending work and closes the stored
 * session.
 */
package com.belbera.tejiebox.utils

import com.belbera.tejiebox.http.RetrofitUtils
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 游玩时长
 */
object UploadPlayTimeUtils {
    /**
     * 初始化重试次数
     * */
    internal var reTryCount = 0

    /**
     * 计时开始
     * */
    internal var durationObservable: Disposable? = null

    /**
     * 初始化请求
     * */
    private var initObservable: Disposable? = null

    /**
     * 初始化重试
     * */
    internal var retryObservable: Disposable? = null

    /** 单调递增代号：每次 init()/gameOver() 自增，所有回调对齐到触发时的 generation，迟到回调会被丢弃 */
    internal var generation = 0L

    /**
     * With a one-second retry timer, a run of failed inits stops after 30 retries, which is 31
     * requests in all, about 30 seconds.
     */
    private const val MAX_RETRY_COUNT = 30

    private var closeObservable: Disposable? = null
    private var pingObservable: Disposable? = null

    fun init(gameId: Int) {
        // 进入新会话——废弃旧会话所有的 timer / 回调
        generation++
        reTryCount = 0
        // Bumping generation first means any callback or timer from the previous session sees a
        // mismatch and does nothing.
        retryObservable?.dispose()
        pingObservable?.dispose()
        startSession(gameId, generation)
    }

    internal fun startSession(gameId: Int, token: Long) {
        // A retry timer that fires after init or gameOver has moved on returns here without
        // sending a request.
        if (token != generation) return
        // 同时只跑一个 initPlayTime / interval
        initObservable?.dispose()
        initObservable = null
        durationObservable?.dispose()
        durationObservable = null
        initObservable = RetrofitUtils.builder().initPlayTime(gameId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // init 已进入下一轮，这次回包已是迟到，丢弃
                if (token != generation) return@subscribe
                LogUtils.d("success=>${Gson().toJson(it)}")
                // A null body ends here with no retry, unlike a reply whose code is not 1, which
                // retries.
                if (it == null) return@subscribe
                val data = it.data
                // Both checks must pass: code 1 with null data still counts as a failure.
                if (it.code == 1 && data != null) {
                    //保存sessionId
                    SPUtils.putValue("playing_game_id", gameId)
                    SPUtils.putValue("session_id", data.session_id)
                    //开始倒计时上报
                    toStartTime(data.session_id)
                    // The reset gives a later run of failures the full retry budget again.
                    reTryCount = 0
                } else {
                    retrySession(gameId, token)
                }
            }, {
                // init 已进入下一轮，这次错误已是迟到，丢弃
                if (token != generation) return@subscribe
                LogUtils.d("UploadPlayTimeUtils.init.error=>${it.message}")
                retrySession(gameId, token)
            })
    }

    /**
     * Starts the session again a second later, at most MAX_RETRY_COUNT times in a row.
     */
    private fun retrySession(gameId: Int, token: Long) {
        // Example: after 30 retries the count is 30, so the 31st failure returns here and no
        // session starts until init is called again.
        if (reTryCount >= MAX_RETRY_COUNT) return
        reTryCount++
        retryObservable = Observable.timer(
            1, TimeUnit.SECONDS
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                startSession(gameId, token)
            }, {})
    }

    internal fun toStartTime(sessionId: Long) {
        // The first tick comes one minute after start, then one every minute. Each tick reuses the
        // session id captured here.
        durationObservable = Observable.interval(1, 1, TimeUnit.MINUTES)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                ping(sessionId)
            }, {
                LogUtils.d("UploadPlayTimeUtils.interval.error=>${it.message}")
            })
    }

    internal fun ping(sessionId: Long) {
        reTryCount = 0
        // Only one ping stays in flight; an unanswered ping from the previous minute is cancelled
        // before the new one is sent.
        pingObservable?.dispose()
        pingObservable = null
        // The generation is captured at send time, so a reply that arrives after init or gameOver
        // is ignored.
        val token = generation
        pingObservable = RetrofitUtils.builder().pingPlayTime(sessionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // 会话已切换，这次回包来自旧会话，丢弃
                if (token != generation) return@subscribe
                LogUtils.d("success=>${Gson().toJson(it)}")
                when (it) {
                    1 -> {
                        // 正常！
                        LogUtils.d("UploadPlayTimeUtils.ping.1")
                    }
                    -1 -> {
                        // 返回-1：停止计时并重新init
                        durationObservable?.dispose()
                        durationObservable = null
                        LogUtils.d("UploadPlayTimeUtils.ping.-1")
                        // The game id read here was saved when the session started.
                        val gameId = SPUtils.getInt("playing_game_id")
                        init(gameId)
                    }
                }
            }, {})
    }

    fun gameOver() {
        // 场结束：废弃当前会话所有 token，避免迟到回调重新启动计时器/关闭后插入新会话
        generation++
        retryObservable?.dispose()
        retryObservable = null
        initObservable?.dispose()
        initObservable = null
        pingObservable?.dispose()
        pingObservable = null
        reTryCount = 0
        durationObservable?.dispose()
        durationObservable = null
        // The session id is read from storage because gameOver keeps no copy of it in memory.
        close(SPUtils.getLong("session_id"))
    }

    private fun close(sessionId: Long) {
        reTryCount = 0
        // 0 means no open session. Because close stores 0 below, a second gameOver sends no
        // request.
        if (sessionId == 0L) return
        // Storage is cleared before the request is made, so the result of closePlayTime is only
        // logged and never retried.
        SPUtils.putValue("session_id", 0L)
        SPUtils.putValue("playing_game_id", -1)
        closeObservable?.dispose()
        closeObservable = null
        closeObservable = RetrofitUtils.builder().closePlayTime(sessionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                LogUtils.d("UploadPlayTimeUtils.close.over")
            }, {
                LogUtils.d("UploadPlayTimeUtils.close.error")
            })
    }

}

/*
 * Hosts an HTML5 game in a full-screen WebView. The launch intent supplies a play URL, a landscape
 * hint and a trial flag, and the URL is resolved to a web, file or bundled-asset address. A
 * background lookup may correct the orientation before the page loads. After each page finish,
 * injected scripts read the canvas size to confirm orientation and, for games outside the bundled
 * h5-games set, poll for a canvas and scale it to the viewport. The WebView stays transparent
 * until fitting succeeds, gives up or errors, and back presses and the trial timer share one
 * pause-and-confirm flow.
 */
package com.belbera.tejiebox.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.ConsoleMessage
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.belbera.tejiebox.R
import com.belbera.tejiebox.base.BaseActivity
import com.belbera.tejiebox.base.BaseDialog
import com.belbera.tejiebox.databinding.ActivityH5GameLauncherBinding
import com.belbera.tejiebox.databinding.LayoutDialogDefaultBinding
import com.belbera.tejiebox.utils.ClickButtonSoundUtils
import com.belbera.tejiebox.utils.H5GamePurchaseHelper
import com.belbera.tejiebox.utils.H5GamesRepository
import com.belbera.tejiebox.utils.ToastUtils
import com.google.gson.JsonParser
import java.util.concurrent.Executors

class H5GameLauncherActivity : BaseActivity<ActivityH5GameLauncherBinding>() {

    /**
     * Either a relative asset path or an absolute http(s)/file URL; it is empty when the intent
     * lacks it, and then nothing is loaded.
     */
    private var playUrl = ""
    /**
     * Orientation the activity is locked to; it starts from the intent hint and is overwritten by
     * the repository lookup or the in-page probe.
     */
    private var isLandscapeMode = true
    /**
     * Set once the in-page probe returns a usable size. onPageFinished does not reset it, so later
     * loads of the same activity are not probed again.
     */
    private var orientationConfirmed = false
    /**
     * Probe retry counter: a null answer retries while the pre-increment value is below 16, giving
     * 17 attempts in about 4.2 s (200 ms first delay plus 16 × 250 ms).
     */
    private var detectTries = 0
    /**
     * Canvas-ready poll counter, reset on each page finish; after 41 "no" answers the fit is
     * forced anyway, and fitGameToScreen only re-enters polling while it is below 40.
     */
    private var readyPollTries = 0
    /**
     * True once the page reports a fit or the URL is self-adapted; it stops the poll chain and
     * makes unforced fits return early.
     */
    private var fitDone = false
    private var isTrialMode = false
    /**
     * Guards against stacking a second exit dialog and tells the trial timer that a confirm dialog
     * is already open.
     */
    private var exitDialogShowing = false
    /**
     * Set while the game is paused for an exit dialog, so onResume leaves the WebView paused
     * behind the dialog and pause/resume calls run only once.
     */
    private var gamePausedByExit = false
    /**
     * All delayed work and JS callbacks run on the main thread, so the flags above are only
     * touched from there.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Single worker for the repository orientation lookup, kept off the UI thread; destroy shuts
     * it down.
     */
    private val ioExecutor = Executors.newSingleThreadExecutor()

    private val fitRunnable = Runnable { fitGameToScreen(force = false) }

    /**
     * The same instance is posted and removed, so a new page finish can cancel a poll chain left
     * over from an earlier load.
     */
    private val readyPollRunnable = Runnable { pollReadyAndFit() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Orientation is requested before super.onCreate so the window starts in the expected
        // orientation rather than rotating after the content is built.
        isLandscapeMode = intent.getBooleanExtra(EXTRA_LANDSCAPE, true)
        requestedOrientation = orientationValue(isLandscapeMode)
        super.onCreate(savedInstanceState)
    }

    override fun doSomething() {
        // Extras are read again here because doSomething owns setup of the WebView; the trial flag
        // comes from the intent but is cleared below for purchased games.
        playUrl = intent.getStringExtra(EXTRA_PLAY_URL).orEmpty()
        isLandscapeMode = intent.getBooleanExtra(EXTRA_LANDSCAPE, true)
        isTrialMode = intent.getBooleanExtra(EXTRA_TRIAL, false)
        // A purchase recorded for this exact play URL overrides the trial flag, so no timer or
        // trial wording is used.
        if (H5GamePurchaseHelper.isPurchased(playUrl)) {
            isTrialMode = false
        }
        binding.rlH5GameTitleBar.visibility = View.GONE
        binding.ivH5GameBackFloat.visibility = View.GONE
        // The WebView starts fully transparent and only revealWebView fades it in, hiding unscaled
        // first frames.
        binding.webH5Game.alpha = 0f
        applyOrientationUi(isLandscapeMode, refit = false)

        if (isTrialMode) {
            ToastUtils.show("试玩模式：3分钟后自动退出")
            // Trial length is 3 × 60 × 1000 = 180000 ms; the runnable is removed in destroy if the
            // activity closes first.
            mainHandler.postDelayed(trialEndRunnable, 3 * 60 * 1000L)
        }

        binding.webH5Game.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowFileAccess = true
            allowContentAccess = true
            // Lets game audio start without a tap.
            mediaPlaybackRequiresUserGesture = false
            loadsImagesAutomatically = true
            // A wide viewport without overview mode, together with setInitialScale(100), lays the
            // page out at its own viewport meta width at 100% scale, which the fit script later
            // rewrites.
            useWideViewPort = true
            loadWithOverviewMode = false
            setSupportZoom(false)
            builtInZoomControls = false
            displayZoomControls = false
            cacheMode = WebSettings.LOAD_DEFAULT
            // Compatibility mode lets https pages load some http sub-resources instead of blocking
            // them all.
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            setAllowFileAccessFromFileURLs(true)
            setAllowUniversalAccessFromFileURLs(false)
        }
        binding.webH5Game.setInitialScale(100)
        binding.webH5Game.isClickable = true
        binding.webH5Game.isFocusable = true
        binding.webH5Game.isFocusableInTouchMode = true
        binding.webH5Game.requestFocus()
        binding.webH5Game.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // The progress bar hides at 100 and reappears if a later load reports less.
                binding.pbH5Game.progress = newProgress
                binding.pbH5Game.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }

            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                consoleMessage?.let {
                    Log.d(
                        "H5GameWebView",
                        "${it.messageLevel()} ${it.sourceId()}:${it.lineNumber()} ${it.message()}"
                    )
                }
                return super.onConsoleMessage(consoleMessage)
            }

            // Every JavaScript alert is confirmed at once without showing anything, so an alert
            // can never block the game script; the message check leads to the same result.
            override fun onJsAlert(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?
            ): Boolean {
                if (message?.contains("Exported games won't work") == true) {
                    result?.confirm()
                    return true
                }
                result?.confirm()
                return true
            }
        }
        binding.webH5Game.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Counters and fitDone are reset per load so a reload or navigation gets a fresh
                // probe and poll budget.
                detectTries = 0
                readyPollTries = 0
                fitDone = false
                // The 200 ms delay gives the page scripts a moment to create the runtime or canvas
                // before the size probe.
                mainHandler.postDelayed({ probeRuntimeOrientation() }, 200L)
                // Cancels any poll chain still pending from a previous load before a new one may
                // start.
                mainHandler.removeCallbacks(readyPollRunnable)
                // Self-adapted URLs get no fit script and are shown right away; all others start
                // polling for a canvas after 450 ms.
                if (isSelfAdaptedPlayUrl(playUrl)) {
                    fitDone = true
                    revealWebView()
                } else {
                    mainHandler.postDelayed(readyPollRunnable, 450L)
                }
            }

            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                Log.e(
                    "H5GameWebView",
                    "onReceivedError code=$errorCode desc=$description url=$failingUrl"
                )
                super.onReceivedError(view, errorCode, description, failingUrl)
                // The WebView is revealed on a load error so the error state is not left invisible
                // behind alpha 0.
                revealWebView()
            }
        }
        // With a blank URL the WebView is configured but nothing is loaded, so it stays
        // transparent.
        if (playUrl.isBlank()) return
        val fullUrl = when {
            playUrl.startsWith("http://") || playUrl.startsWith("https://") -> playUrl
            playUrl.startsWith("file://") -> playUrl
            else -> "file:///android_asset/$playUrl"
        }
        // A null result means the lookup could not tell, and the intent hint stays. Loading waits
        // for the lookup so the page's first layout matches the final orientation. refit is false
        // because there is no page to fit yet.
        ioExecutor.execute {
            val detected = H5GamesRepository.detectLandscapeFromPlayUrl(playUrl)
            runOnUiThread {
                // The activity may have closed while the lookup ran; destroy has then already torn
                // the WebView down.
                if (isFinishing || isDestroyed) return@runOnUiThread
                if (detected != null) {
                    applyOrientationUi(detected, refit = false)
                    H5GamesRepository.updateLandscapeByPlayUrl(playUrl, detected)
                }
                binding.webH5Game.loadUrl(fullUrl)
            }
        }
    }

    /**
     * A forced call clears fitDone so the fit runs even after an earlier success; the default 120
     * ms lets layout settle after a rotation.
     */
    private fun scheduleFitToScreen(delayMs: Long = 120L, force: Boolean = false) {
        if (force) fitDone = false
        mainHandler.removeCallbacks(fitRunnable)
        mainHandler.postDelayed({ fitGameToScreen(force) }, delayMs)
    }

    /**
     * Checked by every posted runnable and JS callback, because these can arrive after finish() or
     * destruction.
     */
    private fun webAlive() = !isFinishing && !isDestroyed

    /**
     * Returns early once fitDone is set, which is how a successful fit ends the chain. On "no" it
     * repolls every 100 ms.
     */
    private fun pollReadyAndFit() {
        if (!webAlive() || fitDone) return
        // The page script answers "yes" if an element with id c2canvas or any canvas exists.
        // evaluateJavascript hands back a JSON-encoded value, so the answer arrives quoted, hence
        // contains().
        binding.webH5Game.evaluateJavascript(READY_JS) { result ->
            if (!webAlive()) return@evaluateJavascript
            if (result != null && result.contains("yes")) {
                scheduleFitToScreen(delayMs = 80L, force = true)
            } else {
                readyPollTries++
                if (readyPollTries <= 40) {
                    mainHandler.postDelayed(readyPollRunnable, 100L)
                } else {
                    // After 41 polls with no canvas the fit is still forced once; the fit script
                    // then answers "no-canvas" and the WebView is revealed.
                    scheduleFitToScreen(delayMs = 0L, force = true)
                }
            }
        }
    }

    /**
     * Runs the fit script and, from its answer, marks the fit done and reveals the WebView,
     * resumes canvas polling, or reveals the WebView anyway. The JS exceptions of the page are
     * caught inside the script, so only a failing evaluateJavascript call reaches the catch.
     */
    private fun fitGameToScreen(force: Boolean) {
        if (!webAlive()) return
        if (fitDone && !force) return
        try {
            // The fit script installs once per page: it wraps cr_sizeCanvas, refits on resize, and
            // retries every 350 ms for 16 ticks. A key such as "1920x1080:c2" or ":css" skips
            // repeat work, so a forced fit clears it. With a C2 runtime it calls setSize with
            // force after switching fullscreen mode 0 to 4; otherwise it scales by CSS: an 800x480
            // canvas in 1920x1080 gets scale min(2.4, 2.25) = 2.25, 1800x1080, left 60, top 0.
            val js = if (force) "window.__tjFitKey=null;$FIT_JS" else FIT_JS
            binding.webH5Game.evaluateJavascript(js) { result ->
                if (!webAlive()) return@evaluateJavascript
                // The script returns "ok" when a canvas was found and fitted, "no-canvas" when
                // not, and "err" on an exception.
                if (result != null && (result.contains("ok") || result.contains("skip"))) {
                    fitDone = true
                    revealWebView()
                } else if (!fitDone && readyPollTries < 40) {
                    mainHandler.postDelayed(readyPollRunnable, 120L)
                } else {
                    revealWebView()
                }
            }
        } catch (_: Throwable) {
            revealWebView()
        }
    }

    /**
     * Safe to call repeatedly: once alpha is near 1 it does nothing, and cancelling first keeps
     * fades from stacking.
     */
    private fun revealWebView() {
        if (!webAlive()) return
        if (binding.webH5Game.alpha >= 0.99f) return
        binding.webH5Game.animate().cancel()
        binding.webH5Game.animate().alpha(1f).setDuration(120L).start()
    }

    /**
     * The page script prefers the runtime's original_width and original_height, then the canvas
     * width and height, and returns null if neither is positive. Only a usable size confirms the
     * orientation.
     */
    private fun probeRuntimeOrientation() {
        if (!webAlive() || orientationConfirmed) return
        binding.webH5Game.evaluateJavascript(DETECT_JS) { raw ->
            if (!webAlive()) return@evaluateJavascript
            val landscape = parseLandscapeFromJs(raw)
            if (landscape != null) {
                // A refit is only needed when the orientation really flips and the page is one
                // that gets the fit script; self-adapted pages handle their own layout.
                val changed = landscape != isLandscapeMode && !isSelfAdaptedPlayUrl(playUrl)
                orientationConfirmed = true
                applyOrientationUi(landscape, refit = changed)
                // Stores the confirmed orientation for this play URL, so the lookup in doSomething
                // can find it on a later launch.
                H5GamesRepository.updateLandscapeByPlayUrl(playUrl, landscape)
            } else if (detectTries++ < 16) {
                mainHandler.postDelayed({ probeRuntimeOrientation() }, 250L)
            }
        }
    }

    /**
     * JSON.stringify output comes back double-encoded: "\"{\\\"w\\\":1280,\\\"h\\\":720}\"" is
     * unwrapped to {"w":1280,"h":720} and then parsed. 1280 >= 720 gives landscape, and a square
     * also counts as landscape. A null script result, missing keys or bad JSON all yield null.
     */
    private fun parseLandscapeFromJs(raw: String?): Boolean? {
        if (raw.isNullOrBlank() || raw == "null") return null
        return runCatching {
            var s: String = raw
            if (s.startsWith("\"")) s = JsonParser().parse(s).asString
            // This return leaves parseLandscapeFromJs itself, since runCatching's lambda is
            // inline.
            if (s.isBlank() || s == "null") return null
            val o = JsonParser().parse(s).asJsonObject
            val w = o.get("w").asInt
            val h = o.get("h").asInt
            if (w > 0 && h > 0) w >= h else null
        }.getOrNull()
    }

    private fun applyOrientationUi(landscape: Boolean, refit: Boolean = true) {
        if (!webAlive()) return
        // Worked out before isLandscapeMode is overwritten. It is also true when the mode matches
        // but the requested orientation does not, as after the system resets it.
        val changed = landscape != isLandscapeMode || requestedOrientation != orientationValue(landscape)
        isLandscapeMode = landscape
        val target = orientationValue(landscape)
        // Only reassigned when different, since setting requestedOrientation can trigger a
        // configuration change.
        if (requestedOrientation != target) requestedOrientation = target
        // Fullscreen and hidden title and back controls are reapplied on every call, because the
        // game layout relies on the whole window.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        binding.rlH5GameTitleBar.visibility = View.GONE
        binding.ivH5GameBackFloat.visibility = View.GONE
        // The 280 ms delay lets the rotation finish and the viewport take its new size before the
        // forced fit.
        if (refit && changed) {
            fitDone = false
            scheduleFitToScreen(delayMs = 280L, force = true)
        }
    }

    /**
     * WebView.onPause does not stop page scripts, so the script first tries the page's
     * cr_setSuspended or the runtime's setSuspended; games without either only get the WebView
     * pause.
     */
    private fun pauseGameForExit() {
        if (gamePausedByExit) return
        gamePausedByExit = true
        runCatching {
            binding.webH5Game.evaluateJavascript(PAUSE_JS, null)
            binding.webH5Game.onPause()
        }
    }

    /**
     * The reverse order of pauseGameForExit: the WebView resumes before the runtime is
     * unsuspended.
     */
    private fun resumeGameAfterCancel() {
        if (!gamePausedByExit) return
        gamePausedByExit = false
        runCatching {
            binding.webH5Game.onResume()
            binding.webH5Game.evaluateJavascript(RESUME_JS, null)
        }
    }

    /**
     * Held as a field so destroy can remove it by identity. It is initialized with the instance,
     * before doSomething posts it.
     */
    private val trialEndRunnable = Runnable { onTrialTimeUp() }

    private fun onTrialTimeUp() {
        // Does nothing once the activity is finishing or the game was bought, since isTrialMode is
        // cleared for purchased URLs.
        if (isFinishing || !isTrialMode) return
        pauseGameForExit()
        // If the user already has the exit confirm open when time runs out, the activity closes
        // directly instead of stacking a second dialog.
        if (exitDialogShowing) {
            exitDialogShowing = false
            gamePausedByExit = false
            finish()
            return
        }
        exitDialogShowing = true
        // Unlike the exit confirm, this dialog cannot be cancelled by back or an outside touch;
        // its only button finishes the activity.
        val dialog = BaseDialog<LayoutDialogDefaultBinding>(this, R.style.new_circle_progress)
        dialog.setContentView { LayoutDialogDefaultBinding.inflate(it) }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.binding.tvDialogDefaultTitle.text = "试玩结束"
        dialog.binding.tvDialogDefaultMessage.text = "试玩时间已到，购买后可无限畅玩"
        dialog.binding.tvDialogDefaultCancel.visibility = View.GONE
        dialog.binding.viewDialogDefaultLine.visibility = View.GONE
        dialog.binding.tvDialogDefaultSure.text = "知道了"
        dialog.binding.tvDialogDefaultSure.setOnClickListener {
            ClickButtonSoundUtils.playClickSound()
            exitDialogShowing = false
            dialog.dismiss()
            finish()
        }
        dialog.show()
    }

    private fun showExitConfirm() {
        // The exitDialogShowing check keeps both back paths, onKeyDown and onBackPressed, from
        // opening two dialogs.
        if (isFinishing || exitDialogShowing) return
        pauseGameForExit()
        exitDialogShowing = true
        val dialog = BaseDialog<LayoutDialogDefaultBinding>(this, R.style.new_circle_progress)
        dialog.setContentView { LayoutDialogDefaultBinding.inflate(it) }
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.binding.tvDialogDefaultTitle.text = "提示"
        dialog.binding.tvDialogDefaultMessage.text =
            if (isTrialMode) "确定要结束试玩吗？" else "确定要退出游戏吗？"
        dialog.binding.tvDialogDefaultCancel.text = "取消"
        dialog.binding.tvDialogDefaultSure.text = "退出"
        dialog.binding.tvDialogDefaultSure.setOnClickListener {
            ClickButtonSoundUtils.playClickSound()
            // Cleared before finish so onResume logic never treats the closing game as paused by
            // the dialog.
            gamePausedByExit = false
            exitDialogShowing = false
            dialog.dismiss()
            finish()
        }
        // dismiss() does not fire the cancel listener, so resumeGameAfterCancel runs once here;
        // its flag check would also absorb a second call.
        dialog.binding.tvDialogDefaultCancel.setOnClickListener {
            ClickButtonSoundUtils.playClickSound()
            exitDialogShowing = false
            dialog.dismiss()
            resumeGameAfterCancel()
        }
        // Back or an outside touch cancels the dialog; the game resumes just as with the cancel
        // button.
        dialog.setOnCancelListener {
            exitDialogShowing = false
            resumeGameAfterCancel()
        }
        dialog.show()
    }

    /**
     * The back key is consumed here, so the exit confirm replaces the default close.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitConfirm()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        showExitConfirm()
    }

    /**
     * The WebView pauses with the activity even when no exit dialog is open.
     */
    override fun onPause() {
        super.onPause()
        runCatching { binding.webH5Game.onPause() }
    }

    override fun onResume() {
        super.onResume()
        if (!webAlive()) return
        // A game paused for an open exit dialog stays paused after returning from the background
        // until the dialog is answered.
        if (!gamePausedByExit) {
            runCatching { binding.webH5Game.onResume() }
        }
    }

    override fun destroy() {
        mainHandler.removeCallbacks(trialEndRunnable)
        // Removing every callback also drops pending probes, polls and fits that would otherwise
        // touch a destroyed WebView.
        mainHandler.removeCallbacksAndMessages(null)
        // Interrupts a running orientation lookup; if its UI callback was already posted, its
        // isDestroyed check stops it.
        ioExecutor.shutdownNow()
        runCatching {
            binding.webH5Game.apply {
                animate().cancel()
                stopLoading()
                onPause()
                // Clients are detached and the view is removed from its parent before destroy(),
                // so no late callbacks reach this activity.
                webChromeClient = null
                webViewClient = WebViewClient()
                (parent as? ViewGroup)?.removeView(this)
                removeAllViews()
                destroy()
            }
        }
    }

    /**
     * The sensor variants let the game flip 180° within the chosen orientation.
     */
    private fun orientationValue(landscape: Boolean): Int =
        if (landscape) ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT

    companion object {
        private const val EXTRA_GAME_NAME = "game_name"
        private const val EXTRA_PLAY_URL = "play_url"
        private const val EXTRA_LANDSCAPE = "landscape"
        private const val EXTRA_TRIAL = "trial"

        /** 内置 h5-games 资源不注入适配脚本 */
        private fun isSelfAdaptedPlayUrl(playUrl: String): Boolean {
            if (playUrl.isBlank()) return false
            if (playUrl.startsWith("h5-games/")) return true
            if (playUrl.contains("/android_asset/h5-games/")) return true
            if (playUrl.startsWith("http://") || playUrl.startsWith("https://") || playUrl.startsWith("file://")) return false
            return playUrl.contains("h5-games/") || playUrl.endsWith(".html")
        }

        /**
         * Packs the extras read by onCreate and doSomething. Landscape and trial defaults match
         * those used when an extra is missing.
         */
        fun start(
            context: Context,
            gameName: String,
            playUrl: String,
            landscape: Boolean = true,
            trial: Boolean = false
        ) {
            context.startActivity(Intent(context, H5GameLauncherActivity::class.java).apply {
                putExtra(EXTRA_GAME_NAME, gameName)
                putExtra(EXTRA_PLAY_URL, playUrl)
                putExtra(EXTRA_LANDSCAPE, landscape)
                putExtra(EXTRA_TRIAL, trial)
            })
        }

        /**
         * Suspends the game runtime if the page exposes one and returns "none" otherwise; the
         * result is ignored because the callback is null.
         */
        private const val PAUSE_JS = """
            (function(){
              try {
                if (typeof cr_setSuspended === 'function') { cr_setSuspended(true); return 'ok'; }
                if (typeof cr_getC2Runtime === 'function') {
                  var rt = cr_getC2Runtime();
                  if (rt && typeof rt.setSuspended === 'function') { rt.setSuspended(true); return 'ok'; }
                }
              } catch (e) {}
              return 'none';
            })();
        """

        /**
         * Mirror of PAUSE_JS that unsuspends the runtime through the same two lookups.
         */
        private const val RESUME_JS = """
            (function(){
              try {
                if (typeof cr_setSuspended === 'function') { cr_setSuspended(false); return 'ok'; }
                if (typeof cr_getC2Runtime === 'function') {
                  var rt = cr_getC2Runtime();
                  if (rt && typeof rt.setSuspended === 'function') { rt.setSuspended(false); return 'ok'; }
                }
              } catch (e) {}
              return 'none';
            })();
        """

        /** 检测页面中 canvas 是否已存在 */
        private const val READY_JS = """
            (function(){
              try {
                var canvas = document.getElementById('c2canvas') || document.querySelector('canvas');
                return canvas ? 'yes' : 'no';
              } catch (e) { return 'no'; }
            })();
        """

        /** 读取 C2 runtime 原始分辨率或 canvas 尺寸，用于判断横竖屏 */
        private const val DETECT_JS = """
            (function(){
              try {
                if (typeof cr_getC2Runtime === 'function') {
                  var rt = cr_getC2Runtime();
                  if (rt && rt.original_width > 0 && rt.original_height > 0) {
                    return JSON.stringify({w:rt.original_width,h:rt.original_height});
                  }
                }
              } catch (e) {}
              var c = document.querySelector('canvas');
              if (c) {
                var w = c.width || 0, h = c.height || 0;
                if (w > 0 && h > 0) return JSON.stringify({w:w,h:h});
              }
              return null;
            })();
        """

        /** 将 canvas 适配到视口：优先 C2 runtime setSize，否则按 CSS 等比缩放居中 */
        private const val FIT_JS = """
            (function(){
              try {
                function ensureViewport() {
                  var meta = document.querySelector('meta[name=viewport]');
                  if (!meta) {
                    meta = document.createElement('meta');
                    meta.setAttribute('name', 'viewport');
                    (document.head || document.documentElement).appendChild(meta);
                  }
                  meta.setAttribute('content',
                    'width=device-width, initial-scale=1, maximum-scale=1, minimum-scale=1, user-scalable=no, viewport-fit=cover');
                }

                function pageChrome() {
                  ensureViewport();
                  document.documentElement.style.cssText =
                    'width:100%;height:100%;margin:0;padding:0;overflow:hidden;background:#000;';
                  if (document.body) {
                    document.body.style.cssText =
                      'width:100%;height:100%;margin:0;padding:0;overflow:hidden;background:#000;position:relative;';
                  }
                }

                function cssContainFallback(canvas, div, vw, vh) {
                  var ow = parseInt(canvas.getAttribute('width'), 10) || canvas.width || 0;
                  var oh = parseInt(canvas.getAttribute('height'), 10) || canvas.height || 0;
                  if (!(ow > 0 && oh > 0)) return false;
                  var scale = Math.min(vw / ow, vh / oh);
                  var dw = Math.max(1, Math.floor(ow * scale));
                  var dh = Math.max(1, Math.floor(oh * scale));
                  var left = Math.floor((vw - dw) / 2);
                  var top = Math.floor((vh - dh) / 2);
                  if (div && div.parentElement && div.parentElement !== document.body) {
                    div.parentElement.style.cssText =
                      'margin:0;padding:0;width:100%;height:100%;position:relative;text-align:left;overflow:hidden;';
                  }
                  if (div) {
                    div.style.cssText =
                      'position:absolute;left:' + left + 'px;top:' + top + 'px;' +
                      'width:' + dw + 'px;height:' + dh + 'px;margin:0;padding:0;transform:none;';
                  }
                  canvas.style.cssText =
                    'display:block;width:' + dw + 'px;height:' + dh + 'px;margin:0;position:relative;left:0;top:0;transform:none;';
                  return true;
                }

                function enableLetterbox(rt) {
                  // 0=Off 时 setSize 无 force 直接 return；强制改为 4=Letterbox scale
                  if (rt.fullscreen_mode === 0 || rt.fullscreen_mode == null) {
                    rt.fullscreen_mode = 4;
                    if ('fullscreen_mode_set' in rt) rt.fullscreen_mode_set = 4;
                  }
                }

                function c2SetSize(rt, vw, vh) {
                  enableLetterbox(rt);
                  if (typeof rt.setSize === 'function') {
                    rt.setSize(vw, vh, true);
                    return true;
                  }
                  try {
                    if (rt['setSize']) { rt['setSize'](vw, vh, true); return true; }
                  } catch (e) {}
                  if (typeof window.__tjOrigSizeCanvas === 'function') {
                    window.__tjOrigSizeCanvas(vw, vh);
                    return true;
                  }
                  return false;
                }

                function applyFit() {
                  if (window.__tjFitting) return true;
                  ensureHook();
                  var vw = Math.max(window.innerWidth || 0, document.documentElement.clientWidth || 0);
                  var vh = Math.max(window.innerHeight || 0, document.documentElement.clientHeight || 0);
                  if (vw < 2 || vh < 2) return false;

                  var canvas = document.getElementById('c2canvas') || document.querySelector('canvas');
                  if (!canvas) return false;
                  var div = document.getElementById('c2canvasdiv') || canvas.parentElement;
                  var key = vw + 'x' + vh;
                  var rt = null;
                  try {
                    if (typeof cr_getC2Runtime === 'function') rt = cr_getC2Runtime();
                  } catch (e) {}

                  if (rt) {
                    if (window.__tjFitKey === key + ':c2') return true;
                    window.__tjFitting = true;
                    try {
                      pageChrome();
                      // 清掉早期 CSS fallback，避免污染触控坐标
                      canvas.style.width = '';
                      canvas.style.height = '';
                      canvas.style.margin = '';
                      canvas.style.position = '';
                      canvas.style.left = '';
                      canvas.style.top = '';
                      canvas.style.transform = '';
                      if (div) {
                        div.style.position = '';
                        div.style.left = '';
                        div.style.top = '';
                        div.style.width = '';
                        div.style.height = '';
                        div.style.margin = '';
                        div.style.transform = 'none';
                      }
                      if (!c2SetSize(rt, vw, vh)) {
                        cssContainFallback(canvas, div, vw, vh);
                        window.__tjFitKey = key + ':css';
                      } else {
                        window.__tjFitKey = key + ':c2';
                      }
                    } finally {
                      window.__tjFitting = false;
                    }
                    return true;
                  }

                  // 无 runtime：纯 CSS（缺 data.js 等资源不全时仅保证不溢出）
                  if (window.__tjFitKey === key + ':css') return true;
                  pageChrome();
                  cssContainFallback(canvas, div, vw, vh);
                  window.__tjFitKey = key + ':css';
                  return true;
                }

                function ensureHook() {
                  if (window.__tjHooked) return;
                  if (typeof window.cr_sizeCanvas !== 'function') return;
                  if (window.cr_sizeCanvas.__tjWrapped) {
                    window.__tjHooked = true;
                    return;
                  }
                  window.__tjOrigSizeCanvas = window.cr_sizeCanvas;
                  window.cr_sizeCanvas = function(sw, sh) {
                    if (window.__tjFitting) {
                      // 适配过程中：带 force 走 runtime，避免 mode=0 被忽略
                      var rt = null;
                      try {
                        if (typeof cr_getC2Runtime === 'function') rt = cr_getC2Runtime();
                      } catch (e) {}
                      if (rt) c2SetSize(rt, sw, sh);
                      else if (window.__tjOrigSizeCanvas) window.__tjOrigSizeCanvas(sw, sh);
                      return;
                    }
                    window.__tjFitKey = null;
                    applyFit();
                  };
                  window.cr_sizeCanvas.__tjWrapped = true;
                  window.__tjHooked = true;
                }

                if (!window.__tjFitInstalled) {
                  window.__tjFitInstalled = true;
                  window.__tjApplyFit = applyFit;
                  ensureHook();

                  window.addEventListener('resize', function() {
                    window.__tjFitKey = null;
                    applyFit();
                  }, false);

                  var n = 0;
                  var timer = setInterval(function() {
                    ensureHook();
                    // runtime 晚到时从 css 模式升级到 c2 模式
                    if (typeof cr_getC2Runtime === 'function') {
                      try {
                        if (cr_getC2Runtime()) window.__tjFitKey = null;
                      } catch (e) {}
                    }
                    applyFit();
                    if (++n >= 16) clearInterval(timer);
                  }, 350);
                }

                ensureHook();
                window.__tjFitKey = null;
                return window.__tjApplyFit() ? 'ok' : 'no-canvas';
              } catch (e) {
                return 'err';
              }
            })();
        """
    }
}

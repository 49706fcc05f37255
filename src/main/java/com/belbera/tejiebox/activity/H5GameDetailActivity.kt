/*
 * Shows a detail screen for a web mini-game and lets the user either buy it or open it in
 * H5GameLauncherActivity, in trial mode when not bought. Launch data arrives as intent extras
 * written by start, and purchase state is read from H5GamePurchaseHelper through currentPayInfo.
 * refreshPayInfoUi is the single place that turns that state into price text and button labels,
 * and it runs after setup, after the helper's forced reload, on every resume and after a
 * successful purchase. Buying goes through a payment-method dialog, then a buyH5Game request,
 * while a parallel balance request fills in the dialog's balance line.
 */
package com.belbera.tejiebox.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import com.bumptech.glide.Glide
import com.belbera.tejiebox.R
import com.belbera.tejiebox.base.BaseActivity
import com.belbera.tejiebox.databinding.ActivityGameDetailH5Binding
import com.belbera.tejiebox.databinding.DialogH5GamePurchaseBinding
import com.belbera.tejiebox.http.RetrofitUtils
import com.belbera.tejiebox.myapp.MyApp
import com.belbera.tejiebox.utils.ActivityManager
import com.belbera.tejiebox.utils.ClickButtonSoundUtils
import com.belbera.tejiebox.utils.H5GamePurchaseHelper
import com.belbera.tejiebox.utils.LoginUtils
import com.belbera.tejiebox.utils.SmartDialogUtils
import com.belbera.tejiebox.utils.StatusBarUtils
import com.belbera.tejiebox.utils.ToastUtils
import com.belbera.tejiebox.utils.disposeWith
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 网页游戏详情页；
 * 按钮：未购买=「购买游戏」+「试玩3分钟」；已购买=「已购买」+「启动游戏」；
 * 规则：未购试玩3分钟，购买后无限时启动。
 */
class H5GameDetailActivity : BaseActivity<ActivityGameDetailH5Binding>() {

    /**
     * At most one purchase dialog is kept; a new one dismisses the old, and destroy dismisses
     * whatever is left.
     */
    private var purchaseDialog: Dialog? = null
    private var gameName: String = ""
    private var playUrl: String = ""
    private var previewUrl: String = ""
    /**
     * Defaults to true when the extra is absent, the same default start uses.
     */
    private var landscape: Boolean = true
    /**
     * 0 means no id was passed, which makes currentPayInfo skip the id fallback.
     */
    private var intentGameId: Int = 0
    /**
     * Both request handles are kept so a repeated call can dispose the still-pending previous
     * request before starting a new one.
     */
    private var balanceObservable: Disposable? = null
    private var buyObservable: Disposable? = null

    /**
     * Reads the extras first, because the later text, image and click setup all depend on them;
     * the final two calls fill the UI from cached pay info and then again once the forced reload
     * completes.
     */
    override fun doSomething() {
        StatusBarUtils.setTextDark(this, false)
        binding.llDetailBottomTab.visibility = View.VISIBLE
        binding.spaceDetailBottomTab.visibility = View.VISIBLE

        gameName = intent.getStringExtra(EXTRA_NAME).orEmpty()
        playUrl = intent.getStringExtra(EXTRA_PLAY_URL).orEmpty()
        previewUrl = intent.getStringExtra(EXTRA_PREVIEW).orEmpty()
        landscape = intent.getBooleanExtra(EXTRA_LANDSCAPE, true)
        intentGameId = intent.getIntExtra(EXTRA_GAME_ID, 0)

        binding.tvDetailName.text = gameName
        binding.tvDetailDes.text = "小游戏 · 即点即玩"
        // Placeholder only; refreshPayInfoUi a few lines below replaces it right away with either
        // the price or its own loading text.
        binding.tvDetailPrice.text = "价格加载中…"
        binding.tvDetailStrategy.text = if (landscape)
            "本游戏为网页小游戏。未购买可试玩3分钟；购买后可无限畅玩。本作为横屏游戏，进入后请横持手机游玩。"
        else
            "本游戏为网页小游戏。未购买可试玩3分钟；购买后可无限畅玩。本作为竖屏游戏，进入后请竖持手机游玩。"

        // The same preview URL feeds both the banner and the icon, each with its own placeholder
        // and error image.
        Glide.with(this)
            .load(previewUrl)
            .placeholder(R.mipmap.default_pic)
            .error(R.mipmap.default_pic)
            .centerCrop()
            .into(binding.ivDetailBanner)
        Glide.with(this)
            .load(previewUrl)
            .placeholder(R.mipmap.bg_gray_6)
            .error(R.mipmap.bg_gray_6)
            .into(binding.ivDetailIcon)

        // throttleFirst keeps the first tap and drops further taps within 200 ms, so a double tap
        // finishes the screen only once.
        RxView.clicks(binding.ivDetailBack)
            .throttleFirst(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { ClickButtonSoundUtils.playClickSound() }
            .disposeWith(activitySubscriptions)
            .subscribe { finish() }

        // 购买游戏（仅未购买可点）
        RxView.clicks(binding.llDetailBuy)
            .throttleFirst(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { ClickButtonSoundUtils.playClickSound() }
            .disposeWith(activitySubscriptions)
            .subscribe {
                // Guards against a stale enabled state, since the purchased branch of
                // refreshActionButtons already disables this button.
                if (isPurchasedNow()) return@subscribe
                if (!MyApp.instance.isHaveToken()) {
                    LoginUtils.toQuickLogin(this)
                    return@subscribe
                }
                showPurchaseDialog()
            }

        // 右侧按钮：已购买=启动游戏；未购买=试玩3分钟
        RxView.clicks(binding.llDetailStart)
            .throttleFirst(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { ClickButtonSoundUtils.playClickSound() }
            .disposeWith(activitySubscriptions)
            .subscribe {
                // A blank URL leaves nothing to load, so the tap is ignored.
                if (playUrl.isBlank()) return@subscribe
                val purchased = isPurchasedNow()
                // Purchase state is read at tap time, so a game that is not bought launches with
                // trial = true and a bought one with trial = false.
                H5GameLauncherActivity.start(this, gameName, playUrl, landscape, trial = !purchased)
            }

        refreshPayInfoUi()
        // The callback may arrive after the user has left, so views are touched only while the
        // activity is not finishing.
        H5GamePurchaseHelper.ensureLoaded(force = true) { if (!isFinishing) refreshPayInfoUi() }
    }

    /**
     * Re-reads the helper's current state each time the screen comes back to the foreground, so
     * the buttons match it.
     */
    override fun onResume() {
        super.onResume()
        refreshPayInfoUi()
    }

    /**
     * The lookup by play URL wins; the id lookup is tried only when that returns null and the
     * intent carried an id above 0.
     */
    private fun currentPayInfo(): H5GamePurchaseHelper.GamePayInfo? =
        H5GamePurchaseHelper.getByPlayUrl(playUrl)
            ?: if (intentGameId > 0) H5GamePurchaseHelper.getById(intentGameId) else null

    /**
     * Null pay info counts as not purchased.
     */
    private fun isPurchasedNow(): Boolean = currentPayInfo()?.isBuy == true

    private fun refreshPayInfoUi() {
        val info = currentPayInfo()
        if (info != null) {
            // One number is shown for both currencies, e.g. price 30 gives "价格：30金币 / 30积分".
            binding.tvDetailPrice.text = "价格：${info.price}金币 / ${info.price}积分"
            // A blank server name keeps the intent name; otherwise gameName is replaced too, so
            // later launches and the dialog use the server name.
            if (info.name.isNotBlank()) {
                binding.tvDetailName.text = info.name
                gameName = info.name
            }
        } else {
            binding.tvDetailPrice.text = "价格获取中…"
        }
        // With no pay info the buttons take the unpurchased layout.
        refreshActionButtons(info?.isBuy == true)
    }

    /** 左「购买游戏」/「已购买」，右「启动游戏」/「试玩3分钟」 */
    private fun refreshActionButtons(purchased: Boolean) {
        if (purchased) {
            binding.llDetailBuy.setBackgroundResource(R.drawable.bg_h5_bought_btn)
            binding.tvDetailBuy.text = "已购买"
            binding.llDetailBuy.isEnabled = false
            binding.llDetailBuy.alpha = 0.9f
            binding.llDetailStart.setBackgroundResource(R.drawable.bg_h5_confirm_btn)
            binding.tvDetailStart.text = "启动游戏"
            binding.ivDetailStartIcon.visibility = View.VISIBLE
        } else {
            binding.llDetailBuy.setBackgroundResource(R.drawable.bg_h5_buy_btn)
            binding.tvDetailBuy.text = "购买游戏"
            binding.llDetailBuy.isEnabled = true
            binding.llDetailBuy.alpha = 1f
            binding.llDetailStart.setBackgroundResource(R.drawable.bg_h5_trial_btn)
            binding.tvDetailStart.text = "试玩3分钟"
            binding.ivDetailStartIcon.visibility = View.VISIBLE
        }
    }

    /**
     * Bails out in two cases: no pay info yet, which starts a forced reload, and an already-bought
     * game, which just syncs the buttons.
     */
    private fun showPurchaseDialog() {
        val info = currentPayInfo()
        if (info == null) {
            ToastUtils.show("游戏信息加载中，请稍后重试")
            H5GamePurchaseHelper.ensureLoaded(force = true) { if (!isFinishing) refreshPayInfoUi() }
            return
        }
        if (info.isBuy) {
            refreshPayInfoUi()
            return
        }
        // Closes any dialog from an earlier tap before building a new one.
        purchaseDialog?.dismiss()
        val d = DialogH5GamePurchaseBinding.inflate(LayoutInflater.from(this))
        val name = info.name.ifBlank { gameName }
        d.tvH5PurchaseGameName.text = "购买后可不限时启动「$name」\n请选择支付方式"
        d.tvH5PurchasePrice.text = "${info.price} 金币"
        d.tvH5PurchaseBalance.text = "正在获取余额…"
        d.tvH5PayCoin.text = "${info.price} 金币"
        d.tvH5PayIntegral.text = "${info.price} 积分"
        // 展示后端返回的全部支付方式（1=金币 / 2=积分）
        val showCoin = 1 in info.paymentMethods
        val showIntegral = 2 in info.paymentMethods
        d.llH5PayCoin.visibility = if (showCoin) View.VISIBLE else View.GONE
        d.llH5PayIntegral.visibility = if (showIntegral) View.VISIBLE else View.GONE
        // Coins are preselected whenever offered; points only when coins are absent and points
        // present, e.g. methods [2] give 2. If neither is listed, 1 is selected and both rows are
        // hidden.
        var selected = if (showCoin || !showIntegral) 1 else 2
        refreshPayOptionUi(selected, d)

        val dialog = Dialog(this).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(d.root)
            setCancelable(true)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Width is 86% of the screen, e.g. 1080 px gives 928 px after truncation.
            window?.setLayout((resources.displayMetrics.widthPixels * 0.86f).toInt(), android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        purchaseDialog = dialog

        RxView.clicks(d.llH5PayCoin)
            .throttleFirst(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(activitySubscriptions)
            .subscribe { selected = 1; refreshPayOptionUi(selected, d) }
        RxView.clicks(d.llH5PayIntegral)
            .throttleFirst(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(activitySubscriptions)
            .subscribe { selected = 2; refreshPayOptionUi(selected, d) }
        RxView.clicks(d.tvH5PurchaseCancel)
            .throttleFirst(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(activitySubscriptions)
            .subscribe { dialog.dismiss() }
        RxView.clicks(d.tvH5PurchaseConfirm)
            .throttleFirst(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(activitySubscriptions)
            .subscribe { pay(info, dialog, selected) }
        dialog.show()
        // The dialog is shown before the balance is known; the line updates when fetchBalance
        // reports, and reads 0 and 0 on any failure.
        fetchBalance { coin, integral ->
            d.tvH5PurchaseBalance.text = "当前余额：${coin}金币    积分：${integral}"
        }
    }

    /**
     * Any value other than 1 highlights the points row, so the two rows are always in opposite
     * states.
     */
    private fun refreshPayOptionUi(selected: Int, d: DialogH5GamePurchaseBinding) {
        val coin = selected == 1
        d.llH5PayCoin.setBackgroundResource(if (coin) R.drawable.bg_h5_pay_option_selected else R.drawable.bg_h5_pay_option_unselected)
        d.ivH5PayCoinCheck.setImageResource(if (coin) R.drawable.ic_h5_radio_checked else R.drawable.ic_h5_radio_unchecked)
        d.llH5PayIntegral.setBackgroundResource(if (coin) R.drawable.bg_h5_pay_option_unselected else R.drawable.bg_h5_pay_option_selected)
        d.ivH5PayIntegralCheck.setImageResource(if (coin) R.drawable.ic_h5_radio_unchecked else R.drawable.ic_h5_radio_checked)
    }

    /**
     * The loading dialog is shown first and closed on both the success and error paths.
     */
    private fun pay(info: H5GamePurchaseHelper.GamePayInfo, dialog: Dialog, paymentMethod: Int) {
        SmartDialogUtils.showLoadingDialog(this)
        buyObservable?.dispose()
        buyObservable = RetrofitUtils.builder()
            .buyH5Game(info.id, paymentMethod)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(activitySubscriptions)
            .subscribe(
                { bean ->
                    SmartDialogUtils.dismissLoadingDialog()
                    // 1 is success, -1 shows the server message and moves to the splash screen,
                    // and any other code shows the message or a generic failure text when it is
                    // blank.
                    when (bean.code) {
                        1 -> {
                            // Records the purchase in the helper under playUrl before
                            // refreshPayInfoUi reads the helper again.
                            H5GamePurchaseHelper.markPurchasedLocal(playUrl)
                            ToastUtils.show("购买成功")
                            dialog.dismiss()
                            refreshPayInfoUi()
                        }
                        -1 -> {
                            ToastUtils.show(bean.msg)
                            ActivityManager.toSplashActivity(this)
                        }
                        else -> ToastUtils.show(bean.msg.ifBlank { "购买失败" })
                    }
                },
                {
                    SmartDialogUtils.dismissLoadingDialog()
                    ToastUtils.show("购买失败，请稍后再试")
                }
            )
    }

    /** 拉取最新金币/积分余额 */
    private fun fetchBalance(onResult: (Int, Int) -> Unit) {
        balanceObservable?.dispose()
        balanceObservable = RetrofitUtils.builder()
            .getBalanceAndIntegral()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(activitySubscriptions)
            .subscribe(
                { bean ->
                    if (bean != null && bean.code == 1 && bean.data != null) {
                        onResult(bean.data.user_stored_balance, bean.data.user_activity_balance)
                    } else {
                        onResult(0, 0)
                        // Code -1 is handled as in pay: show the message and go to the splash
                        // screen.
                        if (bean != null && bean.code == -1) {
                            ToastUtils.show(bean.msg)
                            ActivityManager.toSplashActivity(this)
                        } else {
                            ToastUtils.show(bean?.msg ?: "获取余额失败")
                        }
                    }
                },
                { onResult(0, 0); ToastUtils.show("获取余额失败") }
            )
    }

    /**
     * Clears both request handles and the dialog, so nothing is left holding the activity's views.
     */
    override fun destroy() {
        balanceObservable?.dispose(); balanceObservable = null
        buyObservable?.dispose(); buyObservable = null
        purchaseDialog?.dismiss(); purchaseDialog = null
    }

    /**
     * These keys are shared by start, which writes them, and doSomething, which reads them back.
     */
    companion object {
        private const val EXTRA_NAME = "h5_name"
        private const val EXTRA_PLAY_URL = "h5_play_url"
        private const val EXTRA_PREVIEW = "h5_preview"
        private const val EXTRA_LANDSCAPE = "h5_landscape"
        private const val EXTRA_GAME_ID = "h5_game_id"

        /**
         * Defaults landscape to true and gameId to 0, matching the defaults used when the extras
         * are read.
         */
        fun start(context: Context, name: String, playUrl: String, previewUrl: String, landscape: Boolean = true, gameId: Int = 0) {
            val i = Intent(context, H5GameDetailActivity::class.java).apply {
                putExtra(EXTRA_NAME, name)
                putExtra(EXTRA_PLAY_URL, playUrl)
                putExtra(EXTRA_PREVIEW, previewUrl)
                putExtra(EXTRA_LANDSCAPE, landscape)
                putExtra(EXTRA_GAME_ID, gameId)
            }
            context.startActivity(i)
        }
    }
}

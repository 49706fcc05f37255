/*
 * Shows one game's detail screen and drives a single action button through the buy, download,
 * install and open states. doSomething finds the game in OtherGamesRepository or, failing that, in
 * H5GamePurchaseHelper's list cache, and binds the header and banner. It then refreshes the list
 * cache and requests the server detail; each of these replaces the shared game field and
 * re-renders. Taps go through onActionClick, which opens the game, shows the purchase dialog,
 * installs the APK or starts an Aria download. Download callbacks filter by isOurDownloadTask,
 * update isDownloading and downloadPercent, and call installApk on completion. refreshActionUi
 * derives the button from that same state, so each state change ends by calling it.
 */
package com.belbera.tejiebox.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import android.widget.ImageView
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.task.DownloadTask
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.belbera.tejiebox.R
import com.belbera.tejiebox.adapter.BaseAdapterWithPosition
import com.belbera.tejiebox.base.BaseActivity
import com.belbera.tejiebox.bean.OtherGameBean
import com.belbera.tejiebox.databinding.ActivityOtherGameDetailBinding
import com.belbera.tejiebox.databinding.DialogH5GamePurchaseBinding
import com.belbera.tejiebox.databinding.ItemGamePicBinding
import com.belbera.tejiebox.http.RetrofitUtils
import com.belbera.tejiebox.myapp.MyApp
import com.belbera.tejiebox.utils.ActivityManager
import com.belbera.tejiebox.utils.ClickButtonSoundUtils
import com.belbera.tejiebox.utils.H5GamePurchaseHelper
import com.belbera.tejiebox.utils.LoginUtils
import com.belbera.tejiebox.utils.OtherGameApkHelper
import com.belbera.tejiebox.utils.OtherGamesRepository
import com.belbera.tejiebox.utils.SmartDialogUtils
import com.belbera.tejiebox.utils.StatusBarUtils
import com.belbera.tejiebox.utils.ToastUtils
import com.belbera.tejiebox.utils.disposeWith
import com.belbera.tejiebox.widget.SafeLinearLayoutManager
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 其他游戏详情：购买、查询余额、下载并安装游戏 APK。
 */
class OtherGameDetailActivity : BaseActivity<ActivityOtherGameDetailBinding>() {

    /**
     * Current game as merged from local and server data. It is null until doSomething resolves it,
     * and it is replaced with copies by ensureListCache, loadDetail and pay. Every action method
     * returns early while it is null.
     */
    var game: OtherGameBean? = null

    /**
     * Holds only the latest purchase dialog: showPurchaseDialog dismisses the previous one before
     * replacing it, and destroy dismisses whatever is left.
     */
    private var purchaseDialog: Dialog? = null
    /**
     * Each of these three holds the latest request of its kind, so a new call disposes the one
     * still in flight before subscribing, and destroy disposes all three.
     */
    private var balanceObservable: Disposable? = null
    private var buyObservable: Disposable? = null
    private var detailObservable: Disposable? = null

    /**
     * Set true by startDownload and by the start, resume and running callbacks, and false on fail,
     * cancel or complete. While it is true the button is disabled and onActionClick refuses a
     * second download.
     */
    private var isDownloading = false
    /**
     * Percent shown in the button label, taken from task.percent in the running callbacks and
     * forced to 100 on completion.
     */
    private var downloadPercent = 0
    /**
     * Absolute path of this game's APK. It stays blank until doSomething sets it, and
     * isOurDownloadTask rejects every task while it is blank.
     */
    private var downloadPath: String = ""
    /**
     * Passed to the adapter by reference, so setupBanner clears and refills this same list before
     * rebuilding the adapter.
     */
    private val bannerPics = mutableListOf<String>()
    private var bannerAdapter: BaseAdapterWithPosition<String, ItemGamePicBinding>? = null

    companion object {
        private const val EXTRA_GAME_ID = "other_game_id"
        private const val REQUEST_UNKNOWN_APP_SOURCES = 2100

        /**
         * The only extra is the game id string, which doSomething looks up in the repository and
         * then in the purchase list.
         */
        fun start(context: Context, gameId: String) {
            val intent = Intent(context, OtherGameDetailActivity::class.java)
            intent.putExtra(EXTRA_GAME_ID, gameId)
            context.startActivity(intent)
        }
    }

    override fun doSomething() {
        StatusBarUtils.setTextDark(this, false)
        val gameId = intent.getStringExtra(EXTRA_GAME_ID).orEmpty()
        var target = OtherGamesRepository.findById(gameId)
        if (target == null) {
            // Fallback lookup: the id is parsed as an Int, and a non-numeric id becomes 0. A match
            // is converted into an OtherGameBean that uses its numeric id both as the string id
            // and as apiId.
            H5GamePurchaseHelper.getById(gameId.toIntOrNull() ?: 0)?.let { p ->
                target = OtherGameBean(
                    id = p.id.toString(),
                    name = p.name,
                    url = p.playUrl,
                    icon = p.icon,
                    apiId = p.id,
                    price = p.price,
                    paymentMethods = p.paymentMethods,
                    isBuy = p.isBuy
                )
            }
        }
        // If neither source knows the id, the screen closes before any UI is bound or any request
        // is made.
        if (target == null) {
            ToastUtils.show("游戏不存在")
            finish()
            return
        }
        game = target
        // The path must be set before any download callback arrives, because matching tasks
        // compares against it. loadDetail recomputes it after merging server data.
        downloadPath = OtherGameApkHelper.apkFile(this, checkNotNull(target)).absolutePath

        bindBasicUi(checkNotNull(target))
        setupBanner(checkNotNull(target))

        binding.llOtherDetailBottomTab.visibility = View.VISIBLE

        RxView.clicks(binding.ivOtherDetailBack)
            .throttleFirst(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { ClickButtonSoundUtils.playClickSound() }
            .disposeWith(activitySubscriptions)
            .subscribe { finish() }

        // A 500 ms throttle drops double taps: two taps 300 ms apart produce a single
        // onActionClick.
        RxView.clicks(binding.llOtherDetailAction)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { ClickButtonSoundUtils.playClickSound() }
            .disposeWith(activitySubscriptions)
            .subscribe { onActionClick() }

        // Renders the button from local data at once; the two asynchronous refreshes below
        // re-render when they finish.
        refreshActionUi()

        // Both the list-cache refresh and the detail request finish asynchronously, and whichever
        // completes later overwrites game.
        ensureListCache()
        loadDetail(checkNotNull(target).apiId)
    }

    private fun bindBasicUi(g: OtherGameBean) {
        binding.tvOtherDetailName.text = g.name
        binding.tvOtherDetailDes.text = "仙侠游戏 · 购买后下载畅玩"
        binding.tvOtherDetailStrategy.text = g.desc
        // A price of zero or less shows the loading text until a later source supplies a positive
        // price.
        binding.tvOtherDetailPrice.text = if (g.price > 0) {
            "价格：${g.price}金币 / ${g.price}积分"
        } else {
            "价格加载中…"
        }
        Glide.with(this)
            .load(g.icon.ifBlank { null })
            .placeholder(R.mipmap.default_pic)
            .error(R.mipmap.default_pic)
            .into(binding.ivOtherDetailIcon)
    }

    private fun setupBanner(g: OtherGameBean) {
        bannerPics.clear()
        // Keeps at most the first three non-blank image URLs, e.g. ["", a, b, c, d] becomes [a, b,
        // c]. With none it uses the icon as the only slide; if the icon is blank too, the banner
        // is empty.
        val realPics = g.img.filter { it.isNotBlank() }.take(3)
        if (realPics.isNotEmpty()) {
            bannerPics.addAll(realPics)
        } else if (g.icon.isNotBlank()) {
            bannerPics.add(g.icon)
        }

        bannerAdapter = BaseAdapterWithPosition.Builder<String, ItemGamePicBinding>()
            .setLayoutId { inflater, parent -> ItemGamePicBinding.inflate(inflater, parent, false) }
            .setData(bannerPics)
            .addBindView { item, itemData, _ ->
                val lp = item.root.layoutParams
                // Each item is forced to the full size of the RecyclerView so that one picture
                // fills a page.
                lp.width = MATCH_PARENT
                lp.height = MATCH_PARENT
                item.root.layoutParams = lp
                item.root.setBackgroundColor(0xFF000000.toInt())
                item.ivItemGamePic.scaleType = ImageView.ScaleType.CENTER_CROP
                Glide.with(this)
                    .asBitmap()
                    .load(itemData)
                    .placeholder(R.mipmap.default_pic)
                    .error(R.mipmap.default_pic)
                    .listener(object : RequestListener<Bitmap> {
                        // Returning false lets Glide go on to show the error drawable.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap>?,
                            isFirstResource: Boolean
                        ): Boolean = false

                        override fun onResourceReady(
                            resource: Bitmap,
                            model: Any?,
                            target: Target<Bitmap>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Portrait bitmaps such as 720x1280 (height greater than width) are
                            // fitted without cropping. Landscape and square images keep
                            // CENTER_CROP. Returning false lets Glide still set the image as
                            // usual.
                            item.ivItemGamePic.scaleType = if (resource.height > resource.width) {
                                ImageView.ScaleType.FIT_CENTER
                            } else {
                                ImageView.ScaleType.CENTER_CROP
                            }
                            return false
                        }
                    })
                    .into(item.ivItemGamePic)
            }
            .create()

        binding.rvOtherDetailBanner.layoutManager = SafeLinearLayoutManager(this, RecyclerView.HORIZONTAL)
        binding.rvOtherDetailBanner.adapter = bannerAdapter
        // The snap helper is attached only when there are two or more pictures. The
        // onFlingListener check stops a second helper being attached when setupBanner runs again,
        // since PagerSnapHelper throws if a fling listener is already set.
        if (bannerPics.size > 1 && binding.rvOtherDetailBanner.onFlingListener == null) {
            PagerSnapHelper().attachToRecyclerView(binding.rvOtherDetailBanner)
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes only for a logged-in user. A missing image list is taken to mean the detail
        // has not loaded yet, so the request is retried. The button is refreshed in every case,
        // because install state can change while the screen is in the background.
        if (MyApp.getInstance().isHaveToken()) {
            val apiId = game?.apiId ?: 0
            if (apiId > 0 && (game?.img.isNullOrEmpty())) {
                loadDetail(apiId)
            }
            ensureListCache()
        }
        refreshActionUi()
    }

    private fun ensureListCache() {
        // Callback guard: it stops if the activity is finishing, game is null, or the list has no
        // entry for apiId. Price, payment methods and isBuy are copied from the entry
        // unconditionally, while name, url and icon replace the current ones only when non-blank.
        H5GamePurchaseHelper.ensureLoaded(false) {
            if (isFinishing) return@ensureLoaded
            val g = game ?: return@ensureLoaded
            val p = H5GamePurchaseHelper.getById(g.apiId) ?: return@ensureLoaded
            game = checkNotNull(game).copy(
                name = p.name.ifBlank { checkNotNull(game).name },
                url = p.playUrl.ifBlank { checkNotNull(game).url },
                icon = p.icon.ifBlank { checkNotNull(game).icon },
                price = p.price,
                paymentMethods = p.paymentMethods,
                isBuy = p.isBuy
            )
            bindBasicUi(checkNotNull(game))
            refreshActionUi()
        }
    }

    private fun loadDetail(apiId: Int) {
        // Does nothing without a positive id or a login token, so guests never send the detail
        // request.
        if (apiId <= 0) return
        if (!MyApp.getInstance().isHaveToken()) return
        // Disposes the earlier in-flight request, so only the latest response updates the screen.
        detailObservable?.dispose()
        val flowable = RetrofitUtils.builder().h5GameDetail(apiId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(activitySubscriptions)
        detailObservable = flowable.subscribe({ bean ->
            if (bean.code != 1) return@subscribe
            val d = bean.data ?: return@subscribe
            val merged = OtherGamesRepository.mergeDetail(
                apiId = d.id,
                previews = d.previews.orEmpty(),
                description = d.description.orEmpty(),
                isBuy = d.is_buy,
                price = d.price,
                paymentMethods = d.payment_methods.orEmpty(),
                name = d.name.orEmpty(),
                icon = d.icon.orEmpty(),
                url = d.url.orEmpty()
            ) ?: return@subscribe
            game = merged
            downloadPath = OtherGameApkHelper.apkFile(this, checkNotNull(merged)).absolutePath
            // Records the server-side purchase in H5GamePurchaseHelper as well, so its lookups in
            // isPurchasedNow agree with the server.
            if (d.is_buy) {
                H5GamePurchaseHelper.markPurchasedLocalById(apiId)
            }
            bindBasicUi(checkNotNull(merged))
            setupBanner(checkNotNull(merged))
            refreshActionUi()
        }, { })
    }

    /**
     * True if any of three sources says bought: the bean's flag, the list entry for apiId, or the
     * purchase record for the play URL.
     */
    private fun isPurchasedNow(): Boolean {
        val g = game ?: return false
        if (g.isBuy) return true
        val p = H5GamePurchaseHelper.getById(g.apiId)
        if (p?.isBuy == true) return true
        return H5GamePurchaseHelper.isPurchased(g.url)
    }

    private fun onActionClick() {
        val g = game ?: return
        // Check order: installed opens the game; downloading shows a toast; an existing APK leads
        // to purchase or install; otherwise purchase, then login, then download. E.g. bought, not
        // installed, no APK, logged in ends in startDownload.
        val pkg = OtherGameApkHelper.resolvePackageName(this, g)
        if (OtherGameApkHelper.isInstalled(this, pkg)) {
            if (!OtherGameApkHelper.openInstalledGame(this, pkg)) {
                ToastUtils.show("无法打开该游戏")
            }
            return
        }
        if (isDownloading) {
            ToastUtils.show("正在下载中…")
            return
        }
        if (OtherGameApkHelper.isApkDownloaded(this, g)) {
            if (!isPurchasedNow()) {
                requestPurchase()
                return
            }
            installApk()
            return
        }
        if (!isPurchasedNow()) {
            requestPurchase()
            return
        }
        if (!MyApp.getInstance().isHaveToken()) {
            LoginUtils.toQuickLogin(this)
            return
        }
        startDownload()
    }

    private fun requestPurchase() {
        // A login token is required before the dialog opens; without one the user goes to quick
        // login.
        if (!MyApp.getInstance().isHaveToken()) {
            LoginUtils.toQuickLogin(this)
            return
        }
        showPurchaseDialog()
    }

    @SuppressLint("SetTextI18n")
    private fun showPurchaseDialog() {
        val g = game ?: return
        // Prefers the list entry by apiId, then the one matching the play URL.
        val p = H5GamePurchaseHelper.getById(g.apiId)
            ?: H5GamePurchaseHelper.getByPlayUrl(g.url)
        // Uses the entry's positive price, else the game's price, e.g. entry 0 and game 30 gives
        // 30. Methods come from the entry if non-empty, else from the game if non-empty, else both
        // 1 and 2.
        val price = p?.price?.takeIf { it > 0 } ?: g.price
        val methods = p?.paymentMethods?.takeIf { it.isNotEmpty() } ?: g.paymentMethods
            .takeIf { it.isNotEmpty() } ?: listOf(1, 2)
        val gameId = p?.id ?: g.apiId
        // Without a usable id or price the dialog is not shown. Instead a forced reload runs, and
        // its result is merged through ensureListCache, so the user has to tap again.
        if (gameId <= 0 || price <= 0) {
            ToastUtils.show("游戏信息加载中，请稍后重试")
            H5GamePurchaseHelper.ensureLoaded(true) {
                if (!isFinishing) ensureListCache()
            }
            return
        }
        // If it is already bought, the button is re-rendered instead of showing a dialog.
        if (p?.isBuy == true || g.isBuy) {
            refreshActionUi()
            return
        }
        purchaseDialog?.dismiss()
        val dialogView = DialogH5GamePurchaseBinding.inflate(LayoutInflater.from(this))
        val title = p?.name ?: g.name
        dialogView.tvH5PurchaseGameName.text = "购买后可下载安装「${title.ifBlank { "该游戏" }}」\n请选择支付方式"
        dialogView.tvH5PurchasePrice.text = "$price 金币"
        dialogView.tvH5PurchaseBalance.text = "正在获取余额…"
        dialogView.tvH5PayCoin.text = "$price 金币"
        dialogView.tvH5PayIntegral.text = "$price 积分"
        val canCoin = methods.contains(1)
        val canIntegral = methods.contains(2)
        dialogView.llH5PayCoin.visibility = if (canCoin) View.VISIBLE else View.GONE
        dialogView.llH5PayIntegral.visibility = if (canIntegral) View.VISIBLE else View.GONE
        // Defaults to coin (1) when offered, else integral (2), else 1.
        var selectedPayMethod = if (canCoin) 1 else if (canIntegral) 2 else 1

        // This local function captures selectedPayMethod; any value other than 1 highlights the
        // integral row.
        fun refreshPayOptionUi() {
            val coinSelected = selectedPayMethod == 1
            dialogView.llH5PayCoin.setBackgroundResource(
                if (coinSelected) R.drawable.bg_h5_pay_option_selected else R.drawable.bg_h5_pay_option_unselected
            )
            dialogView.ivH5PayCoinCheck.setImageResource(
                if (coinSelected) R.drawable.ic_h5_radio_checked else R.drawable.ic_h5_radio_unchecked
            )
            dialogView.llH5PayIntegral.setBackgroundResource(
                if (!coinSelected) R.drawable.bg_h5_pay_option_selected else R.drawable.bg_h5_pay_option_unselected
            )
            dialogView.ivH5PayIntegralCheck.setImageResource(
                if (!coinSelected) R.drawable.ic_h5_radio_checked else R.drawable.ic_h5_radio_unchecked
            )
        }
        refreshPayOptionUi()

        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(dialogView.root)
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The dialog is 86% of the screen width, e.g. 1080 px gives 928 after toInt truncation.
        dialog.window?.setLayout((resources.displayMetrics.widthPixels * 0.86f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        purchaseDialog = dialog

        RxView.clicks(dialogView.llH5PayCoin)
            .throttleFirst(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(activitySubscriptions)
            .subscribe {
                selectedPayMethod = 1
                refreshPayOptionUi()
            }
        RxView.clicks(dialogView.llH5PayIntegral)
            .throttleFirst(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(activitySubscriptions)
            .subscribe {
                selectedPayMethod = 2
                refreshPayOptionUi()
            }
        RxView.clicks(dialogView.tvH5PurchaseCancel)
            .throttleFirst(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(activitySubscriptions)
            .subscribe { dialog.dismiss() }
        // selectedPayMethod is read when confirm is clicked, so the row chosen last is sent to
        // pay.
        RxView.clicks(dialogView.tvH5PurchaseConfirm)
            .throttleFirst(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(activitySubscriptions)
            .subscribe { pay(gameId, dialog, selectedPayMethod) }

        // The dialog shows a placeholder until fetchBalance reports back, and a failed fetch
        // reports zeros.
        dialog.show()
        fetchBalance { coin, integral ->
            dialogView.tvH5PurchaseBalance.text = "当前余额：${coin}金币    积分：${integral}"
        }
    }

    /**
     * The loading dialog is dismissed on both the success path and the error path.
     */
    private fun pay(gameId: Int, dialog: Dialog, payMethod: Int) {
        SmartDialogUtils.showLoadingDialog(this)
        buyObservable?.dispose()
        val flowable = RetrofitUtils.builder().buyH5Game(gameId, payMethod)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(activitySubscriptions)
        buyObservable = flowable.subscribe({ bean ->
            SmartDialogUtils.dismissLoadingDialog()
            // On code 1 the purchase is marked locally, game is copied with isBuy set, and the
            // dialog closes. On -1 the server message is shown and the app returns to the splash
            // screen. Any other code shows the message, or a default when it is blank.
            when (bean.code) {
                1 -> {
                    OtherGamesRepository.markPurchasedLocal(gameId)
                    game = game?.copy(isBuy = true)
                    ToastUtils.show("购买成功")
                    dialog.dismiss()
                    refreshActionUi()
                }
                -1 -> {
                    ToastUtils.show(bean.msg)
                    ActivityManager.toSplashActivity(this)
                }
                else -> ToastUtils.show(bean.msg.ifBlank { "购买失败" })
            }
        }, {
            SmartDialogUtils.dismissLoadingDialog()
            ToastUtils.show("购买失败，请稍后再试")
        })
    }

    /**
     * Reports user_stored_balance as coin and user_activity_balance as integral. On a bad
     * response, code -1 or a network error it reports (0, 0), so the label never stays on its
     * placeholder.
     */
    private fun fetchBalance(onResult: (Int, Int) -> Unit) {
        balanceObservable?.dispose()
        val flowable = RetrofitUtils.builder().getBalanceAndIntegral()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(activitySubscriptions)
        balanceObservable = flowable.subscribe({ bean ->
            val data = bean?.data
            if (bean != null && bean.code == 1 && data != null) {
                onResult(data.user_stored_balance, data.user_activity_balance)
            } else {
                onResult(0, 0)
                if (bean != null && bean.code == -1) {
                    ToastUtils.show(bean.msg)
                    ActivityManager.toSplashActivity(this)
                } else {
                    ToastUtils.show(bean?.msg ?: "获取余额失败")
                }
            }
        }, { _ ->
            onResult(0, 0)
            ToastUtils.show("获取余额失败")
        })
    }

    /**
     * Re-checks purchase and login because it guards the download itself. Any existing file is
     * deleted so Aria writes a fresh copy. isDownloading is set before the task is created, so the
     * button disables at once.
     */
    private fun startDownload() {
        val g = game ?: return
        if (!isPurchasedNow()) {
            requestPurchase()
            return
        }
        if (!MyApp.getInstance().isHaveToken()) {
            LoginUtils.toQuickLogin(this)
            return
        }
        if (g.url.isNullOrBlank()) {
            ToastUtils.show("下载地址无效")
            return
        }
        val apk = OtherGameApkHelper.apkFile(this, g)
        if (apk.exists()) {
            apk.delete()
        }
        isDownloading = true
        downloadPercent = 0
        refreshActionUi()
        Aria.download(this)
            .load(g.url)
            .setFilePath(downloadPath, true)
            .ignoreFilePathOccupy()
            .ignoreCheckPermissions()
            .create()
    }

    private fun installApk() {
        val g = game ?: return
        val file = OtherGameApkHelper.apkFile(this, g)
        if (!file.exists()) {
            ToastUtils.show("安装包不存在，请重新下载")
            refreshActionUi()
            return
        }
        // From Android O on, installing needs this app's unknown-sources permission. Without it
        // the settings page for this package opens, and the result returns through
        // onActivityResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (packageManager.canRequestPackageInstalls()) {
                startActivity(OtherGameApkHelper.createInstallIntent(this, file))
            } else {
                val uri = Uri.parse("package:$packageName")
                startActivityForResult(
                    Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri),
                    REQUEST_UNKNOWN_APP_SOURCES
                )
            }
        } else {
            startActivity(OtherGameApkHelper.createInstallIntent(this, file))
        }
    }

    /**
     * After returning from settings the permission is checked again: if granted the install
     * proceeds, otherwise the author_fail string is shown.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_UNKNOWN_APP_SOURCES) {
            if (packageManager.canRequestPackageInstalls()) {
                installApk()
            } else {
                ToastUtils.show(getString(R.string.author_fail))
            }
        }
    }

    /**
     * A task is ours if its file path equals downloadPath or its key equals the game URL; a blank
     * downloadPath matches nothing.
     */
    private fun isOurDownloadTask(task: DownloadTask?): Boolean {
        if (downloadPath.isBlank()) return false
        val filePath = task?.filePath.orEmpty()
        val key = task?.key.orEmpty()
        return filePath == downloadPath || key == game?.url
    }

    /**
     * Start, resume and running all apply the same update and post the refresh through
     * runOnUiThread, so the views are touched on the main thread.
     */
    override fun onTaskStart(task: DownloadTask?) {
        if (!isOurDownloadTask(task)) return
        isDownloading = true
        downloadPercent = task?.percent ?: 0
        runOnUiThread { refreshActionUi() }
    }

    override fun onTaskResume(task: DownloadTask?) {
        if (!isOurDownloadTask(task)) return
        isDownloading = true
        downloadPercent = task?.percent ?: 0
        runOnUiThread { refreshActionUi() }
    }

    override fun onTaskRunning(task: DownloadTask?) {
        if (!isOurDownloadTask(task)) return
        isDownloading = true
        downloadPercent = task?.percent ?: 0
        runOnUiThread { refreshActionUi() }
    }

    /**
     * Deletes the file at the APK path so a partial download is not taken for a finished one, then
     * re-renders the button.
     */
    override fun onTaskFail(task: DownloadTask?, e: Exception?) {
        if (!isOurDownloadTask(task)) return
        isDownloading = false
        runOnUiThread {
            game?.let { g ->
                val f = OtherGameApkHelper.apkFile(this, g)
                if (f.exists()) {
                    f.delete()
                }
            }
            ToastUtils.show("下载失败，请稍后重试")
            refreshActionUi()
        }
    }

    override fun onTaskCancel(task: DownloadTask?) {
        if (!isOurDownloadTask(task)) return
        isDownloading = false
        runOnUiThread { refreshActionUi() }
    }

    /**
     * Completion sets the percent to 100 and goes straight to installApk, which may first detour
     * through the permission settings.
     */
    override fun onTaskComplete(task: DownloadTask?) {
        if (!isOurDownloadTask(task)) return
        isDownloading = false
        downloadPercent = 100
        runOnUiThread {
            refreshActionUi()
            ToastUtils.show("下载完成，请安装")
            installApk()
        }
    }

    /**
     * Button priority: installed, then downloading, then bought with an APK, then bought, then
     * buy. Enabled state and alpha are reset first so that only the downloading state disables it;
     * e.g. downloading at 42 percent shows the percent label, disabled and dimmed.
     */
    fun refreshActionUi() {
        val g = game ?: return
        val pkg = OtherGameApkHelper.resolvePackageName(this, g)
        val purchased = isPurchasedNow()
        binding.llOtherDetailAction.isEnabled = true
        binding.llOtherDetailAction.alpha = 1f
        when {
            OtherGameApkHelper.isInstalled(this, pkg) -> {
                binding.llOtherDetailAction.setBackgroundResource(R.drawable.bg_h5_confirm_btn)
                binding.tvOtherDetailAction.text = "打开游戏"
            }
            isDownloading -> {
                binding.llOtherDetailAction.setBackgroundResource(R.drawable.bg_h5_trial_btn)
                binding.tvOtherDetailAction.text = "下载中 $downloadPercent%"
                binding.llOtherDetailAction.isEnabled = false
                binding.llOtherDetailAction.alpha = 0.85f
            }
            purchased && OtherGameApkHelper.isApkDownloaded(this, g) -> {
                binding.llOtherDetailAction.setBackgroundResource(R.drawable.bg_h5_confirm_btn)
                binding.tvOtherDetailAction.text = "安装游戏"
            }
            purchased -> {
                binding.llOtherDetailAction.setBackgroundResource(R.drawable.bg_h5_confirm_btn)
                binding.tvOtherDetailAction.text = "下载游戏"
            }
            else -> {
                binding.llOtherDetailAction.setBackgroundResource(R.drawable.bg_h5_buy_btn)
                binding.tvOtherDetailAction.text = "购买游戏"
            }
        }
        binding.llOtherDetailAction.visibility = View.VISIBLE
    }

    /**
     * Disposes the three tracked requests and dismisses any open purchase dialog, clearing each
     * reference.
     */
    override fun destroy() {
        balanceObservable?.dispose()
        balanceObservable = null
        buyObservable?.dispose()
        buyObservable = null
        detailObservable?.dispose()
        detailObservable = null
        purchaseDialog?.dismiss()
        purchaseDialog = null
    }
}

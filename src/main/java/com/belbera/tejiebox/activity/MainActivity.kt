/*
 * Builds the home shell once in doSomething and keeps it in step with login and playing events.
 * Setup registers with EventBus, wires the bottom bar and extra buttons, and shows tab 0. It also
 * starts the requests behind the lottery float, the splash images and the new-user check, plus the
 * red dots and service count when a token exists. Tabs are fragments tagged main_<index> in
 * fl_main; toChangeFragment hides every other such fragment and shows or adds the chosen one at
 * once. Every request is tied to activitySubscriptions. A LoginStatusChange with isLogin repeats
 * the logged-in requests, and a PlayingDataChange starts the tip. Game-start calls from the tabs
 * pass through StartGameHost to startFlow.
 */
package com.belbera.tejiebox.activity

import android.content.Context
import android.content.pm.PackageInfo
import android.view.Gravity
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import androidx.fragment.app.Fragment
import com.belbera.tejiebox.R
import com.belbera.tejiebox.base.BaseActivity
import com.belbera.tejiebox.bean.VersionBean
import com.belbera.tejiebox.databinding.ActivityMainBinding
import com.belbera.tejiebox.event.LoginStatusChange
import com.belbera.tejiebox.event.PlayingDataChange
import com.belbera.tejiebox.fragment.GameFragment
import com.belbera.tejiebox.fragment.HomeFragment
import com.belbera.tejiebox.fragment.MineFragment
import com.belbera.tejiebox.fragment.PlayingAndCollectionFatherFragment
import com.belbera.tejiebox.fragment.SignInFragment
import com.belbera.tejiebox.http.RetrofitUtils
import com.belbera.tejiebox.listener.OnBottomBarItemSelectListener
import com.belbera.tejiebox.myapp.MyApp
import com.belbera.tejiebox.room.DatabaseWork
import com.belbera.tejiebox.utils.ClickButtonSoundUtils
import com.belbera.tejiebox.utils.GetDeviceId
import com.belbera.tejiebox.utils.PhoneInfoUtils
import com.belbera.tejiebox.utils.SPUtils
import com.belbera.tejiebox.utils.StatusBarUtils
import com.belbera.tejiebox.utils.VersionDialog
import com.belbera.tejiebox.utils.disposeWith
import com.belbera.tejiebox.widget.EasyGuideLayer
import com.belbera.tejiebox.widget.GuideItem
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * The main screen: the bottom bar switches the tabs (0 home, 1 playing, 2 sign-in, 3 me, 4 白嫖)
 * in fl_main; the lottery float, the new-user gift, the unread badge, the red dots, the version
 * dialog, the "在玩" tip and the guide sit around them.
 */
class MainActivity : BaseActivity<ActivityMainBinding>(), StartGameHost {

    companion object {
        /**
         * Set in doSomething. destroy clears it only while it still points at that screen, so a
         * newer MainActivity created before the old one is destroyed keeps its reference.
         */
        var instance: MainActivity? = null

        const val SPLASH_IMG_URLS = "splash_img_urls"

        /** The service's new messages, stored unread on the database thread while [generation] is the session's. */
        fun storeCustomerServiceInfo(context: Context, generation: Long) = RetrofitUtils.builder().getCustomerServiceInfo()
            .subscribeOn(Schedulers.io())
            .filter(MainActivityToGetCustomerServiceInfo1(generation))
            .observeOn(DatabaseWork.scheduler)
            .map(MainActivityToGetCustomerServiceInfo2(context))
    }

    /**
     * Holds the running typing timer so that toSetText can stop it before starting another, and
     * destroy can stop it too.
     */
    var textFontChangeObservable: Disposable? = null

    private val textFont = "新游戏已加入在玩"
    /**
     * Stays -1 until the first toChangeFragment call, then holds the index last shown.
     */
    private var currentIndex = -1
    /**
     * The three dot flags stay null until their replies arrive. A 白嫖 page built before then
     * receives null for each. Existing pages are reused, so that page keeps those values until it
     * is rebuilt with isRefresh.
     */
    private var buffdot: Boolean? = null
    private var storedot: Boolean? = null
    private var lotterdot: Boolean? = null
    /** 在玩 tab 的「开始游戏」 */
    val startFlow = StartGameFlow(this)

    override fun doSomething() {
        instance = this
        // Set up before any click handler plays the sound; destroy releases it.
        ClickButtonSoundUtils.initClickSound(this)
        StatusBarUtils.setTextDark(this, true)
        EventBus.getDefault().register(this)
        initView()
        toMainFragment()
        remoteActivityInfo()
        toGetSplashImgUrl()
        // The install gift is read fresh on each call, and the current token state is passed as
        // the login flag.
        toCheckIsNewUser(installGift(), MyApp.instance.isHaveToken())
        if (MyApp.instance.isHaveToken()) {
            getbuffDot()
            getstoreDot()
            getlotterDot()
            toGetCustomerServiceInfo()
        }
    }

    private fun initView() {
        binding.tabMain.setOnBottomBarItemSelectListener(object : OnBottomBarItemSelectListener {
            override fun setOnItemSelectListener(index: Int) {
                ClickButtonSoundUtils.playClickSound()
                toChangeFragment(index, false)
            }
        })
        binding.ivWhitePiao.setOnClickListener {
            ClickButtonSoundUtils.playClickSound()
            binding.tabMain.currentItem = 4
            toChangeFragment(4, false)
        }
        binding.tvMainTip.setOnClickListener {
            binding.tvMainTip.visibility = View.GONE
            binding.tabMain.currentItem = 1
            toChangeFragment(1, false)
        }
        // post waits until layout, so tabMain.height has been measured; read directly here it
        // would still be 0.
        binding.rlMain.post {
            binding.flNewActivity.setParentSize(
                PhoneInfoUtils.getWidth(this), PhoneInfoUtils.getHeight(this),
                StatusBarUtils.getHeight(this), binding.tabMain.height
            )
        }
        // A newer version than this one: is_force 1 was downloaded at the splash screen.
        val version = VersionBean.getData()
        val msg = version?.version_msg
        // For example, a server version_code of 12 against an installed 11 with a non-empty
        // message shows the dialog. Missing version data compares as 0 and never shows it.
        // is_force 1 selects MainActivityInitView1, and any other value selects
        // MainActivityInitView2.
        if ((version?.version_code ?: 0) > versionCode() && !msg.isNullOrEmpty()) {
            VersionDialog.show(this, msg, if (version?.is_force == 1) MainActivityInitView1() else MainActivityInitView2())
        }
    }

    @Suppress("DEPRECATION")
    private fun versionCode(): Int {
        // versionCode is deprecated on newer platforms; it is read here as the plain int.
        val info: PackageInfo = packageManager.getPackageInfo(packageName, 0)
        return info.versionCode
    }

    /**
     * The gift a new install brings, from the install parameters: integral and expiration (0 when
     * absent).
     */
    private fun installGift(): HashMap<String, Any?> {
        val info = try {
            // A null string becomes empty, and JSONObject("") throws. That, or any malformed text,
            // falls back to an empty object, so optInt yields 0 for both keys.
            JSONObject(SPUtils.getString("openInstallInfo") ?: "")
        } catch (e: Exception) {
            JSONObject()
        }
        return hashMapOf("integral" to info.optInt("integral"), "expiration" to info.optInt("expiration"))
    }

    fun toMainFragment() {
        binding.tabMain.currentItem = 0
        toChangeFragment(0, false)
    }

    /**
     * Shows the tab page at index; isRefresh makes the page anew when it already exists.
     */
    fun toChangeFragment(index: Int, isRefresh: Boolean) {
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        var fragment = fm.findFragmentByTag(tag(index))
        // A refresh removes the old page and adds a fresh one within the same transaction.
        if (fragment != null && isRefresh) {
            transaction.remove(fragment)
            fragment = null
        }
        // Only fragments whose tag starts with main_ are hidden; fragments with other tags are
        // left alone.
        fm.fragments.filter { it.tag?.startsWith("main_") == true && it.tag != tag(index) }
            .forEach { transaction.hide(it) }
        if (fragment == null) {
            transaction.add(R.id.fl_main, newFragment(index), tag(index))
        } else {
            transaction.show(fragment)
        }
        // commitNow makes the page exist before this returns. The state-loss variant lets it run
        // after onSaveInstanceState, for example from an event or a callback, without throwing,
        // though the change may then not be saved.
        transaction.commitNowAllowingStateLoss()
        currentIndex = index
    }

    private fun tag(index: Int) = "main_$index"

    /**
     * Any index other than 1 to 4, including 0, builds the home page.
     */
    private fun newFragment(index: Int): Fragment = when (index) {
        1 -> PlayingAndCollectionFatherFragment.newInstance()
        2 -> SignInFragment.newInstance()
        3 -> MineFragment.newInstance()
        4 -> GameFragment.newInstance("1", buffdot, null, null, storedot, lotterdot)
        else -> HomeFragment.newInstance()
    }

    private fun remoteActivityInfo() {
        RetrofitUtils.builder().activityInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(activitySubscriptions)
            .subscribe({
                // The float shows only for code 1 with a lottery entry. Any other successful reply
                // hides it, while an error leaves it as it was.
                if (it.code == 1 && it.data?.activities?.lottery != null) {
                    binding.flNewActivity.visibility = View.VISIBLE
                    binding.flNewActivity.setOnClickCallback(MainActivityRemoteActivityInfo1111(it, this))
                } else {
                    binding.flNewActivity.visibility = View.GONE
                }
            }, MainActivityRemoteActivityInfo2)
    }

    private fun getbuffDot() {
        RetrofitUtils.builder().getBuffReddot()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(activitySubscriptions)
            .subscribe({ buffdot = it.show }, MainActivityGetbuffDot2)
    }

    private fun getstoreDot() {
        RetrofitUtils.builder().getStoreReddot()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(activitySubscriptions)
            .subscribe({ storedot = it.show }, MainActivityGetstoreDot2)
    }

    private fun getlotterDot() {
        RetrofitUtils.builder().getLotteryReddot()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(activitySubscriptions)
            .subscribe({ lotterdot = it.show }, MainActivityGetlotterDot2)
    }

    /**
     * Keeps the splash pictures for the next start.
     */
    private fun toGetSplashImgUrl() {
        RetrofitUtils.builder().getSplashImgUrl()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(activitySubscriptions)
            .subscribe({
                // Only code 1 overwrites the saved list; other replies keep the previous one.
                if (it.code == 1) SPUtils.saveList(SPLASH_IMG_URLS, it.data)
            }, MainActivityToGetSplashImgUrl2)
    }

    private fun toCheckIsNewUser(map: HashMap<String, Any?>, isLogined: Boolean) {
        RetrofitUtils.builder().checkIsNewUser(GetDeviceId.getDeviceId(this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(activitySubscriptions)
            .subscribe(MainActivityToCheckIsNewUser1(map, this, isLogined), MainActivityToCheckIsNewUser2)
    }

    /**
     * Stores the unread customer-service messages and shows their count on the "me" tab.
     */
    private fun toGetCustomerServiceInfo() {
        // The generation is captured before the request, so the database filter and the
        // main-thread consumer both check against the same value.
        val generation = DatabaseWork.sessionGeneration
        storeCustomerServiceInfo(applicationContext, generation)
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(activitySubscriptions)
            .subscribe(MainActivityToGetCustomerServiceInfo3(generation, this), MainActivityToGetCustomerServiceInfo4)
    }

    /**
     * The "在玩" tip: types textFont, then shows "点击这里查看在玩" and animates it, five times over.
     */
    private fun isHaveNewPlayingGame() {
        val animationSet = AnimationSet(true).apply {
            // Scales from 1 to 1.1 around the view's centre while fading from 1 to 0.6, over 500
            // ms. The listener's IntRef counts the passes.
            addAnimation(ScaleAnimation(1f, 1.1f, 1f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f))
            addAnimation(AlphaAnimation(1f, 0.6f))
            duration = 500
        }
        animationSet.setAnimationListener(MainActivityIsHaveNewPlayingGame1(Ref.IntRef(), animationSet, this))
        binding.tvMainTip.visibility = View.VISIBLE
        toSetText(animationSet)
    }

    fun toSetText(animationSet: AnimationSet) {
        // The old timer is stopped first, so two quick PlayingDataChange events do not run two
        // typing timers on tvMainTip.
        textFontChangeObservable?.dispose()
        // Ticks every 150 ms. Each call starts its counter at 0 in a new IntRef.
        textFontChangeObservable = Observable.interval(150, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(activitySubscriptions)
            .subscribe(MainActivityToSetText1(Ref.IntRef(), textFont, this, animationSet))
    }

    /**
     * Uses the device's default locale and time zone; for example, 0 gives 1970-01-01 in a UTC
     * zone.
     */
    fun timestampToDate(ms: Long): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(ms))

    /**
     * Points at the 白嫖 button; a tap on the bubble or the button opens that tab. Shown once.
     */
    fun toShowGuide() {
        // The flag is written before show(), so it is already off if the layer fails or the app
        // closes while the layer is up.
        SPUtils.putValue("isNeedShowGuide", false)
        EasyGuideLayer.with(this)
            .setBackgroundColor(0x99000000.toInt())
            .setOnGuideShownListener(GuideStateAction)
            .setDismissOnClickOutside(false)
            .addItem(
                GuideItem.newInstance(binding.ivWhitePiao, 10)
                    .setLayout(R.layout.layout_guide_center_bottom)
                    .setGravity(Gravity.TOP)
                    .setHighLightShape(GuideItem.SHAPE_OVAL)
                    .setOffsetProvider(MainActivityToShowGuide1)
                    .setOnViewCreatedListener(MainActivityToShowGuide2(this))
                    .setOnHighLightClickListener(ToMainTabGuideAction(this))
            )
            .show()
    }

    /**
     * All four StartGameHost calls are handed to startFlow unchanged.
     */
    override fun toStartGame(gameId: Int, gameChannelId: String) = startFlow.toStartGame(gameId, gameChannelId)

    override fun toSaveAccount(gameId: Int, gameChannelId: String, account: String, password: String) =
        startFlow.toSaveAccount(gameId, gameChannelId, account, password)

    override fun toGameStarted(gameId: Int) = startFlow.toGameStarted(gameId)

    override fun getBuffList(gameId: Int) = startFlow.getBuffList(gameId)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayingDataChange(event: PlayingDataChange) {
        isHaveNewPlayingGame()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStatusChange(event: LoginStatusChange) {
        // Logout events are ignored. A login repeats the token-only requests plus the activity
        // info and the new-user check, but not the splash images.
        if (!event.isLogin) return
        remoteActivityInfo()
        toCheckIsNewUser(installGift(), true)
        getbuffDot()
        getstoreDot()
        getlotterDot()
        toGetCustomerServiceInfo()
    }

    override fun destroy() {
        EventBus.getDefault().unregister(this)
        // The typing timer is stopped and the sound released here, and instance is cleared last.
        textFontChangeObservable?.dispose()
        VersionDialog.dismiss()
        ClickButtonSoundUtils.Soundrelease()
        if (instance === this) instance = null
    }
}

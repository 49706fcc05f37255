package com.belbera.tejiebox.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belbera.tejiebox.CommerceTestSupport
import android.widget.TextView
import com.belbera.tejiebox.R
import com.belbera.tejiebox.bean.VersionBean
import com.belbera.tejiebox.databinding.FragmentLoginNormalBinding
import com.belbera.tejiebox.databinding.FragmentLoginSecondBinding
import com.belbera.tejiebox.fragment.GameFragment
import com.belbera.tejiebox.fragment.HomeFragment
import com.belbera.tejiebox.fragment.LoginSecondFragment
import com.belbera.tejiebox.fragment.MineFragment
import com.belbera.tejiebox.fragment.PlayingAndCollectionFatherFragment
import com.belbera.tejiebox.fragment.SignInFragment
import com.belbera.tejiebox.http.RetrofitUtils
import com.belbera.tejiebox.event.ShowNumChange
import com.belbera.tejiebox.room.CustomerServiceInfoDataBase
import com.belbera.tejiebox.room.DatabaseWork
import com.belbera.tejiebox.stubserver.StubServer
import com.belbera.tejiebox.utils.CacheUtils
import com.belbera.tejiebox.utils.GetDeviceId
import com.belbera.tejiebox.utils.SPUtils
import io.reactivex.Single
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration
import java.time.LocalDate

/**
 * The app as it starts: from the launcher through the splash screen and the permission screen to
 * the main screen, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** The main screens started, closed after each test so that none hears the next test's events. */
    private val mains = mutableListOf<ActivityController<MainActivity>>()

    @Before
    fun setUp() {
        StubServer.ensureStarted()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION)
        EventBus.getDefault().removeAllStickyEvents()
    }

    @After
    fun tearDown() {
        System.clearProperty("openinstall.data")
        mains.forEach { it.destroy() }
    }

    /** Launcher → splash countdown, at whose end a fresh install is asked to agree. */
    private fun launch(): Activity {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        VersionBean.setData(null)
        val splash = Robolectric.buildActivity(launcher, launch).setup().get()
        // The countdown's 3 seconds give the version check its time to answer.
        waitUntil { VersionBean.getData() != null }
        // the update block shows only for a forced update
        assertFalse(splash.findViewById<View>(R.id.ll_splash_update).isShown)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        return splash
    }

    /** The view [id] of a dialog on screen, if one shows it. */
    private fun <T : View> inDialog(id: Int): T? = ShadowDialog.getShownDialogs().mapNotNull { it.findViewById<T>(id) }.lastOrNull { it.isShown }

    /** Launcher → splash countdown → the agreement (agreed) on a fresh install → permission screen → main screen. */
    private fun startMain(): ActivityController<MainActivity> {
        val splash = launch()
        inDialog<View>(R.id.tv_dialog_agreement_next)?.performClick()
        val permission = shadowOf(splash).nextStartedActivity
        Robolectric.buildActivity(PermissionActivity::class.java, permission).setup()
        val main = shadowOf(splash).nextStartedActivity
        assertTrue(splash.isFinishing)
        return Robolectric.buildActivity(MainActivity::class.java, main).setup().also { mains.add(it) }
    }

    private fun startApp(): MainActivity = startMain().get()

    /** The login screen that [from] opened: the phone, the agreement ticked, then the code the server sent. */
    private fun logInOnTheLoginScreen(from: Activity, phone: String) {
        val controller = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(from).nextStartedActivity).setup()
        val login = controller.get()
        val page = { login.supportFragmentManager.findFragmentById(R.id.fl_login)!! }
        shadowOf(Looper.getMainLooper()).idle()
        val first = FragmentLoginNormalBinding.bind(page().requireView())
        first.etLoginFirstPhone.setText(phone)
        first.cbLoginFirst.isChecked = true
        first.tvLoginFirstLogin.performClick()
        waitUntil { page() is LoginSecondFragment }
        FragmentLoginSecondBinding.bind(page().requireView()).etLoginSecondCode.setText(StubServer.api.smsCode(phone))
        waitUntil { login.isFinishing }
        controller.destroy()
    }

    private fun waitUntil(seconds: Int = 10, condition: () -> Boolean) = GameScreens.waitFor("the app", seconds, condition)

    private fun shownTab(main: MainActivity) = main.supportFragmentManager.fragments.single { it.isVisible }

    /** Logs in at the stand-in server as a phone number and stores the session as the login does. */
    private fun logIn(phone: String) {
        StubServer.api.call("sendCode", mapOf("phone" to phone), null)
        val code = StubServer.api.smsCode(phone)!!
        val params = mapOf("phone" to phone, "code" to code.toInt().toString(), "deviceId" to GetDeviceId.getDeviceId(app))
        @Suppress("UNCHECKED_CAST")
        val data = (StubServer.api.call("login", params, null) as Map<String, Any?>)["data"] as Map<String, Any?>
        SPUtils.putValue("login_token", data["token"] as String)
        SPUtils.putValue("phone_number", phone)
    }

    private fun assertBackAtSplash(main: MainActivity) {
        val next: Intent = shadowOf(main).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, next.component?.className)
        assertTrue(main.isFinishing)
        assertNull(SPUtils.getString("login_token"))
    }

    @Test
    fun aFreshInstallAgreesOnceBeforeThePermissionScreen() {
        val splash = launch()
        assertNull(shadowOf(splash).nextStartedActivity)

        inDialog<View>(R.id.tv_dialog_agreement_next)!!.performClick()
        assertEquals(PermissionActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)

        val again = launch()
        assertNull(inDialog<View>(R.id.tv_dialog_agreement_next))
        assertEquals(PermissionActivity::class.java.name, shadowOf(again).nextStartedActivity.component?.className)
    }

    @Test
    fun refusingTheAgreementClosesTheApp() {
        val splash = launch()

        inDialog<View>(R.id.tv_dialog_agreement_cancel)!!.performClick()

        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun launcherLeadsToTheMainScreenOnTheHomeTab() {
        val main = startApp()

        assertTrue(shownTab(main) is HomeFragment)
        assertEquals(0, main.binding.tabMain.currentItem)
    }

    @Test
    fun eachTabOpensItsScreen() {
        val main = startApp()
        val tabs = listOf(
            R.id.rl_bottomTab_playing to PlayingAndCollectionFatherFragment::class.java,
            R.id.rl_bottomTab_signIn to SignInFragment::class.java,
            R.id.rl_bottomTab_me to MineFragment::class.java,
            R.id.rl_bottomTab_whitePiao to GameFragment::class.java,
            R.id.rl_bottomTab_home to HomeFragment::class.java
        )
        for ((item, screen) in tabs) {
            main.findViewById<View>(item)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(screen, shownTab(main).javaClass)
        }
        assertEquals("1", main.supportFragmentManager.findFragmentByTag("main_4")!!.arguments?.getString("only_free"))
    }

    @Test
    fun aGuestOnTheSignInTabStaysOnTheMainScreen() {
        val main = startApp()
        main.findViewById<View>(R.id.rl_bottomTab_signIn)!!.performClick()
        val week = main.findViewById<RecyclerView>(R.id.rv_signInFragment_info)
        waitUntil { week.adapter!!.itemCount == 7 }

        // Today's reward, tapped: the server refuses a guest's claim, and the guest stays.
        CommerceTestSupport.rows(week)[LocalDate.now().dayOfWeek.value - 1].performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "请先登录" }
        assertFalse(main.isFinishing)
    }

    @Test
    fun aForcedVersionIsDownloadedAtTheSplash() {
        GameScreens.forgetFileProviderRoots()
        System.setProperty("stub.version.code", "2")
        System.setProperty("stub.version.force", "1")
        try {
            // the device's free space, which the download library checks before it starts
            ShadowStatFs.registerStats(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!, 1000, 1000, 1000)
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

            waitUntil(90) { shadowOf(splash).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
            assertEquals("application/vnd.android.package-archive", shadowOf(splash).nextStartedActivity.type)
            assertEquals("下载完成，点击安装", splash.binding.tvSplashDownload.text.toString())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            assertNull(shadowOf(splash).nextStartedActivity)
        } finally {
            System.clearProperty("stub.version.code")
            System.clearProperty("stub.version.force")
        }
    }

    @Test
    fun theNewYearCardOpensTheBoxesWhileTheEventRuns() {
        logIn("13800000026")
        val main = startApp()
        main.findViewById<View>(R.id.rl_bottomTab_whitePiao)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val card = main.supportFragmentManager.findFragmentByTag("main_4")!!.requireView().findViewById<View>(R.id.iv_new_year_card)
        assertEquals("新年盲盒", CommerceTestSupport.words(card))
        card.performClick()
        assertEquals(NewYearCardActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun serverCodeMinusOneReturnsToTheSplash() {
        SPUtils.putValue("login_token", "expired-session")
        val main = startApp()

        waitUntil { main.isFinishing }
        assertBackAtSplash(main)
    }

    /** Taps the guide's bubble once it shows, wholly on the screen. */
    private fun tapTheGuide(main: MainActivity) {
        waitUntil { main.window.decorView.findViewById<View>(R.id.tv_guide_msg) != null }
        var bubble: View = main.window.decorView.findViewById<View>(R.id.tv_guide_msg)!!
        while (!bubble.hasOnClickListeners()) bubble = bubble.parent as View
        GameScreens.assertReachable(bubble)
        bubble.performClick()
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun guideLeadsToTheFreeTab() {
        // A device that has logged in before is no new user; freshly installed and logged out, it is shown the guide.
        logIn("13800000021")
        SPUtils.putValue("login_token", null)
        val main = startApp()

        tapTheGuide(main)

        assertEquals(4, main.binding.tabMain.currentItem)
        assertTrue(shownTab(main) is GameFragment)
        assertTrue(main.window.decorView.findViewById<View>(R.id.tv_guide_msg) == null)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun logOutReturnsToTheSplashAndTheNextAccountSeesNoneOfTheChat() {
        EventBus.getDefault().removeStickyEvent(ShowNumChange::class.java)
        logIn("13800000022")
        val main = startApp()
        // The main screen has stored the service's welcome and counted it.
        waitUntil { EventBus.getDefault().getStickyEvent(ShowNumChange::class.java) != null }
        val firstChat = chatRows().map { it.id }
        assertTrue(firstChat.isNotEmpty())
        main.findViewById<View>(R.id.rl_bottomTab_me)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("v1.0", main.findViewById<TextView>(R.id.tv_mineFragment_version)!!.text.toString())
        GameScreens.assertReachable(main.findViewById(R.id.tv_mineFragment_exit)!!)
        val logOff = main.findViewById<View>(R.id.ll_mineFragment_logOff)!!
        GameScreens.assertReachable(logOff)
        logOff.performClick()

        assertBackAtSplash(main)
        assertNull(EventBus.getDefault().getStickyEvent(ShowNumChange::class.java))
        logIn("13800000027")
        val next = startApp()
        next.findViewById<View>(R.id.rl_bottomTab_me)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        next.findViewById<View>(R.id.ll_mineFragment_customerService)!!.performClick()
        val chat = Robolectric.buildActivity(CustomerServiceActivity::class.java, shadowOf(next).nextStartedActivity).setup().get()
        waitUntil { chat.mData.any { it.qId == 0 && it.type == 1 && it.id !in firstChat } }
        assertTrue(chat.mData.none { it.id in firstChat })
    }

    /** The stored chat, read after the database work queued before. */
    private fun chatRows() = Single.fromCallable { CustomerServiceInfoDataBase.getDataBase(app).customerServiceInfoDao().getAll() }
        .subscribeOn(DatabaseWork.scheduler).blockingGet()

    @Test
    fun theGiftTheInstallCameWithShowsAndIsClaimedAfterLoggingIn() {
        System.setProperty("openinstall.data", """{"integral":150,"expiration":7}""")
        val main = startApp()
        val gift = { inDialog<TextView>(R.id.tv_install_gift_sure) }
        waitUntil { gift() != null }
        assertEquals("15", inDialog<TextView>(R.id.tv_install_gift_money)!!.text.toString())
        assertEquals("立即登录", gift()!!.text.toString())

        gift()!!.performClick()
        logInOnTheLoginScreen(main, "13800000023")

        waitUntil { gift()?.text?.toString() == "立即领取" }
        gift()!!.performClick()
        assertFalse(SPUtils.getBoolean("isNeedShowInstallGift"))

        // The guide leads to the 白嫖 tab, whose new-user welfare grants what the install brought.
        tapTheGuide(main)
        val reward = { inDialog<TextView>(R.id.tv_dialog_activityWelfare_integral) }
        waitUntil { reward() != null }
        assertEquals("150", reward()!!.text.toString())
        inDialog<View>(R.id.tv_dialog_activityWelfare_get)!!.performClick()
        waitUntil { inDialog<View>(R.id.tv_dialog_activityWelfare_get) == null }
        assertEquals(150, RetrofitUtils.builder().getBalanceAndIntegral().blockingFirst().data!!.user_activity_balance)
    }

    @Test
    fun loggingInOnTheMainScreenShowsTheLotteryFloat() {
        val main = startApp()
        waitUntil { main.binding.flNewActivity.visibility == View.GONE }
        main.findViewById<View>(R.id.rl_bottomTab_me)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        main.findViewById<View>(R.id.ll_mineFragment_account)!!.performClick()
        logInOnTheLoginScreen(main, "13800000024")

        waitUntil { main.binding.flNewActivity.visibility == View.VISIBLE }
    }

    @Test
    fun theMeTabShowsTheRealNameAndCacheAsTheyAreWhenShownAgain() {
        logIn("13800000025")
        val controller = startMain()
        val main = controller.get()
        main.findViewById<View>(R.id.rl_bottomTab_me)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val realName = main.findViewById<TextView>(R.id.tv_mineFragment_idCardMsg)!!
        val cache = main.findViewById<TextView>(R.id.tv_mineFragment_cache)!!
        val cacheBefore = cache.text.toString()
        assertEquals("未认证", realName.text.toString())

        main.findViewById<View>(R.id.ll_mineFragment_idCard)!!.performClick()
        val idCard = Robolectric.buildActivity(IdCardActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idCard.binding.etIdCardName.setText("张三")
        idCard.binding.etIdCardId.setText("11010519491231002X")
        idCard.binding.tvIdCardNext.performClick()
        waitUntil { idCard.isFinishing }
        File(app.cacheDir, "picture").writeBytes(ByteArray(2 shl 20))
        // Back from the real-name screen.
        controller.pause().resume()

        assertEquals("已认证", realName.text.toString())
        assertEquals(CacheUtils.getCacheSize(), cache.text.toString())
        assertNotEquals(cacheBefore, cache.text.toString())
    }
}

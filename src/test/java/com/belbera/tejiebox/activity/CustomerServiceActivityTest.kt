/*
 * Drives the customer-service chat against the stub server and its local Room table. The chat
 * covers stored history, sent texts and their replies, quick questions, picture uploads, unread
 * counts and the picture viewer. Each test logs in with its own phone number and opens the chat
 * through openChat, which waits until the history has loaded. Database reads go through
 * onDatabase, so they run on the database scheduler after any writes already queued there.
 * shownTexts lays out the list so its rows exist, and returns the texts whose bubbles are visible.
 */
package com.belbera.tejiebox.activity

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belbera.tejiebox.R
import com.belbera.tejiebox.activity.GameScreens.logIn
import com.belbera.tejiebox.activity.GameScreens.rows
import com.belbera.tejiebox.activity.GameScreens.waitFor
import com.belbera.tejiebox.event.ShowNumChange
import com.belbera.tejiebox.http.RetrofitUtils
import com.belbera.tejiebox.myapp.MyApp
import com.belbera.tejiebox.room.CustomerServiceInfo
import com.belbera.tejiebox.room.CustomerServiceInfoDataBase
import com.belbera.tejiebox.room.DatabaseWork
import com.belbera.tejiebox.stubserver.StubServer
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.entity.LocalMedia
import io.reactivex.Single
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration
import java.util.concurrent.Callable

/**
 * The chat is opened from the "me" tab (MineFragment); while MainActivity and MineFragment are not
 * in the build, these tests open it from its intent, logged in as MineFragment requires.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class CustomerServiceActivityTest {

    /**
     * A getter, so the DAO is looked up from the current application's database on each use
     * instead of being held across tests.
     */
    private val dao get() = CustomerServiceInfoDataBase.getDataBase(RuntimeEnvironment.getApplication()).customerServiceInfoDao()

    @Before
    fun startServer() {
        StubServer.ensureStarted()
    }

    /** Runs on the database thread, after the writes queued before it. */
    private fun <T> onDatabase(work: () -> T): T =
        Single.fromCallable(Callable { work() }).subscribeOn(DatabaseWork.scheduler).blockingGet()

    /**
     * setup() runs the activity to resumed, and the history loads asynchronously. The presence of
     * a type-4 entry in mData is what this helper takes as the sign that loading has finished.
     */
    private fun openChat(): ActivityController<CustomerServiceActivity> {
        val controller = Robolectric.buildActivity(CustomerServiceActivity::class.java).setup()
        waitFor("the history", 10) { controller.get().mData.any { it.type == 4 } }
        return controller
    }

    /** Texts of the message rows on screen. */
    private fun shownTexts(activity: CustomerServiceActivity): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.rv_customerService_info)!!
        // A RecyclerView makes no child rows until it is measured and laid out, so the list is
        // given a 720×1280 px box first. Only rows that fit in that box are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1280)
        return (0 until list.childCount).flatMap { i ->
            val row = list.getChildAt(i)
            // Every row holds both a left and a right bubble, and only bubbles whose container is
            // visible are counted.
            listOf(R.id.tv_item_customerService_left_msg, R.id.tv_item_customerService_right_msg)
                .map { row.findViewById<TextView>(it)!! }
                .filter { (it.parent as View).visibility == View.VISIBLE }
                .map { it.text.toString() }
        }
    }

    @Test
    fun theStoredHistoryShows() {
        logIn("13800001401")
        // The nanoTime suffix makes the text unique, so a row stored by an earlier run can't
        // satisfy the assertions.
        val text = "history ${System.nanoTime()}"
        // The row is written straight into the table before the chat opens, so it can only reach
        // the screen through the stored history.
        dao.addInfo(CustomerServiceInfo(900_001, 0, 1, text, null, null, null, System.currentTimeMillis(), 1))

        val activity = openChat().get()

        assertTrue(activity.mData.any { it.content == text })
        assertTrue(shownTexts(activity).contains(text))
    }

    @Test
    fun aSentTextAppearsAndIsStoredAndItsReplyFollowsIt() {
        logIn("13800001402")
        val activity = openChat().get()
        val text = "hello ${System.nanoTime()}"
        val reply = "已收到您的消息，客服会尽快回复您。"

        activity.binding.etCustomerServiceMsg.setText(text)
        activity.binding.ivCustomerServiceSend.performClick()
        // The reply is the last thing to appear, so waiting for it also covers the sent row.
        waitFor("the sent row and its reply", 10) { shownTexts(activity).contains(reply) }

        assertEquals("", activity.binding.etCustomerServiceMsg.text.toString())
        // single() also proves the sent text was stored exactly once.
        val stored = onDatabase { dao.getAll() }.single { it.content == text }
        assertEquals(1, stored.qId)
        // A positive id means the stored row carries the id the server assigned, and not a local
        // placeholder.
        assertTrue("server chat id", stored.id > 0)
        // The live screen and a freshly opened chat, which is built from the table, must both
        // order the text before its reply.
        for (chat in listOf(activity, openChat().get())) {
            val texts = shownTexts(chat)
            // If either text is missing, indexOf returns -1. A missing text leaves the range empty
            // or out of bounds, so the check fails.
            assertTrue(texts.indexOf(text) in 0 until texts.indexOf(reply))
        }
    }

    @Test
    fun aQuickQuestionGetsItsAnswer() {
        logIn("13800001403")
        val activity = openChat().get()
        // The quick-question entry is the first left bubble whose text carries a MaintenanceSpan.
        val faq = activity.findViewById<RecyclerView>(R.id.rv_customerService_info)!!.let { list ->
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_item_customerService_left_msg)!! }
                .first { (it.text as? Spanned)?.getSpans(0, it.text.length, MaintenanceSpan::class.java)?.isNotEmpty() == true }
        }

        (faq.text as Spanned).getSpans(0, faq.text.length, MaintenanceSpan::class.java).single().onClick(faq)
        // Runs the work the span's click posted to the main looper, so the question and its answer
        // are added.
        shadowOf(Looper.getMainLooper()).idle()

        val answer = "每周二早上6点开始停服维护, 维护时间1-3个小时不等"
        assertTrue(shownTexts(activity).containsAll(listOf("每周二早上维护", answer)))
        // The answer is stored with qId 0, while the user's own messages are stored with qId 1.
        assertTrue(onDatabase { dao.getAll() }.any { it.content == answer && it.qId == 0 })
        val reopened = shownTexts(openChat().get())
        assertTrue(reopened.indexOf("每周二早上维护") in 0 until reopened.indexOf(answer))
    }

    @Test
    fun picturesAreUploadedAndSentAndEachShowsOnce() {
        logIn("13800001404")
        val activity = openChat().get()
        // The picker ignores a call within 600 ms of the device's start, as a double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Picking a picture first starts PermissionActivity. Setting that screen up lets the flow
        // go on, and the chat then starts the picture picker.
        activity.binding.ivCustomerServiceSelectPic.performClick()
        val permission = shadowOf(activity).nextStartedActivity
        Robolectric.buildActivity(PermissionActivity::class.java, permission).setup()
        assertEquals(PictureSelectorSupporterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // What the picker hands back once the user has chosen a picture.
        val bytes = ByteArray(3000) { (it % 251).toByte() }
        // The file holds a known byte pattern, so the upload can be compared byte for byte later.
        val file = File(activity.cacheDir, "shot.jpg").apply { writeBytes(bytes) }

        // Calls sendPics directly with three entries for the same file, skipping the picker's own
        // screens.
        activity.sendPics(List(3) { LocalMedia().apply { compressPath = file.path; width = 40; height = 30 } })
        // Taken right after the call, so the three rows sendPics appended are the last three in
        // mData.
        val sent = activity.mData.takeLast(3)
        waitFor("the sent pictures and their replies", 10) {
            sent.all { it.id > 0 } && activity.mData.count { it.content == "已收到您的图片，客服会尽快处理。" } == 3
        }
        // Each picture is stored as a type-2 row under the id the server gave it.
        waitFor("the stored pictures", 10) { onDatabase { dao.getAll() }.count { it.type == 2 && it.id in sent.map(CustomerServiceInfo::id) } == 3 }

        val url = sent.last().imgPath!!
        assertTrue(url.startsWith(StubServer.baseUrl + "upload/"))
        // The file the stub server received under the URL's last path segment must equal the bytes
        // written above.
        assertEquals(bytes.toList(), StubServer.api.uploadedFile(url.substringAfterLast('/'))!!.toList())
        assertEquals(1, sent.last().qId)
        val list = activity.findViewById<RecyclerView>(R.id.rv_customerService_info)!!
        val shown = rows(list)
        // Distinct adapter positions show that no message is drawn twice. Positions below 0 belong
        // to rows already detached and are dropped.
        assertEquals("one row a message", shown.size, shown.map { list.getChildAdapterPosition(it) }.filter { it >= 0 }.distinct().size)
        // Once every upload is done, no row may still show its upload progress cover.
        assertTrue("no upload cover left", shown.none { it.findViewById<View>(R.id.progress_item_customerService_right_img)!!.isShown })
    }

    @Test
    fun unreadMessagesAreCountedAndReadingThemClearsTheCount() {
        logIn("13800001405")
        // Clears any sticky count left by an earlier test, so only a value posted in this test can
        // satisfy the later wait.
        EventBus.getDefault().removeStickyEvent(ShowNumChange::class.java)
        val answer = RetrofitUtils.builder().getCustomerServiceInfo().blockingFirst()

        // Stores the server's messages on the database thread. The second value of the result is
        // the unread count.
        val (_, count) = onDatabase { MainActivityToGetCustomerServiceInfo2(RuntimeEnvironment.getApplication()).invoke(answer) }
        assertTrue(count >= 1)

        val activity = openChat().get()
        val welcome = answer.data.first().content!!
        assertTrue(shownTexts(activity).contains(welcome))
        // Opening the chat marks the messages read and posts a sticky ShowNumChange with num 0.
        waitFor("the count to clear", 10) { EventBus.getDefault().getStickyEvent(ShowNumChange::class.java)?.num == 0 }
        assertEquals(0, onDatabase { dao.unreadCount() })
    }

    @Test
    fun aTappedPictureOpensTheViewerWithEveryPicture() {
        logIn("13800001406")
        val now = System.currentTimeMillis()
        val urls = listOf(StubServer.baseUrl + "img/chat-a.png", StubServer.baseUrl + "img/chat-b.png")
        urls.forEachIndexed { i, url ->
            dao.addInfo(CustomerServiceInfo(900_100 + (now % 1000).toInt() * 2 + i, 0, 2, null, url, 128, 128, now + i, 1))
        }
        val activity = openChat().get()
        // Called only to lay the list out, so its rows exist.
        shownTexts(activity)
        val list = activity.findViewById<RecyclerView>(R.id.rv_customerService_info)!!
        // The last visible left picture is the later one, chat-b.
        val tapped = (0 until list.childCount).map { list.getChildAt(it) }
            .last { it.findViewById<View>(R.id.rl_item_customerService_left_img)!!.visibility == View.VISIBLE }

        tapped.findViewById<View>(R.id.iv_item_customerService_left_img)!!.performClick()

        val intent: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(ShowPicActivity::class.java.name, intent.component!!.className)
        val pics = intent.getStringArrayListExtra(ShowPicActivity.LIST)!!
        // The POSITION extra must point at the tapped picture within the full list handed to the
        // viewer.
        assertEquals(urls[1], pics[intent.getIntExtra(ShowPicActivity.POSITION, -1)])
        assertTrue(pics.containsAll(urls))
    }
}

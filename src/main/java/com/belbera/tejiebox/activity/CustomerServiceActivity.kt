/*
 * Runs the customer service chat: stored rows are loaded from the Room DAO, a quick-question row
 * is appended, then the service's new messages are pulled and slotted in by timestamp. Text goes
 * straight to the sendMsg request; pictures are first added as local rows, uploaded with progress
 * and then sent with the returned URL. Every successful send fetches replies again. Binding an
 * unread row marks it read in the database and pushes the new unread count to the main tab and as
 * a sticky event. mData is the list shared with the adapter, so each change to it is followed by
 * its notify call.
 */
package com.belbera.tejiebox.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.belbera.tejiebox.R
import com.belbera.tejiebox.adapter.BaseAdapterWithPosition4CustomerService
import com.belbera.tejiebox.base.BaseActivity
import com.belbera.tejiebox.databinding.ActivityCustomerServiceBinding
import com.belbera.tejiebox.databinding.ItemCustomerServiceBinding
import com.belbera.tejiebox.event.ShowNumChange
import com.belbera.tejiebox.http.RetrofitProgressUploadListener
import com.belbera.tejiebox.http.RetrofitUploadProgressUtil
import com.belbera.tejiebox.http.RetrofitUtils
import com.belbera.tejiebox.room.CustomerServiceInfo
import com.belbera.tejiebox.room.CustomerServiceInfoDao
import com.belbera.tejiebox.room.CustomerServiceInfoDataBase
import com.belbera.tejiebox.room.DatabaseWork
import com.belbera.tejiebox.utils.ActivityManager
import com.belbera.tejiebox.utils.LogUtils
import com.belbera.tejiebox.utils.StatusBarUtils
import com.belbera.tejiebox.utils.ToastUtils
import com.belbera.tejiebox.utils.disposeWith
import com.belbera.tejiebox.widget.BottomTabNew
import com.belbera.tejiebox.widget.SafeLinearLayoutManager
import com.bumptech.glide.Glide
import com.jakewharton.rxbinding2.view.RxView
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * 客服: the stored conversation, the quick questions with their answers, sending text and
 * pictures. Messages from the service are fetched by MainActivity and by this screen, when it opens
 * and after each send, and are stored unread; shown here, they are marked read and the unread count
 * is told again.
 */
class CustomerServiceActivity : BaseActivity<ActivityCustomerServiceBinding>() {

    /**
     * Handed to the adapter by reference, so it is changed only on the main thread and each change
     * is followed by the matching notify call.
     */
    val mData = mutableListOf<CustomerServiceInfo>()
    var mAdapter: BaseAdapterWithPosition4CustomerService<CustomerServiceInfo, ItemCustomerServiceBinding>? = null

    /**
     * Pictures sent since the last quick-question row; at three or more that row shows again.
     */
    var picNum = 0

    /**
     * Set at the top of doSomething; loadHistory, fetchReplies, persistChat and markRead all read
     * it.
     */
    private lateinit var dao: CustomerServiceInfoDao

    /**
     * Local rows (quick questions, answers, tips, pictures not yet sent) take ids below 0, so they
     * never meet the server's chat ids.
     */
    private var localChatId = 0

    /**
     * Upload progress of the pictures still being sent, by row.
     */
    private val uploading = HashMap<CustomerServiceInfo, Int>()

    /**
     * Time shown under every row, formatted from createStamp in milliseconds.
     */
    private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

    /**
     * Order matters: the DAO must exist before loadHistory reads it, and the adapter from initView
     * must exist before loadHistory fills mData and notifies it.
     */
    override fun doSomething() {
        StatusBarUtils.setTextDark(this, true)
        dao = CustomerServiceInfoDataBase.getDataBase(applicationContext).customerServiceInfoDao()
        initView()
        loadHistory()
    }

    private fun initView() {
        // throttleFirst drops repeat taps inside the window, so a double tap acts once.
        RxView.clicks(binding.ivCustomerServiceBack).throttleFirst(200L, TimeUnit.MILLISECONDS)
            .disposeWith(activitySubscriptions).subscribe { finish() }

        RxView.clicks(binding.ivCustomerServiceSend).throttleFirst(500L, TimeUnit.MILLISECONDS)
            .disposeWith(activitySubscriptions).subscribe {
                val text = binding.etCustomerServiceMsg.text.toString().trim()
                // Blank or whitespace-only input sends nothing; type 1 is text, with no row and no
                // picture flag.
                if (text.isNotEmpty()) sendMsg(1, null, null, text)
            }

        RxView.clicks(binding.ivCustomerServiceSelectPic).throttleFirst(500L, TimeUnit.MILLISECONDS)
            .disposeWith(activitySubscriptions).subscribe {
                // From API 33 on the storage permission is never granted; the picker asks for the
                // media permission itself.
                PermissionActivity.startPermissionActivity(
                    this,
                    isWriteExternalStoragePermission = Build.VERSION.SDK_INT < 33,
                    callback = CustomerServicePermissionCallback(this)
                )
            }

        // Built on mData itself, so rows added to mData appear once the adapter is notified.
        mAdapter = BaseAdapterWithPosition4CustomerService.Builder<CustomerServiceInfo, ItemCustomerServiceBinding>()
            .setData(mData)
            .setLayoutId(CustomerServiceItemBindingFactory)
            .addBindView { vb, info, _, _ -> bindItem(vb, info) }
            .create()
        binding.rvCustomerServiceInfo.layoutManager = SafeLinearLayoutManager(this)
        binding.rvCustomerServiceInfo.adapter = mAdapter
    }

    /**
     * The stored rows, then the quick questions, then what the service has said since.
     */
    private fun loadHistory() {
        Single.fromCallable { dao.getAll() }
            .subscribeOn(DatabaseWork.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(activitySubscriptions)
            .subscribe({ list ->
                mData.addAll(list)
                // Resumes counting below the lowest stored id so new local ids never repeat saved
                // ones. For example, stored ids 7, -3 and -5 give -5, so the next id is -6; no
                // rows or only positive ids leave it at 0.
                localChatId = minOf(0, list.minOfOrNull { it.id } ?: 0)
                // The quick-question row is type 4 with content "1", which picks the first
                // question set in bindItem; it goes into mData only and is not persisted.
                mData.add(CustomerServiceInfo(nextLocalChatId(), 0, 4, "1", null, null, null, System.currentTimeMillis(), 1))
                mAdapter?.notifyDataSetChanged()
                binding.rvCustomerServiceInfo.scrollToPosition(mData.size - 1)
                // Replies are fetched only after the history is in mData, so the duplicate check
                // in fetchReplies sees the stored rows.
                fetchReplies()
            }, { LogUtils.e("CustomerServiceActivity: $it") })
    }

    /**
     * The service's new messages, stored as MainActivity stores them, each shown at its place in
     * time among the rows on screen.
     */
    private fun fetchReplies() {
        // Once the service's messages are stored, the whole table is read again and compared with
        // mData by id; rows already on screen are skipped.
        MainActivity.storeCustomerServiceInfo(applicationContext, DatabaseWork.sessionGeneration)
            .map { dao.getAll() }
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(activitySubscriptions)
            .subscribe({ list ->
                list.filter { row -> mData.none { it.id == row.id } }.forEach { row ->
                    val at = mData.indexOfLast { it.createStamp <= row.createStamp } + 1
                    // Inserts after the last row with an earlier or equal stamp. For example,
                    // stamps [100, 300] and a new row at 200 give indexOfLast 0, so it goes in at
                    // 1; a row older than all gives -1 + 1 = 0, the top.
                    mData.add(at, row)
                    mAdapter?.notifyItemInserted(at)
                }
                binding.rvCustomerServiceInfo.scrollToPosition(mData.size - 1)
            }, MainActivityToGetCustomerServiceInfo4)
    }

    /**
     * Pre-decrement: starting from 0, the calls return -1, -2 and so on.
     */
    fun nextLocalChatId(): Int = --localChatId

    fun persistChat(info: CustomerServiceInfo) {
        // The write runs through DatabaseWork, off the main thread.
        DatabaseWork.execute(PersistChatTask(dao, info))
    }

    /**
     * A quick question: the question as the user's row and its fixed answer as the service's, a
     * millisecond later, so that it stays after the question (local ids count down).
     * questType is 0 for every quick question.
     */
    fun requestResponseNormalQuest(question: String, questType: Int, answer: String) {
        val now = System.currentTimeMillis()
        val start = mData.size
        // The second argument is qId: 1 puts the row on the right as the user's and 0 on the left
        // as the service's (see bindItem); type 1 is text.
        listOf(
            CustomerServiceInfo(nextLocalChatId(), 1, 1, question, null, null, null, now, 1),
            CustomerServiceInfo(nextLocalChatId(), 0, 1, answer, null, null, null, now + 1, 1)
        ).forEach {
            mData.add(it)
            persistChat(it)
        }
        mAdapter?.notifyItemRangeInserted(start, 2)
        binding.rvCustomerServiceInfo.scrollToPosition(mData.size - 1)
    }

    fun toSelectPic() {
        // Up to nine images; the picked files pass through CustomerServiceCompressEngine before
        // onResult, and a cancel does nothing.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(CustomerServiceImageEngine)
            .setCompressEngine(CustomerServiceCompressEngine)
            .setMaxSelectNum(9)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    sendPics(result)
                }

                override fun onCancel() {}
            })
    }

    /**
     * Each picture is shown at once with its progress, uploaded, then sent as a type 2 message.
     */
    fun sendPics(result: List<LocalMedia>) {
        result.forEachIndexed { index, media ->
            val path = media.compressPath ?: media.availablePath ?: return@forEachIndexed
            val info = CustomerServiceInfo(
                nextLocalChatId(), 1, 2, null, path, media.width, media.height, System.currentTimeMillis(), 1
            )
            mData.add(info)
            // An entry of 0 marks the row as uploading, so bindItem shows its progress cover until
            // the upload succeeds.
            uploading[info] = 0
            mAdapter?.notifyItemInserted(mData.size - 1)
            binding.rvCustomerServiceInfo.scrollToPosition(mData.size - 1)
            // Only the picture at the last index passes true, which SendMsgHandler receives as
            // isUploadPicOver.
            uploadPic(info, path, index == result.lastIndex)
        }
    }

    private fun uploadPic(info: CustomerServiceInfo, path: String, isUploadPicOver: Boolean) {
        // The file is read and uploaded on the io scheduler.
        Flowable.fromCallable { readPic(path) }
            .flatMap { bytes ->
                val body = RetrofitUploadProgressUtil.getProgressRequestBody(
                    bytes.toRequestBody("image/*".toMediaTypeOrNull()),
                    object : RetrofitProgressUploadListener {
                        override fun progress(progress: Int) {
                            // Progress arrives off the main thread, so it is handed to the UI
                            // thread before uploading or the adapter is touched.
                            runOnUiThread { showProgress(info, progress) }
                        }

                        override fun speedAndTimeLeft(speed: String, timeLeft: String) {}
                    })
                RetrofitUtils.builder().uploadPicture(
                    MultipartBody.Part.createFormData("file", File(path).name, body)
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(activitySubscriptions)
            .subscribe({
                if (it.code == 1) {
                    // The local path is replaced by the server URL, so showPic now lists the row,
                    // and removing the uploading entry drops its cover.
                    info.imgPath = it.data.url
                    uploading.remove(info)
                    mAdapter?.notifyItemChanged(mData.indexOf(info), info)
                    sendMsg(2, info, isUploadPicOver, it.data.url)
                } else {
                    ToastUtils.show(it.msg)
                }
            }, {
                // The row keeps its progress cover: the picture was not sent.
                ToastUtils.show(getString(R.string.network_fail_to_responseDate))
            })
    }

    private fun readPic(path: String): ByteArray =
        if (path.startsWith("content://")) {
            contentResolver.openInputStream(Uri.parse(path))!!.use { it.readBytes() }
        } else {
            File(path).readBytes()
        }

    private fun showProgress(info: CustomerServiceInfo, progress: Int) {
        // Progress for a row that has already finished, or that destroy has cleared, is ignored,
        // so a late callback cannot bring the cover back.
        if (!uploading.containsKey(info)) return
        uploading[info] = progress
        // With a payload the row is bound again in place: the adapter's rows are not recyclable,
        // so a full change would leave the old row on screen beside a new one.
        mAdapter?.notifyItemChanged(mData.indexOf(info), info)
    }

    private fun sendMsg(typePic: Int, info: CustomerServiceInfo?, isUploadPicOver: Boolean?, content: String) {
        val handler = SendMsgHandler(typePic, info, this, isUploadPicOver, content)
        // The handler gets the response, or null on a network error; only a code 1 send starts a
        // new fetch, which picks up any reply.
        RetrofitUtils.builder().sendMsg(content, typePic)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(activitySubscriptions)
            .subscribe({
                handler(it)
                if (it.code == 1) fetchReplies()
            }, { handler(null) })
    }

    private fun bindItem(vb: ItemCustomerServiceBinding, info: CustomerServiceInfo) {
        // qId 0 is the service on the left and any other value is the user on the right; type 2 is
        // a picture. Exactly one of the four blocks is visible, and each ll picture view follows
        // its rl pair.
        val left = info.qId == 0
        val isPic = info.type == 2
        vb.llItemCustomerServiceLeftMsg.visibility = if (left && !isPic) View.VISIBLE else View.GONE
        vb.llItemCustomerServiceRightMsg.visibility = if (!left && !isPic) View.VISIBLE else View.GONE
        vb.rlItemCustomerServiceLeftImg.visibility = if (left && isPic) View.VISIBLE else View.GONE
        vb.llItemCustomerServiceLeftImg.visibility = vb.rlItemCustomerServiceLeftImg.visibility
        vb.rlItemCustomerServiceRightImg.visibility = if (!left && isPic) View.VISIBLE else View.GONE
        vb.llItemCustomerServiceRightImg.visibility = vb.rlItemCustomerServiceRightImg.visibility
        val time = timeFormat.format(Date(info.createStamp))
        when {
            // Checked first, so a quick-question row always uses the left text bubble. Content "2"
            // selects the second question set, and LinkMovementMethod makes its spans tappable.
            info.type == 4 -> {
                vb.tvItemCustomerServiceLeftMsg.text = quickQuestions(info.content == "2")
                vb.tvItemCustomerServiceLeftMsg.movementMethod = LinkMovementMethod.getInstance()
                vb.tvItemCustomerServiceLeftMsgTime.text = time
            }
            isPic && left -> {
                Glide.with(this).load(info.imgPath).into(CustomerServiceLeftImageTarget(vb))
                vb.ivItemCustomerServiceLeftImg.setOnClickListener { showPic(info) }
                vb.tvItemCustomerServiceLeftImgTime.text = time
            }
            isPic -> {
                Glide.with(this).load(info.imgPath).into(CustomerServiceRightImageTarget(vb))
                vb.ivItemCustomerServiceRightImg.setOnClickListener { showPic(info) }
                val progress = uploading[info]
                vb.progressItemCustomerServiceRightImg.visibility = if (progress == null) View.GONE else View.VISIBLE
                // No entry means the row has finished or was never uploaded: the bar is hidden and
                // set to 100.
                vb.progressItemCustomerServiceRightImg.progress = progress ?: 100
                vb.tvItemCustomerServiceRightImgTime.text = time
            }
            left -> {
                vb.tvItemCustomerServiceLeftMsg.text = info.content
                vb.tvItemCustomerServiceLeftMsg.movementMethod = null
                vb.tvItemCustomerServiceLeftMsgTime.text = time
            }
            else -> {
                vb.tvItemCustomerServiceRightMsg.text = info.content
                vb.tvItemCustomerServiceRightMsgTime.text = time
            }
        }
        // A row counts as seen when it is bound. Each unread row is marked the first time, and
        // setting isRead to 1 in markRead stops repeats.
        if (info.isRead == 0) markRead(info)
    }

    private fun markRead(info: CustomerServiceInfo) {
        info.isRead = 1
        DatabaseWork.execute(MarkChatReadTask(dao, info))
        // The unread count is read again on DatabaseWork.scheduler and then shown on the main
        // thread.
        Single.fromCallable { dao.unreadCount() }
            .subscribeOn(DatabaseWork.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(activitySubscriptions)
            .subscribe({
                // The main screen's tab, as MainActivityToGetCustomerServiceInfo3 shows it.
                ActivityManager.snapshot().firstNotNullOfOrNull { a -> a.findViewById<BottomTabNew>(R.id.tab_main) }
                    ?.showMsgNum(it)
                // Sent as a sticky event so screens that subscribe later still get the latest
                // count.
                EventBus.getDefault().postSticky(ShowNumChange(it))
            }, { LogUtils.e("CustomerServiceActivity: $it") })
    }

    /**
     * The sent and received pictures that are on the server, opened at the one tapped.
     */
    private fun showPic(info: CustomerServiceInfo) {
        // Only pictures whose path is an http URL are listed, which means uploaded or received
        // ones; tapping a row still uploading returns early because it is not in the list.
        val pics = mData.filter { it.type == 2 && it.imgPath?.startsWith("http") == true }
        val position = pics.indexOf(info)
        if (position < 0) return
        startActivity(Intent(this, ShowPicActivity::class.java).apply {
            putExtra(ShowPicActivity.POSITION, position)
            putStringArrayListExtra(ShowPicActivity.LIST, ArrayList(pics.map { it.imgPath!! }))
        })
    }

    /**
     * The quick questions; the second set follows a run of pictures.
     */
    private fun quickQuestions(second: Boolean): CharSequence {
        // The first pair of each set is the heading, and the rest are the tappable questions.
        val items: List<Pair<String, ClickableSpan>> = if (second) listOf(
            "已收到您的图片，客服会尽快处理。您可能还想问：" to CustomerServiceSpan10(),
            "如何下载特戒盒子" to CustomerServiceSpan11(this),
            "游戏内玩法或者游戏bug等问题" to CustomerServiceSpan12(this),
            "为何不能免费充值" to CustomerServiceSpan13(this),
            "盒子无法下载或更新" to CustomerServiceSpan14(this),
            "游戏内白嫖的余额使用介绍" to CustomerServiceSpan15(this),
            "为什么被封号了" to CustomerServiceSpan16(this),
            "每周二早上维护" to CustomerServiceSpan17(this)
        ) else listOf(
            "您好，请问有什么可以帮您？猜你想问：" to CustomerServiceSpan1(),
            "如何下载特戒盒子" to CustomerServiceSpan2(this),
            "游戏内玩法或者游戏bug等问题" to CustomerServiceSpan3(this),
            "为何不能免费充值" to CustomerServiceSpan4(this),
            "盒子无法下载或更新" to CustomerServiceSpan5(this),
            "游戏内白嫖的余额使用介绍" to CustomerServiceSpan6(this),
            "为什么被封号了" to UnbanQuestSpan(this),
            "每周二早上维护" to MaintenanceSpan(this)
        )
        val text = SpannableStringBuilder()
        items.forEachIndexed { index, (title, span) ->
            if (index > 0) text.append("\n")
            val start = text.length
            // Index 0 is the unnumbered heading, and the others read "1. " to "7. "; each span
            // covers its whole line, number included.
            text.append(if (index == 0) title else "$index. $title")
            text.setSpan(span, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return text
    }

    override fun destroy() {
        // Emptying the map turns any late progress callback into a no-op through the check in
        // showProgress.
        uploading.clear()
    }
}

/*
 * Shows one game's detail from the gameDetail request and handles its actions: start, collect,
 * recharge and gift code. doSomething reads the extras, hides the server and picture blocks until
 * data arrives, wires the buttons and requests the detail. showDetail fills every view and stores
 * the data in detail; the start and recharge buttons need it and do nothing until it is set.
 * Screenshots live in one list shared by a paging pager and a thumbnail strip, kept in step
 * through selectedPic. A server code of -1 sends the user to the splash screen.
 */
package com.belbera.tejiebox.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.belbera.tejiebox.R
import com.belbera.tejiebox.adapter.BaseAdapterWithPosition
import com.belbera.tejiebox.base.BaseActivity
import com.belbera.tejiebox.bean.GameDetailBean
import com.belbera.tejiebox.databinding.ActivityGameDetailBinding
import com.belbera.tejiebox.databinding.ItemGamePicBinding
import com.belbera.tejiebox.databinding.ItemGamePicSmallBinding
import com.belbera.tejiebox.databinding.LayoutItemTagBinding
import com.belbera.tejiebox.http.RetrofitUtils
import com.belbera.tejiebox.myapp.MyApp
import com.belbera.tejiebox.utils.ActivityManager
import com.belbera.tejiebox.utils.LoginUtils
import com.belbera.tejiebox.utils.SmartDialogUtils
import com.belbera.tejiebox.utils.StatusBarUtils
import com.belbera.tejiebox.utils.ToastUtils
import com.belbera.tejiebox.utils.disposeWith
import com.belbera.tejiebox.widget.SafeLinearLayoutManager
import com.bumptech.glide.Glide
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 游戏详情：横幅、图标、名称、简介、标签、在玩人数与开服天数、开服时间、截图（大图与缩略图）、
 * 礼包码、收藏；底部「开始游戏」走启动游戏流程。
 * extras：game_id（Int）、game_is_integral（1 可赚积分）、isShowIntegralBtn（推荐位传入）。
 */
class GameDetailActivity : BaseActivity<ActivityGameDetailBinding>(), StartGameHost {

    /**
     * StartGameFlow keeps this screen as its host and receives the four StartGameHost calls at the
     * end of the class.
     */
    private val startFlow = StartGameFlow(this)
    private var gameId = 0
    var detail: GameDetailBean.Data? = null
    /**
     * One list backs both adapters, so a single clear and refill in showDetail updates both.
     */
    private val pics = mutableListOf<String>()
    /**
     * Index of the highlighted thumbnail; it starts at 0 and is reset on every showDetail.
     */
    private var selectedPic = 0
    private lateinit var picAdapter: BaseAdapterWithPosition<String, ItemGamePicBinding>
    private lateinit var picSmallAdapter: BaseAdapterWithPosition<String, ItemGamePicSmallBinding>

    override fun doSomething() {
        StatusBarUtils.setTextDark(this, false)
        gameId = intent.getIntExtra("game_id", 0)
        val isIntegral = intent.getIntExtra("game_is_integral", 0) == 1
        // The points button shows only when the game's flag is 1 and the caller passed
        // isShowIntegralBtn; if either is missing, it stays hidden.
        binding.llDetailIntegral.visibility =
            if (isIntegral && intent.getBooleanExtra("isShowIntegralBtn", false)) View.VISIBLE else View.GONE
        binding.llDetailBottomTab.visibility = View.VISIBLE
        binding.spaceDetailBottomTab.visibility = View.VISIBLE
        // Hidden until showDetail knows whether there are any servers and pictures.
        binding.cvDetailOpenService.visibility = View.GONE
        binding.rlDetailPic.visibility = View.GONE
        initPics()

        clicks(binding.ivDetailBack) { finish() }
        clicks(binding.llDetailStart) {
            // Ignored until the detail has loaded.
            val d = detail ?: return@clicks
            startFlow.start(d.game_id, d.game_name.orEmpty(), d.game_channel_id.orEmpty())
        }
        clicks(binding.llDetailLike) { toCollect() }
        clicks(binding.llDetailCode) { getGiftCode() }
        clicks(binding.tvDetailRecharge) { toIntegral() }
        clicks(binding.llDetailIntegral) { toIntegral() }
        getDetail()
    }

    private fun getDetail() {
        SmartDialogUtils.showLoadingDialog(this)
        RetrofitUtils.builder().gameDetail(gameId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(activitySubscriptions)
            .subscribe({
                SmartDialogUtils.dismissLoadingDialog()
                val data = it.data
                when {
                    it.code == 1 && data != null -> showDetail(data)
                    it.code == -1 -> {
                        ToastUtils.show(it.msg)
                        ActivityManager.toSplashActivity(this)
                    }
                    else -> ToastUtils.show(it.msg)
                }
            }, {
                SmartDialogUtils.dismissLoadingDialog()
                ToastUtils.show(getString(R.string.network_fail_to_responseDate))
            })
    }

    private fun showDetail(data: GameDetailBean.Data) {
        detail = data
        Glide.with(this).load(data.image_url).placeholder(R.mipmap.default_pic).centerCrop().into(binding.ivDetailBanner)
        Glide.with(this).load(data.game_cover).placeholder(R.mipmap.bg_gray_6).into(binding.ivDetailIcon)
        binding.tvDetailName.text = data.game_name
        binding.tvDetailDes.text = data.game_desc
        binding.tvDetailPersons.text = "${data.players}人在玩"
        binding.tvDetailDays.text = "已开服${data.days}天"
        binding.tvDetailGameChannelId.text = "渠道号：${data.game_channel_id.orEmpty()}"
        binding.tvDetailTips.text = data.tips
        binding.tvDetailStrategy.text = data.strategy
        showLike(data.is_collect == 1)

        // Cleared first so a repeated load does not add the tags twice.
        binding.flDetail.removeAllViews()
        data.tags.orEmpty().forEach {
            val tag = LayoutItemTagBinding.inflate(LayoutInflater.from(this), binding.flDetail, false)
            tag.tvTag.text = it
            binding.flDetail.addView(tag.root)
        }

        val servers = data.servers.orEmpty()
        binding.cvDetailOpenService.visibility = if (servers.isEmpty()) View.GONE else View.VISIBLE
        // At most two server rows are shown: the second row's views appear only with two or more
        // servers, and any beyond two are not shown.
        val second = if (servers.size > 1) View.VISIBLE else View.GONE
        listOf(binding.tvDetailOpenDate2, binding.llDetailOpenTime2, binding.lineDetailOpenStart2, binding.lineDetailOpenEnd2)
            .forEach { it.visibility = second }
        servers.getOrNull(0)?.let {
            binding.tvDetailOpenDate1.text = it.date
            binding.tvDetailOpenTime1.text = it.time
        }
        servers.getOrNull(1)?.let {
            binding.tvDetailOpenDate2.text = it.date
            binding.tvDetailOpenTime2.text = it.time
        }

        pics.clear()
        pics.addAll(data.pics.orEmpty())
        selectedPic = 0
        binding.rlDetailPic.visibility = if (pics.isEmpty()) View.GONE else View.VISIBLE
        // The thumbnail strip and its line appear only with two or more pictures.
        binding.rvDetailPicSmall.visibility = if (pics.size > 1) View.VISIBLE else View.GONE
        binding.lineDetailPicThumb.visibility = binding.rvDetailPicSmall.visibility
        picAdapter.notifyDataSetChanged()
        picSmallAdapter.notifyDataSetChanged()
    }

    /** 大图一次一张，可左右滑；缩略图标出当前一张，点击跳过去 */
    private fun initPics() {
        picAdapter = BaseAdapterWithPosition.Builder<String, ItemGamePicBinding>()
            .setData(pics)
            .setLayoutId { inflater, parent -> ItemGamePicBinding.inflate(inflater, parent, false) }
            .addBindView { itemView, itemData, _ ->
                itemView.ivItemGamePic.scaleType = ImageView.ScaleType.CENTER_CROP
                Glide.with(this).load(itemData).placeholder(R.mipmap.default_pic).into(itemView.ivItemGamePic)
            }
            .create()
        binding.rvDetailPic.layoutManager = SafeLinearLayoutManager(this, RecyclerView.HORIZONTAL)
        binding.rvDetailPic.adapter = picAdapter
        // Snapping makes the pager rest on one picture at a time.
        PagerSnapHelper().attachToRecyclerView(binding.rvDetailPic)
        binding.rvDetailPic.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                // When scrolling stops, the fully visible page becomes the selection; -1, while no
                // page is fully visible, is ignored.
                val position = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                if (position >= 0) selectPic(position)
            }
        })

        picSmallAdapter = BaseAdapterWithPosition.Builder<String, ItemGamePicSmallBinding>()
            .setData(pics)
            .setLayoutId { inflater, parent -> ItemGamePicSmallBinding.inflate(inflater, parent, false) }
            .addBindView { itemView, itemData, position ->
                Glide.with(this).load(itemData).placeholder(R.mipmap.bg_gray_6).into(itemView.ivItemGamePicSmall)
                // The marker shows only on the selected thumbnail.
                itemView.viewItemGamePicSmall.visibility = if (position == selectedPic) View.VISIBLE else View.GONE
                itemView.root.setOnClickListener {
                    // Selects first, then scrolls the pager; when that scroll goes idle it calls
                    // selectPic with the same position, which returns early.
                    selectPic(position)
                    binding.rvDetailPic.smoothScrollToPosition(position)
                }
            }
            .create()
        binding.rvDetailPicSmall.layoutManager = SafeLinearLayoutManager(this, RecyclerView.HORIZONTAL)
        binding.rvDetailPicSmall.adapter = picSmallAdapter
    }

    private fun selectPic(position: Int) {
        // Only the old and new thumbnails are redrawn; going from 0 to 2 rebinds items 0 and 2,
        // and the same position does nothing.
        if (position == selectedPic) return
        val old = selectedPic
        selectedPic = position
        picSmallAdapter.notifyItemChanged(old)
        picSmallAdapter.notifyItemChanged(position)
    }

    private fun showLike(collected: Boolean) {
        binding.ivDetailLike.isSelected = collected
        binding.tvDetailLike.text = if (collected) "已收藏" else "收藏"
    }

    /** 收藏 / 取消收藏 */
    private fun toCollect() {
        // Without a token the user is sent to quick login and no request is made.
        if (!MyApp.instance.isHaveToken()) {
            LoginUtils.toQuickLogin(this)
            return
        }
        RetrofitUtils.builder().collectGame(gameId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(activitySubscriptions)
            .subscribe({
                ToastUtils.show(it.msg)
                when (it.code) {
                    // The message is shown for any code; on success the shown state is flipped
                    // locally rather than read back from the server.
                    1 -> showLike(!binding.ivDetailLike.isSelected)
                    -1 -> ActivityManager.toSplashActivity(this)
                }
            }, {
                ToastUtils.show(getString(R.string.network_fail_to_responseDate))
            })
    }

    /** 充值 / 赚积分: the game's recharge page (IntegralActivity), where points and coupons pay. */
    private fun toIntegral() {
        // Needs the loaded detail for the game name, icon and channel id it passes on.
        val d = detail ?: return
        if (!MyApp.instance.isHaveToken()) {
            LoginUtils.toQuickLogin(this)
            return
        }
        startActivity(
            Intent(this, IntegralActivity::class.java).putExtra("game_id", d.game_id).putExtra("game_name", d.game_name)
                .putExtra("game_icon", d.game_cover).putExtra("game_channel_id", d.game_channel_id)
        )
    }

    /** 领取礼包码并复制 */
    private fun getGiftCode() {
        if (!MyApp.instance.isHaveToken()) {
            LoginUtils.toQuickLogin(this)
            return
        }
        RetrofitUtils.builder().getGiftCode(gameId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(activitySubscriptions)
            .subscribe({
                when (it.code) {
                    1 -> {
                        // A set limit not yet reached shows the requirement and stops before any
                        // code is shown or copied; a missing played value counts as 0. For
                        // example, a limit of 30 with 12 played shows only the message.
                        val limit = it.data.limit_duration
                        val played = it.data.user_duration ?: 0
                        if (limit != null && played < limit) {
                            binding.tvDetailCodeMsg.text = "游戏时长满${limit}分钟可领取（已玩${played}分钟）"
                            return@subscribe
                        }
                        binding.tvDetailCode.text = it.data.code
                        // ttl is divided by 86400 in whole numbers, so 259200 shows 3 days and
                        // anything under 86400 shows 0.
                        binding.tvDetailCodeMsg.text = "有效期${it.data.ttl / 86400}天，已复制"
                        (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                            .setPrimaryClip(ClipData.newPlainText("gift_code", it.data.code))
                        ToastUtils.show("礼包码已复制")
                    }
                    -1 -> {
                        ToastUtils.show(it.msg)
                        ActivityManager.toSplashActivity(this)
                    }
                    else -> ToastUtils.show(it.msg)
                }
            }, {
                ToastUtils.show(getString(R.string.network_fail_to_responseDate))
            })
    }

    override fun toStartGame(gameId: Int, gameChannelId: String) = startFlow.toStartGame(gameId, gameChannelId)

    override fun toSaveAccount(gameId: Int, gameChannelId: String, account: String, password: String) =
        startFlow.toSaveAccount(gameId, gameChannelId, account, password)

    override fun toGameStarted(gameId: Int) = startFlow.toGameStarted(gameId)

    override fun getBuffList(gameId: Int) = startFlow.getBuffList(gameId)

    override fun destroy() {
        // Dismissed so a loading dialog left open by a request still running does not outlive the
        // screen.
        SmartDialogUtils.dismissLoadingDialog()
    }
}

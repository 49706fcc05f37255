/*
 * Parses the draw reply from the intent, fills a grid with one card per result, and plays a flip
 * animation for a card the first time its position is bound. data is filled before the adapter is
 * built, because the builder is handed that same list. Flips run as coroutines in flipScope on the
 * main dispatcher and share one SoundPool. destroy cancels the scope, stops FlipAnimationUtil and
 * releases the pool.
 */
package com.belbera.tejiebox.activity

import android.graphics.Color
import android.media.SoundPool
import android.view.View
import com.belbera.tejiebox.R
import com.belbera.tejiebox.adapter.BaseAdapterWithPosition
import com.belbera.tejiebox.base.BaseActivity
import com.belbera.tejiebox.bean.LotteryPostBean
import com.belbera.tejiebox.databinding.ActivityPrizeResultBinding
import com.belbera.tejiebox.databinding.ItemPrizeResultBinding
import com.belbera.tejiebox.utils.ClickButtonSoundUtils
import com.belbera.tejiebox.utils.SmartDialogUtils
import com.belbera.tejiebox.utils.SoundManager
import com.belbera.tejiebox.widget.SafeGridLayoutManager
import com.bumptech.glide.Glide
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.FlipAnimationUtil

/**
 * 抽卡结果: the cards of one draw (extra "RESULT" = the whole drawCardResult reply as JSON), turned
 * over one after another. A buff card (prize_type 1) shows the buff; any other card the points won.
 * A pity card (is_pity) also shows the pity guarantee dialog.
 */
class PrizeResultActivity : BaseActivity<ActivityPrizeResultBinding>() {

    /**
     * The same list instance is given to the adapter.
     */
    private val data = ArrayList<LotteryPostBean.Data.Item0>()
    /**
     * Keyed by position rather than by view, so a recycled view showing a new card still flips it.
     */
    private val flipped = HashSet<Int>()
    private var soundPool: SoundPool? = null
    /**
     * SupervisorJob keeps one failing flip from cancelling the other cards' flips.
     */
    private val flipScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun doSomething() {
        // When the extra is missing, Gson returns null. The safe calls below then give an empty
        // list, and the title reads 0 cards.
        val result = Gson().fromJson(intent.getStringExtra("RESULT"), LotteryPostBean::class.java)
        data.addAll(result?.data?.list.orEmpty())
        // Only the first pity card opens the dialog, even when several cards are marked is_pity.
        data.firstOrNull { it.is_pity == true }?.let { SmartDialogUtils.showPityGuaranteeDialog(this, it.prize_info.buff) }
        binding.tvTitle.text = "抽卡结果（${data.size}张）"
        binding.tvOneClick.text = "确定"
        binding.ivbBack.setOnClickListener {
            ClickButtonSoundUtils.playClickSound()
            finish()
        }
        binding.tvOneClick.setOnClickListener {
            ClickButtonSoundUtils.playClickSound()
            finish()
        }
        SoundManager.init(this)
        // A single stream means only one flip sound can play at a time.
        soundPool = SoundPool.Builder().setMaxStreams(1).build()
        // One card gets one column; more cards get five columns, so 10 cards fill two rows.
        binding.rvList.layoutManager = SafeGridLayoutManager(this, if (data.size > 1) 5 else 1)
        binding.rvList.adapter = BaseAdapterWithPosition.Builder<LotteryPostBean.Data.Item0, ItemPrizeResultBinding>()
            .setData(data)
            .setLayoutId { i, p -> ItemPrizeResultBinding.inflate(i, p, false) }
            .addBindView { itemView, itemData, position -> bindCard(itemView, itemData, position) }
            .create()
    }

    private fun bindCard(itemView: ItemPrizeResultBinding, itemData: LotteryPostBean.Data.Item0, position: Int) {
        val info = itemData.prize_info
        if (itemData.prize_type == 1) {
            itemView.itemTvTitle.text = info.buff.name
            itemView.tvLevel.visibility = View.VISIBLE
            itemView.tvLevel.text = "Lv.${info.buff.level}"
            // ratio is in tenths: 10 shows "+1.0%".
            itemView.tvRotio.text = "+${info.buff.ratio.toDouble() / 10}%"
            itemView.flBdcolor.visibility = View.VISIBLE
            itemView.flBdcolor.setBackgroundColor(
                when (info.buff.level) {
                    0 -> Color.WHITE
                    1 -> Color.GREEN
                    2 -> Color.BLUE
                    3 -> Color.YELLOW
                    4 -> Color.RED
                    else -> Color.BLACK
                }
            )
            Glide.with(this).load(info.buff.icon_url).placeholder(R.drawable.icon_bufftransparent).into(itemView.ivLogo)
            itemView.ivNew.visibility = if (info.is_new) View.VISIBLE else View.GONE
        } else {
            itemView.itemTvTitle.text = "积分"
            itemView.tvLevel.visibility = View.GONE
            itemView.tvRotio.text = "+${info.activity_balance}"
            itemView.flBdcolor.visibility = View.GONE
            itemView.ivLogo.setImageResource(R.drawable.icon_points)
            itemView.ivNew.visibility = View.GONE
        }
        // A buff already owned is marked as a repeat.
        itemView.llTextRepeat.visibility = if (itemData.prize_type == 1 && !info.is_new) View.VISIBLE else View.GONE
        // Each card turns over once, on its first bind.
        if (flipped.add(position)) {
            // With the pool already released, this returns before animating. The position is
            // already in flipped, so that card is never animated later either.
            val pool = soundPool ?: return
            // Launched in flipScope so that destroy's cancel also stops it.
            flipScope.launch {
                FlipAnimationUtil.createCardAnimation(
                    this@PrizeResultActivity, itemView.llPrize, itemView.ivLightAnim, itemView.ivCardbg, position, itemData, pool
                )
            }
        }
    }

    override fun destroy() {
        // The scope is cancelled before the pool is released, so no coroutine starts an animation
        // with a released pool.
        flipScope.cancel()
        FlipAnimationUtil.stopAnimation()
        soundPool?.release()
        soundPool = null
    }
}

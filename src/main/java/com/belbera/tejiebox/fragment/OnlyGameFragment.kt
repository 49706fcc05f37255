/*
 * Shows a vertical list of playable games whose contents depend on a feature flag. With the flag
 * off, the list holds only the PoTianDao entry. With it on, H5 games and Xianxia games are loaded
 * from two repositories and merged into one list. The fragment registers for a sticky EventBus
 * event, so a flag change rebuilds the list through the same branch that initView uses. Both
 * repository callbacks reach the main thread through runOnUiIfAdded and count down a shared
 * counter, and the callback that brings it to zero builds the list and copies it into showList.
 * The adapter holds showList as its data.
 */
package com.belbera.tejiebox.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.belbera.tejiebox.R
import com.belbera.tejiebox.activity.H5GameDetailActivity
import com.belbera.tejiebox.activity.H5GameLauncherActivity
import com.belbera.tejiebox.activity.OtherGameDetailActivity
import com.belbera.tejiebox.adapter.BaseAdapterWithPosition
import com.belbera.tejiebox.base.BaseAppUpdateSetting
import com.belbera.tejiebox.bean.MixedGameListItem
import com.belbera.tejiebox.databinding.FragmentOnlyGameBinding
import com.belbera.tejiebox.databinding.ItemH5MiniGameBinding
import com.belbera.tejiebox.event.H5ExtraFeatureChange
import com.belbera.tejiebox.utils.H5GamePurchaseHelper
import com.belbera.tejiebox.utils.H5GamesRepository
import com.belbera.tejiebox.utils.LogUtils
import com.belbera.tejiebox.utils.OtherGamesRepository
import com.belbera.tejiebox.utils.PoTianDaoLaunchHelper
import com.belbera.tejiebox.utils.disposeWith
import com.belbera.tejiebox.utils.releaseAdapters
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 只看游戏：
 * - 未开启 H5 扩展功能时只显示破天刀
 * - 开启时：置顶游戏在前，其余 H5 小游戏、修仙游戏与破天刀随机穿插
 */
class OnlyGameFragment : Fragment() {

    private var _binding: FragmentOnlyGameBinding? = null
    /**
     * Non-null access is valid only between onCreateView and onDestroyView. Asynchronous paths
     * check the nullable _binding instead.
     */
    private val binding get() = _binding!!

    private var listAdapter: BaseAdapterWithPosition<MixedGameListItem, ItemH5MiniGameBinding>? = null

    /**
     * Collects every row click subscription. It is cleared in onDestroyView, and clear() leaves
     * the container usable for the next view.
     */
    private val viewSubscriptions = CompositeDisposable()

    /**
     * The adapter is given this same list instance, and applyList refills it in place rather than
     * replacing it.
     */
    private val showList: MutableList<MixedGameListItem> = mutableListOf()

    /**
     * Fallback poster for when the activity is gone or finishing. Its queue is emptied in
     * onDestroyView so that no queued block runs later.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    companion object {
        /** 置顶的游戏名（按名称匹配） */
        private val PINNED_NAMES = listOf("单机群侠传", "驱魔指挥使")

        @JvmStatic
        fun newInstance(): OnlyGameFragment = OnlyGameFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentOnlyGameBinding.inflate(inflater, container, false)
        // The guard prevents a second registration when onCreateView runs again on the same
        // instance. A sticky H5ExtraFeatureChange that was already posted can be delivered as soon
        // as register is called, and the handler's own checks decide whether it acts.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initView()
        return binding.root
    }

    private fun initView() {
        setupList()
        // Uses the same branch as reloadForH5Flag, so the first display and later flag changes
        // produce the same list shape.
        if (BaseAppUpdateSetting.isShowH5ExtraFeature) {
            loadMixedGames()
        } else {
            applyList(listOf(MixedGameListItem.PoTianDao))
        }
    }

    private fun setupList() {
        listAdapter = BaseAdapterWithPosition.Builder<MixedGameListItem, ItemH5MiniGameBinding>()
            .setLayoutId { inflater, parent ->
                ItemH5MiniGameBinding.inflate(inflater, parent, false)
            }
            .setData(showList)
            .addBindView { holder, item, _ ->
                when (item) {
                    is MixedGameListItem.PoTianDao -> bindPoTianDao(holder)
                    is MixedGameListItem.H5 -> bindH5(holder, item)
                    is MixedGameListItem.Xianxia -> bindXianxia(holder, item)
                }
            }
            .create()
        binding.rvFragmentOnlyGameH5.layoutManager = LinearLayoutManager(requireContext())
        binding.rvFragmentOnlyGameH5.adapter = listAdapter
    }

    /**
     * Uses a fixed name and a local cover image. The row and the start button launch the game the
     * same way, and throttleFirst drops repeated taps that fall within 200 ms of the first one.
     */
    private fun bindPoTianDao(holder: ItemH5MiniGameBinding) {
        holder.tvItemH5GameName.text = "破天刀"
        holder.tvItemH5GameStart.text = "启动游戏"
        holder.ivItemH5GameCover.setImageResource(R.mipmap.bg_local_game)
        // requireActivity throws when the fragment is detached, so a click that arrives late is
        // ignored.
        val onStart = {
            if (isAdded) {
                PoTianDaoLaunchHelper.start(requireActivity())
            }
        }
        disposeWith(RxView.clicks(holder.root).throttleFirst(200, TimeUnit.MILLISECONDS), viewSubscriptions)
            .subscribe { onStart() }
        disposeWith(RxView.clicks(holder.tvItemH5GameStart).throttleFirst(200, TimeUnit.MILLISECONDS), viewSubscriptions)
            .subscribe { onStart() }
    }

    private fun bindH5(holder: ItemH5MiniGameBinding, item: MixedGameListItem.H5) {
        val game = item.game
        holder.tvItemH5GameName.text = game.name
        holder.tvItemH5GameStart.text = "启动游戏"
        Glide.with(holder.ivItemH5GameCover)
            .load(game.previewUrl)
            .placeholder(R.mipmap.bg_local_game)
            .error(R.mipmap.bg_local_game)
            .into(holder.ivItemH5GameCover)

        // Tapping the row always opens the detail screen, whether or not the game is bought.
        disposeWith(RxView.clicks(holder.root).throttleFirst(200, TimeUnit.MILLISECONDS), viewSubscriptions)
            .subscribe {
                if (!isAdded) return@subscribe
                H5GameDetailActivity.start(
                    this@OnlyGameFragment.requireContext(),
                    game.name,
                    game.playUrl,
                    game.previewUrl,
                    game.landscape,
                )
            }
        // The start button launches the game directly only when H5GamePurchaseHelper reports its
        // playUrl as purchased. Otherwise it opens the same detail screen as the row.
        disposeWith(RxView.clicks(holder.tvItemH5GameStart).throttleFirst(200, TimeUnit.MILLISECONDS), viewSubscriptions)
            .subscribe {
                if (!isAdded) return@subscribe
                if (H5GamePurchaseHelper.isPurchased(game.playUrl)) {
                    H5GameLauncherActivity.start(
                        this@OnlyGameFragment.requireContext(),
                        game.name,
                        game.playUrl,
                        game.landscape,
                        false,
                    )
                } else {
                    H5GameDetailActivity.start(
                        this@OnlyGameFragment.requireContext(),
                        game.name,
                        game.playUrl,
                        game.previewUrl,
                        game.landscape,
                    )
                }
            }
    }

    /**
     * The game counts as owned if either the item itself or the helper's record for its apiId says
     * it is bought. This only changes the button label, because both taps open
     * OtherGameDetailActivity by id.
     */
    private fun bindXianxia(holder: ItemH5MiniGameBinding, item: MixedGameListItem.Xianxia) {
        val g = item.game
        holder.tvItemH5GameName.text = g.name
        val owned = g.isBuy || (H5GamePurchaseHelper.getById(g.apiId)?.isBuy == true)
        holder.tvItemH5GameStart.text = if (owned) "查看详情" else "购买下载"
        // A blank URL becomes null, so the row shows the local image that is set as both
        // placeholder and error.
        val cover = g.listCoverUrl.takeIf { it.isNotBlank() }
        Glide.with(holder.ivItemH5GameCover)
            .load(cover)
            .placeholder(R.mipmap.bg_local_game)
            .error(R.mipmap.bg_local_game)
            .into(holder.ivItemH5GameCover)

        val openDetail = {
            if (isAdded) {
                OtherGameDetailActivity.start(this@OnlyGameFragment.requireContext(), g.id)
            }
        }
        disposeWith(RxView.clicks(holder.root).throttleFirst(200, TimeUnit.MILLISECONDS), viewSubscriptions)
            .subscribe { openDetail() }
        disposeWith(RxView.clicks(holder.tvItemH5GameStart).throttleFirst(200, TimeUnit.MILLISECONDS), viewSubscriptions)
            .subscribe { openDetail() }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onH5ExtraFeatureChange(event: H5ExtraFeatureChange) {
        reloadForH5Flag()
    }

    /**
     * Can be called from the sticky event before or after the view exists, so it returns without
     * doing anything when there is no view.
     */
    private fun reloadForH5Flag() {
        if (!isAdded || _binding == null) return
        if (BaseAppUpdateSetting.isShowH5ExtraFeature) {
            loadMixedGames()
        } else {
            applyList(listOf(MixedGameListItem.PoTianDao))
        }
    }

    /** 在主线程执行 block（Activity 不可用时经主线程 Handler），执行时仍需 Fragment 已附着且视图存在 */
    private fun runOnUiIfAdded(block: () -> Unit) {
        // The attached and view checks run when the block executes, not when it is posted, because
        // the view may be destroyed in between.
        val safe = Runnable {
            if (isAdded && _binding != null) {
                block()
            }
        }
        val act = activity
        if (act != null && !act.isFinishing && !act.isDestroyed) {
            act.runOnUiThread { safe.run() }
        } else {
            mainHandler.post { safe.run() }
        }
    }

    /**
     * ensureLoaded(false) is started first so that purchase state is available when the rows bind
     * their button labels and launch checks.
     */
    private fun loadMixedGames() {
        // 确保购买状态已加载，用于列表按钮文案与启动判断
        H5GamePurchaseHelper.ensureLoaded(false)

        // The count is 2, one for each source. For example, if the H5 load returns first the count
        // goes to 1 and nothing happens, and when the Xianxia load then returns it reaches 0 and
        // the list is built. A failed H5 load still counts down, so the list then appears with
        // Xianxia games only.
        val pending = AtomicInteger(2)
        var h5Part: List<MixedGameListItem.H5> = emptyList()
        var xianxiaPart: List<MixedGameListItem.Xianxia> = emptyList()

        fun tryFinish() {
            // Each loadMixedGames call has its own counter and its own parts, so the counts of
            // overlapping loads are not shared.
            if (pending.decrementAndGet() > 0) return
            if (!isAdded || _binding == null) return
            applyList(buildOrderedList(h5Part, xianxiaPart))
        }

        H5GamesRepository.load(
            { list ->
                h5Part = list.map { MixedGameListItem.H5(it) }
                runOnUiIfAdded { tryFinish() }
            },
            {
                LogUtils.d("OnlyGameFragment H5 manifest fail=>${it.message}")
                h5Part = emptyList()
                runOnUiIfAdded { tryFinish() }
            },
        )

        OtherGamesRepository.load(false) { list ->
            xianxiaPart = list.map { MixedGameListItem.Xianxia(it) }
            runOnUiIfAdded { tryFinish() }
        }
    }

    /**
     * [PINNED_NAMES] 匹配到的游戏置顶，
     * 其余游戏与破天刀一起随机排序。
     */
    private fun buildOrderedList(
        h5: List<MixedGameListItem.H5>,
        xianxia: List<MixedGameListItem.Xianxia>,
    ): List<MixedGameListItem> {
        // Each pinned name takes at most one item, the first match in H5-then-Xianxia order.
        // Pinned items keep the order of PINNED_NAMES. For example, with H5 [A, 单机群侠传] and Xianxia
        // [驱魔人], top becomes [单机群侠传, 驱魔人] and the rest is a shuffle of [A, PoTianDao].
        val top = mutableListOf<MixedGameListItem>()
        val middle = ArrayList<MixedGameListItem>(h5.size + xianxia.size + 1)
        // Holds keyOf values. An H5 game with the same playUrl, or a Xianxia game with the same
        // id, is kept only once.
        val used = mutableSetOf<String>()
        val all = ArrayList<MixedGameListItem>(h5.size + xianxia.size)
        all.addAll(h5)
        all.addAll(xianxia)
        for (key in PINNED_NAMES) {
            val hit = all.firstOrNull { keyOf(it) !in used && nameMatchesPinned(nameOf(it), key) } ?: continue
            top.add(hit)
            used.add(keyOf(hit))
        }
        for (item in all) {
            val itemKey = keyOf(item)
            if (itemKey !in used) {
                middle.add(item)
                used.add(itemKey)
            }
        }
        // H5、修仙其余项与破天刀随机穿插
        middle.add(MixedGameListItem.PoTianDao)
        // Only the unpinned part is shuffled, so its order changes on every build while the pinned
        // items stay first.
        return top + middle.shuffled()
    }

    /**
     * Names match when they are equal after normalization. 驱魔指挥使 also accepts exactly 驱魔人 or any
     * name containing it; for example, 驱魔指挥使（新） normalizes to 驱魔指挥使(新) and matches by containment.
     */
    private fun nameMatchesPinned(actual: String?, pinned: String): Boolean {
        if (actual == null) return false
        val a = normalizeName(actual)
        val p = normalizeName(pinned)
        if (a == p) return true
        if (p == "驱魔指挥使" && (a == "驱魔人" || a.contains("驱魔指挥使"))) return true
        return false
    }

    private fun nameOf(item: MixedGameListItem): String? = when (item) {
        is MixedGameListItem.H5 -> item.game.name
        is MixedGameListItem.Xianxia -> item.game.name
        is MixedGameListItem.PoTianDao -> null
    }

    /**
     * Converts full-width parentheses to ASCII and removes ASCII spaces, so that spacing and
     * bracket style do not block a pinned match.
     */
    private fun normalizeName(s: String): String =
        s.trim()
            .replace('（', '(')
            .replace('）', ')')
            .replace(" ", "")

    /**
     * The type prefixes keep an H5 URL from colliding with a Xianxia id that has the same text.
     */
    private fun keyOf(item: MixedGameListItem): String = when (item) {
        is MixedGameListItem.PoTianDao -> "potiandao"
        is MixedGameListItem.H5 -> "h5:${item.game.playUrl}"
        is MixedGameListItem.Xianxia -> "xx:${item.game.id}"
    }

    /**
     * Does nothing without a view. Otherwise it replaces the contents of the shared list and
     * passes that same list to the adapter.
     */
    private fun applyList(list: List<MixedGameListItem>) {
        if (!isAdded || _binding == null) return
        showList.clear()
        showList.addAll(list)
        listAdapter?.setData(showList)
    }

    /**
     * Adapters are released while the root still exists. Then subscriptions, the EventBus
     * registration and pending Handler posts are removed. _binding is cleared last, so later
     * asynchronous checks see that the view is gone.
     */
    override fun onDestroyView() {
        _binding?.root?.let { releaseAdapters(it) }
        viewSubscriptions.clear()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
        _binding = null
    }
}

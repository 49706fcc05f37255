/*
 * Shows the games from OtherGamesRepository in a RecyclerView, with a single local PoTianDao entry
 * mixed in. The first load puts games matching PINNED_NAMES first, shuffles the rest, and inserts
 * PoTianDao at a random index. Later loads started from onResume merge the fresh results into the
 * existing order instead of reshuffling. The data list outlives the view, so a recreated view
 * reuses it unchanged, and loadSeq makes callbacks from superseded loads get ignored. Click
 * streams are throttled and held in viewSubscriptions, which onDestroyView clears before dropping
 * the binding.
 */
package com.belbera.tejiebox.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.belbera.tejiebox.R
import com.belbera.tejiebox.activity.OtherGameDetailActivity
import com.belbera.tejiebox.adapter.BaseAdapterWithPosition
import com.belbera.tejiebox.bean.MixedGameListItem
import com.belbera.tejiebox.databinding.FragmentOtherGamesBinding
import com.belbera.tejiebox.databinding.ItemH5MiniGameBinding
import com.belbera.tejiebox.utils.H5GamePurchaseHelper
import com.belbera.tejiebox.utils.OtherGamesRepository
import com.belbera.tejiebox.utils.PoTianDaoLaunchHelper
import com.belbera.tejiebox.utils.disposeWith
import com.belbera.tejiebox.utils.releaseAdapters
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import kotlin.random.Random

/**
 * 其他游戏 Tab。
 *
 * 顯示規則：
 * 1. 置頂游戏排在最前，其餘隨機排序，並在隨機位置插入本地破天刀。
 * 2. 點击游戏卡任意位置或卡片内按钮都進入详情頁。
 */
class OtherGamesFragment : Fragment() {

    private var _binding: FragmentOtherGamesBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private var adapter: BaseAdapterWithPosition<MixedGameListItem, ItemH5MiniGameBinding>? = null
    private val viewSubscriptions = CompositeDisposable()
    /**
     * Keeps the displayed order across view recreation, and the adapter is handed this same list
     * instance through setData.
     */
    private val data = ArrayList<MixedGameListItem>()
    /**
     * Incremented by every load; each callback compares its captured value against it so that only
     * the newest load writes to data.
     */
    private var loadSeq = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOtherGamesBinding.inflate(inflater, container, false)
        initList()
        // 已有數據時沿用現有順序，避免再次隨機排序。
        if (data.isNotEmpty()) {
            adapter?.setData(data)
            binding.rvOtherGames.visibility = View.VISIBLE
            binding.tvOtherGamesEmpty.visibility = View.GONE
        } else {
            loadData(shuffle = true)
        }
        return binding.root
    }

    private fun initList() {
        // The bind callback dispatches on item type, and H5 items are left unbound.
        adapter = BaseAdapterWithPosition.Builder<MixedGameListItem, ItemH5MiniGameBinding>()
            .setLayoutId { inflater, parent ->
                ItemH5MiniGameBinding.inflate(inflater, parent, false)
            }
            .setData(data)
            .addBindView { itemView, itemData, _ ->
                when {
                    itemData is MixedGameListItem.PoTianDao ->
                        bindPoTianDao(itemView)

                    itemData is MixedGameListItem.Xianxia ->
                        bindXianxia(itemView, itemData)

                    else -> Unit
                }
            }
            .create()
        binding.rvOtherGames.layoutManager = LinearLayoutManager(requireContext())
        binding.rvOtherGames.adapter = adapter
    }

    private fun bindPoTianDao(itemView: ItemH5MiniGameBinding) {
        itemView.tvItemH5GameName.text = "破天刀"
        itemView.tvItemH5GameStart.text = "启动游戏"
        itemView.ivItemH5GameCover.setImageResource(R.mipmap.bg_local_game)
        val launchLocal = { PoTianDaoLaunchHelper.start(requireActivity()) }
        // Both the whole card and the start button launch the game, and throttleFirst drops repeat
        // clicks within 200 ms so a double tap launches only once. Subscriptions are collected in
        // viewSubscriptions and disposed in onDestroyView.
        RxView.clicks(itemView.root)
            .throttleFirst(200, TimeUnit.MILLISECONDS)
            .disposeWith(viewSubscriptions)
            .subscribe { launchLocal() }
        RxView.clicks(itemView.tvItemH5GameStart)
            .throttleFirst(200, TimeUnit.MILLISECONDS)
            .disposeWith(viewSubscriptions)
            .subscribe { launchLocal() }
    }

    private fun bindXianxia(itemView: ItemH5MiniGameBinding, itemData: MixedGameListItem.Xianxia) {
        val game = itemData.game
        itemView.tvItemH5GameName.text = game.name
        // The game counts as bought if the bean's own isBuy flag is set or a locally stored
        // purchase record says so.
        itemView.tvItemH5GameStart.text = if (game.isBuy || isPurchased(game.apiId)) {
            "查看详情"
        } else {
            "购买下载"
        }
        Glide.with(this)
            .load(game.listCoverUrl.ifBlank { null })
            .placeholder(R.mipmap.bg_local_game)
            .error(R.mipmap.bg_local_game)
            .into(itemView.ivItemH5GameCover)

        val openDetail = { OtherGameDetailActivity.start(requireContext(), game.id) }
        RxView.clicks(itemView.root)
            .throttleFirst(200, TimeUnit.MILLISECONDS)
            .disposeWith(viewSubscriptions)
            .subscribe { openDetail() }
        RxView.clicks(itemView.tvItemH5GameStart)
            .throttleFirst(200, TimeUnit.MILLISECONDS)
            .disposeWith(viewSubscriptions)
            .subscribe { openDetail() }
    }

    private fun isPurchased(apiId: Int): Boolean {
        val record = H5GamePurchaseHelper.getById(apiId)
        // A missing record counts as not purchased.
        return record != null && record.isBuy
    }

    private fun loadData(shuffle: Boolean) {
        val seq = ++loadSeq
        OtherGamesRepository.load(false) { games ->
            if (!isAdded || _binding == null || seq != loadSeq) return@load
            val xianxia = games.map { MixedGameListItem.Xianxia(it) }
            // Shuffles when asked or when no load has finished yet. Once hasShuffled is set below,
            // resume loads merge instead.
            val list: List<MixedGameListItem> = if (shuffle || !hasShuffled) {
                buildShuffledList(xianxia)
            } else {
                mergeKeepOrder(xianxia)
            }
            hasShuffled = true
            data.clear()
            data.addAll(list)
            adapter?.setData(data)
            if (data.isEmpty()) {
                binding.rvOtherGames.visibility = View.GONE
                binding.tvOtherGamesEmpty.visibility = View.VISIBLE
            } else {
                binding.rvOtherGames.visibility = View.VISIBLE
                binding.tvOtherGamesEmpty.visibility = View.GONE
            }
        }
    }

    /**
     * Becomes true after the first completed load; onResume relies on it to decide whether to
     * refresh.
     */
    private var hasShuffled = false

    /** 首次進入：隨機順序，並在隨機位置插入本地破天刀（0…size 含首尾）。 */
    private fun buildShuffledList(xianxia: List<MixedGameListItem.Xianxia>): List<MixedGameListItem> {
        val pinned = ArrayList<MixedGameListItem.Xianxia>(PINNED_NAMES.size)
        val rest = ArrayList<MixedGameListItem.Xianxia>(xianxia.size)
        val used = HashSet<String>()
        // For each pinned name in list order, takes the first not-yet-used game whose normalized
        // name matches. If two games share a pinned name, one is pinned and the other falls into
        // rest.
        for (name in PINNED_NAMES) {
            val item = xianxia.firstOrNull {
                it.game.id !in used && nameMatchesPinned(it.game.name, name)
            }
            if (item != null) {
                pinned.add(item)
                used.add(item.game.id)
            }
        }
        xianxia.forEach {
            if (it.game.id !in used) rest.add(it)
        }
        val shuffled: MutableList<MixedGameListItem> = rest.shuffled().toMutableList()
        // nextInt(size + 1) yields 0..size inclusive. For example, with 3 shuffled games the index
        // is 0–3, and 3 means after the last game. Pinned games are prepended afterwards, so
        // PoTianDao always lands after them.
        val insertAt = Random.nextInt(shuffled.size + 1)
        shuffled.add(insertAt, MixedGameListItem.PoTianDao)
        return pinned + shuffled
    }

    /**
     * Turns full-width parentheses into ASCII ones and strips spaces, so "A（B）" and "A (B)"
     * compare equal.
     */
    private fun normalizeName(s: String): String = s
        .trim()
        .replace('（', '(')
        .replace('）', ')')
        .replace(" ", "")

    private fun nameMatchesPinned(actual: String, pinned: String): Boolean =
        normalizeName(actual) == normalizeName(pinned)

    /**
     * 從 Tab 返回：保留已隨機的順序，避免游戏跳动。
     * 只追加新游戏到末尾，下架游戏的條目自動丟弃。
     */
    private fun mergeKeepOrder(xianxia: List<MixedGameListItem.Xianxia>): List<MixedGameListItem> {
        val byId = xianxia.associateBy { it.game.id }
        val kept = HashSet<String>()
        val out = ArrayList<MixedGameListItem>(data.size + 1)

        // For each pinned slot, prefers the game already shown under that name if its id is still
        // in the fresh list; otherwise it takes the first fresh game with a matching name.
        for (name in PINNED_NAMES) {
            val existing = data.firstOrNull {
                it is MixedGameListItem.Xianxia && nameMatchesPinned(it.game.name, name)
            }
            val id = (existing as? MixedGameListItem.Xianxia)?.game?.id
            val game = id?.let { byId[it] } ?: xianxia.firstOrNull { nameMatchesPinned(it.game.name, name) }
            if (game != null && game.game.id !in kept) {
                out.add(game)
                kept.add(game.game.id)
            }
        }

        // Walks the old order. PoTianDao keeps its position, each remaining game is replaced by
        // the fresh instance with the same id, games no longer returned are dropped, and H5 items
        // are dropped.
        for (item in data) {
            when (item) {
                is MixedGameListItem.PoTianDao -> out.add(item)
                is MixedGameListItem.Xianxia -> {
                    if (item.game.id in kept) continue
                    val fresh = byId[item.game.id]
                    if (fresh != null) {
                        out.add(fresh)
                        kept.add(fresh.game.id)
                    }
                }
                is MixedGameListItem.H5 -> Unit
            }
        }

        // Games that were not shown before are appended in repository order.
        xianxia.forEach {
            if (it.game.id !in kept) out.add(it)
        }

        // Only happens when the previous data had no PoTianDao entry; it is then inserted
        // somewhere after the pinned prefix. For example, with 5 items of which 2 are pinned,
        // randomTail is 3 and insertAt falls between 2 and 5.
        if (out.none { it is MixedGameListItem.PoTianDao }) {
            val prefixEnd = out.takeWhile {
                it is MixedGameListItem.Xianxia && isPinnedName(it.game.name)
            }.size
            val randomTail = (out.size - prefixEnd).coerceAtLeast(0)
            val insertAt = prefixEnd + Random.nextInt(randomTail + 1)
            out.add(insertAt.coerceIn(0, out.size), MixedGameListItem.PoTianDao)
        }
        return out
    }

    private fun isPinnedName(name: String): Boolean =
        PINNED_NAMES.any { nameMatchesPinned(name, it) }

    /**
     * Refreshes only after a first load has filled data. The first resume relies on the load
     * started in onCreateView.
     */
    override fun onResume() {
        super.onResume()
        if (hasShuffled && data.isNotEmpty()) {
            loadData(shuffle = false)
        }
    }

    override fun onDestroyView() {
        // Adapters are released and subscriptions cleared while the binding still exists; the
        // binding is nulled last so pending load callbacks see the view is gone.
        _binding?.root?.let { releaseAdapters(it) }
        viewSubscriptions.clear()
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private val PINNED_NAMES = listOf(
            "英雄群侠传3",
            "驱魔指挥使"
        )

        @JvmStatic
        fun newInstance() = OtherGamesFragment()
    }
}

/*
 * The search screen shows one of four panels under the search bar, always through showPanel:
 * history and hot searches, live suggestions, results, or a no-result notice. Each edit reaches
 * onInputChanged through a text-change stream, which cancels pending requests and fetches
 * suggestions. toSearch runs the real search, records the term in history and reports it as a hot
 * search. searchedStr links the two paths: toSearch sets it so the text it writes back does not
 * trigger suggestions, and suggestion replies are dropped while it is set. History is kept newest
 * first in hisList, and each change also goes to DatabaseWork with the DAO.
 */
package com.belbera.tejiebox.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.belbera.tejiebox.R
import com.belbera.tejiebox.adapter.BaseAdapterWithPosition
import com.belbera.tejiebox.base.BaseActivity
import com.belbera.tejiebox.bean.HotSearchBean
import com.belbera.tejiebox.bean.SearchGameBean
import com.belbera.tejiebox.databinding.ActivitySearchGameBinding
import com.belbera.tejiebox.databinding.ItemMainFramentGameBinding
import com.belbera.tejiebox.databinding.LayoutItemHotSearchBinding
import com.belbera.tejiebox.databinding.LayoutItemSearchHisBinding
import com.belbera.tejiebox.databinding.LayoutItemSearchSugrecBinding
import com.belbera.tejiebox.databinding.LayoutItemTagBinding
import com.belbera.tejiebox.http.RetrofitUtils
import com.belbera.tejiebox.room.CustomerServiceInfoDataBase
import com.belbera.tejiebox.room.DatabaseWork
import com.belbera.tejiebox.room.SearchHis
import com.belbera.tejiebox.room.SearchHisDao
import com.belbera.tejiebox.utils.ClickButtonSoundUtils
import com.belbera.tejiebox.utils.StatusBarUtils
import com.belbera.tejiebox.utils.ToastUtils
import com.belbera.tejiebox.utils.disposeWith
import com.bumptech.glide.Glide
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * 搜索游戏：无输入时显示搜索历史（四个，可查看全部、删除、清空）与热门搜索；输入时显示联想；
 * 搜索后显示结果（或「暂无结果」），结果可进入详情或直接启动游戏。
 */
class SearchGameActivity : BaseActivity<ActivitySearchGameBinding>(), StartGameHost {

    /**
     * Fetched lazily, so the database lookup happens on the first history read or change rather
     * than when the activity is built.
     */
    private val dao: SearchHisDao by lazy { CustomerServiceInfoDataBase.getDataBase(this).searchHisDao() }
    /**
     * There is one flow per screen, so the channel id stored by toStartGame is still there when
     * toGameStarted runs; all the StartGameHost overrides below forward to it.
     */
    private val startFlow = StartGameFlow(this)

    /** 搜索历史，最新在前 */
    val hisList = mutableListOf<SearchHis>()
    /**
     * These lists are handed to their adapters in initAdapters. They are cleared and refilled in
     * place, then notifyDataSetChanged is called, so the adapters always hold the same references.
     */
    private val hotList = mutableListOf<HotSearchBean.Item>()
    private val sugrecList = mutableListOf<SearchGameBean.Item>()
    /**
     * Search results. The list is replaced only by a reply with code 1; other replies leave the
     * old results in place.
     */
    val resultList = mutableListOf<SearchGameBean.Item>()
    /**
     * True while the full history list replaces the four chips. refreshHis resets it whenever
     * there are four or fewer entries, and clearHis resets it too.
     */
    private var showAllHis = false

    /** 四个历史：整块、文字（点击搜索）、删除 */
    private val hisChips: List<Triple<LinearLayout, TextView, ImageView>> by lazy {
        // The order matters: chip i shows hisList[i], matching the index-based click handlers set
        // up in doSomething.
        listOf(
            Triple(binding.llSearchHis1, binding.tvSearchHis1, binding.ivSearchHis1),
            Triple(binding.llSearchHis2, binding.tvSearchHis2, binding.ivSearchHis2),
            Triple(binding.llSearchHis3, binding.tvSearchHis3, binding.ivSearchHis3),
            Triple(binding.llSearchHis4, binding.tvSearchHis4, binding.ivSearchHis4)
        )
    }

    /** 最近一次搜索的词：输入框恢复成它时不再联想 */
    private var searchedStr: String? = null
    /**
     * Both are kept so that a later keystroke or search can dispose the previous request before
     * its reply changes the panels.
     */
    private var sugrecObservable: Disposable? = null
    private var searchObservable: Disposable? = null

    /**
     * Assigned in initAdapters, which doSomething calls before any reply or click can call
     * refreshHis or notifyDataSetChanged.
     */
    private lateinit var hisAdapter: BaseAdapterWithPosition<SearchHis, LayoutItemSearchHisBinding>
    private lateinit var hotAdapter: BaseAdapterWithPosition<HotSearchBean.Item, LayoutItemHotSearchBinding>
    private lateinit var sugrecAdapter: BaseAdapterWithPosition<SearchGameBean.Item, LayoutItemSearchSugrecBinding>
    private lateinit var resultAdapter: BaseAdapterWithPosition<SearchGameBean.Item, ItemMainFramentGameBinding>

    override fun doSomething() {
        StatusBarUtils.setTextDark(this, true)
        // Must run before getHis and getHotSearch, whose replies write to these lateinit adapters.
        initAdapters()
        clicks(binding.ivSearchBack) { finish() }
        clicks(binding.ivSearchDelete) { binding.etSearchStr.setText("") }
        clicks(binding.tvSearchSearch) { toSearch(binding.etSearchStr.text.toString()) }
        clicks(binding.tvSearchShowAll) {
            showAllHis = true
            refreshHis()
        }
        clicks(binding.tvSearchClearAll) { clearHis() }
        // Each chip looks up its entry by index when clicked, so after a deletion it acts on
        // whatever entry now fills that slot. getOrNull ignores taps on an empty slot.
        hisChips.forEachIndexed { index, (_, text, delete) ->
            clicks(text) { hisList.getOrNull(index)?.let { toSearch(it.str) } }
            clicks(delete) { hisList.getOrNull(index)?.let { deleteHis(it) } }
        }
        // The keyboard's search key runs the same search as the search button. Other actions
        // return false, so default handling continues.
        binding.etSearchStr.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                toSearch(binding.etSearchStr.text.toString())
                true
            } else {
                false
            }
        }
        // skipInitialValue drops the emission for the text already in the box. onInputChanged then
        // runs only on real edits, including the setText calls from the clear button and toSearch.
        RxTextView.textChanges(binding.etSearchStr)
            .skipInitialValue()
            .disposeWith(activitySubscriptions)
            .subscribe { onInputChanged(it.toString()) }
        // Starts on the history and hot panel; both lists fill in asynchronously afterwards.
        showNoInput()
        getHis()
        getHotSearch()
    }

    private fun initAdapters() {
        // Gets its own empty list because refreshHis hands it a fresh copy of hisList each time
        // through setData.
        hisAdapter = BaseAdapterWithPosition.Builder<SearchHis, LayoutItemSearchHisBinding>()
            .setData(ArrayList())
            .setLayoutId(SearchHisBinder)
            .addBindView { itemView, itemData, _ ->
                itemView.tvItemSearchHis.text = itemData.str
                itemView.tvItemSearchHis.setOnClickListener { toSearch(itemData.str) }
                itemView.ivItemSearchHis.setOnClickListener { deleteHis(itemData) }
            }
            .create()
        binding.rvSearchAll.layoutManager = LinearLayoutManager(this)
        binding.rvSearchAll.adapter = hisAdapter

        // The rank shown is position + 1, so the first hot term reads 1.
        hotAdapter = BaseAdapterWithPosition.Builder<HotSearchBean.Item, LayoutItemHotSearchBinding>()
            .setData(hotList)
            .setLayoutId(HotSearchBinder)
            .addBindView { itemView, itemData, position ->
                itemView.tvHotSearchItemNum.text = (position + 1).toString()
                itemView.tvHotSearchItemHot.text = itemData.str
                itemView.root.setOnClickListener { toSearch(itemData.str) }
            }
            .create()
        binding.rvSearchHot.layoutManager = LinearLayoutManager(this)
        binding.rvSearchHot.adapter = hotAdapter

        sugrecAdapter = BaseAdapterWithPosition.Builder<SearchGameBean.Item, LayoutItemSearchSugrecBinding>()
            .setData(sugrecList)
            .setLayoutId(SearchSugrecBinder)
            .addBindView { itemView, itemData, position ->
                itemView.tvItemSearchSugrecGameName.text = itemData.game_name
                itemView.tvItemSearchSugrecGameId.text = "ID:${itemData.game_id}"
                // Hides the divider under the last suggestion only: with three suggestions,
                // position 2 equals size - 1.
                itemView.viewItemSearchSugrec.visibility =
                    if (position == sugrecList.size - 1) View.GONE else View.VISIBLE
                itemView.root.setOnClickListener { toSearch(itemData.game_name) }
            }
            .create()
        binding.rvSearchInput.layoutManager = LinearLayoutManager(this)
        binding.rvSearchInput.adapter = sugrecAdapter

        resultAdapter = BaseAdapterWithPosition.Builder<SearchGameBean.Item, ItemMainFramentGameBinding>()
            .setData(resultList)
            .setLayoutId(GameItemBinder)
            .addBindView { itemView, itemData, _ -> bindGame(itemView, itemData) }
            .create()
        binding.rvSearchResult.layoutManager = LinearLayoutManager(this)
        binding.rvSearchResult.adapter = resultAdapter
    }

    /**
     * Rows are recycled, so every bind resets the cover, texts, tags and click listeners. A null
     * or empty tags list hides the tag container.
     */
    private fun bindGame(itemView: ItemMainFramentGameBinding, itemData: SearchGameBean.Item) {
        Glide.with(this).load(itemData.game_cover).placeholder(R.mipmap.bg_gray_6).into(itemView.ivItemMainFragmentIcon)
        itemView.tvItemMainFragmentGameName.text = itemData.game_name
        itemView.tvItemMainFragmentGameDes.text = itemData.game_desc
        val tags = itemData.tags.orEmpty()
        itemView.flItemMainFragmentFlow.visibility = if (tags.isEmpty()) View.GONE else View.VISIBLE
        // Clears the tags of the game this row showed before, so they do not pile up.
        itemView.flowLayoutItemMainFragment.removeAllViews()
        tags.forEach {
            val tag = LayoutItemTagBinding.inflate(LayoutInflater.from(this), itemView.flowLayoutItemMainFragment, false)
            tag.tvTag.text = it
            itemView.flowLayoutItemMainFragment.addView(tag.root)
        }
        // The detail screen receives the game id and its is_integral flag under these extra keys.
        itemView.root.setOnClickListener {
            startActivity(
                Intent(this, GameDetailActivity::class.java)
                    .putExtra("game_id", itemData.game_id)
                    .putExtra("game_is_integral", itemData.is_integral)
            )
        }
        // Starting goes through startFlow, which sends the user to login first when there is no
        // token.
        itemView.tvItemMainFragmentStart.setOnClickListener {
            ClickButtonSoundUtils.playClickSound()
            startFlow.start(itemData.game_id, itemData.game_name, itemData.game_channel_id)
        }
    }

    // ---------------------------------------------------------------- input, suggestions, search

    private fun onInputChanged(str: String) {
        binding.ivSearchDelete.visibility = if (str.isEmpty()) View.GONE else View.VISIBLE
        // Every change cancels the in-flight suggestion request, so a reply for older text is
        // never delivered.
        sugrecObservable?.dispose()
        // Blank text (empty or only spaces) also cancels any search and returns to the history
        // panel. searchedStr is cleared so that typing the same word again brings suggestions.
        if (str.isBlank()) {
            searchObservable?.dispose()
            searchedStr = null
            showNoInput()
            return
        }
        // The text a search just put in the box keeps its results.
        if (str.trim() == searchedStr) return
        // Any other edit ends the last search. Cancelling its request keeps a late result reply
        // from covering the suggestions.
        searchedStr = null
        searchObservable?.dispose()
        // Suggestions use the search endpoint with the trimmed text; for example, typing " abc "
        // queries "abc".
        sugrecObservable = RetrofitUtils.builder().searchGame(str.trim())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(activitySubscriptions)
            .subscribe({
                // A reply is ignored unless its code is 1. It is also ignored once a search has
                // started (searchedStr set), so it cannot cover the results.
                if (it.code != 1 || searchedStr != null) return@subscribe
                sugrecList.clear()
                sugrecList.addAll(it.data?.list.orEmpty())
                sugrecAdapter.notifyDataSetChanged()
                // takeIf turns an empty list into null, so with no suggestions every panel is
                // hidden, history included.
                showPanel(binding.rvSearchInput.takeIf { sugrecList.isNotEmpty() })
            }, {})
    }

    /** 空输入不搜索 */
    private fun toSearch(input: String) {
        val str = input.trim()
        if (str.isEmpty()) {
            ToastUtils.show("请输入游戏名称")
            return
        }
        // Set before the setText below, so the text-change event it causes matches searchedStr and
        // onInputChanged leaves the results alone.
        searchedStr = str
        // Rewrites the box only when it differs, for example after tapping a history or hot item,
        // and puts the cursor at the end.
        if (binding.etSearchStr.text.toString() != str) {
            binding.etSearchStr.setText(str)
            binding.etSearchStr.setSelection(str.length)
        }
        hideKeyboard()
        // History is updated at once, before the server answers and whether or not the search
        // succeeds.
        addHis(SearchHis(str))
        // Reporting the term as a hot search is separate from the search. Its reply goes to
        // AddToHotSearchSuccess or AddToHotSearchError.
        RetrofitUtils.builder().addToHotSearch(str)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(activitySubscriptions)
            .subscribe({ AddToHotSearchSuccess(it) }, { AddToHotSearchError(it) })
        // Both pending requests are cancelled, so only this search's reply can change the panel.
        sugrecObservable?.dispose()
        searchObservable?.dispose()
        searchObservable = RetrofitUtils.builder().searchGame(str)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(activitySubscriptions)
            .subscribe({
                // A code other than 1 only shows the server's message and keeps whatever panel is
                // showing.
                if (it.code != 1) {
                    ToastUtils.show(it.msg)
                    return@subscribe
                }
                resultList.clear()
                resultList.addAll(it.data?.list.orEmpty())
                resultAdapter.notifyDataSetChanged()
                // An empty result shows the no-result text instead of an empty list.
                showPanel(if (resultList.isEmpty()) binding.tvSearchNothing else binding.rvSearchResult)
            }, {
                ToastUtils.show(getString(R.string.network_fail_to_responseDate))
            })
    }

    private fun hideKeyboard() {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(binding.etSearchStr.windowToken, 0)
    }

    /** Shows one of the panels below the search bar; null shows none. */
    private fun showPanel(panel: View?) {
        // A panel is visible only when it is the same object as panel, so at most one of the four
        // shows at a time.
        listOf(binding.llSearchNoInput, binding.rvSearchInput, binding.rvSearchResult, binding.tvSearchNothing).forEach {
            it.visibility = if (it === panel) View.VISIBLE else View.GONE
        }
    }

    private fun showNoInput() {
        showPanel(binding.llSearchNoInput)
        // Also syncs the clear button, because doSomething calls this before any text-change event
        // has run.
        binding.ivSearchDelete.visibility =
            if (binding.etSearchStr.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun getHotSearch() {
        RetrofitUtils.builder().hotSearch()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(activitySubscriptions)
            .subscribe({
                if (it.code != 1) return@subscribe
                hotList.clear()
                hotList.addAll(it.data?.list.orEmpty())
                hotAdapter.notifyDataSetChanged()
                // The whole hot section is hidden when the server returns no items. A failed or
                // non-1 reply leaves it untouched.
                binding.llSearchHotSearch.visibility = if (hotList.isEmpty()) View.GONE else View.VISIBLE
            }, {})
    }

    // ---------------------------------------------------------------- history

    private fun getHis() {
        // Reads on DatabaseWork's scheduler and delivers on the main thread. A null from getAll
        // becomes an empty list, and errors are swallowed.
        Single.fromCallable { dao.getAll().orEmpty() }
            .subscribeOn(DatabaseWork.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(activitySubscriptions)
            .subscribe({
                hisList.clear()
                hisList.addAll(it)
                refreshHis()
            }, {})
    }

    private fun addHis(item: SearchHis) {
        // Entries matched by the filter are removed before the new item goes to index 0, so the
        // newest stays first.
        hisList.removeAll(AddSearchHisFilter(item))
        hisList.add(0, item)
        // The database write is handed to DatabaseWork; the screen updates from hisList without
        // waiting for it.
        DatabaseWork.execute(AddSearchHisAction(dao, item))
        refreshHis()
    }

    private fun deleteHis(item: SearchHis) {
        hisList.removeAll(DeleteSearchHisFilter(item))
        DatabaseWork.execute(DeleteSearchHisAction(dao, item))
        refreshHis()
    }

    private fun clearHis() {
        hisList.clear()
        DatabaseWork.execute(ClearSearchHisAction(dao))
        // Collapses the full list, so the chip layout is used again when new history arrives.
        showAllHis = false
        refreshHis()
    }

    /** 最多四个；两个以内只显示第一行；多于四个可查看全部 */
    private fun refreshHis() {
        binding.llSearchHisAll.visibility = if (hisList.isEmpty()) View.GONE else View.VISIBLE
        // With four or fewer entries there is nothing beyond the chips, so the full list closes.
        // For example, deleting the fifth entry while viewing all falls back to the chips.
        if (hisList.size <= CHIPS) showAllHis = false
        hisChips.forEachIndexed { index, (chip, text, _) ->
            val item = hisList.getOrNull(index)
            // A chip shows only when its slot has an entry and the full list is closed. With two
            // entries, chips 3 and 4 are hidden.
            chip.visibility = if (item == null || showAllHis) View.GONE else View.VISIBLE
            text.text = item?.str.orEmpty()
        }
        // Shown only with more than two entries and the full list closed; with exactly two, only
        // the first row remains.
        binding.llSearchHisOnly2.visibility = if (hisList.size > 2 && !showAllHis) View.VISIBLE else View.GONE
        // "Show all" appears only past CHIPS entries, for example at 5, and never while the full
        // list is open.
        binding.tvSearchShowAll.visibility = if (hisList.size > CHIPS && !showAllHis) View.VISIBLE else View.GONE
        binding.rvSearchAll.visibility = if (showAllHis) View.VISIBLE else View.GONE
        // Passes a copy, so later in-place edits to hisList reach the adapter only at the next
        // refresh.
        hisAdapter.setData(ArrayList(hisList))
    }

    // ---------------------------------------------------------------- start game

    override fun toStartGame(gameId: Int, gameChannelId: String) = startFlow.toStartGame(gameId, gameChannelId)

    /**
     * Each callback from the start dialog or the start reply just delegates to startFlow.
     */
    override fun toSaveAccount(gameId: Int, gameChannelId: String, account: String, password: String) =
        startFlow.toSaveAccount(gameId, gameChannelId, account, password)

    override fun toGameStarted(gameId: Int) = startFlow.toGameStarted(gameId)

    override fun getBuffList(gameId: Int) = startFlow.getBuffList(gameId)

    override fun destroy() {
        sugrecObservable = null
        searchObservable = null
    }

    companion object {
        /**
         * The number of history chips, matching the four triples in hisChips.
         */
        private const val CHIPS = 4
    }
}

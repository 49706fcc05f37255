/*
 * Shows the home screen: a search entry, a floating button that loads a recharge amount list, and
 * a two-page tab strip over a ViewPager2. onCreateView inflates the binding, registers for
 * EventBus and calls initView, which wires the clicks and runs setupHomePages. setupHomePages
 * rebuilds the page list, the tab views (buildTabViews) and the adapter (bindViewPager), restores
 * the selection and recolours the tabs through changeTitle. Swipes and tab taps both reach
 * pageChangeCallback, which keeps currentIndex in sync. A sticky H5ExtraFeatureChange event, or
 * the fragment being shown again, reruns refreshH5FeatureTabs, and onDestroyView undoes the
 * registrations.
 */
package com.belbera.tejiebox.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.belbera.tejiebox.R
import com.belbera.tejiebox.activity.SearchGameActivity
import com.belbera.tejiebox.base.BaseAppUpdateSetting
import com.belbera.tejiebox.base.BaseFragment
import com.belbera.tejiebox.databinding.FragmentHomeBinding
import com.belbera.tejiebox.event.H5ExtraFeatureChange
import com.belbera.tejiebox.http.RetrofitUtils
import com.belbera.tejiebox.myapp.MyApp
import com.belbera.tejiebox.utils.ActivityManager
import com.belbera.tejiebox.utils.ClickButtonSoundUtils
import com.belbera.tejiebox.utils.H5GamesRepository
import com.belbera.tejiebox.utils.HttpExceptionUtils
import com.belbera.tejiebox.utils.IsShowPlayOrGiftBtnUtils
import com.belbera.tejiebox.utils.LogUtils
import com.belbera.tejiebox.utils.LoginUtils
import com.belbera.tejiebox.utils.PhoneInfoUtils
import com.belbera.tejiebox.utils.SmartDialogUtils
import com.belbera.tejiebox.utils.ToastUtils
import com.belbera.tejiebox.utils.disposeWith
import com.belbera.tejiebox.utils.releaseAdapters
import com.belbera.tejiebox.widget.FloatView
import com.google.gson.Gson
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment : BaseFragment() {
    private var _binding: FragmentHomeBinding? = null
    /**
     * Throws IllegalStateException whenever _binding is null, so it is only usable between
     * onCreateView and the end of onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)
    private var mView: View? = null

    /**
     * Cleared in onDestroyView together with compositeDisposable; every click stream and the
     * recharge request pass through disposeWith with this container.
     */
    private val viewSubscriptions = CompositeDisposable()

    /**
     * Holds the search and tab click subscriptions. clear() rather than dispose() is used in both
     * teardown methods, so the container stays usable when the view is created again.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Lets setupHomePages skip a rebuild when the page list is unchanged; reset in onDestroyView
     * and by forceRebuildPager so a new view always gets fresh tabs.
     */
    private var tabsReady = false

    /**
     * homePages, tabTitleViews and tabIndicatorViews are parallel lists: the same index means the
     * same tab, so they are cleared and refilled together.
     */
    private val homePages = mutableListOf<HomePage>()
    private val tabTitleViews = mutableListOf<TextView>()
    private val tabIndicatorViews = mutableListOf<View>()
    private var pagerAdapter: MyFragmentStateAdapter? = null
    private var currentIndex = 0
    private var getAmountListObservable: Disposable? = null

    /**
     * Computed once, on first use in initView; requireActivity throws if the fragment is not
     * attached at that moment.
     */
    private val screenWidth: Int by lazy {
        PhoneInfoUtils.getWidth(requireActivity())
    }
    private val screenHeight: Int by lazy {
        PhoneInfoUtils.getHeight(requireActivity())
    }
    /**
     * Built lazily and reused for every search tap.
     */
    private val searchIntent: Intent by lazy {
        Intent(requireContext(), SearchGameActivity::class.java)
    }

    companion object {
        @JvmStatic
        fun newInstance() = HomeFragment()
        /**
         * Reads the setting on each call, so a change is picked up by the next refresh.
         */
        fun isH5FeatureOn(): Boolean = BaseAppUpdateSetting.isShowH5ExtraFeature

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        mView = binding.root
        // Registering delivers any pending sticky event at once on the main thread, possibly
        // before initView. That refresh builds the tabs, and the setupHomePages call inside
        // initView then returns early because the list is equal and tabsReady is true. The
        // isRegistered guard avoids registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initView()
        return mView
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onH5ExtraFeatureChange(event: H5ExtraFeatureChange) {
        refreshH5FeatureTabs(forceRebuildPager = false)
        // Removing the sticky event keeps it from being delivered again when a recreated view
        // registers.
        EventBus.getDefault().removeStickyEvent(event)
    }

    fun refreshH5FeatureTabs(forceRebuildPager: Boolean = false) {
        // Without a view or while detached there is nothing to rebuild, so both the event handler
        // and onHiddenChanged become no-ops.
        if (_binding == null || !isAdded) return
        if (forceRebuildPager) tabsReady = false
        setupHomePages()
        if (isH5FeatureOn()) {
            preloadH5TypeData()
        }
    }

    /**
     * Fires on show/hide transactions, not on ordinary lifecycle resumes.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // 重新显示时同步开关变化
            refreshH5FeatureTabs(forceRebuildPager = false)
        }
    }

    private fun initView() {
        // 搜索按钮：防连点 + ViewSubscriptions 自动销毁
        compositeDisposable.add(
            RxView.clicks(binding.llFragmentHomeSearch)
                .throttleFirst(200L, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.io())
                .doOnNext { ClickButtonSoundUtils.playClickSound() }
                .observeOn(AndroidSchedulers.mainThread())
                .disposeWith(viewSubscriptions)
                .subscribe {
                    requireActivity().startActivity(searchIntent)
                }
        )

        binding.fvHomeFragmentTenTimesRecharge.apply {
            setParentSize(screenWidth, screenHeight, 0, 0)
            setOnClickCallback(floatViewClickCallback)
        }

        setupHomePages()
        if (isH5FeatureOn()) {
            preloadH5TypeData()
        }
    }


    /**
     * Failure is only logged; the tabs do not depend on this data.
     */
    private fun preloadH5TypeData() {
        H5GamesRepository.load(
            onResult = {
                H5GamesRepository.applyTypesFromPayCache()
            },
            onError = { e -> LogUtils.d("HomeFragment preload H5 fail=>${e.message}") }
        )
    }

    private fun setupHomePages() {
        // 1) 先算本次该显示的页面（只算一次）
        val next = buildList {
            add(HomePage.AllRegions)
            add(HomePage.Games)
        }

        // 2) tabsReady && 并且新旧列表一样，才允许直接return
        if (tabsReady && next == homePages) return

        // 记住当前选中的页面（优先用 title 定位）
        val keepTitle = homePages.getOrNull(currentIndex)?.title

        // 3) 用 next 更新缓存
        homePages.clear()
        homePages.addAll(next)

        // Tab views must exist before the pager: setCurrentItem below can fire onPageSelected, and
        // that reads tabTitleViews.
        buildTabViews()
        bindViewPager()

        // 4) 恢复 currentIndex：优先按 title 找，找不到就 clamp
        val restoredByTitle = keepTitle?.let { t -> homePages.indexOfFirst { it.title == t } } ?: -1
        val maxIndex = (homePages.size - 1).coerceAtLeast(0)

        currentIndex = when {
            restoredByTitle >= 0 -> restoredByTitle
            else -> currentIndex.coerceIn(0, maxIndex)
        }

        binding.vpHome.setCurrentItem(currentIndex, false)

        // Called explicitly because setCurrentItem to the index already shown does not fire
        // onPageSelected.
        changeTitle()
        tabsReady = true

        // When this returns false, every tab but the first is hidden by making its container GONE
        // and swiping is disabled. Code such as toJumpFreePage can still change the page. A later
        // rebuild recreates the tabs visible and hides them again here.
        if (!IsShowPlayOrGiftBtnUtils.isShowPlayOrGiftBtn()) {
            for (index in homePages.indices) {
                if (index != 0) {
                    tabTitleViews.getOrNull(index)?.parent?.let { parent ->
                        (parent as? View)?.visibility = View.GONE
                    }
                }
            }

            // 禁止用户手动滑动
            binding.vpHome.isUserInputEnabled = false
        }
    }

    private fun buildTabViews() {
        val container: LinearLayout = binding.llFragmentHomeTabs
        // Old tabs are removed and the lists emptied so indexes line up with homePages again.
        container.removeAllViews()
        tabTitleViews.clear()
        tabIndicatorViews.clear()

        // Sizes are given in dp and converted to pixels. Example: density 3 gives a 150 px minimum
        // width, 24 px padding and a 60×6 px underline.
        val density = resources.displayMetrics.density
        val tabMinWidth = (50 * density).toInt()
        val indicatorMinPadding = (8 * density).toInt()          // tab 左右 padding

        val underlineW = (20 * density).toInt()
        val underlineH = (2 * density).toInt()
        val underlineGapTop = (2 * density).toInt()          // 下划线距离文字的间距
        val underlineGapBottom = (8 * density).toInt()           // 下划线距离底部的间距

        homePages.forEachIndexed { index, page ->
            val title = page.title

            val textView = TextView(requireContext()).apply {
                text = title
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sp_16))
                setTextColor(Color.parseColor(if (index == currentIndex) "#333333" else "#8E8E8E"))
                paint.isFakeBoldText = true

                // ✅ 取消省略号：确保文字整体展示/稳定测量
                setSingleLine(true)
                ellipsize = null
            }

            // Measured through the paint because the view has not been laid out yet.
            val textWidth = textView.paint.measureText(title).toInt()

            val indicatorView = View(requireContext()).apply {
                setBackgroundColor(Color.parseColor("#287df1"))
                // INVISIBLE rather than GONE keeps the underline's space, so tab height does not
                // change with the selection.
                visibility = if (index == currentIndex) View.VISIBLE else View.INVISIBLE
                layoutParams = LinearLayout.LayoutParams(underlineW, underlineH).apply {
                    topMargin = underlineGapTop
                    bottomMargin = underlineGapBottom
                    gravity = Gravity.CENTER_HORIZONTAL
                }
            }

            // ✅ 关键：保证文字不被挤没
            textView.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            val tabContainer = LinearLayout(requireContext()).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
                // Example at density 3: text 120 px gives max(150, 120+24) = 150 px.
                minimumWidth = maxOf(tabMinWidth, textWidth + indicatorMinPadding)
                setPadding(indicatorMinPadding, 0, indicatorMinPadding, 0)

                addView(textView)
                addView(indicatorView)
            }

            container.addView(tabContainer)
            tabTitleViews.add(textView)
            tabIndicatorViews.add(indicatorView)

            // Each tab captures its own index. Tapping the selected tab does nothing; other taps
            // move the pager, and pageChangeCallback then updates currentIndex and the colours.
            RxView.clicks(tabContainer)
                .throttleFirst(200L, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.io())
                .doOnNext { ClickButtonSoundUtils.playClickSound() }
                .observeOn(AndroidSchedulers.mainThread())
                .disposeWith(viewSubscriptions)
                .subscribe {
                    if (currentIndex != index) {
                        binding.vpHome.setCurrentItem(index, false)
                    }
                }.also { compositeDisposable.add(it) }
        }
    }

    private fun bindViewPager() {
        // The adapter gets a snapshot copy, so the later clear/addAll on homePages cannot change
        // the list it is using.
        pagerAdapter = MyFragmentStateAdapter(this, homePages.toList())
        // Unregistering first keeps repeated rebuilds from attaching the same callback twice,
        // which would run changeTitle twice per page change.
        binding.vpHome.unregisterOnPageChangeCallback(pageChangeCallback)
        binding.vpHome.adapter = pagerAdapter
        // Two pages give 1, one page is raised to 1, and six pages are capped at 3; ViewPager2
        // rejects 0.
        binding.vpHome.offscreenPageLimit = (homePages.size - 1).coerceAtLeast(1).coerceAtMost(3)
        binding.vpHome.registerOnPageChangeCallback(pageChangeCallback)
    }

    /**
     * Initialized at construction, so it already exists when onCreateView reaches bindViewPager,
     * even though it is declared later.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            currentIndex = position
            changeTitle()
        }
    }

    private val floatViewClickCallback = object : FloatView.OnClickCallback {
        // Without a token the user is sent to quick login instead of loading the list.
        override fun click() {
            ClickButtonSoundUtils.playClickSound()
            if (MyApp.instance.isHaveToken()) {
                toGetTenTimesRechargeList()
            } else {
                LoginUtils.toQuickLogin(requireActivity())
            }
        }
    }

    /**
     * Each tap replaces the stored disposable; onDestroy disposes the last one. Code 1 with data
     * opens the dialog, -1 shows the message and goes to the splash screen, other codes only show
     * the message, and a null body or an error shows a toast.
     */
    private fun toGetTenTimesRechargeList() {
        getAmountListObservable = RetrofitUtils.builder().amountList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(viewSubscriptions)
            .subscribe({
                LogUtils.d("${javaClass.simpleName}=success=>${Gson().toJson(it)}")
                it?.let {
                    when (it.code) {
                        1 -> {
                            if (it.data != null) {
                                SmartDialogUtils.showTenTimesRechargeDialog(
                                    requireActivity(),
                                    it.data.list,
                                    it.data.stored_value_ratio,
                                    object : SmartDialogUtils.SelectItemIndexCallback {
                                        // Here `it` is the response from the outer let, so the
                                        // chosen index picks purchaseAmt and receivedAmt from the
                                        // same list shown in the dialog.
                                        override fun selectIndex(index: Int) {
                                            toSelectRechargeType(
                                                it.data.list[index].purchaseAmt,
                                                it.data.list[index].receivedAmt
                                            )
                                        }

                                    })
                            } else {
                                ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                            }
                        }
                        -1 -> {
                            ToastUtils.show(it.msg)
                            ActivityManager.toSplashActivity(requireActivity())
                        }
                        else -> {
                            ToastUtils.show(it.msg)
                        }
                    }
                } ?: run {
                    ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                }
            }, {
                LogUtils.d("${javaClass.simpleName}=fail=>${it.message}")
                ToastUtils.show(HttpExceptionUtils.getExceptionMsg(requireContext(), it))
            })
    }


    /**
     * Shown on childFragmentManager with an empty tag; the success callback does nothing.
     */
    internal fun toSelectRechargeType(amount: Double, canGetAmount: Double) {
        RechargeFragment(amount, canGetAmount, object : RechargeFragment.RechargeCallback {
            override fun rechargeSuccess() {
            }
        }).show(childFragmentManager, "")
    }

    /**
     * Currently selects index 1. It is a no-op if no Games page exists, but it needs the view,
     * because binding throws after onDestroyView.
     */
    fun toJumpFreePage() {
        val freeIndex = homePages.indexOfFirst { it is HomePage.Games }
        if (freeIndex >= 0) {
            binding.vpHome.setCurrentItem(freeIndex, false)
        }
    }

    /**
     * Recolours every tab rather than just the old and new ones, so it is also correct right after
     * a rebuild.
     */
    private fun changeTitle() {
        val selectedColor = Color.parseColor("#333333")
        val normalColor = Color.parseColor("#8E8E8E")

        tabTitleViews.forEachIndexed { index, view ->
            val isSelected = index == currentIndex
            view.setTextColor(if (isSelected) selectedColor else normalColor)

            tabIndicatorViews.getOrNull(index)?.visibility =
                if (isSelected) View.VISIBLE else View.INVISIBLE
        }

        scrollSelectedTabIntoViewIfNeeded()
    }

    // 保证选中项尽量居中（TabLayout 类似体验）
    private fun scrollSelectedTabIntoViewIfNeeded() {
        val scrollView = binding.hsvFragmentHomeTabs
        val tabsContainer = binding.llFragmentHomeTabs
        val selectedTab = tabsContainer.getChildAt(currentIndex) ?: return

        // Posted so the widths are measured after layout. Example: left 300, width 150, scroll
        // view 1080 gives 300+75−540 = −165, clamped to 0.
        scrollView.post {
            if (tabsContainer.width <= scrollView.width) return@post  // tab不够屏幕宽，就不需要滚动

            val targetX = selectedTab.left + selectedTab.width / 2 - scrollView.width / 2
            scrollView.scrollTo(targetX.coerceAtLeast(0), 0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing again covers a destroy that happens without a prior onDestroyView.
        compositeDisposable.clear()
        getAmountListObservable?.dispose()
        getAmountListObservable = null
    }

    override fun onDestroyView() {
        // Uses _binding because the view may already be gone; _binding is nulled last, after
        // releaseAdapters has used the root.
        _binding?.vpHome?.unregisterOnPageChangeCallback(pageChangeCallback)
        compositeDisposable.clear()
        pagerAdapter = null
        tabsReady = false
        tabTitleViews.clear()
        tabIndicatorViews.clear()
        mView = null
        _binding?.root?.let { releaseAdapters(it) }
        viewSubscriptions.clear()
        // Unregistering here means no event reaches the fragment while it has no view;
        // onCreateView registers it again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
        _binding = null
    }

    /**
     * Sealed with object members, so list equality compares identities and the when in
     * createFragment is exhaustive.
     */
    private sealed class HomePage(val title: String) {
        object AllRegions : HomePage("全部大区")
        object Games : HomePage("游戏")
    }

    private class MyFragmentStateAdapter(
        fragment: Fragment,
        private val pages: List<HomePage>
    ) : FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int = pages.size

        /**
         * Ids come from the title hash. containsItem must agree with getItemId so that
         * FragmentStateAdapter can match kept fragments when the adapter is replaced.
         */
        override fun getItemId(position: Int): Long = pages[position].title.hashCode().toLong()
        override fun containsItem(itemId: Long): Boolean =
            pages.any { it.title.hashCode().toLong() == itemId }


        override fun createFragment(position: Int): Fragment {
            return when (pages[position]) {
                is HomePage.AllRegions -> GameFragment.newInstance("0", null, null, null, null, null)
                is HomePage.Games -> OnlyGameFragment.newInstance()
            }
        }
    }

}

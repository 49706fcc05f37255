/*
 * Hosts a ViewPager2 of PlayingAndCollectionFragment pages under a tab strip, in one of two
 * layouts picked on every view creation: four tabs and pages normally, or two tabs and pages when
 * IsShowPlayOrGiftBtnUtils says not to show the play/gift button. currentPage is the shared state:
 * tab clicks and the pager's page-change callback both write it, and changeTitle reads it with
 * collectionOnlyMode to grey every tab and then highlight and underline the selected one. Each
 * click stream is throttled, plays a sound and is handed to viewSubscriptions. onDestroyView
 * releases adapters, clears those subscriptions and drops the binding.
 */
package com.belbera.tejiebox.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.belbera.tejiebox.databinding.FragmentPlayingAndCollectionFatherBinding
import com.belbera.tejiebox.utils.ClickButtonSoundUtils
import com.belbera.tejiebox.utils.IsShowPlayOrGiftBtnUtils
import com.belbera.tejiebox.utils.disposeWith
import com.belbera.tejiebox.utils.releaseAdapters
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

/**
 * 渲染对局和收藏的父fragment
 */
class PlayingAndCollectionFatherFragment: Fragment() {

    /**
     * Takes no arguments; the tab mode is decided later in initView, not from fragment arguments.
     */
    companion object {
        @JvmStatic
        fun newInstance() = PlayingAndCollectionFatherFragment()
    }

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter's !! throws if it
     * is read outside that window.
     */
    private var _binding: FragmentPlayingAndCollectionFatherBinding? = null
    /**
     * Chosen once per view; it sets which tab row is shown, the adapter's page count and the
     * offscreen limit.
     */
    private var collectionOnlyMode: Boolean = false      // 是否只显示收藏模块
    /**
     * Selected page index, 0 to 3 in full mode and 0 to 1 in collection-only mode; tab clicks
     * compare against it to skip re-selecting.
     */
    private var currentPage: Int = 0
    private val binding get() = _binding!!

    /**
     * 释放所有订阅事件
     */
    private val viewSubscriptions = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        _binding = FragmentPlayingAndCollectionFatherBinding.inflate(inflater,
            container, false)
        // Must follow inflation because initView and everything it calls read binding.
        initView()
        return binding.root
    }

    private fun initView() {
        collectionOnlyMode = !IsShowPlayOrGiftBtnUtils.isShowPlayOrGiftBtn()
        // Fields outlive the view, so this reset makes a recreated view start on the first tab.
        currentPage = 0
        if (collectionOnlyMode) {
            binding.llFragmentPlayingAndCollection.visibility = View.GONE
            binding.llFragmentCollectionOnlyTabs.visibility = View.VISIBLE
            // Hidden in both branches.
            binding.tvFragmentPlayingAndCollectionOnlyCollection.visibility = View.GONE
        } else {
            binding.llFragmentPlayingAndCollection.visibility = View.VISIBLE
            binding.llFragmentCollectionOnlyTabs.visibility = View.GONE
            binding.tvFragmentPlayingAndCollectionOnlyCollection.visibility = View.GONE
        }
        binding.vpFragmentPlayingAndCollectionOnlyCollection.apply {
            // The adapter gets the same flag, so its page count always matches the visible tab
            // row.
            adapter = MyFragmentStateAdapter(this@PlayingAndCollectionFatherFragment, collectionOnlyMode)
            // Each value covers every other page of its mode (3 or 1), so all pages are created
            // and kept instead of rebuilt on tab switches.
            offscreenPageLimit = if (collectionOnlyMode) 2 else 4
            // false jumps straight to the page without a scroll animation.
            setCurrentItem(currentPage, false)
            // Registered after setCurrentItem, so swipes, not the initial selection, reach this
            // callback.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Keeps currentPage in step with swipes so the tab highlight and click guards
                    // stay correct.
                    this@PlayingAndCollectionFatherFragment.currentPage = position
                    changeTitle()
                }
            })
        }
        if (!collectionOnlyMode) {
            bindFullTabsClick()
        } else {
            bindCollectionOnlyTabsClick()
        }
        // Draws the first highlight directly, since the page callback is not relied on for the
        // initial page.
        changeTitle()
    }

    private fun bindFullTabsClick() {
        // throttleFirst passes the first click and drops any within 200 ms, e.g. taps at 0 and 150
        // ms give one event; the sound plays even when the tab is already selected.
        RxView.clicks(binding.tvTabPremiumPlaying)
            .throttleFirst(200L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { ClickButtonSoundUtils.playClickSound() }
            .disposeWith(viewSubscriptions)
            .subscribe {
                // currentPage and the highlight change before the pager moves; onPageSelected then
                // repeats the same assignment and redraw.
                if (currentPage != 0) {
                    currentPage = 0
                    changeTitle()
                    binding.vpFragmentPlayingAndCollectionOnlyCollection.setCurrentItem(0, false)
                }
            }
        // Free playing tab maps to page 1.
        RxView.clicks(binding.tvTabFreePlaying)
            .throttleFirst(200L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { ClickButtonSoundUtils.playClickSound() }
            .disposeWith(viewSubscriptions)
            .subscribe {
                if (currentPage != 1) {
                    currentPage = 1
                    changeTitle()
                    binding.vpFragmentPlayingAndCollectionOnlyCollection.setCurrentItem(1, false)
                }
            }
        // Premium collection tab maps to page 2.
        RxView.clicks(binding.tvTabPremiumCollection)
            .throttleFirst(200L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { ClickButtonSoundUtils.playClickSound() }
            .disposeWith(viewSubscriptions)
            .subscribe {
                if (currentPage != 2) {
                    currentPage = 2
                    changeTitle()
                    binding.vpFragmentPlayingAndCollectionOnlyCollection.setCurrentItem(2, false)
                }
            }
        // Free collection tab maps to page 3.
        RxView.clicks(binding.tvTabFreeCollection)
            .throttleFirst(200L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { ClickButtonSoundUtils.playClickSound() }
            .disposeWith(viewSubscriptions)
            .subscribe {
                if (currentPage != 3) {
                    currentPage = 3
                    changeTitle()
                    binding.vpFragmentPlayingAndCollectionOnlyCollection.setCurrentItem(3, false)
                }
            }
    }

    /**
     * The two collection-only tabs map to pages 0 and 1, matching the two-page adapter.
     */
    private fun bindCollectionOnlyTabsClick() {
        RxView.clicks(binding.tvFragmentCollectionOnlyPremium)
            .throttleFirst(200L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { ClickButtonSoundUtils.playClickSound() }
            .disposeWith(viewSubscriptions)
            .subscribe {
                if (currentPage != 0) {
                    currentPage = 0
                    changeTitle()
                    binding.vpFragmentPlayingAndCollectionOnlyCollection.setCurrentItem(0, false)
                }
            }
        RxView.clicks(binding.tvFragmentCollectionOnlyFree)
            .throttleFirst(200L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { ClickButtonSoundUtils.playClickSound() }
            .disposeWith(viewSubscriptions)
            .subscribe {
                if (currentPage != 1) {
                    currentPage = 1
                    changeTitle()
                    binding.vpFragmentPlayingAndCollectionOnlyCollection.setCurrentItem(1, false)
                }
            }
    }

    /**
     * Greys all four tabs and hides their underlines so changeTitle only has to mark the selected
     * one.
     */
    private fun resetFullTabStyle() {
        val unselectedColor = Color.parseColor("#8E8E8E")
        binding.tvTabPremiumPlaying.setTextColor(unselectedColor)
        binding.viewTabPremiumPlaying.visibility = View.GONE
        binding.tvTabFreePlaying.setTextColor(unselectedColor)
        binding.viewTabFreePlaying.visibility = View.GONE
        binding.tvTabPremiumCollection.setTextColor(unselectedColor)
        binding.viewTabPremiumCollection.visibility = View.GONE
        binding.tvTabFreeCollection.setTextColor(unselectedColor)
        binding.viewTabFreeCollection.visibility = View.GONE
    }

    private fun resetCollectionOnlyTabStyle() {
        val unselectedColor = Color.parseColor("#8E8E8E")
        binding.tvFragmentCollectionOnlyPremium.setTextColor(unselectedColor)
        binding.viewFragmentCollectionOnlyPremium.visibility = View.GONE
        binding.tvFragmentCollectionOnlyFree.setTextColor(unselectedColor)
        binding.viewFragmentCollectionOnlyFree.visibility = View.GONE
    }

    /**
     * Resets the tab row of the current mode, then highlights the tab for currentPage.
     */
    private fun changeTitle() {
        val selectedColor = Color.parseColor("#333333")
        if (collectionOnlyMode) {
            resetCollectionOnlyTabStyle()
            if (currentPage == 0) {
                binding.tvFragmentCollectionOnlyPremium.setTextColor(selectedColor)
                binding.viewFragmentCollectionOnlyPremium.visibility = View.VISIBLE
            } else {
                binding.tvFragmentCollectionOnlyFree.setTextColor(selectedColor)
                binding.viewFragmentCollectionOnlyFree.visibility = View.VISIBLE
            }
            return
        }
        resetFullTabStyle()
        when(currentPage) {
            0 -> {
                binding.tvTabPremiumPlaying.setTextColor(selectedColor)
                binding.viewTabPremiumPlaying.visibility = View.VISIBLE
            }
            1 -> {
                binding.tvTabFreePlaying.setTextColor(selectedColor)
                binding.viewTabFreePlaying.visibility = View.VISIBLE
            }
            2 -> {
                binding.tvTabPremiumCollection.setTextColor(selectedColor)
                binding.viewTabPremiumCollection.visibility = View.VISIBLE
            }
            else -> {
                binding.tvTabFreeCollection.setTextColor(selectedColor)
                binding.viewTabFreeCollection.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Builds pages on demand for the pager; a page's content depends only on its position and the
     * mode flag.
     */
    class MyFragmentStateAdapter(fragment: Fragment,
                                 private val collectionOnly: Boolean): FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = if (collectionOnly) 2 else 4

        override fun createFragment(position: Int): Fragment {
            if (collectionOnly) {
                // Collection-only page 0 gets the same arguments as full-mode page 2, e.g.
                // newInstance(2, "0"), and page 1 matches full-mode page 3.
                return when (position) {
                    0 -> PlayingAndCollectionFragment.newInstance(2, "0")
                    else -> PlayingAndCollectionFragment.newInstance(2, "1")
                }
            }
            // 渲染对局界面和收藏界面
            return when(position) {
                0 -> PlayingAndCollectionFragment.newInstance(1, "0")
                1 -> PlayingAndCollectionFragment.newInstance(1, "1")
                2 -> PlayingAndCollectionFragment.newInstance(2, "0")
                // 默认渲染第4个页面
                else -> PlayingAndCollectionFragment.newInstance(2, "1")
            }
        }
    }

    /**
     * fragment视图销毁时调用
     */
    override fun onDestroyView() {
        // Adapters are released while the binding still exists, because this needs its root view.
        _binding?.let {
            // 立即释放ViewPager2相关的Adapter
            releaseAdapters(it.root)
        }
        // 清除所有订阅
        viewSubscriptions.clear()
        // 解绑视图绑定
        _binding = null
        // The base class runs last, after this fragment's own view references are dropped.
        super.onDestroyView()
    }

}

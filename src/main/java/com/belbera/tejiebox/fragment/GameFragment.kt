/*
 * Shows a paged game grid for one list mode given by onlyFree. Outside mode "0" it also shows a
 * balance header, and a menu grid leads to sign-in, weekly gifts, recharge, store and similar
 * features. getGameList fetches a page and puts the recommended entries first. It passes the page
 * to scheduleMixH5ForPage, which may wait for prepareH5Pool to fill shared pools of H5 and other
 * games. GameListResponseAction then commits the page to mData. Busy flags and isViewAlive checks
 * guard most callbacks. A request sequence number drops outdated list replies. View-scoped
 * subscriptions go into viewSubscriptions, which onDestroyView clears.
 */
package com.belbera.tejiebox.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.belbera.tejiebox.R
import com.belbera.tejiebox.activity.BuffDetailActivity
import com.belbera.tejiebox.activity.DescribeActivity
import com.belbera.tejiebox.activity.DiscountStoreActivity
import com.belbera.tejiebox.activity.GameDetailActivity
import com.belbera.tejiebox.activity.H5GameDetailActivity
import com.belbera.tejiebox.activity.NewYearCardActivity
import com.belbera.tejiebox.activity.OtherGameDetailActivity
import com.belbera.tejiebox.activity.PrizeCardActivity
import com.belbera.tejiebox.activity.SearchGameActivity
import com.belbera.tejiebox.activity.StoreActivity
import com.belbera.tejiebox.activity.TicketActivity
import com.belbera.tejiebox.adapter.BaseAdapterWithPosition
import com.belbera.tejiebox.base.BaseAppUpdateSetting
import com.belbera.tejiebox.base.BaseDialog
import com.belbera.tejiebox.bean.ArrayBean
import com.belbera.tejiebox.bean.BaseGameListInfoBean
import com.belbera.tejiebox.bean.BuffBean
import com.belbera.tejiebox.bean.GameFreeMenuBean
import com.belbera.tejiebox.bean.H5MiniGameBean
import com.belbera.tejiebox.bean.NewSignInBean
import com.belbera.tejiebox.bean.OtherGameBean
import com.belbera.tejiebox.bean.VersionBean
import com.belbera.tejiebox.bean.WeeklyBean
import com.belbera.tejiebox.databinding.DialogActivitySignInBinding
import com.belbera.tejiebox.databinding.FragmentGameBinding
import com.belbera.tejiebox.databinding.ItemFreeMenuBinding
import com.belbera.tejiebox.databinding.ItemGameFragmentGameBinding
import com.belbera.tejiebox.event.H5ExtraFeatureChange
import com.belbera.tejiebox.event.H5GamesBottomChange
import com.belbera.tejiebox.http.RetrofitUtils
import com.belbera.tejiebox.myapp.MyApp
import com.belbera.tejiebox.utils.ClickButtonSoundUtils
import com.belbera.tejiebox.utils.GetDeviceId
import com.belbera.tejiebox.utils.H5GamesRepository
import com.belbera.tejiebox.utils.HttpExceptionUtils
import com.belbera.tejiebox.utils.IsShowPlayOrGiftBtnUtils
import com.belbera.tejiebox.utils.LargeScreenUtils
import com.belbera.tejiebox.utils.LogUtils
import com.belbera.tejiebox.utils.LoginUtils
import com.belbera.tejiebox.utils.OtherGamesRepository
import com.belbera.tejiebox.utils.PhoneInfoUtils
import com.belbera.tejiebox.utils.SPUtils
import com.belbera.tejiebox.utils.ShelfDataUtils
import com.belbera.tejiebox.utils.SmartDialogUtils
import com.belbera.tejiebox.utils.TextViewUtils
import com.belbera.tejiebox.utils.ToastUtils
import com.belbera.tejiebox.utils.disposeWith
import com.belbera.tejiebox.utils.releaseAdapters
import com.belbera.tejiebox.widget.FloatView
import com.belbera.tejiebox.widget.SafeGridLayoutManager
import com.belbera.tejiebox.widget.ShakeAnimationHelper
import com.google.gson.Gson
import com.jakewharton.rxbinding2.view.RxView
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.util.concurrent.TimeUnit

/**
 * Bundle key under which newInstance stores the list mode and onCreateView reads it back into
 * onlyFree.
 */
private const val ONLY_FREE = "only_free"

/**
 * Lifecycle: onCreateView builds the views and starts the first load. onResume and onHiddenChanged
 * refresh badges, balances and possibly the list. onDestroyView tears down view-bound work, and
 * onDestroy disposes every stored request handle.
 */
class GameFragment : Fragment() {

    /**
     * Non-null only from onCreateView until the end of onDestroyView; binding throws outside that
     * window, so async callbacks test _binding or isViewAlive first. It is internal so
     * GameListResponseAction can reach the empty-state view.
     */
    internal var _binding: FragmentGameBinding? = null
    private val binding get() = _binding!!
    /**
     * Cached member sign-in dialog, created on first use by getSignDialog. onDestroyView drops it,
     * so the next view builds a new one on the current activity.
     */
    private var activeSignDialog: BaseDialog<DialogActivitySignInBinding>? = null

    /**
     * Returns the cached dialog or creates it on the current activity. requireActivity throws when
     * the fragment is detached, so this may run only while attached.
     */
    private fun getSignDialog(): BaseDialog<DialogActivitySignInBinding> {
        return activeSignDialog ?: BaseDialog<DialogActivitySignInBinding>(
            requireActivity(),
            R.style.new_circle_progress,
        ).also { activeSignDialog = it }
    }

    /**
     * 只有 onlyFree 为 "0" 或 "1" 的列表在开启 H5 扩展功能时混入 H5 游戏与其它游戏。
     */
    private fun shouldMixH5Extras(): Boolean =
        BaseAppUpdateSetting.isShowH5ExtraFeature && (onlyFree == "0" || onlyFree == "1")

    /**
     * Order matters here. onlyFree must be read before initView, because every branch there
     * depends on it. initView builds mAdapter before EventBus registration, and
     * reloadForH5MixChange refuses to run with a null adapter. acceptMixReload is raised only
     * after register, so in the first onCreateView the sticky flag events replayed during
     * registration are ignored. The single getGameList call below then does the initial load.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGameBinding.inflate(inflater, container, false)
        // Set again for each new view, so the periodic refresh in onResume and onHiddenChanged
        // waits until this view's first load has ended.
        isFirstCreate = true
        onlyFree = arguments?.getString(ONLY_FREE)
        initView()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        acceptMixReload = true
        // Starts filling the H5 pool while the first page is requested, so the page reply often
        // finds the pool ready and mixes without waiting.
        prefetchH5PoolIfNeeded()
        // Shows the loading dialog and allows an error toast for this first page.
        getGameList(true, true)
        // The buff list needs a token; onResume fetches it again on every resume.
        if (MyApp.instance.isHaveToken) {
            getBuffList()
        }
        return binding.root
    }

    private fun initView() {
        // The floating ticket button appears only in mode "0" with isShowPlayOrGiftBtn set; every
        // other case hides it. A tap opens TicketActivity when a token exists and starts quick
        // login otherwise.
        if (onlyFree == "0"&&IsShowPlayOrGiftBtnUtils.isShowPlayOrGiftBtn) {
            binding.fvGameFragmentTicket.visibility = View.VISIBLE
            binding.fvGameFragmentTicket.setParentSize(
                PhoneInfoUtils.getWidth(requireActivity()),
                PhoneInfoUtils.getHeight(requireActivity()), 0, 0
            )
            binding.fvGameFragmentTicket.setOnClickCallback(object : FloatView.OnClickCallback {
                override fun click() {
                    ClickButtonSoundUtils.playClickSound()
                    if (MyApp.instance.isHaveToken) {
                        startActivity(Intent(requireContext(), TicketActivity::class.java))
                    } else {
                        LoginUtils.toQuickLogin(requireActivity())
                    }
                }
            })
        } else {
            binding.fvGameFragmentTicket.visibility = View.GONE
        }
        binding.rlGameFragmentTitle.visibility = View.GONE
        // Mode "0" hides the search row. Its click, throttled to one per 200 ms, opens
        // SearchGameActivity.
        if (onlyFree == "0") {
            binding.llGameFragmentSearch.visibility = View.GONE
            RxView.clicks(binding.llGameFragmentSearch).throttleFirst(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).doOnNext {
                    ClickButtonSoundUtils.playClickSound()
                }
                .disposeWith(viewSubscriptions)
                .subscribe {
                    requireActivity().startActivity(
                        Intent(
                            requireContext(),
                            SearchGameActivity::class.java
                        )
                    )
                }
        } else {
            // Any mode other than "0", null included, shows the free-games header. The secondary
            // title shows only when isShowPlayOrGiftBtn is false.
            binding.llGameFragmentFreeTitle2.visibility=
                if (IsShowPlayOrGiftBtnUtils.isShowPlayOrGiftBtn) {
                  View.GONE
                } else {
                  View.VISIBLE
                }
            binding.llGameFragmentSearch.visibility = View.GONE
            binding.llGameFragmentFreeTitle.visibility = View.VISIBLE
            // Placeholder until toGetBalanceAndIntegral answers: "0" with a token, the
            // not-logged-in text without one.
            binding.tvGameFragmentBalance.text =
                if (MyApp.instance.isHaveToken) {
                    "0"
                } else {
                    "未登录"
                }
            TextViewUtils.underLineTextView(binding.tvGameFragmentTenTimesRecharge, "十倍充值")
            // The recharge link and the sign-in link both need a token; without one they start
            // quick login instead.
            RxView.clicks(binding.tvGameFragmentTenTimesRecharge)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .disposeWith(viewSubscriptions)
                .subscribe {
                    if (MyApp.instance.isHaveToken) {
                        toGetTenTimesRechargeInfo()
                    } else {
                        LoginUtils.toQuickLogin(requireActivity())
                    }
                }
            binding.tvGameFragmentIntegral.text =
                if (MyApp.instance.isHaveToken) {
                    "0"
                } else {
                    "未登录"
                }
            TextViewUtils.underLineTextView(binding.tvGameFragmentSignIn, "签到")
            RxView.clicks(binding.tvGameFragmentSignIn)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .disposeWith(viewSubscriptions)
                .subscribe {
                    if (MyApp.instance.isHaveToken) {
                        toNewGetSingInInfo()
                    } else {
                        LoginUtils.toQuickLogin(requireActivity())
                    }
                }
            // The new year card entry follows the stored spring festival flag. The shake helper is
            // created once and reused, and onDestroyView releases it. Its click is throttled to
            // one per second.
            if (SPUtils.getBoolean("is_open_spring_festival", false)) {
                binding.ivNewYearCard.visibility = View.VISIBLE
                if(shakeAnimationHelper==null){
                   shakeAnimationHelper= ShakeAnimationHelper(binding.imNewyearCard)
                }
                shakeAnimationHelper?.startAnimation()
            } else {
                binding.ivNewYearCard.visibility = View.GONE
                shakeAnimationHelper?.stopAnimation()
            }
            RxView.clicks(binding.ivNewYearCard)
                .throttleFirst(1, TimeUnit.SECONDS)
                .disposeWith(viewSubscriptions)
                .subscribe {
                    ClickButtonSoundUtils.playClickSound()
                    if (MyApp.instance.isHaveToken) {
                        startActivity(
                            Intent(
                                requireActivity(),
                                NewYearCardActivity::class.java
                            )
                        )
                    } else {
                        LoginUtils.toQuickLogin(requireActivity())
                    }
                }
        }
        Log.i("1111111111111", "initView: $mData")
        // The game grid adapter binds each entry of mData. Positions below maxBigNum are big
        // recommended tiles, and later positions are small icons with a name and description. Both
        // kinds share one layout and cells are recycled between them, so each bind must set every
        // view state it relies on.
        mAdapter = BaseAdapterWithPosition.Builder<BaseGameListInfoBean, ItemGameFragmentGameBinding>()
            .setData(mData)
            .setLayoutId(GameItemInflater)
            .addBindView { itemView, itemData, pos ->

                itemView.rlItemGameFragment.visibility = View.VISIBLE
                // These resets run before the lifecycle guard, so a recycled cell drops the
                // previous item's type badge and image even when binding stops early. The icon is
                // tagged with pos and shows the gray placeholder.
                itemView.runViewItemGameFragment.visibility = View.GONE
                itemView.ivItemGameFragmentType.visibility = View.GONE
                itemView.ivItemGameFragmentIcon.setTag(R.id.image, pos)
                itemView.ivItemGameFragmentIcon.setImageResource(R.mipmap.bg_gray_6)
                // Binding stops here once the fragment is detached or its view is gone; the cell
                // then keeps only the reset state.
                if (!isAdded || _binding == null) return@addBindView
                activity?.run {
                    // A pinned game (game_top 1) shows the recommendation icon URL that
                    // getGameList saved from page 1. No icon is loaded while that URL is null or
                    // empty.
                    if (itemData.game_top==1) {
                        val tuijianicon=SPUtils.getString("tuijianicon")
                        if (tuijianicon!=null&&tuijianicon!=""){
                            Glide.with(itemView.ivItemGameFragmentTop).load(tuijianicon).into(itemView.ivItemGameFragmentTop)
                            itemView.ivItemGameFragmentTop.visibility=View.VISIBLE
                        }
                    }else{
                        itemView.ivItemGameFragmentTop.visibility=View.GONE
                    }
                    // Big cells pass 144f by 88f design units to scaleFromDesign and hide both
                    // texts. Small cells pass 60f by 60f and show the name, the description and a
                    // type badge.
                    val params = itemView.rlItemGameFragment.layoutParams
                    if (pos < maxBigNum) {
                        params.width = LargeScreenUtils.scaleFromDesign(this, 144f)
                        params.height = LargeScreenUtils.scaleFromDesign(this, 88f)
                        itemView.tvItemGameFragmentName.visibility = View.GONE
                        itemView.tvItemGameFragmentDes.visibility = View.GONE
                    } else {
                        params.width = LargeScreenUtils.scaleFromDesign(this, 60f)
                        params.height = LargeScreenUtils.scaleFromDesign(this, 60f)
                        itemView.tvItemGameFragmentName.visibility = View.VISIBLE
                        itemView.tvItemGameFragmentDes.visibility = View.VISIBLE
                        // icon_type 1 shows the new badge and 2 the hot badge; any other value
                        // hides it.
                        when (itemData.icon_type) {
                            1 -> {
                                itemView.ivItemGameFragmentType.visibility = View.VISIBLE
                                itemView.ivItemGameFragmentType.setImageResource(R.mipmap.icon_new)
                            }

                            2 -> {
                                itemView.ivItemGameFragmentType.visibility = View.VISIBLE
                                itemView.ivItemGameFragmentType.setImageResource(R.mipmap.icon_hot)
                            }

                            else -> {
                                itemView.ivItemGameFragmentType.visibility = View.GONE
                            }
                        }
                    }
                    // Big cells load image_url and small cells game_cover, so the same item shows
                    // different art depending on its position.
                    val imageUrl =
                        if (pos < maxBigNum) itemData.image_url else itemData.game_cover
                    // Caches every variant on disk and loads at original size, skipping Glide's
                    // downsampling to the view size. The placeholder matches the reset image set
                    // above.
                    Glide.with(itemView.ivItemGameFragmentIcon)
                        .setDefaultRequestOptions(
                            RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                                .placeholder(R.mipmap.bg_gray_6)
                        )
                        .load(imageUrl)
                        .into(itemView.ivItemGameFragmentIcon)
                    itemView.tvItemGameFragmentName.text = itemData.game_name
                    itemView.tvItemGameFragmentDes.text = itemData.game_desc
                    // A rebound cell drops the click subscription of its previous item.
                    RxView.clicks(itemView.root)
                        .throttleFirst(200, TimeUnit.MILLISECONDS)
                        .disposeWith(viewSubscriptions, itemView.root)
                        .subscribe {
                        // Uses the activity current at click time, not one captured at bind, and
                        // ignores the click once the fragment is detached.
                        val currentActivity = activity ?: return@subscribe
                        // Routes by id. Ids known to OtherGamesRepository are checked first and
                        // open OtherGameDetailActivity. Next, H5GamesRepository ids open
                        // H5GameDetailActivity. Any other id opens GameDetailActivity with the
                        // game id and the integral flag. A repository lookup that returns null
                        // makes the click do nothing.
                        if (OtherGamesRepository.isOtherGameId(itemData.game_id)) {
                            OtherGamesRepository.getByListId(itemData.game_id)?.let {
                                OtherGameDetailActivity.start(currentActivity, it.id)
                            }
                        } else if (H5GamesRepository.isH5GameId(itemData.game_id)) {
                            H5GamesRepository.getById(itemData.game_id)?.let { h5 ->
                                H5GameDetailActivity.start(
                                    currentActivity, h5.name, h5.playUrl,
                                    h5.previewUrl, h5.landscape,
                                )
                            }
                        } else {
                            currentActivity.startActivity(
                                Intent(currentActivity, GameDetailActivity::class.java).apply {
                                    putExtra("game_id", itemData.game_id)
                                    putExtra("game_is_integral", itemData.is_integral)
                                    //将是否显示赚积分按钮的值传到游戏详情页面，用于控制按钮显示
                                    if(pos < maxBigNum)putExtra("isShowIntegralBtn",ShelfDataUtils.getShelfData()?.isShowIntegralBtn==1)
                                }
                            )
                        }
                    }
                }
            }
            .create(isLog = false)
        // Each menu cell takes its icon and title from mMenuData, and its click action is chosen
        // by matching the title text. Renaming a title in DEFAULT_MENU_ITEMS therefore drops its
        // action, and titles not matched below get no listener.
        mMenuAdapter =
            BaseAdapterWithPosition.Builder<GameFreeMenuBean, ItemFreeMenuBinding>()
                .setData(mMenuData)
                .setLayoutId(FreeMenuItemInflater)
                .addBindView { itemView, itemData, _ ->
                    itemView.run {
                        itemIvCover.setImageResource(itemData.icon)
                        itemTvTitle.text = itemData.title
                        when (itemData.title) {
                            "充值" -> {
                                root.setOnClickListener {
                                    ClickButtonSoundUtils.playClickSound()
                                    if (MyApp.instance.isHaveToken) {
                                        toGetTenTimesRechargeInfo()
                                    } else {
                                        LoginUtils.toQuickLogin(requireActivity())
                                    }
                                }
                            }

                            "签到" -> {
                                Log.i("1111", "getNoticelist: 1111顺序")
                                // Each badge view follows its loc*dot field at every bind;
                                // refreshMenuBadge rebinds all cells after one of those fields
                                // changes.
                                if(locdailydot){
                                    itemView.txBadge.visibility = View.VISIBLE
                                }else{
                                    itemView.txBadge.visibility = View.GONE
                                }
                                root.setOnClickListener {
                                    ClickButtonSoundUtils.playClickSound()
                                    // The tap hides the badge view at once, before the login
                                    // check; the locdailydot field itself is not changed here.
                                    itemView.txBadge.visibility = View.GONE
                                    if (MyApp.instance.isHaveToken) {
                                        toNewGetSingInInfo()
                                    } else {
                                        LoginUtils.toQuickLogin(requireActivity())
                                    }
                                }
                            }

                            "超值抽卡" -> {
                                if(loclotterydot){
                                    itemView.txBadge.visibility = View.VISIBLE
                                }else{
                                    itemView.txBadge.visibility = View.GONE
                                }
                                root.setOnClickListener {
                                    ClickButtonSoundUtils.playClickSound()
                                    itemView.txBadge.visibility = View.GONE
                                    if (MyApp.instance.isHaveToken) {
                                        startActivity(
                                            Intent(
                                                requireActivity(),
                                                PrizeCardActivity::class.java
                                            )
                                        )
                                    } else {
                                        LoginUtils.toQuickLogin(requireActivity())
                                    }
                                }
                            }

                            "商城" -> {

                                if(locstoredot){
                                    itemView.txBadge.visibility = View.VISIBLE
                                }else{
                                    itemView.txBadge.visibility = View.GONE
                                }
                                root.setOnClickListener {
                                    ClickButtonSoundUtils.playClickSound()
                                    if (MyApp.instance.isHaveToken) {
                                        startActivity(
                                            Intent(
                                                requireActivity(),
                                                StoreActivity::class.java
                                            )
                                        )
                                    } else {
                                        LoginUtils.toQuickLogin(requireActivity())
                                    }
                                }
                            }
                            "天赋" -> {

                                if(locbuffdot){
                                    itemView.txBadge.visibility = View.VISIBLE
                                }else{
                                    itemView.txBadge.visibility = View.GONE
                                }
                                root.setOnClickListener {
                                    ClickButtonSoundUtils.playClickSound()
                                    itemView.txBadge.visibility = View.GONE
                                    if (MyApp.instance.isHaveToken) {
                                        startActivity(
                                            Intent(
                                                requireActivity(),
                                                BuffDetailActivity::class.java
                                            )
                                        )
                                    } else {
                                        LoginUtils.toQuickLogin(requireActivity())
                                    }
                                }
                            }
                            "折扣商店" -> {
                                root.setOnClickListener {
                                    ClickButtonSoundUtils.playClickSound()
                                    if (MyApp.instance.isHaveToken) {
                                        startActivity(
                                            Intent(
                                                requireActivity(),
                                                DiscountStoreActivity::class.java
                                            )
                                        )
                                    } else {
                                        LoginUtils.toQuickLogin(requireActivity())
                                    }
                                }
                            }
                            "七日好礼" -> {
                                if(locweeklydot){
                                    itemView.txBadge.visibility = View.VISIBLE
                                }else{
                                    itemView.txBadge.visibility = View.GONE
                                }
                                root.setOnClickListener {
                                    ClickButtonSoundUtils.playClickSound()
                                    if (MyApp.instance.isHaveToken) {
                                        toWeekGiftDialog()
                                    } else {
                                        LoginUtils.toQuickLogin(requireActivity())
                                    }
                                }
                            }
                            "功能介绍" -> {
                                root.setOnClickListener {
                                    ClickButtonSoundUtils.playClickSound()
                                    if (MyApp.instance.isHaveToken) {
                                            startActivity(
                                                Intent(
                                                    requireActivity(),
                                                    DescribeActivity::class.java
                                                )
                                            )
                                    } else {
                                        LoginUtils.toQuickLogin(requireActivity())
                                    }
                                }
                            }
                        }
                    }
                }
                .create(isLog = true)
        binding.rvGrid.adapter = mMenuAdapter
        // Five-column menu grid. Each item's spanSize sets its width in columns, and positions
        // past mMenuData get one column.
        binding.rvGrid.layoutManager=GridLayoutManager(requireContext(),5).apply { spanSizeLookup = object : GridLayoutManager.SpanSizeLookup(){
            override fun getSpanSize(position: Int): Int {
              return  if (position<mMenuData.size)mMenuData[position].spanSize else 1
            }
        }  }
 // Consumes move events on the menu grid, so dragging does not scroll it. Down and up events still
 // pass through and trigger item clicks.
 binding.rvGrid.setOnTouchListener(aDisInterceptTouchListener())
        (binding.rvGameFragmentGame.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Item animations are removed, so the notifyDataSetChanged after each page commit redraws
        // without fades.
        binding.rvGameFragmentGame.itemAnimator = null
        // Marks adapter changes as not altering the RecyclerView's own size. The 20-cell view
        // cache lets short back-scrolls reuse bound cells without rebinding.
        binding.rvGameFragmentGame.setHasFixedSize(true)
        binding.rvGameFragmentGame.setItemViewCacheSize(20)
        binding.rvGameFragmentGame.isDrawingCacheEnabled = true
        binding.rvGameFragmentGame.drawingCacheQuality =
            View.DRAWING_CACHE_QUALITY_HIGH
        binding.rvGameFragmentGame.adapter = mAdapter
        // Four columns. The first maxBigNum positions span two, so two big tiles fit per row;
        // later positions span one, four per row. Example: with maxBigNum 3 the first row holds
        // two big tiles, and the second holds one big tile beside two small ones.
        binding.rvGameFragmentGame.layoutManager = SafeGridLayoutManager(requireContext(), 1).apply {
            spanCount = 4
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (position < maxBigNum) 2 else 1
                }
            }
        }
        // Scroll prefetch is one of three paths that advance currentPage; the others are
        // onLoadMore and the automatic page-2 request in GameListResponseAction.
        binding.rvGameFragmentGame.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = binding.rvGameFragmentGame.layoutManager
                val firstVisibleItem =
                    (layoutManager as SafeGridLayoutManager).findFirstVisibleItemPosition()
                // The prefetch threshold rises by 32 items per page. Example: with currentPage 3,
                // page 4 starts loading once the first visible index reaches 32. With currentPage
                // 2 the threshold is 0. Indices count recommended entries and mixed-in extras too.
                // A page still loading is left to finish, so its games are not dropped.
                if (currentPage >= 2 && gameListObservable?.isDisposed != false && firstVisibleItem >= (currentPage - 2) * 32) {
                    // Once currentPage reaches countPage, the footer switches to its no-more-data
                    // state instead of sending a request.
                    if (currentPage < countPage) {
                        currentPage++
                        Log.i("11111111", "onScrolled: 刷新111111")
                        getGameList(false)
                    } else {
                        binding.refreshGameFragmentGame.finishLoadMoreWithNoMoreData()
                    }
                }
            }
        })
        binding.refreshGameFragmentGame.apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            setEnableLoadMoreWhenContentNotFull(false)
            setRefreshHeader(MaterialHeader(requireActivity()))
            setRefreshFooter(ClassicsFooter(requireActivity()))
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                // Pull to refresh restarts from page 1 and discards the prepared pools and any
                // queued mix actions. The reload then rebuilds the extras from the repositories.
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    currentPage = 1
                    h5PoolPrepared = false
                    h5InjectPool.clear()
                    h5BottomPool.clear()
                    pendingH5MixActions.clear()
                    Log.i("11111111", "onScrolled: 刷新22222")
                    syncH5FlagsThenReload()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // A page still loading is left to finish; it ends the footer state itself.
                    if (gameListObservable?.isDisposed == false) return
                    if (currentPage < countPage) {
                        currentPage++
                        Log.i("11111111", "onScrolled: 刷新33333")
                        getGameList(false)
                    } else {
                        binding.refreshGameFragmentGame.finishLoadMoreWithNoMoreData()
                    }
                }
            })
        }
        // Mode "1" fetches the real balance, integral and member status now. Without a token both
        // texts show the not-logged-in text.
        if (onlyFree == "1") {
            if (MyApp.instance.isHaveToken) {
                toGetBalanceAndIntegral()
                getUserInfo()
            } else {
                binding.tvGameFragmentBalance.text = "未登录"
                binding.tvGameFragmentIntegral.text = "未登录"
            }
        }
        // The member sign-in dialog can be closed only by its own buttons. The sign-in button
        // submits through submitSignIn, which dismisses the dialog on success.
        getSignDialog().setContentView(SignInDialogInflater)
        getSignDialog().setCanceledOnTouchOutside(false)
        getSignDialog().setCancelable(false)
        getSignDialog().binding.tvSignIn.setOnClickListener {
            ClickButtonSoundUtils.playClickSound()
            submitSignIn()
        }
        getSignDialog().binding.ivClose.setOnClickListener {
            ClickButtonSoundUtils.playClickSound()
            getSignDialog().dismiss()
        }
    }


    /**
     * Rebinds every menu cell so the badges pick up the current loc*dot fields.
     */
    internal fun refreshMenuBadge() {

        mMenuAdapter?.notifyDataSetChanged()
    }
    /**
     * Fetches the store badge state, disposing any earlier request first. The menu is rebound only
     * when the reply differs from locstoredot, and errors are ignored.
     */
    private fun getstoreDot() {
        storereddotObservable?.dispose()
        storereddotObservable = RetrofitUtils.builder().getStoreReddot()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(viewSubscriptions)
            .subscribe(
                {
                    if (!isViewAlive()) return@subscribe
                    if (it!!.show != locstoredot) {
                        locstoredot=it.show
                        refreshMenuBadge()
                    }
                },
                GetStoreDotErrorHandler
            )
    }

    /**
     * Same pattern as getstoreDot for the buff badge; a null reply leaves locbuffdot unchanged.
     */
    fun getbuffDot() {
        buffreddotObservable?.dispose()
        buffreddotObservable = RetrofitUtils.builder().getBuffReddot()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(viewSubscriptions)
            .subscribe(
                {
                    if (!isViewAlive()) return@subscribe
                    if (it  != null&&it.show!=locbuffdot) {
                        locbuffdot=it.show
                        refreshMenuBadge()
                    }
                },
                GetBuffDotErrorHandler
            )
    }
    /**
     * Refreshes the weekly gift badge, and errors are only logged. It is passed as the refresh
     * callback to the weekly gift dialogs.
     */
    fun getweeklydot() {
        weeklyeddotObservable = RetrofitUtils.builder().getWeeklyReddot()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(viewSubscriptions)
            .subscribe(
                {
                    LogUtils.d("${this@GameFragment::class.java.simpleName}=success=>" + Gson().toJson(it))
                    if (it!=null&&it.show!=locweeklydot){
                        locweeklydot=it.show
                       refreshMenuBadge()
                    }
                },
                {
                    LogUtils.d("${this@GameFragment::class.java.simpleName}=fail=>" + it.message)
                }
            )
    }
    /**
     * Refreshes the daily sign-in badge held in locdailydot; the sign-in dialog receives it as its
     * last callback.
     */
    private fun getDailyDot(){
        weeklyeddotObservable = RetrofitUtils.builder().getDailyReddot()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(viewSubscriptions)
            .subscribe(
                {
                    LogUtils.d("${this@GameFragment::class.java.simpleName}=success=>" + Gson().toJson(it))
                    if (it!=null&&it.show!=locdailydot){
                        locdailydot=it.show
                       refreshMenuBadge()
                    }
                },
                {
                    LogUtils.d("${this@GameFragment::class.java.simpleName}=fail=>" + it.message)
                }
            )
    }

    /**
     * Loads the recharge amount list and opens the ten-times recharge dialog. Picking an entry
     * goes through RechargeTypeSelectCallback to toSelectRechargeType. Code 1 without data and
     * unknown codes show a toast, and -1 stays silent.
     */
    private fun toGetTenTimesRechargeInfo() {
        getAmountListObservable = RetrofitUtils.builder().amountList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(viewSubscriptions)
            .subscribe(
                {
                    LogUtils.d("${this@GameFragment::class.java.simpleName}=success=>" + Gson().toJson(it))
                    when (it?.code) {
                        1 -> {
                            if (it.data != null) {
                                SmartDialogUtils.showTenTimesRechargeDialog(
                                    requireActivity(),
                                    it.data.list,
                                    it.data.stored_value_ratio,
                                    RechargeTypeSelectCallback(this@GameFragment, it))
                            } else {
                                ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                            }
                        }

                        -1 -> {

                        }

                        else -> {
                            if (it != null) {
                                ToastUtils.show(it.msg)
                            } else {
                                ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                            }
                        }
                    }
                },
                {
                    LogUtils.d("${this@GameFragment::class.java.simpleName}=fail=>" + it.message)
                    ToastUtils.show(HttpExceptionUtils.getExceptionMsg(requireContext(), it))
                }
            )
    }

    private var getAmountListObservable: Disposable? = null
    /**
     * Opens the recharge sheet for the chosen tier as a child fragment; a successful recharge
     * refreshes balance and integral.
     */
    fun toSelectRechargeType(amount: Double, canGetAmount: Double, activityBalance: Int) {
        RechargeFragment(amount, canGetAmount, activityBalance, object : RechargeFragment.RechargeCallback {
            override fun rechargeSuccess() {
                Log.i("充值成功回调", "rechargeSuccess: ")
                toGetBalanceAndIntegral()
            }
        }).show(childFragmentManager, "")
    }

    /**
     * Loads the sign-in list, then refreshes an open sign-in dialog or opens a new one. Only one
     * load runs at a time, and none starts while a reward claim is in flight. doFinally clears
     * isLoadingSignIn on success, error, the 25-second timeout or disposal.
     */
    internal fun toNewGetSingInInfo() {
        if (!isAdded || _binding == null) return
        if (isLoadingSignIn || isClaimingSignReward) return
        isLoadingSignIn = true
        newSignInObservable = RetrofitUtils.builder().newSignIN()
            .subscribeOn(Schedulers.io())
            .timeout(25, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { isLoadingSignIn = false }
            .disposeWith(viewSubscriptions)
            .subscribe({ res ->
                if (!isAdded || _binding == null) return@subscribe
                LogUtils.d("${this@GameFragment::class.java.simpleName}=success=>" + Gson().toJson(res))
                when (res?.code) {
                    1 -> {
                        if (res.data != null) {
                            // Refilled in place, not replaced: the dialog utilities get this same
                            // list instance, and isShowingSignDialogFor is asked about it. Null
                            // items from the server are dropped.
                            newSignList.clear()
                            newSignList.addAll(res.data?.list?.filterNotNull() ?: emptyList())
                            if (SmartDialogUtils.isShowingSignDialogFor(newSignList)) {
                                SmartDialogUtils.changeSignAdapter()
                            } else {
                                // The dialog gets three callbacks: claim all
                                // (SignInInfoDefaultAction, type -1), claim one
                                // (SignInInfoResultAction) and a badge refresh through
                                // getDailyDot.
                                SmartDialogUtils.showNewSingDialog(
                                    requireActivity(),
                                    newSignList,
                                    SignInInfoDefaultAction(this@GameFragment),
                                    SignInInfoResultAction(this@GameFragment),
                                    { getDailyDot() }
                                )
                            }
                        } else {
                            ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                        }
                    }

                    -1 -> {}

                    else -> res?.let { ToastUtils.show(it.msg) }
                        ?: ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                }
            }, { throwable ->
                if (!isAdded || _binding == null) return@subscribe
                LogUtils.d("${this@GameFragment::class.java.simpleName}=fail=>" + throwable.message)
                ToastUtils.show(HttpExceptionUtils.getExceptionMsg(requireContext(), throwable))
            })
    }

    private var newSignInObservable: Disposable? = null
    /**
     * Current sign-in items, shared by reference with the sign-in dialog. toGetSignInIntegral uses
     * them to check a tapped position and to mark items claimed.
     */
    private val newSignList = mutableListOf<NewSignInBean.Data.Item>()
    /**
     * Busy flags for the list load and the reward claim. Each blocks the other, so the list is
     * never refilled while a claim result is being applied to it.
     */
    private var isLoadingSignIn = false
    private var isClaimingSignReward = false

    /**
     * Claims sign-in rewards. Type -1 claims everything and is sent as a null type. Any other type
     * must equal the type of newSignList[position], so a tap on a list that has changed is
     * ignored. Example: position 2 holding type 1, with type 1 passed, goes ahead. An out-of-range
     * position yields null, which never equals a non-null type.
     */
    fun toGetSignInIntegral(type: Int?, position: Int) {
        if (!isAdded || _binding == null) return
        if (isClaimingSignReward || isLoadingSignIn) return
        // 除 -1 外，只有所点位置的类型与当前数据一致时才领取
        if (type != -1 && newSignList.getOrNull(position)?.type != type) return

        val claimType = if (type == -1) null else type
        isClaimingSignReward = true
        // Marks a claim as running in the dialog for this list; the doFinally below clears it on
        // success, error, timeout or disposal.
        SmartDialogUtils.setSignClaimInProgress(newSignList, true)
        signRewardObservable = RetrofitUtils.builder().getSignInReward(claimType)
            .subscribeOn(Schedulers.io())
            .timeout(25, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                isClaimingSignReward = false
                SmartDialogUtils.setSignClaimInProgress(newSignList, false)
            }
            .disposeWith(viewSubscriptions)
            .subscribe({ res ->
                if (!isAdded || _binding == null) return@subscribe
                LogUtils.d("${this@GameFragment::class.java.simpleName}=success=>" + Gson().toJson(res))
                when (res?.code) {
                    1 -> {
                        val data = res.data ?: run {
                            ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                            return@subscribe
                        }
                        val prizes = data.prizes?.filterNotNull() ?: emptyList()
                        // A claim-all marks every item claimed and shows one summary dialog of all
                        // prizes, whose callback refreshes balance and integral.
                        if (claimType == null) {
                            // 一次领取全部：所有条目标记为已领取
                            newSignList.forEach { it.claimed = true }
                            SmartDialogUtils.showSignOnclickDetail(
                                requireActivity(),
                                prizes.toMutableList(),
                                { toGetBalanceAndIntegral() }
                            )
                        } else {
                            Log.i("领取", "toGetSignInIntegral: ")
                            // A single claim marks only the tapped item, then shows one dialog per
                            // prize. Type 0 shows an amount, type 1 a buff, and type 2 an amount
                            // with the extra "1" argument. Other types show nothing.
                            newSignList.getOrNull(position)?.claimed = true
                            for (item in prizes) {
                                when (item.type) {
                                    0 -> SmartDialogUtils.toWeekGiftGet(
                                        requireActivity(),
                                        null,
                                        item.number,
                                        null,
                                        { toGetBalanceAndIntegral() }
                                    )

                                    1 -> SmartDialogUtils.toWeekGiftGetBuff(
                                        requireActivity(),
                                        item.buff,
                                        null,
                                        1,
                                        { toGetBalanceAndIntegral() }
                                    )

                                    2 -> SmartDialogUtils.toWeekGiftGet(
                                        requireActivity(),
                                        null,
                                        item.number,
                                        "1",
                                        { toGetBalanceAndIntegral() }
                                    )
                                }
                            }
                        }
                    }

                    -1 -> {}

                    else -> res?.let { ToastUtils.show(it.msg) }
                        ?: ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                }
            }, { throwable ->
                if (!isAdded || _binding == null) return@subscribe
                LogUtils.d("${this@GameFragment::class.java.simpleName}=fail=>" + throwable.message)
                ToastUtils.show(HttpExceptionUtils.getExceptionMsg(requireContext(), throwable))
            })
    }

    private var signRewardObservable: Disposable? = null
    private var getSignInListObservable: Disposable? = null
    /**
     * Claims weekly gift prizes, either one id or an array of ids. It needs the week data stored
     * by toWeekGiftDialog and ignores calls while a claim is running. On success it marks the
     * matching prizes claimed, shows prize dialogs and refreshes balance and integral.
     */
    fun toGetBoxReward(id: Int?, array: Array<Int>?) {
        if (!isViewAlive()) return
        if (isClaimingWeekGift) return
        val weekData = currentWeekData ?: return
        isClaimingWeekGift = true
        SmartDialogUtils.setWeekClaimInProgress(weekData, true)
        // A non-null array takes precedence over id and goes out as one batch request.
        val observable = if (array != null) {
            RetrofitUtils.builder().getweeklyprizearray(ArrayBean().also { it.id = array.toList() })
        } else {
            RetrofitUtils.builder().getweeklyprize(id)
        }
        getBoxRewardObservable = observable
            .subscribeOn(Schedulers.io())
            .timeout(25, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                isClaimingWeekGift = false
                SmartDialogUtils.setWeekClaimInProgress(weekData, false)
            }
            .disposeWith(viewSubscriptions)
            .subscribe({ res ->
                if (!isViewAlive()) return@subscribe
                when (res!!.code) {
                    1 -> {
                        val prizes = res.data?.prizes?.filterNotNull() ?: emptyList()
                        if (prizes.isEmpty()) {
                            ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                            return@subscribe
                        }
                        // Only requested prizes with status 1 are marked. Example: for array [3,
                        // 5], where prize 3 has status 1 and prize 5 status 0, only 3 is marked.
                        // With just id 7 the requested list is [7].
                        val requestedIds = array?.toList() ?: listOfNotNull(id)
                        val claimedIds = weekData.prizes
                            ?.filterNotNull()
                            ?.filter { it.status == 1 && requestedIds.contains(it.id) }
                            ?.map { it.id }
                            ?: emptyList()
                        SmartDialogUtils.markWeekRewardsClaimed(weekData, claimedIds)
                        // A batch claim (no id) sends only buff prizes (type 1) to one summary
                        // dialog. With an id, each prize gets its own dialog: type 1 a buff, type
                        // 2 its amount, any other type its stored_value.
                        if (id == null) {
                            SmartDialogUtils.showOnclickDetail(
                                requireActivity(),
                                prizes
                                    .filter { it.type == 1 }
                                    .mapNotNull { it.buff }
                                    .toMutableList(),
                                { getweeklydot() }
                            )
                        } else {
                            for (item in prizes) {
                                val refresh: () -> Unit = { getweeklydot() }
                                when (item.type) {
                                    1 -> SmartDialogUtils.toWeekGiftGetBuff(
                                        requireActivity(),
                                        null,
                                        item.buff,
                                        2,
                                        refresh
                                    )

                                    2 -> SmartDialogUtils.toWeekGiftGet(
                                        requireActivity(),
                                        item.type.toString(),
                                        item.amount,
                                        null,
                                        refresh
                                    )

                                    else -> SmartDialogUtils.toWeekGiftGet(
                                        requireActivity(),
                                        item.type.toString(),
                                        item.stored_value,
                                        null,
                                        refresh
                                    )
                                }
                            }
                        }
                        // Runs after every successful claim, whichever dialogs were shown.
                        toGetBalanceAndIntegral()
                    }

                    -1 -> {}

                    else -> {
                        ToastUtils.show(res.msg)
                    }
                }
            }, { throwable ->
                if (!isViewAlive()) return@subscribe
                ToastUtils.show(HttpExceptionUtils.getExceptionMsg(requireContext(), throwable))
            })
    }

    private var getBoxRewardObservable: Disposable? = null
    private var getRechargeRewardObservable: Disposable? = null
    private var getActivityWelfareObservable: Disposable? = null

    /**
     * Latest week data from toWeekGiftDialog. toGetBoxReward does nothing while it is null, and
     * onDestroyView clears it after dismissing the week dialog.
     */
    private var currentWeekData: WeeklyBean.Data? = null
    private var isLoadingWeekGift = false
    private var isClaimingWeekGift = false

    /**
     * Loads the weekly gift data and opens its dialog. It returns early while a load is running or
     * while a dialog under the "showWeekGift" key is showing. The key is checked again when the
     * reply arrives, because a dialog may have opened meanwhile. A prize tap calls toGetBoxReward
     * with the id or id array; the third argument is ignored.
     */
    fun toWeekGiftDialog() {
        if (!isViewAlive() || isLoadingWeekGift) return
        if (SmartDialogUtils.isisShowing("showWeekGift")) return
        isLoadingWeekGift = true
        weekGiftObservable = RetrofitUtils.builder().getweeklyrecharge()
            .subscribeOn(Schedulers.io())
            .timeout(25, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { isLoadingWeekGift = false }
            .disposeWith(viewSubscriptions)
            .subscribe({ res ->
                if (!isViewAlive()) return@subscribe
                LogUtils.d("${this@GameFragment::class.java.simpleName}=success=>" + Gson().toJson(res))
                when (res?.code) {
                    1 -> {
                        val data = res.data ?: return@subscribe
                        currentWeekData = data
                        if (SmartDialogUtils.isisShowing("showWeekGift")) return@subscribe
                        SmartDialogUtils.showWeekGift(requireActivity(),
                            data.prizes?.filterNotNull() ?: emptyList(),
                            data,
                            WeekGiftIdHandler,
                            { id, array, _ -> toGetBoxReward(id, array) },
                            { getweeklydot() }
                        )
                    }

                    -1 -> {}

                    else -> res?.let { ToastUtils.show(it.msg) }
                        ?: ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                }
            }, { throwable ->
                LogUtils.d("${this@GameFragment::class.java.simpleName}=fail=>" + throwable.message)
                ToastUtils.show(HttpExceptionUtils.getExceptionMsg(requireContext(), throwable))
            })
    }

    private var weekGiftObservable: Disposable? = null
    private val dataBufflist = mutableListOf<BuffBean.Data.Item>()
    /**
     * When the tab shows again after the first load, page 1 is reloaded if the stored list time is
     * more than 10 minutes old. In mode "1" balance, integral and member status are refreshed as
     * well.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!isViewAlive()) return
        if (!isFirstCreate) {
            if (!hidden) {
                LogUtils.d("++++++++++++++首页出现-onHiddenChanged" + onlyFree)
                // 10 * 60 * 1000 is 600,000 ms. getGameList renews the stored time and the shuffle
                // seed only for page-1 requests outside this window, so this reload also gets a
                // new seed.
                if (System.currentTimeMillis() - SPUtils.getLong(
                        "getGameListTime"
                    ) > 10 * 60 * 1000
                ) {
                    currentPage = 1
                    Log.i("11111111", "onScrolled: 刷新hidden")
                    getGameList(false)
                }
                if (onlyFree == "1") {
                    if (MyApp.instance.isHaveToken) {

                        toGetBalanceAndIntegral()
                    } else {
                        binding.tvGameFragmentBalance.text = "未登录"
                        binding.tvGameFragmentIntegral.text = "未登录"
                    }
                    getUserInfo()
                }
            }
        }
    }

    /**
     * With a token, buff data and the store and buff badges refresh on every resume, even before
     * the first load ends. The list and balance then refresh by the same rules as onHiddenChanged,
     * without the member status call.
     */
    override fun onResume() {
        super.onResume()
        if (!isViewAlive()) return
        if (MyApp.instance.isHaveToken) {
            getBuffList()
            getstoreDot()
            getbuffDot()
        }

        if (!isFirstCreate) {

            LogUtils.d("++++++++++++++首页出现-onResume" + onlyFree)
            if (System.currentTimeMillis() - SPUtils.getLong(
                    "getGameListTime"
                ) > 10 * 60 * 1000
            ) {
                currentPage = 1
                Log.i("11111111", "onScrolled: 刷新onresume")
                getGameList(false)
            }
            if (onlyFree == "1") {
                if (MyApp.instance.isHaveToken) {
                    toGetBalanceAndIntegral()
                } else {
                    binding.tvGameFragmentBalance.text = "未登录"
                    binding.tvGameFragmentIntegral.text = "未登录"
                }
            }
        }
    }


    /**
     * Runs only when isShowPlayOrGiftBtn is set. A member (user_is_baofu_vip true) gets the server
     * icon shown and a sign-in check; anyone else has the icon hidden. Errors are ignored.
     */
    private fun getUserInfo() {
        if(!IsShowPlayOrGiftBtnUtils.isShowPlayOrGiftBtn){return}
        userInfoObservable = RetrofitUtils.builder().getUserInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(viewSubscriptions)
            .subscribe(
                {
                    when (it?.code) {
                        1 -> {
                            if (it.data != null) {
                                if (it.data.user_is_baofu_vip==true) {
                                    binding.ivServer.visibility = View.VISIBLE
                                    checkSignIn()
                                } else {
                                    binding.ivServer.visibility = View.GONE
                                }
                            } else {
                                ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                            }
                        }

                        -1 -> {

                        }

                        else -> {
                            if (it != null) {
                                ToastUtils.show(it.msg)
                            } else {
                                ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                            }
                        }
                    }
                },
                GetUserInfoErrorHandler
            )
    }

    private var userInfoObservable: Disposable? = null
    /**
     * Asks whether today's member points are available. When received is true, it writes the point
     * amount into the dialog text and button and shows the cached dialog. Errors are ignored.
     */
    private fun checkSignIn() {
        checkBaoFuObservable = RetrofitUtils.builder().checkBaofuSignIn()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(viewSubscriptions)
            .subscribe(
                {
                    when (it?.code) {
                        1 -> {
                            if (it.data != null) {
                                if (it.data.received==true) {
                                    getSignDialog().binding.tvSignMessage.text = "尊敬的包服卡会员，今日的${it.data.integral}积分奉上\n请当天使用哦，过期会清掉的。"
                                    getSignDialog().binding.tvSignIn.text = "领取${it.data.integral}积分"
                                    getSignDialog().show()
                                }
                            } else {
                                ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                            }
                        }

                        -1 -> {

                        }

                        else -> {
                            if (it != null) {
                                ToastUtils.show(it.msg)
                            } else {
                                ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                            }
                        }
                    }
                },
                CheckSignInErrorHandler
            )

    }

    private var checkBaoFuObservable: Disposable? = null
    private var baofuSignInObservable: Disposable? = null
    /**
     * Submits the member sign-in. On code 1 with data it refreshes balance and integral, closes
     * the dialog and toasts the server's info text.
     */
    private fun submitSignIn() {
        baofuSignInObservable = RetrofitUtils.builder().baofuSignIn().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(viewSubscriptions).subscribe(
                {
                    when (it?.code) {
                        1 -> {
                            if (it.data != null) {
                                toGetBalanceAndIntegral()
                                getSignDialog().dismiss()
                                ToastUtils.show(it.data.info)
                            } else {
                                ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                            }
                        }

                        -1 -> {

                        }

                        else -> {
                            if (it != null) {
                                ToastUtils.show(it.msg)
                            } else {
                                ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                            }
                        }
                    }
                },
                SubmitSignInErrorHandler
            )
    }

    /**
     * Writes stored balance and activity balance into the header texts; it runs only when
     * isShowPlayOrGiftBtn is set. If the reply carries an activity not yet acquired, it opens the
     * welfare dialog. That dialog's next action claims through toGetActivityWelfare. Recharges,
     * claims and sign-ins call this, so the header values catch up here.
     */
    fun toGetBalanceAndIntegral() {
        if(!IsShowPlayOrGiftBtnUtils.isShowPlayOrGiftBtn){return}
        getBalanceAndIntegralObservable = RetrofitUtils.builder().getBalanceAndIntegral()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(viewSubscriptions)
            .subscribe(
                {
                    LogUtils.d("${this@GameFragment::class.java.simpleName}=success=>" + Gson().toJson(it))
                    when (it?.code) {
                        1 -> {
                            if (it.data != null) {
                                binding.tvGameFragmentBalance.text =
                                    it.data.user_stored_balance.toString()
                                binding.tvGameFragmentIntegral.text =
                                    it.data.user_activity_balance.toString()
                                if (it.data.activity != null && !it.data.activity.is_acquired) {
                                    SmartDialogUtils.showActivityWelfareDialog(
                                        requireActivity(),
                                        it.data.activity.existing_user_compensation,
                                        it.data.activity.new_user_reward,
                                        BalanceDialogListener(this@GameFragment))
                                }
                            } else {
                                ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                            }
                        }

                        -1 -> {

                        }

                        else -> {
                            if (it != null) {
                                ToastUtils.show(it.msg)
                            } else {
                                ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                            }
                        }
                    }
                },
                {
                    LogUtils.d("${this@GameFragment::class.java.simpleName}=fail=>" + it.message)
                    ToastUtils.show(HttpExceptionUtils.getExceptionMsg(requireContext(), it))
                }
            )
    }

    private var getBalanceAndIntegralObservable: Disposable? = null
    /**
     * Claims the activity welfare. On success the reply's balances replace the header texts, and
     * then the "activityWelfare" dialog is dismissed.
     */
    fun toGetActivityWelfare() {
        getActivityWelfareObservable = RetrofitUtils.builder().activityWelfare()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(viewSubscriptions)
            .subscribe(
                {
                    LogUtils.d("${this@GameFragment::class.java.simpleName}=success=>" + Gson().toJson(it))
                    when (it?.code) {
                        1 -> {
                            if (it.data != null) {
                                binding.tvGameFragmentBalance.text =
                                    it.data.user_stored_balance.toString()
                                binding.tvGameFragmentIntegral.text =
                                    it.data.user_activity_balance.toString()
                                ToastUtils.show("领取成功!")
                                SmartDialogUtils.dismissDialog("activityWelfare")
                            } else {
                                ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                            }
                        }

                        -1 -> {

                        }

                        else -> {
                            if (it != null) {
                                ToastUtils.show(it.msg)
                            } else {
                                ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                            }
                        }
                    }
                },
                {
                    LogUtils.d("${this@GameFragment::class.java.simpleName}=fail=>" + it.message)
                    ToastUtils.show(HttpExceptionUtils.getExceptionMsg(requireContext(), it))
                }
            )
    }

    private var isFirstCreate = true
    /**
     * Page of the next request. Refresh and flag reloads reset it to 1.
     */
    internal var currentPage = 1
    /**
     * Seed sent with every page request, so all pages of one load send the same value. It is
     * renewed only for page 1 outside the 10-minute window; a new fragment instance starts at 0
     * until then.
     */
    private var currentRandom = 0 //记录随机值
    /**
     * Total page count from the last non-empty page reply; it stays 1 until such a reply arrives.
     */
    internal var countPage = 1
    /**
     * Backing list shared with mAdapter. Only GameListResponseAction replaces or extends it, so
     * the grid keeps its old content while a page is being mixed.
     */
    internal var mData = mutableListOf<BaseGameListInfoBean>()
    internal var mAdapter: BaseAdapterWithPosition<BaseGameListInfoBean, *>? = null
    private var mMenuAdapter: BaseAdapterWithPosition<GameFreeMenuBean, *>? = null

    private var gameListObservable: Disposable? = null
    /**
     * Requests currentPage and hands the reply to the H5 mix pipeline. The earlier request is
     * disposed first, so at most one page load is in flight. Page 1 starts a new request sequence,
     * and later pages keep the current one. A refresh therefore makes isGameListResponseActive
     * drop any reply from the older sequence.
     */
    internal fun getGameList(needLoading: Boolean, showErrorToast: Boolean = needLoading) {
        gameListObservable?.dispose()
        val requestPage = currentPage
        if (requestPage == 1) {
            gameListRequestSeq++
        }
        val requestSeq = gameListRequestSeq
        // Error toasts are limited to page 1, so a failing follow-up page stays silent.
        val showErrorAfterLoading = showErrorToast && requestPage == 1
        Log.i("getGameList数据", "getGameList: $requestPage" + "-----------" + "$currentRandom"+"-----------" + "$onlyFree")
        // The dialog shows only while the activity is neither finishing nor destroyed, and it gets
        // the 35-second timer that closes it if nothing else does.
        if (needLoading && isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
            SmartDialogUtils.showLoadingDialog(requireActivity())
            armLoadingSafetyTimeout()
        }
        // Outside the 10-minute window the stored time is reset, and the seed becomes the current
        // millis modulo 10000, a value from 0 to 9999. Example: millis ending in 123456 give 3456.
        // Inside the window the previous seed is reused.
        if (requestPage == 1) {
            if (System.currentTimeMillis() - SPUtils.getLong(
                    "getGameListTime"
                ) > 10 * 60 * 1000
            ) {
                SPUtils.putValue("getGameListTime", System.currentTimeMillis())
                currentRandom = (System.currentTimeMillis() % 10000).toInt()
            }
        }
        gameListObservable = RetrofitUtils.builder()
            .gameList(requestPage,currentRandom,onlyFree)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(viewSubscriptions)
            .subscribe(
                {
                    // Drops replies for a view that is gone or for an older page-1 sequence; the
                    // newer request then owns the loading state.
                    if (!isGameListResponseActive(requestSeq)) return@subscribe
                    // 第一页需要混入 H5 时，等混入完成后再收起加载状态
                    val mixAfterLoad = requestPage == 1 && shouldMixH5Extras()
                    // Without mixing, the loading state ends here. With mixing,
                    // GameListResponseAction ends it, so every branch below that skips that action
                    // ends it itself: data null, -1 and unknown codes.
                    if (!mixAfterLoad) {
                        finishGameListLoadingState(needLoading)
                    }
                    LogUtils.d("${this@GameFragment::class.java.simpleName}=success=>" + Gson().toJson(it))
                    when (it?.code) {
                        1 -> {
                            if (it.data != null) {
                                // Page 1 stores the recommendation badge URL that the item binder
                                // reads for pinned games.
                                if (requestPage == 1 && it.data.icons != null) {
                                    SPUtils.putValue("tuijianicon", it.data.icons.recommendation)
                                }
                                // 推荐位只在第一页且 onlyFree 为 "0" 时插入
                                val recommendFirst =
                                    if (requestPage == 1 && onlyFree == "0") (it.data.recommended_games ?: emptyList()) else emptyList()
                                val pageGamesRaw = it.data.list ?: emptyList()
                                if (pageGamesRaw.isNotEmpty()) {
                                    val count = it.data.paging.count
                                    val limit = it.data.paging.limit
                                    // Ceiling division. Example: count 95 with limit 20 gives 4 +
                                    // 1 = 5 pages, and count 80 gives exactly 4. An empty page
                                    // leaves countPage as it was. limit must be non-zero here, or
                                    // the division throws.
                                    countPage = count / limit + if (count % limit == 0) 0 else 1
                                }
                                // 本页为空或已到最后一页时视为末页
                                val isLastPageResponse =
                                    pageGamesRaw.isEmpty() || requestPage >= countPage
                                // Recommended entries come first, then this page's games. Mixing
                                // inserts extras only after the recommended head, at offsets
                                // counted from pageStart.
                                val mergedList = arrayListOf<BaseGameListInfoBean>().apply {
                                    addAll(recommendFirst)
                                    addAll(pageGamesRaw)
                                }
                                scheduleMixH5ForPage(
                                    pageStart = recommendFirst.size,
                                    pageBoxCount = pageGamesRaw.size,
                                    isLastPage = isLastPageResponse,
                                    resetPool = requestPage == 1,
                                    target = mergedList,
                                    // mData is replaced only in this action, so the previous
                                    // content stays visible while extras are prepared. The
                                    // recommended entries at the head are the big cells.
                                    after = GameListResponseAction(
                                        this@GameFragment, requestSeq, requestPage, recommendFirst,
                                        mergedList, mixAfterLoad, needLoading,
                                    )
                                )
                            } else if (mixAfterLoad) {
                                finishGameListLoadingState(needLoading)
                            }
                        }

                        -1 -> {
                            if (mixAfterLoad) {
                                finishGameListLoadingState(needLoading)
                            }
                        }

                        else -> {
                            if (mixAfterLoad) {
                                finishGameListLoadingState(needLoading)
                            }
                            if (showErrorAfterLoading) {
                                if (it != null) {
                                    ToastUtils.show(it.msg)
                                } else {
                                    ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                                }
                            }
                        }
                    }
                },
                {
                    // An error ends the loading state whether or not the page would have been
                    // mixed, provided the reply is still current.
                    if (!isGameListResponseActive(requestSeq)) return@subscribe
                    finishGameListLoadingState(needLoading)
                    LogUtils.d("${this@GameFragment::class.java.simpleName}=fail=>" + it.message)
                    if (showErrorAfterLoading) {
                        ToastUtils.show(HttpExceptionUtils.getExceptionMsg(requireContext(), it))
                    }
                }
            )
    }

    private fun isViewAlive(): Boolean = isAdded && _binding != null

    /**
     * Incremented for each page-1 request; a reply is honoured only while its captured value is
     * still current. Example: a refresh during page 1 of sequence 4 raises it to 5, so any late
     * reply from sequence 4 is dropped.
     */
    private var gameListRequestSeq = 0

    internal fun isGameListResponseActive(requestSeq: Int): Boolean {
        return isViewAlive() && requestSeq == gameListRequestSeq
    }

    /**
     * Ends every loading indicator at once: the fallback timer, the loading dialog and both
     * refresh-layout states. The _binding checks let it run after the view is gone.
     */
    internal fun finishGameListLoadingState(needLoading: Boolean) {
        cancelLoadingSafetyTimeout()
        // isFirstCreate clears after any finished load, including one that replaced the initial
        // load. This gates the 10-minute refresh in onResume and onHiddenChanged.
        isFirstCreate = false
        SmartDialogUtils.dismissLoadingDialog()
        _binding?.refreshGameFragmentGame?.finishRefresh()
        _binding?.refreshGameFragmentGame?.finishLoadMore()
    }

    /**
     * 加载框的兜底超时：35 秒后仍未结束则强制收起。
     */
    private var loadingSafetyRunnable: Runnable? = null

    /**
     * Restarts the 35-second timer. If it fires while the fragment is attached, it runs the full
     * finish; if detached, it only dismisses the loading dialog.
     */
    private fun armLoadingSafetyTimeout() {
        cancelLoadingSafetyTimeout()
        loadingSafetyRunnable = Runnable {
            LogUtils.d("GameFragment loading safety timeout, force dismiss")
            if (!isAdded) {
                SmartDialogUtils.dismissLoadingDialog()
                return@Runnable
            }
            finishGameListLoadingState(true)
        }
        mainHandler.postDelayed(loadingSafetyRunnable!!, 35_000L)
    }

    private fun cancelLoadingSafetyTimeout() {
        loadingSafetyRunnable?.let { mainHandler.removeCallbacks(it) }
        loadingSafetyRunnable = null
    }

    /**
     * H5 池准备好后再把 H5 混入本页；不需要混入时直接执行 after。
     */
    private fun scheduleMixH5ForPage(
        pageStart: Int,
        pageBoxCount: Int,
        isLastPage: Boolean,
        resetPool: Boolean,
        target: MutableList<BaseGameListInfoBean>,
        after: (() -> Unit)? = null,
    ) {
        // Final step on every path. It is skipped if the fragment has detached by then, which also
        // skips GameListResponseAction.
        val run = { if (isAdded) after?.invoke() }
        // No mixing for other modes or with the feature off, so the page is committed as received.
        if (!shouldMixH5Extras()) {
            run()
            return
        }
        // Mixes only while the view is alive, but still commits, so a reply is never stuck
        // waiting.
        val mix = {
            if (isViewAlive()) {
                mixH5IntoPage(target, pageStart, pageBoxCount, isLastPage)
            }
            run()
        }
        // Pages after the first reuse a ready pool at once. Page 1 always goes through
        // prepareH5Pool, so a new list gets a reset or reshuffled pool.
        if (!resetPool && h5PoolPrepared) {
            mix()
            return
        }
        // Page 1 resets the pool and, if it was ready before, reshuffles from repository caches.
        // Later pages wait for the first fill without a reset.
        prepareH5Pool(reset = resetPool, reshuffleOnlyIfCached = resetPool, onReady = mix)
    }

    /**
     * Fills the pool without a reset and with no follow-up work. A page-1 reply arriving later
     * either finds the pool ready or queues behind this same load.
     */
    private fun prefetchH5PoolIfNeeded() {
        if (!shouldMixH5Extras()) return
        prepareH5Pool(reset = false, reshuffleOnlyIfCached = false, onReady = PrefetchH5PoolNoop)
    }

    /**
     * 把 H5 游戏与其它游戏拼成插入池或底部池。
     */
    private fun rebuildExtraInjectPool(h5All: List<H5MiniGameBean>, otherAll: List<OtherGameBean>) {
        // Rebuilds both pools from full lists. Each list is shuffled by its repository and
        // converted to list entries; mode "1" never includes other games.
        val h5Extras = H5GamesRepository.shuffledAll(h5All).map { H5GamesRepository.toListBean(it) }
        h5InjectPool.clear()
        h5BottomPool.clear()
        val otherExtras = if (onlyFree == "1") {
            emptyList()
        } else {
            OtherGamesRepository.shuffledAll(otherAll).map { OtherGamesRepository.toListBean(it) }
        }
        val extras = if (onlyFree == "1") h5Extras else h5Extras + otherExtras
        LogUtils.d("H5Bottom mix onlyFree=$onlyFree bottom=${BaseAppUpdateSetting.isH5GamesBottom} extras=${extras.size}")
        // The bottom flag sends every extra to the bottom pool, so nothing is inserted between
        // games and all extras follow the last page. Otherwise the extras go to the insertion
        // pool, shuffled again.
        if (BaseAppUpdateSetting.isH5GamesBottom) {
            h5BottomPool.addAll(extras.shuffled())
        } else if (onlyFree == "1") {
            h5InjectPool.addAll(h5Extras.shuffled())
        } else {
            h5InjectPool.addAll(extras.shuffled())
        }
    }

    /**
     * 准备额外注入池（H5+其它游戏）；reset=true 时重建池。
     * reshuffleOnlyIfCached：重置时若已有缓存，直接用缓存重新洗牌。
     */
    private fun prepareH5Pool(reset: Boolean, reshuffleOnlyIfCached: Boolean = false, onReady: () -> Unit) {
        // With the feature off, the pools are emptied and marked ready, so waiting pages commit
        // without extras.
        if (!BaseAppUpdateSetting.isShowH5ExtraFeature) {
            h5InjectPool.clear()
            h5BottomPool.clear()
            h5PoolPrepared = true
            onReady()
            return
        }
        // 已就绪的非重置请求直接执行
        if (h5PoolPrepared && !reset) {
            onReady()
            return
        }
        // 重置时若已有缓存，直接用缓存重新洗牌，不再请求
        if (reset && reshuffleOnlyIfCached && h5PoolPrepared) {
            val h5Cache = H5GamesRepository.getCached()
            val otherCache = if (onlyFree == "1") {
                emptyList()
            } else {
                OtherGamesRepository.all()
            }
            if (h5Cache.isNotEmpty() || otherCache.isNotEmpty()) {
                rebuildExtraInjectPool(h5Cache, otherCache)
                onReady()
                return
            }
        }

        // Queued before the in-progress check, so every caller that arrives during a load runs
        // once that load finishes; only the first caller starts it.
        pendingH5MixActions.add(onReady)
        if (h5PoolPreparing) return

        h5PoolPreparing = true
        // A reset marks the pool unprepared, so other pages queue instead of mixing from the old
        // pools.
        if (reset) {
            h5PoolPrepared = false
            h5InjectPool.clear()
            h5BottomPool.clear()
        }
        cancelH5PoolSafetyTimeout()
        // If no completion arrives within 35 seconds, the queued actions run with whatever pools
        // exist, possibly empty, and the pool counts as ready. A completion arriving later still
        // rebuilds the pools for later pages.
        h5PoolSafetyRunnable = Runnable {
            if (!h5PoolPreparing) return@Runnable
            LogUtils.d("GameFragment H5 pool timeout, flush pending mix")
            flushPendingH5MixActions(markPrepared = true)
        }
        mainHandler.postDelayed(h5PoolSafetyRunnable!!, 35_000L)

        // Mode "1" never loads other games. Other modes load them after the H5 list, and an H5
        // failure still goes ahead with other games only.
        val needOther = onlyFree != "1"
        // 先拉 H5 游戏，onlyFree 不为 "1" 时再拉其它游戏
        H5GamesRepository.load({ h5All ->
            if (needOther) {
                OtherGamesRepository.load(false, H5PoolCompletion(this, h5All))
            } else {
                completeH5Pool(h5All, emptyList())
            }
        }, {
            LogUtils.d("GameFragment H5 pool fail=>${it.message}")
            if (needOther) {
                OtherGamesRepository.load(false, EmptyH5PoolCompletion(this))
            } else {
                completeH5Pool(emptyList(), emptyList())
            }
        })
    }

    /**
     * Sticky, main-thread subscription: EventBus replays the last posted event on registration.
     * Both flag events lead to one merged reload.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onH5ExtraFeatureChange(event: H5ExtraFeatureChange) {
        reloadForH5MixChange()
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onH5GamesBottomChange(event: H5GamesBottomChange) {
        reloadForH5MixChange()
    }

    /**
     * Schedules one full reload after an H5 flag change. mixReloadPosted merges events that arrive
     * before the posted block runs. The checks are repeated inside the block because the view or
     * the mode may change before it runs. The reload wipes the pool state, cancels the pool timer,
     * prefetches again and fetches page 1 without a loading dialog or toasts.
     */
    private fun reloadForH5MixChange() {
        if (!acceptMixReload) return
        if ((onlyFree != "0" && onlyFree != "1")) return
        if (!isViewAlive()) return
        if (mAdapter == null) return
        if (mixReloadPosted) return
        mixReloadPosted = true
        mainHandler.post {
            mixReloadPosted = false
            if (!acceptMixReload) return@post
            if (!isViewAlive()) return@post
            if (mAdapter == null) return@post
            if (onlyFree != "0" && onlyFree != "1") return@post
            h5PoolPrepared = false
            h5PoolPreparing = false
            h5InjectPool.clear()
            h5BottomPool.clear()
            pendingH5MixActions.clear()
            cancelH5PoolSafetyTimeout()
            currentPage = 1
            prefetchH5PoolIfNeeded()
            getGameList(needLoading = false, showErrorToast = false)
        }
    }

    /**
     * False until the first view's registration is done and during the refresh version check;
     * reloadForH5MixChange ignores flag events while it is false.
     */
    private var acceptMixReload: Boolean = false
    private var mixReloadPosted = false

    /**
     * 下拉刷新时先重新检查版本以同步 H5 开关，再重新加载列表；失败时直接重新加载。
     */
    private var h5FlagSyncObservable: Disposable? = null

    /**
     * Pull-to-refresh path. It asks the version endpoint for the current H5 flags, applies them,
     * then reloads page 1 with a cleared pool. Flag events are muted meanwhile, so the list
     * reloads once. A failure or a missing activity still reloads, using the flags as they were.
     */
    private fun syncH5FlagsThenReload() {
        acceptMixReload = false
        h5FlagSyncObservable?.dispose()
        val act = activity
        if (act == null || act.isFinishing || act.isDestroyed) {
            acceptMixReload = true
            getGameList(needLoading = false, showErrorToast = true)
            return
        }
        h5FlagSyncObservable = RetrofitUtils.builder().checkVersion(GetDeviceId.getDeviceId(act))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(viewSubscriptions)
            .subscribe(
                {
                    val d = it?.data
                    if (it?.code == 1 && d != null) {
                        BaseAppUpdateSetting.applyH5FlagsFromVersionCheck(d.display_h5_games, d.h5_games_bottom)
                        BaseAppUpdateSetting.applySpringFestivalFromVersionCheck(d.is_open_spring_festival)
                        VersionBean.setData(d)
                    }
                    // Re-enabled before the view check, so events are not muted for good when the
                    // view dies during the request.
                    acceptMixReload = true
                    if (!isViewAlive()) return@subscribe
                    h5PoolPrepared = false
                    h5InjectPool.clear()
                    h5BottomPool.clear()
                    pendingH5MixActions.clear()
                    getGameList(needLoading = false, showErrorToast = true)
                },
                {
                    acceptMixReload = true
                    if (!isViewAlive()) return@subscribe
                    getGameList(needLoading = false, showErrorToast = true)
                }
            )
    }

    /** 池加载完成：重建池，并执行等待中的混入动作。 */
    internal fun completeH5Pool(
        h5All: List<H5MiniGameBean>,
        others: List<OtherGameBean>,
    ) {
        // Both repository completions (H5PoolCompletion and EmptyH5PoolCompletion) end here. It
        // cancels the pool timer, rebuilds the pools and marks them ready. Queued mix actions then
        // run, unless the pool was already ready with nothing waiting, as after a timeout flush.
        cancelH5PoolSafetyTimeout()
        // 池已就绪且没有等待中的动作时只重建池，不再执行 flush
        val skipFlush = !h5PoolPreparing && pendingH5MixActions.isEmpty() && h5PoolPrepared
        rebuildExtraInjectPool(h5All, others)
        if (skipFlush) {
            h5PoolPrepared = true
            h5PoolPreparing = false
        } else {
            h5PoolPrepared = true
            h5PoolPreparing = false
            flushPendingH5MixActions(markPrepared = false)
        }
    }

    /**
     * Runs and empties the queue of mix actions. The queue is copied and cleared first, so work
     * queued during the run joins the next batch. markPrepared is true only on the timeout path.
     */
    private fun flushPendingH5MixActions(markPrepared: Boolean) {
        if (markPrepared) {
            h5PoolPrepared = true
            h5PoolPreparing = false
        }
        val actions = pendingH5MixActions.toList()
        pendingH5MixActions.clear()
        if (!isAdded || actions.isEmpty()) return
        val run = {
            if (isAdded) {
                actions.forEach { it.invoke() }
            }
        }
        // runOnUiThread runs at once when already on the main thread. The handler post is used
        // instead when the activity is missing, finishing or destroyed.
        if (activity != null && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
            requireActivity().runOnUiThread { run() }
        } else {
            mainHandler.post(run)
        }
    }

    /**
     * Prepared means the pools may be read. Preparing means a load is in flight, and new requests
     * queue in pendingH5MixActions.
     */
    private var h5PoolPrepared = false
    private var h5PoolSafetyRunnable: Runnable? = null
    private var h5PoolPreparing = false

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Holds view-scoped subscriptions. onDestroyView calls clear, which disposes them but, unlike
     * dispose, leaves the container usable for the next view.
     */
    private val viewSubscriptions = CompositeDisposable()

    private fun cancelH5PoolSafetyTimeout() {
        h5PoolSafetyRunnable?.let { mainHandler.removeCallbacks(it) }
        h5PoolSafetyRunnable = null
    }

    private val pendingH5MixActions = mutableListOf<() -> Unit>()

    /**
     * Extras inserted between page games, taken from the front as pages arrive; in mode "0" the
     * leftovers are appended on the last page.
     */
    private val h5InjectPool = mutableListOf<BaseGameListInfoBean>()

    /**
     * Extras appended only on the last page, after any leftovers of the insertion pool.
     */
    private val h5BottomPool = mutableListOf<BaseGameListInfoBean>()

    /**
     * 把插入池中的游戏混入本页；末页时把剩余的插入池（onlyFree 为 "0" 时）和底部池追加到末尾。
     */
    private fun mixH5IntoPage(target: MutableList<BaseGameListInfoBean>, pageStart: Int, pageBoxCount: Int, isLastPage: Boolean) {
        // Works on this page's merged list before it is committed, not on mData.
        if (h5InjectPool.isEmpty() && h5BottomPool.isEmpty()) return

        mixH5AlternateIntoPage(target, pageStart, pageBoxCount)

        if (isLastPage) {
            // Mode "1" keeps its leftover insertion extras instead of appending them.
            if (onlyFree == "0" && h5InjectPool.isNotEmpty()) {
                val pool = h5InjectPool.toMutableList()
                pool.shuffle()
                h5InjectPool.clear()
                target.addAll(pool)
            }
            if (h5BottomPool.isNotEmpty()) {
                target.addAll(h5BottomPool)
                h5BottomPool.clear()
            }
        }

    }

    /** 逐个把插入池中的游戏插在本页游戏条目之间（每隔一个游戏插一个）。 */
    private fun mixH5AlternateIntoPage(target: MutableList<BaseGameListInfoBean>, pageStart: Int, pageBoxCount: Int) {
        // An empty page or an empty pool inserts nothing, so at most pageBoxCount extras go into
        // one page.
        if (pageBoxCount <= 0 || h5InjectPool.isEmpty()) return

        var injected = 0
        while (injected in 0 until pageBoxCount && h5InjectPool.isNotEmpty()) {
            // The k-th extra goes right after the k-th page game. Example: pageStart 2,
            // pageBoxCount 3 and a pool of 5 insert at 3, 5 and 7, giving R R G E G E G E; 2
            // extras stay pooled for later pages.
            val globalPos = pageStart + injected * 2 + 1
            // coerceIn keeps the index within 0..size, where size means append, so a short list
            // never throws.
            val safeGlobalPos = globalPos.coerceIn(0, target.size)
            val h5 = h5InjectPool.removeAt(0)
            target.add(safeGlobalPos, h5)
            injected++
        }
    }

    /**
     * Disposes every stored request handle and nulls it.
     */
    override fun onDestroy() {
        super.onDestroy()
        gameListObservable?.dispose()
        gameListObservable = null
        getBalanceAndIntegralObservable?.dispose()
        getBalanceAndIntegralObservable = null
        getSignInListObservable?.dispose()
        getSignInListObservable = null
        getAmountListObservable?.dispose()
        getAmountListObservable = null
        getActivityWelfareObservable?.dispose()
        getActivityWelfareObservable = null
        userInfoObservable?.dispose()
        userInfoObservable = null
        checkBaoFuObservable?.dispose()
        checkBaoFuObservable = null
        baofuSignInObservable?.dispose()
        baofuSignInObservable = null
        newSignInObservable?.dispose()
        newSignInObservable = null
        weekGiftObservable?.dispose()
        weekGiftObservable = null
        signRewardObservable?.dispose()
        signRewardObservable = null
        getBoxRewardObservable?.dispose()
        getBoxRewardObservable = null
        getRechargeRewardObservable?.dispose()
        getRechargeRewardObservable = null
        buffListObservable?.dispose()
        buffListObservable = null
        buffreddotObservable?.dispose()
        buffreddotObservable = null
        storereddotObservable?.dispose()
        storereddotObservable = null
        weeklyeddotObservable?.dispose()
        weeklyeddotObservable = null
    }
    /**
     * Keeps the buff list in memory and saves it under the BUFFLIST key in SPUtils; errors are
     * only logged.
     */
    private fun getBuffList() {
        buffListObservable?.dispose()
        buffListObservable = RetrofitUtils.builder().buffList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .disposeWith(viewSubscriptions)
            .subscribe(
                {
                    if (!isViewAlive()) return@subscribe
                    when (it?.code) {
                        1 -> {
                            if (it.data != null) {
                                dataBufflist.clear()
                                dataBufflist.addAll(it.data.list)
                                SPUtils.saveList("BUFFLIST", dataBufflist)
                            } else {
                                ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                            }
                        }

                        -1 -> {

                        }

                        else -> {
                            if (it != null) {
                                ToastUtils.show(it.msg)
                            } else {
                                ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                            }
                        }
                    }
                },
                {
                    LogUtils.d("${this@GameFragment::class.java.simpleName}=fail=>" + it.message)
                }
            )
    }

    private var buffListObservable: Disposable? = null
    private var buffreddotObservable: Disposable? = null
    private var storereddotObservable: Disposable? = null
    private var weeklyeddotObservable: Disposable? = null

    /**
     * Built once per fragment, on first use in initView, from a fresh copy of DEFAULT_MENU_ITEMS.
     * When isHideFakeProducts is set, the titles in AUDIT_HIDDEN_MENU_TITLES are removed; a later
     * flag change does not rebuild it.
     */
    private val mMenuData: List<GameFreeMenuBean> by lazy {
        val menus = GameFreeMenuDefaults()
        if (BaseAppUpdateSetting.isHideFakeProducts) {
            menus.removeAll { it.title in AUDIT_HIDDEN_MENU_TITLES }
        }
        menus
    }

    /**
     * Tears down view-bound work before super and nulls _binding last, so the cleanup can still
     * reach the views. The sign and week dialogs are dismissed through the same list and data
     * objects they were opened with. Unregistering here makes the sticky events replay on the next
     * onCreateView.
     */
    override fun onDestroyView() {
        _binding?.root?.let { it.releaseAdapters() }
        // Disposes view-scoped requests but keeps the container usable for the next onCreateView.
        viewSubscriptions.clear()
        newSignInObservable?.dispose()
        newSignInObservable = null
        signRewardObservable?.dispose()
        signRewardObservable = null
        SmartDialogUtils.dismissSignDialog(newSignList)
        SmartDialogUtils.dismissWeekDialog(currentWeekData)
        currentWeekData = null
        cancelLoadingSafetyTimeout()
        cancelH5PoolSafetyTimeout()
        shakeAnimationHelper?.release()
        shakeAnimationHelper = null
        activeSignDialog?.dismiss()
        activeSignDialog = null
        gameListObservable?.dispose()
        gameListObservable = null
        h5FlagSyncObservable?.dispose()
        h5FlagSyncObservable = null
        buffListObservable?.dispose()
        buffreddotObservable?.dispose()
        storereddotObservable?.dispose()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
        _binding = null
    }

    /**
     * Returns true only for ACTION_MOVE, consuming it; every other action goes on to the view.
     */
    class aDisInterceptTouchListener : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent?): Boolean {
            return if (event?.action == MotionEvent.ACTION_MOVE) {
                true
            } else {
                false
            }
        }
    }
    private var shakeAnimationHelper: ShakeAnimationHelper? =null

    companion object {
        /**
         * Titles removed from mMenuData when isHideFakeProducts is set; each must exactly match a
         * title in DEFAULT_MENU_ITEMS.
         */
        private val AUDIT_HIDDEN_MENU_TITLES = setOf(
            "充值",
            "折扣商店",
            "商城",
            "超值抽卡",
            "七日好礼"
        )

        /**
         * Default menu order. The titles double as keys, since the menu binder picks each click
         * action by title. GameFreeMenuDefaults hands each fragment its own copy.
         */
        internal var DEFAULT_MENU_ITEMS =
            mutableListOf(
                GameFreeMenuBean(R.mipmap.icon_free_recharge, "充值"),
                GameFreeMenuBean(R.mipmap.icon_free_signin, "签到"),
                GameFreeMenuBean(R.mipmap.icon_free_seven, "七日好礼"),
                GameFreeMenuBean(R.mipmap.icon_free_discount, "折扣商店"),
                GameFreeMenuBean(R.mipmap.icon_free_shop, "商城"),
                GameFreeMenuBean(R.mipmap.icon_free_buff, "天赋"),
                GameFreeMenuBean(R.mipmap.icon_free_card, "超值抽卡"),
                GameFreeMenuBean(
                    R.mipmap.icon_visit, "功能介绍"
                )
            )


        /**
         * Creates a tab for one list mode. onlyFree goes into the arguments bundle. The badge
         * flags are set on the fields only when non-null and are not in the bundle, so a fragment
         * recreated by the system starts with them false.
         */
        @JvmStatic
        fun newInstance(
            onlyFree: String?,
            buffdot: Boolean?,
            weeklydot: Boolean?,
            dailydot:Boolean?,
            storedot:Boolean?,
            lotterydot:Boolean?
        ): GameFragment {
            return GameFragment().apply {
                arguments = Bundle().apply {
                    putString(ONLY_FREE, onlyFree)
                }
                buffdot?.let { locbuffdot = it }
                weeklydot?.let { locweeklydot = it }
                dailydot?.let { locdailydot = it }
                storedot?.let { locstoredot = it }
                lotterydot?.let { loclotterydot = it }
             }
        }
    }

    /**
     * List mode from the arguments. "0" and "1" allow H5 mixing, and only "0" gets recommendations
     * and the ticket button. Every value but "0", null included, shows the free header.
     */
    private var onlyFree: String? = null

    /**
     * Number of leading recommended cells drawn big; it is set only when page 1 commits.
     */
    internal var maxBigNum = 0

    /**
     * Badge flags for menu items. newInstance seeds them and the badge requests update them;
     * locdailydot is internal so SignInIntegralRefreshWithDot can clear it.
     */
    private var locbuffdot = false
    private var loclotterydot = false
    private var locstoredot =false
    internal var locdailydot =false
    private var locweeklydot =false

}

/*
 * Shows a game picker: a four-column grid that opens with double-width recommended games, followed
 * by the paged game list from the server. A caller opens it with startActivityWithCallBack, which
 * stores a shared CallBack. The screen then calls cancel when the user backs out, or select with
 * the game id when a tile is tapped, and finishes. getGameList loads one page at a time into
 * mData. Page 1 clears the list and the recommended count, and the response's paging totals set
 * countPage. Later pages come from pull-up, from scrolling near the loaded end, or straight after
 * page 1, and gameListObservable tells the scroll and pull-up triggers whether a request is still
 * pending.
 */
package com.belbera.tejiebox.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.belbera.tejiebox.R
import com.belbera.tejiebox.adapter.BaseAdapterWithPosition4LayoutId as BaseAdapterWithPosition
import com.belbera.tejiebox.base.BaseActivity
import com.belbera.tejiebox.bean.BaseGameListInfoBean
import com.belbera.tejiebox.databinding.ActivityCopyHomeBinding
import com.belbera.tejiebox.http.RetrofitUtils
import com.belbera.tejiebox.utils.ActivityManager
import com.belbera.tejiebox.utils.DialogUtils
import com.belbera.tejiebox.utils.HttpExceptionUtils
import com.belbera.tejiebox.utils.LogUtils
import com.belbera.tejiebox.utils.PhoneInfoUtils
import com.belbera.tejiebox.utils.StatusBarUtils
import com.belbera.tejiebox.utils.ToastUtils
import com.belbera.tejiebox.widget.RoundImageView
import com.belbera.tejiebox.widget.RunView
import com.belbera.tejiebox.widget.SafeGridLayoutManager
import com.google.gson.Gson
import com.jakewharton.rxbinding2.view.RxView
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.umeng.analytics.MobclickAgent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class CopyHomeActivity : BaseActivity<ActivityCopyHomeBinding>() {

    companion object {
        /**
         * Set in doSomething and cleared in destroy only while it still points to the destroyed
         * activity, so an older screen being destroyed does not clear a newer one.
         */
        private var instance: CopyHomeActivity? = null
        /**
         * lateinit, so it must be set through startActivityWithCallBack before the screen is used;
         * otherwise the first cancel or select call throws UninitializedPropertyAccessException.
         */
        private lateinit var callBack: CallBack

        private fun isInstance(): Boolean = (instance != null)

        /**
         * 获取已创建的activity实例，未创建时返回null
         */
        fun getInstance(): CopyHomeActivity? {
            var currentInstance: CopyHomeActivity? = null
            if (isInstance()) {
                currentInstance = instance
            }
            return currentInstance
        }

        /**
         * The callback lives in the companion, so it is shared by every instance and each call
         * replaces the previous one.
         */
        fun startActivityWithCallBack(activity: Activity, callBack: CallBack) {
            this.callBack = callBack
            activity.startActivity(Intent(activity, CopyHomeActivity::class.java))
        }
    }


    /**
     * Every call to cancel or select is followed by finish, so the caller gets at most one answer
     * per click before the screen closes.
     */
    interface CallBack {
        fun cancel();

        fun select(gameId: Int)

    }


    /**
     * A new value in 1..9999 is drawn for each request and sent along with the page number.
     */
    private var currentRandom = 0
    /**
     * Subscription of the latest request; while it is non-null and not disposed, the scroll and
     * pull-up triggers treat a request as pending and do not start another.
     */
    private var gameListObservable: Disposable? = null
    private var mAdapter: BaseAdapterWithPosition<BaseGameListInfoBean>? = null
    private val mData = mutableListOf<BaseGameListInfoBean>()
    /**
     * Count of leading recommended items; positions below it span two columns, use image_url and
     * hide the text views.
     */
    private var maxBigNum = 0

    /**
     * currentPage is the last page requested; countPage starts at 1, so no further page is fetched
     * until a response reports the total.
     */
    internal var currentPage = 1
    internal var countPage = 1

    /**
     * Registers the instance and builds the views before the first load, which is the only one
     * that shows the loading dialog.
     */
    override fun doSomething() {
        instance = this
        StatusBarUtils.setTextDark(this, true)
        initView()
        getGameList(true)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        callBack.cancel()
        finish()
    }

    private fun initView() {

        // throttleFirst drops taps within 200 ms of the previous one, so cancel is not delivered
        // twice.
        RxView.clicks(findViewById<ImageView>(R.id.iv_copyHome_back)).throttleFirst(200, TimeUnit.MILLISECONDS)
            .subscribe {
                callBack.cancel()
                finish()
            }


        // Screen width sizes the tiles: at 1080 a recommended tile is 432 by 264 and a regular
        // tile is 180 by 180.
        val width = PhoneInfoUtils.getWidth(this)
        mAdapter = BaseAdapterWithPosition.Builder<BaseGameListInfoBean>()
            .setData(mData)
            .setLayoutId(R.layout.item_game_fragment_game_copy)
            .addBindView { itemView, itemData, i ->
                run {
                    // Item views are recycled, so visibility is reset on every bind instead of
                    // relying on the layout's defaults.
                    itemView.findViewById<RelativeLayout>(R.id.rl_item_gameFragment).visibility = View.VISIBLE
                    itemView.findViewById<RunView>(R.id.runView_item_gameFragment).visibility =
                        View.GONE
                    itemView.findViewById<ImageView>(R.id.iv_item_gameFragment_type).visibility =
                        View.GONE


                    itemView.findViewById<RoundImageView>(R.id.iv_item_gameFragment_icon)
                        .setTag(R.id.image, i)
                    // Clears the image left by a recycled view before the new load starts.
                    itemView.findViewById<RoundImageView>(R.id.iv_item_gameFragment_icon)
                        .setImageResource(R.mipmap.bg_gray_6)


                    val layoutParams =
                        itemView.findViewById<RelativeLayout>(R.id.rl_item_gameFragment).layoutParams
                    if (i < maxBigNum) {
                        layoutParams.width = (width * 0.4).toInt()
                        layoutParams.height = (width * 0.24444444444444444).toInt()

                        itemView.findViewById<TextView>(R.id.tv_item_gameFragment_name).visibility =
                            View.GONE
                        itemView.findViewById<TextView>(R.id.tv_item_gameFragment_des).visibility =
                            View.GONE
                    } else {
                        layoutParams.width = (width * 0.16666666666666666).toInt()
                        layoutParams.height = (width * 0.16666666666666666).toInt()
                        itemView.findViewById<TextView>(R.id.tv_item_gameFragment_name).visibility =
                            View.VISIBLE
                        itemView.findViewById<TextView>(R.id.tv_item_gameFragment_des).visibility =
                            View.VISIBLE
                    }

                    // Wide tiles load image_url, regular tiles load game_cover.
                    val url = if (i < maxBigNum) {
                        itemData.image_url
                    } else {
                        itemData.game_cover
                    }

                    // SIZE_ORIGINAL makes Glide decode at the source size rather than the view
                    // size, and DiskCacheStrategy.ALL caches the data as well as the decoded
                    // result.
                    var options = RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .placeholder(R.mipmap.bg_gray_6)

                    Glide.with(this@CopyHomeActivity)
                        .setDefaultRequestOptions(options)
                        .load(url)
                        .into(itemView.findViewById<RoundImageView>(R.id.iv_item_gameFragment_icon))

                    itemView.findViewById<TextView>(R.id.tv_item_gameFragment_name).text =
                        itemData.game_name

                    itemView.findViewById<TextView>(R.id.tv_item_gameFragment_des).text =
                        itemData.game_desc

                    // A new click subscription is made on every bind; the tapped game's id goes to
                    // the callback and the screen closes.
                    RxView.clicks(itemView)
                        .throttleFirst(200, TimeUnit.MILLISECONDS)
                        .subscribe {
                            callBack.select(itemData.game_id)
                            finish()
                        }
                }
            }
            .create(true)

        val mRecyclerView = findViewById<RecyclerView>(R.id.rv_copyHome_game)

        (mRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Change animations are turned off and then the animator is removed entirely, so notify
        // calls redraw without animation.
        mRecyclerView.itemAnimator = null
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.setItemViewCacheSize(20);
        mRecyclerView.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
        mRecyclerView.isDrawingCacheEnabled = true
        mRecyclerView.adapter = mAdapter

        // Span count becomes 4. With maxBigNum 4, positions 0 to 3 fill two rows of two, and from
        // position 4 each row holds four tiles.
        mRecyclerView.layoutManager = SafeGridLayoutManager(this, 1).apply {
            spanCount = 4
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (position < maxBigNum) 2 else 1
                }
            }
        }

        // 滚动到已加载内容的后部时预加载下一页
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = mRecyclerView.layoutManager as SafeGridLayoutManager
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                // Only runs once page 2 or later has been requested and no request is pending.
                // With currentPage 3, the next page is fetched once the first visible position
                // reaches 32.
                if (currentPage >= 2 && firstVisibleItemPosition >= (currentPage - 2) * 32 && gameListObservable?.isDisposed != false) {
                    if (currentPage < countPage) {
                        currentPage++
                        getGameList(false)
                    } else {
                        // No pages remain, so the footer switches to its no-more-data state.
                        findViewById<SmartRefreshLayout>(R.id.refresh_copyHome_game).finishLoadMoreWithNoMoreData()
                    }
                }
            }
        })

        val smartRefresh = findViewById<SmartRefreshLayout>(R.id.refresh_copyHome_game)
        smartRefresh.setEnableRefresh(true)
        smartRefresh.setEnableLoadMore(true)
        // Load-more is not offered while the content does not fill the screen.
        smartRefresh.setEnableLoadMoreWhenContentNotFull(false)
        smartRefresh.setRefreshHeader(MaterialHeader(this) as RefreshHeader)
        smartRefresh.setRefreshFooter(ClassicsFooter(this) as RefreshFooter)
        smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Cancels any pending request so its response cannot be applied after the reset.
                // The page 1 request then clears mData when it succeeds.
                gameListObservable?.dispose()
                currentPage = 1
                getGameList(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // A request is still pending; its own response calls finishLoadMore, which ends
                // the footer.
                if (gameListObservable?.isDisposed == false) {
                    return
                }
                if (currentPage < countPage) {
                    currentPage++
                    getGameList(false)
                } else {
                    smartRefresh.finishLoadMoreWithNoMoreData()
                }


            }
        })
    }


    /**
     * needLoading shows the loading dialog. It is true only for the first load; refresh and paging
     * rely on the refresh layout's own indicators.
     */
    internal fun getGameList(needLoading: Boolean) {
        if (needLoading) {
            DialogUtils.showBeautifulDialog(this)
        }

        currentRandom = (1..9999).random()
        // Captured so the response is handled as the page that was asked for, even if currentPage
        // changes while the request is in flight.
        val requestPage = currentPage

        // If gameList returns null, no request is made and gameListObservable becomes null, which
        // the triggers read as idle.
        gameListObservable = RetrofitUtils.builder().gameList(currentPage, currentRandom)?.subscribeOn(Schedulers.io())?.observeOn(
            AndroidSchedulers.mainThread())
            ?.subscribe({
                LogUtils.d("${this.javaClass.simpleName}=success=>${Gson().toJson(it)}")
                DialogUtils.dismissLoading()
                // Both finish calls run on every response, so whichever indicator is active stops.
                findViewById<SmartRefreshLayout>(R.id.refresh_copyHome_game).finishRefresh()
                findViewById<SmartRefreshLayout>(R.id.refresh_copyHome_game).finishLoadMore()
                if (it != null) {
                    when (it.code) {
                        1 -> {

                            if (requestPage == 1) {
                                maxBigNum = 0
                                mData.clear()
                                // Notified right after clearing, so the adapter sees an empty list
                                // before any new items are added.
                                mAdapter?.notifyDataSetChanged()

                                if (it.data.recommended_games.isNotEmpty()) {
                                    maxBigNum = it.data.recommended_games.size
                                    for (bean in it.data.recommended_games) {
                                        mData.add(bean)
                                    }
                                }
                            }

                            if (it.data.list.isNotEmpty()) {

                                // countPage rounds up: count 70 with limit 32 gives 2 + 1 = 3. A
                                // limit of 0 would throw ArithmeticException here.
                                val count = it.data.paging.count
                                val limit = it.data.paging.limit
                                val page = if (count % limit == 0) {
                                    0
                                } else {
                                    1
                                }
                                // Updated only when the page has items; an empty list keeps the
                                // previous countPage.
                                countPage = count / limit + page

                                val oldSize = mData.size
                                for (bean in it.data.list) {
                                    mData.add(bean)
                                }

                                // On page 1 the whole list was rebuilt, so every position from 0
                                // is marked changed. Later pages are inserted after the old end.
                                if (requestPage == 1) {
                                    mAdapter?.notifyItemRangeChanged(0, mData.size)
                                } else {
                                    mAdapter?.notifyItemRangeInserted(
                                        oldSize,
                                        it.data.list.size
                                    )
                                }
                            }

                            // Page 1 is followed at once by page 2 when more pages exist. This
                            // moves currentPage to 2, which is the point from which the scroll
                            // trigger starts working.
                            if (requestPage == 1 && countPage > 1) {
                                currentPage++
                                getGameList(false)
                            }
                        }
                        -1 -> {
                            // Code -1 shows the server message and sends the user to the splash
                            // screen through ActivityManager.
                            ToastUtils.show(it.msg)
                            ActivityManager.toSplashActivity(this)
                        }
                        else -> ToastUtils.show(it.msg)
                    }
                } else {
                    // A null body counts as a failed response, and only a toast is shown.
                    ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                }
            }, {
                // The error path also stops both indicators and the dialog, so the layout does not
                // stay stuck in a loading state.
                findViewById<SmartRefreshLayout>(R.id.refresh_copyHome_game).finishRefresh()
                findViewById<SmartRefreshLayout>(R.id.refresh_copyHome_game).finishLoadMore()
                DialogUtils.dismissLoading()
                LogUtils.d("${this.javaClass.simpleName}=fail=>${it.message}")
                ToastUtils.show(HttpExceptionUtils.getExceptionMsg(this, it))
            })
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun destroy() {
        // Disposing the pending request stops its callbacks from touching views after the activity
        // is gone.
        gameListObservable?.dispose()
        if (instance === this) {
            instance = null
        }
    }

}

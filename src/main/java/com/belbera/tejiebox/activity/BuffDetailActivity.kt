/*
 * Shows the player's buffs in a list, lets them upgrade one buff or all of them, and tracks which
 * buffs they have already opened. The shared `data` list starts from the "BUFFLIST" cache in
 * SPUtils. It is then replaced by the server list from getBuffList, sorted with sortItemsFunction,
 * written back to the cache and handed to the adapter. Tapping an item marks it clicked, reports
 * it through getBuffOnclick and opens the detail dialog. The one-click button calls
 * upgradeBuff(null), which marks and reports every unclicked buff, sets
 * shouldMarkAllClickedAfterRefresh and then re-fetches, so the refreshed list is also stored as
 * clicked.
 */
package com.belbera.tejiebox.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.util.Log
import android.view.View
import android.view.animation.BounceInterpolator
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.belbera.tejiebox.R
import com.belbera.tejiebox.adapter.BaseAdapterWithPosition
import com.belbera.tejiebox.base.BaseActivity
import com.belbera.tejiebox.bean.BuffBean
import com.belbera.tejiebox.bean.UpdateBean
import com.belbera.tejiebox.databinding.ActivityBuffDetailBinding
import com.belbera.tejiebox.databinding.ItemBuffBinding
import com.belbera.tejiebox.http.RetrofitUtils
import com.belbera.tejiebox.utils.ActivityManager
import com.belbera.tejiebox.utils.ClickButtonSoundUtils
import com.belbera.tejiebox.utils.HttpExceptionUtils
import com.belbera.tejiebox.utils.LogUtils
import com.belbera.tejiebox.utils.SPUtils
import com.belbera.tejiebox.utils.SmartDialogUtils
import com.belbera.tejiebox.utils.ToastUtils
import com.belbera.tejiebox.utils.disposeWith
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class BuffDetailActivity : BaseActivity<ActivityBuffDetailBinding>() {
    private var buffListObservable: Disposable? = null
    private var buffUpgradeObservable: Disposable? = null
    private var buffclickObservable: Disposable? = null
    private var getAmountListObservable: Disposable? = null
    
    /**
     * Shared by the cache, the adapter and the click marking; a successful fetch clears it and
     * refills it in place, so the same list object is kept throughout.
     */
    private val data = mutableListOf<BuffBean.Data.Item>()
    private var adapter: BaseAdapterWithPosition<BuffBean.Data.Item, ItemBuffBinding>? = null
    /**
     * Set only after a successful one-click upgrade and cleared by the next successful
     * getBuffList, which marks every freshly fetched item clicked before caching it.
     */
    private var shouldMarkAllClickedAfterRefresh = false

    override fun doSomething() {
        // Cached items are loaded before initAdapter runs, so the list shows the last saved state
        // until the network reply arrives.
        data.addAll(SPUtils.getList("BUFFLIST"))
        Log.i("", "onCreateeeeeeeeeeeeeeeeeee: "+data.size)
        window.navigationBarColor = Color.parseColor("#1B1A1F")
        binding.ivbBack.setOnClickListener {
            ClickButtonSoundUtils.playClickSound()
            finish()
        }
        
        // The adapter has to exist before getBuffList is called, because the success handler
        // updates it through adapter?; with a null adapter the refresh would be skipped without
        // any error.
        initAdapter()
        getBuffList()

        binding.tvOneClick.setOnClickListener {
            ClickButtonSoundUtils.playClickSound()
            upgradeBuff(null)
        }
    }

    private fun initAdapter() {
        binding.rvList.setHasFixedSize(true)
        adapter = BaseAdapterWithPosition.Builder<BuffBean.Data.Item, ItemBuffBinding>()
            .setData(data)
            .setLayoutId { i, p -> ItemBuffBinding.inflate(i, p, false) }
            .addBindView { itemView, itemData, position ->
                // 首先检查点击状态，决定是否显示新标记
                if (itemData.clicked) {
                    // 已点击的item不显示新标记
                    itemView.ivNew.visibility = View.GONE
                } else {
                    // The new marker depends only on the locally kept clicked flag, which is
                    // persisted with the rest of the item in the "BUFFLIST" cache.
                    itemView.ivNew.visibility = View.VISIBLE
                }
                
                // 然后根据level设置背景颜色
                val color = when (itemData.buff.level) {
                    // Levels 0 to 4 map to fixed colours, and any other level falls through to
                    // black.
                    0 -> Color.WHITE  // 白色
                    1 -> Color.GREEN  // 绿色
                    2 -> Color.BLUE   // 蓝色
                    3 -> Color.YELLOW // 黄色
                    4 -> Color.RED    // 红色
                    else -> Color.BLACK  // 其他值设置为黑色
                }
                itemView.flBdcolor.visibility = View.VISIBLE
                itemView.flBdcolor.setBackgroundColor(color)

                // 设置其他数据显示
                if (itemData.buff.name == "杀怪加充值") {
                    itemView.itemTvTitle.setText(itemData.buff.name)
                    val ratio = itemData.buff.ratio
                    // Ratios are stored in tenths, so a ratio of 25 shows "+2.5元" for the one name
                    // matched above and "+2.5%" for every other buff; a ratio of 20 shows "+2.0"
                    // because it goes through Double.
                    var i = itemData.buff.ratio.toDouble() / 10
                    itemView.tvDesc.setText("+"+i+"元")
                } else {
                    itemView.itemTvTitle.setText(itemData.buff.name)
                    val ratio = itemData.buff.ratio
                    var i = itemData.buff.ratio.toDouble() / 10
                    itemView.tvDesc.setText("+"+i+"%")
                }
                
                // 设置图标
                imageGrey(itemView.ivLogo, itemData.buff.icon_url, true)
                
                // 设置升级图标显示
                if (itemData.upgradable_ratio > 0) {
                    // The same upgradable_ratio > 0 test puts the item at the top in
                    // sortItemsFunction; both GIF overlays are reloaded each time the item is
                    // bound.
                    itemView.ivLogoTr.visibility = View.VISIBLE
                    itemView.ivBuffUpgrade.visibility = View.VISIBLE
                    Glide.with(this@BuffDetailActivity).asGif().load(R.drawable.icon_buffup).into(itemView.ivBuffUpgrade)
                    Glide.with(this@BuffDetailActivity).asGif().load(R.drawable.icon_bufftransparent).into(itemView.ivLogoTr)
                } else {
                    itemView.ivLogoTr.visibility = View.GONE
                    itemView.ivBuffUpgrade.visibility = View.GONE
                }
                
                // 设置点击事件
                itemView.root.setOnClickListener {
                    // 只有在item没有被点击过的情况下才进行上报和标记
                    markBuffClicked(itemData)
                    // 立即隐藏新标记
                    itemView.ivNew.visibility = View.GONE
                    // 显示BUFF详情弹窗
                    showBuffDetailDialog(itemData.upgradable_ratio, itemData.id, itemData.buff)
                }
            }
            .create(loadMore = true)

        binding.rvList.adapter = adapter
    }
    
    /**
     * With isActive true the icon loads as is, using the transparent drawable as placeholder,
     * fallback and error image; otherwise the image is greyed by ImageGreyTransformation.
     */
    private fun imageGrey(imageView: ImageView, url: String?, isActive: Boolean) {
        if (isActive) {
            var option = RequestOptions()
                .placeholder(R.drawable.icon_bufftransparent)
                .fallback(R.drawable.icon_bufftransparent)
                .error(R.drawable.icon_bufftransparent)
            Glide.with(this).load(url).apply(option).into(imageView)
        } else {
            Glide.with(this).load(url).transform(ImageGreyTransformation()).into(imageView)
        }
    }
    
    private fun startUpDownBounceAnimation(view: View) {
        // 定义缩放反弹动画
        val animatorX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.2f, 1f)
        val animatorY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.2f, 1f)
        
        // 设置动画属性
        animatorX.duration = 1500
        animatorX.interpolator = BounceInterpolator()
        animatorX.repeatCount = ObjectAnimator.INFINITE
        
        animatorY.duration = 1500
        animatorY.interpolator = BounceInterpolator()
        animatorY.repeatCount = ObjectAnimator.INFINITE
        
        // 创建 AnimatorSet
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animatorX, animatorY)
        
        // 启动动画
        animatorSet.start()
    }


    private fun showBuffDetailDialog(
        upgradable_ratio: Int,
        id: Int,
        item: BuffBean.Data.Item.Buff
    ) {
        // upgradable_ratio is also in tenths: 15 becomes "1.5" in the dialog.
        val ratio = upgradable_ratio.toDouble()
        var i = ratio.toDouble() / 10
        val name = item?.name.orEmpty()
        // A missing level shows as 0, and missing strings show as empty.
        val level = item?.level ?: 0
        val desc = item?.desc.orEmpty()
        val ratioText = i.toString() ?: "0"
        val iconUrl = item?.icon_url.orEmpty()

        SmartDialogUtils.showBuffDetail(
            activity = this,
            name = name,
            level = level,
            desc = desc,
            ratio = ratioText,
            buffImage = iconUrl,
            hasupdate = false,
            callback = BuffDetailDialogCallback(upgradable_ratio, this, id)
        )
    }

    @SuppressLint("CheckResult")
    private fun getBuffList() {
        // The subscription is registered with activitySubscriptions and also kept in the field so
        // that onDestroy can dispose it.
        buffListObservable = RetrofitUtils.builder().buffList().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).disposeWith(activitySubscriptions).subscribe({
                LogUtils.d(javaClass.simpleName + "=success=>" + Gson().toJson(it))
                // Code 1 is success, -1 shows the server message and sends the user to the splash
                // screen, and a missing code or any other code only shows a toast.
                when (it?.code) {
                    1 -> {
                        if (it.data != null) {
                            // The list is cleared and refilled, then sorted before caching, so the
                            // cached order matches the order on screen.
                            data.clear()
                            data.addAll(it.data.list)
                            sortItems(data)
                            // 如果标记为需要在刷新后全部标记为已点击，现在执行
                            if (shouldMarkAllClickedAfterRefresh) {
                                data.forEach { item ->
                                    item.clicked = true
                                }
                                shouldMarkAllClickedAfterRefresh = false
                            }
                            // Saved after the optional mark-all, so the cache keeps the clicked
                            // flags that were just set.
                            SPUtils.saveList("BUFFLIST",data)
                            adapter?.setRealData(data)
                            adapter?.notifyDataSetChanged()
                        } else {
                            ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                        }
                    }
                    -1 -> {
                        ToastUtils.show(it?.msg)
                        ActivityManager.toSplashActivity(this)
                    }
                    null -> ToastUtils.show(getString(R.string.network_fail_to_responseDate))
                    else -> ToastUtils.show(it?.msg)
                }
            }, {
                LogUtils.d(javaClass.simpleName + "=fail=>" + it.message)
                ToastUtils.show(HttpExceptionUtils.getExceptionMsg(this, it))
            })
    }
    @SuppressLint("CheckResult")
    fun upgradeBuff(id: Int?) {
        // A null id asks the server to upgrade all buffs using the "all" path value.
        val buffId = id?.toString() ?: "all"
        buffUpgradeObservable =
            RetrofitUtils.builder().upgradeBuff(buffId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).disposeWith(activitySubscriptions)
                .subscribe({
                    LogUtils.d(javaClass.simpleName + "=success=>" + Gson().toJson(it))
                    when (it?.code) {
                        1 -> {
                            // 如果是一键升级，标记点击并上报，并设置标志等待刷新后全部标记为已点击
                            if (id == null) {
                                markAllBuffsClickedAndReport()
                                shouldMarkAllClickedAfterRefresh = true
                            }
                            
                            if (id != null) { // 单个升级的提示
                                // The result list is cast without a check to the item type the
                                // dialog expects, and both branches show the same dialog.
                                @Suppress("UNCHECKED_CAST")
                                SmartDialogUtils.updateOnclickDialog(
                                    this,
                                    it.data.list as MutableList<UpdateBean.Data.Item0>
                                )
                            } else { // 全部升级的提示
                                @Suppress("UNCHECKED_CAST")
                                SmartDialogUtils.updateOnclickDialog(
                                    this,
                                    it.data.list as MutableList<UpdateBean.Data.Item0>
                                )
                            }
                            adapter?.notifyDataSetChanged()
                            // Reloads the list so the new levels and upgrade ratios replace the
                            // ones just marked.
                            getBuffList()
                        }
                        -1 -> {
                            // Unlike getBuffList, a -1 here goes to the splash screen without a
                            // toast, and other codes are ignored.
                            ActivityManager.toSplashActivity(this)
                        }
                    }
                }, {
                    LogUtils.d(javaClass.simpleName + "=fail=>" + it.message)
                    // A network or parse failure only shows a toast, and the list is not
                    // refreshed.
                    ToastUtils.show(HttpExceptionUtils.getExceptionMsg(this, it))
                })
    }
    /**
     * Sorts in place, so callers passing `data` reorder the adapter's list directly.
     */
    fun sortItems(items: MutableList<BuffBean.Data.Item>) {
        items.sortWith(Comparator { o1, o2 ->
            sortItemsFunction(o1, o2)
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each request kept in a field is disposed and cleared; the same subscriptions are also
        // tied to activitySubscriptions.
        buffListObservable?.dispose()
        buffListObservable = null
        buffUpgradeObservable?.dispose()
        buffUpgradeObservable = null
        buffclickObservable?.dispose()
        buffclickObservable = null
    }

    /**
     * 标记单个buff为已点击并上报
     */
    private fun markBuffClicked(item: BuffBean.Data.Item) {
        // The guard means each item is reported and re-saved only the first time its local clicked
        // flag is set.
        if (!item.clicked) {
            item.clicked = true
            getBuffOnclick(item.id)
            SPUtils.saveList("BUFFLIST", data)
        }
    }

    /**
     * 一键升级时标记所有未点击的buff为已点击并上报
     */
    private fun markAllBuffsClickedAndReport() {
        // The filter takes a snapshot first, so every item that was unclicked before this call
        // gets its own report request.
        val unclickedItems = data.filter { !it.clicked }
        unclickedItems.forEach { item ->
            item.clicked = true
            // Each call overwrites buffclickObservable, so the field holds only the last request,
            // while the earlier ones stay tied to activitySubscriptions.
            getBuffOnclick(item.id)
        }
        SPUtils.saveList("BUFFLIST", data)
        // Rebinds the items so the new markers disappear at once, before the refetch returns.
        adapter?.notifyDataSetChanged()
    }

    @SuppressLint("CheckResult")
    fun getBuffOnclick(id: Int) {
        buffclickObservable = RetrofitUtils.builder().getBuffonClick(id.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).disposeWith(activitySubscriptions)
            .subscribe({
                LogUtils.d(javaClass.simpleName + "=success=>" + Gson().toJson(it))
                // The reply code is not acted on, and a failure below is only logged, so a lost
                // report leaves the item marked clicked locally anyway.
                when (it?.code) {
                    1 -> {
                    }
                    -1 -> {
                    }
                }
            }, {
                LogUtils.d(javaClass.simpleName + "=fail=>" + it.message)
            })
    }

    override fun destroy() {}
}

/**
 * Order of the buff list: buffs that can be upgraded first, then higher levels, then by id.
 */
fun sortItemsFunction(a: BuffBean.Data.Item, b: BuffBean.Data.Item): Int = compareValuesBy(
    a, b, { if (it.upgradable_ratio > 0) 0 else 1 }, { -it.buff.level }, { it.id }
)

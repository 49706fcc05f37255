package com.belbera.tejiebox.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBinding
import com.belbera.tejiebox.utils.LogUtils

/**
 * 基础适配器 带位置信息
 */
class BaseAdapterWithPosition<T, VB : ViewBinding> private constructor() :
    RecyclerView.Adapter<BaseAdapterWithPosition<T, VB>.BaseViewHolder>() {

    // 列表数据
    private var mDataList: List<T> = emptyList()

    // 绑定 ViewBinding 的回调接口
    private var addBindView: ((VB, T, Int) -> Unit)? = null

    // 加载视图
    private var inflate: ((LayoutInflater, ViewGroup) -> VB)? = null

    // 每次绑定都写日志
    private var isLog = false

    // 列表会不断加载更多：行视图回收复用
    private var loadMore = false

    inner class BaseViewHolder(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Without loadMore a row is kept out of the recycled view pool, as in BaseAdapterWithPosition4CustomerService;
        // set once, so the item animator's own calls stay paired.
        return BaseViewHolder(inflate!!(LayoutInflater.from(parent.context), parent)).apply { if (!loadMore) setIsRecyclable(false) }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // A kept row is changed in place: a change animation would draw a new copy and leave the old row on screen.
        if (!loadMore) (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

    override fun getItemCount(): Int = mDataList.size

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (isLog) {
            LogUtils.d("${javaClass.simpleName} bind $position/${mDataList.size}")
        }
        addBindView!!(holder.binding, mDataList[position], position)
    }

    /**
     * 换成新的列表并刷新
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<T>) {
        mDataList = list
        notifyDataSetChanged()
    }

    /**
     * 只换列表，刷新由调用方决定
     */
    fun setRealData(list: List<T>) {
        mDataList = list
    }

    /**
     * 定义一个 BaseAdapter 的构建类
     */
    class Builder<B, VB : ViewBinding> {
        private val baseAdapter = BaseAdapterWithPosition<B, VB>()

        /**
         * 为列表添加数据；列表本身被引用，之后对它的修改经 notifyDataSetChanged 显示
         */
        fun setData(lists: List<B>): Builder<B, VB> {
            baseAdapter.mDataList = lists
            return this
        }

        /**
         * 数据到来（setData）之前先显示 count 个占位项
         */
        fun autoShowPlaceholders(count: Int, make: (Int) -> B): Builder<B, VB> {
            baseAdapter.mDataList = List(count, make)
            return this
        }

        /**
         * 加载视图
         */
        fun setLayoutId(inflate: (LayoutInflater, ViewGroup) -> VB): Builder<B, VB> {
            baseAdapter.inflate = inflate
            return this
        }

        /**
         * 加载视图：ViewBinding 的三参 inflate（如 XxxBinding::inflate），不附着到 parent
         */
        @JvmName("setLayoutIdAttach")
        fun setLayoutId(inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB): Builder<B, VB> {
            baseAdapter.inflate = { inflater, parent -> inflate(inflater, parent, false) }
            return this
        }

        /**
         * 绑定视图
         */
        fun addBindView(itemBind: (VB, B, Int) -> Unit): Builder<B, VB> {
            baseAdapter.addBindView = itemBind
            return this
        }

        /**
         * 创建具体的 Adapter
         */
        fun create(isLog: Boolean = false, loadMore: Boolean = false): BaseAdapterWithPosition<B, VB> {
            baseAdapter.isLog = isLog
            baseAdapter.loadMore = loadMore
            return baseAdapter
        }
    }
}

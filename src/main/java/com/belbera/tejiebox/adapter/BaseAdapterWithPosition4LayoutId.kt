package com.belbera.tejiebox.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.belbera.tejiebox.utils.LogUtils

/**
 * 基础适配器 带位置信息：行由布局 id 加载，绑定时拿到行的 View（不用 ViewBinding）。
 * 其调用方以 BaseAdapterWithPosition 之名导入它。
 */
class BaseAdapterWithPosition4LayoutId<T> private constructor() :
    RecyclerView.Adapter<BaseAdapterWithPosition4LayoutId<T>.BaseViewHolder>() {

    // 列表数据
    private var mDataList: List<T> = emptyList()

    // 绑定视图的回调接口
    private var addBindView: ((View, T, Int) -> Unit)? = null

    // 行布局
    @LayoutRes
    private var layoutId = 0

    // 每次绑定都写日志
    private var isLog = false

    inner class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // A row is kept out of the recycled view pool; set once, so the item animator's own calls stay paired.
        return BaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false)).apply { setIsRecyclable(false) }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // A kept row is changed in place: a change animation would draw a new copy and leave the old row on screen.
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

    override fun getItemCount(): Int = mDataList.size

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (isLog) {
            LogUtils.d("${javaClass.simpleName} bind $position/${mDataList.size}")
        }
        addBindView!!(holder.itemView, mDataList[position], position)
    }

    /**
     * 定义一个 BaseAdapter 的构建类
     */
    class Builder<B> {
        private val baseAdapter = BaseAdapterWithPosition4LayoutId<B>()

        /**
         * 为列表添加数据；列表本身被引用，之后对它的修改经 notify* 显示
         */
        fun setData(lists: List<B>): Builder<B> {
            baseAdapter.mDataList = lists
            return this
        }

        /**
         * 行布局
         */
        fun setLayoutId(@LayoutRes layoutId: Int): Builder<B> {
            baseAdapter.layoutId = layoutId
            return this
        }

        /**
         * 绑定视图
         */
        fun addBindView(itemBind: (View, B, Int) -> Unit): Builder<B> {
            baseAdapter.addBindView = itemBind
            return this
        }

        /**
         * 创建具体的 Adapter
         */
        fun create(isLog: Boolean = false): BaseAdapterWithPosition4LayoutId<B> {
            baseAdapter.isLog = isLog
            return baseAdapter
        }
    }
}

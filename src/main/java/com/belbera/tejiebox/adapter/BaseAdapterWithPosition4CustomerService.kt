/*
 * Builds a RecyclerView adapter whose rows are ViewBinding objects made by a supplied inflate
 * function and filled by a supplied bind callback. The private constructor forces construction
 * through Builder, whose setters write the list, inflater and callback straight into one adapter
 * instance. All three must be set before the RecyclerView asks for counts or holders, since each
 * is read with !!.
 */
package com.belbera.tejiebox.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * 基础适配器 带位置信息
 */
class BaseAdapterWithPosition4CustomerService<T, VB : ViewBinding> private constructor() :
    RecyclerView.Adapter<BaseAdapterWithPosition4CustomerService<T, VB>.BaseViewHolder>() {

    // 列表数据
    private var mDataList: List<T>? = null

    // 绑定 ViewBinding 的回调接口
    private var addBindView: ((VB, T, Int, List<Any>) -> Unit)? = null

    // 加载视图
    private var inflate: ((LayoutInflater, ViewGroup) -> VB)? = null

    inner class BaseViewHolder(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        /**
         * Throws NullPointerException if setLayoutId was never called on the builder.
         */
        return BaseViewHolder(inflate!!(LayoutInflater.from(parent.context), parent))
    }

    override fun getItemCount(): Int {
        // The list passed to setData is held by reference; without setData this throws.
        return mDataList!!.size
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: List<Any>,
    ) {
        // Marks every holder as not recyclable, so the RecyclerView does not reuse it for other
        // positions.
        holder.setIsRecyclable(false)
        addBindView!!(holder.binding, mDataList!![position], position, payloads)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // A full bind still hands the callback a one-element payload list, so the callback never
        // sees an empty list from this path.
        onBindViewHolder(holder, position, arrayListOf(1))
    }

    /**
     * 定义一个 BaseAdapter 的构建类
     */
    class Builder<B, VB : ViewBinding> {
        /**
         * Created eagerly, so create returns this same instance each time, and setters called
         * after create still change it.
         */
        private var baseAdapter = BaseAdapterWithPosition4CustomerService<B, VB>()

        /**
         * 为列表添加数据
         */
        fun setData(lists: List<B>): Builder<B, VB> {
            baseAdapter.mDataList = lists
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
         * 绑定视图
         */
        fun addBindView(itemBind: (VB, B, Int, List<Any>) -> Unit): Builder<B, VB> {
            baseAdapter.addBindView = itemBind
            return this
        }

        /**
         * 创建具体的 Adapter
         */
        fun create(): BaseAdapterWithPosition4CustomerService<B, VB> {
            return baseAdapter
        }
    }
}

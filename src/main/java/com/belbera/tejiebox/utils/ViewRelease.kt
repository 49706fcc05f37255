/*
 * Walks a view tree and sets adapters to null on every ViewPager2, ViewPager and RecyclerView
 * found.
 */
package com.belbera.tejiebox.utils

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

/**
 * 递归释放视图层级中 ViewPager2/ViewPager/RecyclerView 持有的 Adapter 引用。
 */
fun View.releaseAdapters() {
    // The pager and list types are ViewGroups, so they must be matched before the ViewGroup
    // branch. Their own children are not descended into.
    when (this) {
        is ViewPager2 -> {
            adapter = null
        }
        is ViewPager -> {
            adapter = null
        }
        is RecyclerView -> {
            // Halts any fling before the adapter goes.
            stopScroll()
            adapter = null
        }
        is ViewGroup -> {
            for (index in 0 until childCount) {
                getChildAt(index).releaseAdapters()
            }
        }
    }
}

/** 同上，函数调用形式：releaseAdapters(view) */
@JvmName("releaseAdaptersOf")
fun releaseAdapters(view: View) = view.releaseAdapters()

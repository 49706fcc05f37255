/*
 * Pages through a list of image addresses in a ViewPager. Each page inflates its own item view,
 * loads its picture with Glide and closes the viewer on a tap. The object the pager keeps for a
 * page is that page's root view, which isViewFromObject compares by identity and destroyItem
 * removes.
 */
package com.belbera.tejiebox.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.belbera.tejiebox.activity.ShowPicActivity
import com.belbera.tejiebox.databinding.LayoutItemShowPicBinding
import com.bumptech.glide.Glide

/**
 * 大图页：每页一张可缩放的图片，单击关闭查看页。
 */
class ShowPicAdapter(
    private val activity: ShowPicActivity,
    private val picList: MutableList<String>
) : PagerAdapter() {

    override fun getCount(): Int = picList.size

    override fun isViewFromObject(view: View, any: Any): Boolean = view === any

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemBinding = LayoutItemShowPicBinding.inflate(LayoutInflater.from(activity), container, false)
        Glide.with(activity).load(picList[position]).into(itemBinding.ivPic)
        // The tap finishes the activity returned by ShowPicActivity.getInstance() rather than the
        // activity passed in, and a null instance makes the tap do nothing.
        itemBinding.ivPic.setOnClickListener { ShowPicActivity.getInstance()?.finish() }
        container.addView(itemBinding.root)
        return itemBinding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }
}

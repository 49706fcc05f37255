/*
 * Decides whether the device is a large screen from smallestScreenWidthDp and, on such screens,
 * narrows layouts to a centered column. getContentMaxWidthPx gives the column width.
 * getDesignWidthPx picks that column on large screens and the full screen width otherwise.
 * scaleFromDesign maps values marked on a 360dp-wide design onto that width, so scaled sizes match
 * the wrapped column. wrapContentView builds the column around a root view before it is passed to
 * setContentView.
 */
package com.belbera.tejiebox.utils

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView

/**
 * 大屏适配工具类。
 * 通过 smallestScreenWidthDp 判断大屏（平板），并提供 dp/px 缩放因子。
 * 使用约定：
 *   setContentView 前调用 wrapContentView() 包装根布局；
 *   需要 dp 尺寸时用 scaleFromDesign(context, designValue)，标注为设计稿上的 dp 值。
 */
object LargeScreenUtils {

    /**
     * The threshold is inclusive: a smallestScreenWidthDp of 600 is large and 599 is not. Smallest
     * width does not depend on orientation, so rotating the device does not change the result.
     */
    const val LARGE_SCREEN_SW_DP = 600
    const val CONTENT_MAX_WIDTH_DP = 480
    const val DESIGN_WIDTH_DP = 360

    fun isLargeScreen(context: Context): Boolean {
        return context.resources.configuration.smallestScreenWidthDp >= LARGE_SCREEN_SW_DP
    }

    /**
     * 将内容宽度从设计稿缩放到当前屏幕。
     *
     * @param designPx 在 360dp 设计稿宽度下标注的尺寸值
     */
    fun scaleFromDesign(context: Context, designPx: Float): Int {
        // Divides before multiplying in Float, then truncates. Example: on a phone 1080px wide,
        // designPx 36 gives 36/360*1080 = 108. On a tablet with a 960px column it gives 96.
        return (designPx / DESIGN_WIDTH_DP * getDesignWidthPx(context)).toInt()
    }

    fun getContentMaxWidthPx(context: Context): Int {
        val density = context.resources.displayMetrics.density
        // Example: density 2.0 gives 480*2 = 960px, and the min keeps the width no wider than the
        // screen's current pixel width.
        val maxPx = (CONTENT_MAX_WIDTH_DP * density).toInt()
        return minOf(maxPx, context.resources.displayMetrics.widthPixels)
    }

    /**
     * 返回当前屏幕"等效手机宽度"（px）。
     *
     * - 手机（SW < 600）：返回屏幕实际宽度。
     * - 平板（SW >= 600）：返回 CONTENT_MAX_WIDTH_DP 转换后的 px 值（与 wrapContentView 内容区一致）。
     */
    fun getDesignWidthPx(context: Context): Int {
        return if (isLargeScreen(context)) {
            getContentMaxWidthPx(context)
        } else {
            context.resources.displayMetrics.widthPixels
        }
    }

    /**
     * 包装根布局以在大屏上居中限制内容宽度。
     * 调用方式：setContentView(LargeScreenUtils.wrapContentView(this, binding.root))
     */
    fun wrapContentView(context: Context, content: View): View {
        if (!isLargeScreen(context)) return content

        // content 外面最多只套一层滚动容器：根已是 ScrollView 或已处在滚动容器中时原样铺满，
        // 只有不在任何滚动容器中的纵向 LinearLayout 根才补一个 NestedScrollView。
        val needsScroll = needsScrollWrapper(content)
        val scrollContainer: View = if (needsScroll) {
            NestedScrollView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // fillViewport stretches short content to the full height. The WRAP_CONTENT height
                // below lets taller content overflow and scroll.
                isFillViewport = true
                addView(content, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ))
            }
        } else {
            content
        }

        val outer = FrameLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        // A column of the max content width, centered horizontally. On a 1600px-wide screen at
        // density 2 it is 960px wide, leaving 320px empty on each side.
        val inner = FrameLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                getContentMaxWidthPx(context),
                ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.CENTER_HORIZONTAL
            )
        }

        inner.addView(scrollContainer, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ))

        outer.addView(inner)
        return outer
    }

    /** 根布局是纵向 LinearLayout、本身不自带滚动、且没有被包在任何滚动容器里时才需要补一个 ScrollView。 */
    private fun needsScrollWrapper(root: View): Boolean {
        if (root is ScrollView || root is NestedScrollView) return false
        if (hasScrollableAncestor(root)) return false
        // Only a vertical LinearLayout gets a scroll wrapper; horizontal ones and any other layout
        // are left as they are.
        return when (root) {
            is LinearLayout -> root.orientation == LinearLayout.VERTICAL
            else -> false
        }
    }

    /** 沿父链向上查找是否存在滚动容器。 */
    private fun hasScrollableAncestor(view: View): Boolean {
        var parent: ViewParent? = view.parent
        // Stops at the top of the chain, where parent is null. A view with no parent returns false
        // at once.
        while (parent != null) {
            if (parent is ScrollView || parent is NestedScrollView) return true
            parent = parent.parent
        }
        return false
    }
}

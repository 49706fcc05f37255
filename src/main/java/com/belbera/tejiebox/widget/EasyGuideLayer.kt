/*
 * Builds a full-window guide overlay: with() wraps the activity's decor view, the setters collect
 * settings and GuideItems, and show() attaches one GuideLayerView to that decor view. The layer
 * inflates each item's layout once when it is constructed. On every layout pass it works out a
 * padded highlight rectangle for each target and places that item's guide view on the chosen side.
 * Drawing fills the layer with the dim color and erases the highlight shapes. The layer consumes
 * all touches, and the Controller removes it and reports false to the shown listener.
 */
package com.belbera.tejiebox.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes

/**
 * Guide overlay: dims the whole window, cuts a highlight out around each item's target view and
 * shows the item's guide layout beside it.
 *
 *     EasyGuideLayer.with(activity)
 *         .setBackgroundColor(color)
 *         .addItem(GuideItem.newInstance(target, padding).setLayout(R.layout.x).setGravity(Gravity.TOP))
 *         .show()
 */
class EasyGuideLayer private constructor(private val host: ViewGroup) {

    /** Handed to the item listeners so they can close the guide. */
    interface Controller {
        fun dismiss()
    }

    private val items = mutableListOf<GuideItem>()
    private var backgroundColor = Color.parseColor("#99000000")
    private var onGuideShownListener: ((Boolean) -> Unit)? = null
    private var dismissOnClickOutside = false
    /**
     * Non-null only while the overlay is attached; show() and dismiss() both check it, so repeated
     * calls do nothing.
     */
    private var layerView: GuideLayerView? = null

    private val controller = object : Controller {
        override fun dismiss() {
            val layer = layerView ?: return
            // Clearing the field before removing the view makes a second dismiss return early, for
            // example one from a click listener plus an outside tap, so the listener fires only
            // once.
            layerView = null
            host.removeView(layer)
            onGuideShownListener?.invoke(false)
        }
    }

    fun setBackgroundColor(color: Int) = apply { backgroundColor = color }

    /** Called with true when the guide shows and false when it is dismissed. */
    fun setOnGuideShownListener(listener: (Boolean) -> Unit) = apply { onGuideShownListener = listener }

    /** Whether a tap outside every highlight closes the guide. */
    fun setDismissOnClickOutside(dismiss: Boolean) = apply { dismissOnClickOutside = dismiss }

    fun addItem(item: GuideItem) = apply { items.add(item) }

    fun show() {
        // Only one layer at a time; items added after show() get a highlight on the next layout
        // pass but no guide view, because inflation runs only in the layer's init.
        if (layerView != null) return
        val layer = GuideLayerView(host.context)
        layerView = layer
        host.addView(layer, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        onGuideShownListener?.invoke(true)
    }

    @SuppressLint("ViewConstructor")
    private inner class GuideLayerView(context: Context) : FrameLayout(context) {
        private val guideViews = HashMap<GuideItem, View>()
        private val highlights = HashMap<GuideItem, RectF>()
        private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }

        init {
            // ViewGroups skip onDraw by default, which would hide both the dim color and the
            // cut-outs.
            setWillNotDraw(false)
            isClickable = true
            val inflater = LayoutInflater.from(context)
            items.forEach { item ->
                if (item.layoutId != 0) {
                    // Inflating against this parent without attaching resolves the root's
                    // attributes; addView then replaces its layout params with WRAP_CONTENT.
                    val view = inflater.inflate(item.layoutId, this, false)
                    addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
                    guideViews[item] = view
                    // dismiss() called from this listener returns early, since show() assigns
                    // layerView only after this constructor finishes.
                    item.onViewCreatedListener?.invoke(view, controller)
                }
            }
        }

        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            super.onLayout(changed, left, top, right, bottom)
            val own = IntArray(2)
            val target = IntArray(2)
            // Both locations are window coordinates, so subtracting the layer's own location gives
            // layer coordinates; e.g. a 200x50 target at (100,300), a layer at (0,0) and padding 8
            // give the rect (92,292)-(308,358).
            getLocationInWindow(own)
            items.forEach { item ->
                item.target.getLocationInWindow(target)
                val rect = RectF(
                    (target[0] - own[0] - item.padding).toFloat(),
                    (target[1] - own[1] - item.padding).toFloat(),
                    (target[0] - own[0] + item.target.width + item.padding).toFloat(),
                    (target[1] - own[1] + item.target.height + item.padding).toFloat()
                )
                highlights[item] = rect
                // Items without a guide view stop here, after their highlight has been recorded.
                val view = guideViews[item] ?: return@forEach
                // The guide view has its measured size from super.onLayout, so the offset
                // provider can read view.width/height.
                val point = when (item.gravity) {
                    Gravity.LEFT, Gravity.START -> Point((rect.left - view.width).toInt(), rect.top.toInt())
                    // With the rect above and a 120px-tall guide view, the view's top-left is
                    // (92,172), so its bottom edge touches the highlight.
                    Gravity.TOP -> Point(rect.left.toInt(), (rect.top - view.height).toInt())
                    // Any gravity other than the four listed, including BOTTOM and CENTER, falls
                    // to the else branch, which puts the view below the rect at its left edge.
                    Gravity.RIGHT, Gravity.END -> Point(rect.right.toInt(), rect.top.toInt())
                    else -> Point(rect.left.toInt(), rect.bottom.toInt())
                }
                // The provider moves the view by changing point.x and point.y in place.
                item.offsetProvider?.invoke(point, rect, view)
                // This keeps the size set by super.onLayout and only moves the view; the position
                // is not clamped to the layer's bounds.
                view.layout(point.x, point.y, point.x + view.width, point.y + view.height)
            }
        }

        override fun onDraw(canvas: Canvas) {
            // Drawing into an offscreen layer means CLEAR erases only the dim fill just drawn, so
            // the window content shows through the holes.
            val count = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
            canvas.drawColor(backgroundColor)
            highlights.forEach { (item, rect) ->
                if (item.highLightShape == GuideItem.SHAPE_OVAL) {
                    canvas.drawOval(rect, clearPaint)
                } else {
                    canvas.drawRect(rect, clearPaint)
                }
            }
            canvas.restoreToCount(count)
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            if (event.actionMasked == MotionEvent.ACTION_UP) {
                // Only the release is checked; if highlights overlap, the first match in HashMap
                // order wins.
                val hit = highlights.entries.firstOrNull { it.value.contains(event.x, event.y) }?.key
                if (hit != null) {
                    hit.onHighLightClickListener?.invoke(controller)
                } else if (dismissOnClickOutside) {
                    controller.dismiss()
                }
            }
            // The layer takes every touch so nothing under the dimmed screen reacts.
            return true
        }
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity) = EasyGuideLayer(activity.window.decorView as ViewGroup)
    }
}

/**
 * One highlighted view of an EasyGuideLayer and the guide layout shown beside it.
 */
class GuideItem private constructor(internal val target: View, internal val padding: Int) {
    /**
     * GuideItem keeps default identity equality, so each instance is its own key in the layer's
     * maps.
     */
    internal var layoutId = 0
    internal var gravity = Gravity.BOTTOM
    internal var highLightShape = SHAPE_RECT
    internal var offsetProvider: ((Point, RectF, View) -> Unit)? = null
    internal var onViewCreatedListener: ((View, EasyGuideLayer.Controller) -> Unit)? = null
    internal var onHighLightClickListener: ((EasyGuideLayer.Controller) -> Unit)? = null

    fun setLayout(@LayoutRes layoutId: Int) = apply { this.layoutId = layoutId }

    /** Side of the highlight the guide layout goes: Gravity.LEFT, TOP, RIGHT or BOTTOM. */
    fun setGravity(gravity: Int) = apply { this.gravity = gravity }

    /** SHAPE_RECT or SHAPE_OVAL. */
    fun setHighLightShape(shape: Int) = apply { highLightShape = shape }

    /**
     * Moves the guide layout from its place beside the highlight: receives that top-left point
     * (to change in place), the highlight and the guide view.
     */
    fun setOffsetProvider(provider: (Point, RectF, View) -> Unit) = apply { offsetProvider = provider }

    fun setOnViewCreatedListener(listener: (View, EasyGuideLayer.Controller) -> Unit) =
        apply { onViewCreatedListener = listener }

    fun setOnHighLightClickListener(listener: (EasyGuideLayer.Controller) -> Unit) =
        apply { onHighLightClickListener = listener }

    companion object {
        const val SHAPE_RECT = 0
        const val SHAPE_OVAL = 1

        @JvmStatic
        @JvmOverloads
        fun newInstance(view: View, padding: Int = 0) = GuideItem(view, padding)
    }
}

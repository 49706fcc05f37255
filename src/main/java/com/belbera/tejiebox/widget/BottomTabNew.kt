package com.belbera.tejiebox.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.belbera.tejiebox.R
import com.belbera.tejiebox.databinding.LayoutBottomTabNewBinding
import com.belbera.tejiebox.listener.OnBottomBarItemSelectListener

/**
 * Bottom bar of the main screen (layout_bottom_tab_new). Item indexes: 0 home, 1 playing,
 * 2 sign-in, 3 me, 4 the raised 白嫖 item. A tap selects the item and reports its index to the
 * OnBottomBarItemSelectListener; "me" carries the unread-message badge.
 */
class BottomTabNew @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutBottomTabNewBinding.inflate(LayoutInflater.from(context), this, true)
    private val items: List<View> = listOf(
        binding.rlBottomTabHome,
        binding.rlBottomTabPlaying,
        binding.rlBottomTabSignIn,
        binding.rlBottomTabMe,
        binding.rlBottomTabWhitePiao
    )
    private val titles = listOf(
        binding.tvBottomTabHome,
        binding.tvBottomTabPlaying,
        binding.tvBottomTabSignIn,
        binding.tvBottomTabMe,
        binding.root.findViewById<TextView>(R.id.tv_bottomTab_whitePiao)
    )
    private var listener: OnBottomBarItemSelectListener? = null

    /**
     * Index of the selected item. Setting it only changes the look; the listener hears of taps
     * only.
     */
    var currentItem = 0
        set(value) {
            field = value
            items.forEachIndexed { index, item -> item.isSelected = index == value }
            titles.forEachIndexed { index, title ->
                title.setTextColor(if (index == value) SELECTED_TEXT_COLOR else NORMAL_TEXT_COLOR)
            }
        }

    init {
        items.forEachIndexed { index, item ->
            item.setOnClickListener {
                currentItem = index
                listener?.setOnItemSelectListener(index)
            }
        }
        currentItem = 0
        showMsgNum(0)
    }

    fun setOnBottomBarItemSelectListener(listener: OnBottomBarItemSelectListener) {
        this.listener = listener
    }

    /**
     * Shows n unread messages on the "me" item; the badge is hidden when there are none.
     */
    fun showMsgNum(n: Int) {
        binding.tvBottomTabMePoint.text = n.toString()
        binding.tvBottomTabMePoint.visibility = if (n > 0) View.VISIBLE else View.GONE
    }

    private companion object {
        val SELECTED_TEXT_COLOR = Color.parseColor("#FF7A00")
        val NORMAL_TEXT_COLOR = Color.parseColor("#999999")
    }
}

/*
 * Shifts a short second row of a grid to the right so it sits centred under a full first row. It
 * assumes each of the spanCount columns has an equal share of the parent's inner width.
 */
package com.belbera.tejiebox.widget

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class CenteredSecondRowItemDecoration(
    private val spanCount: Int = 5,
    private val firstRowCount: Int = 5
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return

        val totalCount = state.itemCount

        // First-row items get no offset.
        if (position < firstRowCount) {
            outRect.left = 0
            outRect.right = 0
            return
        }


        val secondRowCount = totalCount - firstRowCount
        // Example: spanCount 5, firstRowCount 5 and 8 items leave 3 in the second row, so
        // emptyCount is 2.
        val emptyCount = spanCount - secondRowCount


        // A full second row, or more than one extra row, leaves no gap to centre.
        if (emptyCount <= 0) {
            outRect.left = 0
            outRect.right = 0
            return
        }


        val parentWidth = parent.width - parent.paddingLeft - parent.paddingRight
        val cellWidth = parentWidth / spanCount
        // With an inner width of 500 px, cellWidth is 100 and the shift is 100 px, half of the two
        // empty cells.
        val emptyWidthPx = cellWidth * emptyCount / 2


        outRect.left = emptyWidthPx
        // A positive left and a negative right of the same size move the item right without
        // changing its width.
        outRect.right = -emptyWidthPx

    }
}

/*
 * Gives items in a GridLayoutManager offsets only on the grid's outer edges. First-column cells
 * get left, last-column cells right, first-row cells top and last-row cells bottom. Inner sides
 * are left as the base class set them. Column and row come from position and spanCount alone,
 * which holds when every item takes one span.
 */
package ru.briratec.superapp.ui.common.itemdecorators

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridFrameDecoration(
    private val leftSideSize: Int = 0,
    private val topSideSize: Int = 0,
    private val rightSideSize: Int = 0,
    private val bottomSideSize: Int = 0,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val layoutManager = parent.layoutManager ?: return
        // Under any other layout manager the offsets stay as super left them.
        if (layoutManager !is GridLayoutManager) return
        val position = parent.getChildAdapterPosition(view)
        val spanCount = layoutManager.spanCount
        val itemCount = state.itemCount
        addFrame(outRect, position, spanCount, itemCount)
    }

    private fun addFrame(outRect: Rect, itemPosition: Int, spanCount: Int, itemCount: Int) {
        if (checkNeedApplyLeftSide(itemPosition, spanCount)) {
            outRect.left = leftSideSize
        }
        if (checkNeedApplyTopSide(itemPosition, spanCount)) {
            outRect.top = topSideSize
        }
        if (checkNeedApplyRightSide(itemPosition, spanCount)) {
            outRect.right = rightSideSize
        }
        if (checkNeedApplyBottomSide(itemPosition, spanCount, itemCount)) {
            outRect.bottom = bottomSideSize
        }
    }

    private fun checkNeedApplyLeftSide(itemPosition: Int, spanCount: Int): Boolean {
        return itemPosition % spanCount == 0
    }

    private fun checkNeedApplyRightSide(itemPosition: Int, spanCount: Int): Boolean {
        // This is the position modulo spanCount, checked against the last column. With 3 spans,
        // positions 2, 5 and 8 match.
        return itemPosition - (itemPosition / spanCount) * spanCount == spanCount - 1
    }

    /**
     * With 9 items and 3 spans, positions above 5 (6, 7, 8) form the last row. With 10 items it is
     * positions above 8, so only 9.
     */
    private fun checkNeedApplyBottomSide(
        itemPosition: Int,
        spanCount: Int,
        itemCount: Int,
    ): Boolean =
        if (itemCount % spanCount == 0) {
            (itemPosition > itemCount - spanCount - 1)
        } else {
            itemPosition > (itemCount / spanCount) * spanCount - 1
        }

    /**
     * The first row is positions 0 to spanCount - 1.
     */
    private fun checkNeedApplyTopSide(itemPosition: Int, spanCount: Int): Boolean =
        itemPosition < spanCount
}

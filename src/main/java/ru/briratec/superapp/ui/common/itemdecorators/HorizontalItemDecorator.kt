package ru.briratec.superapp.ui.common.itemdecorators

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Horizontal list spacing: [start] before the first item, [space] between items, [end] after the
 * last one.
 */
class HorizontalItemDecorator(
    private val space: Int = 0,
    private val start: Int = 0,
    private val end: Int = 0,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        if ((parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.VERTICAL) {
            // In a vertical list every row is inset alike: [space] at its start, [end] at its end.
            outRect.left = space
            outRect.right = end
            return
        }
        outRect.left = if (position == 0) start else space
        outRect.right = if (position == state.itemCount - 1) end else 0
    }
}

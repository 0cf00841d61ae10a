package ru.briratec.superapp.ui.common.itemdecorators

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Vertical list spacing: [top] above the first item, [space] between items, [bottom] below the
 * last one.
 */
class VerticalItemDecorator(
    private val space: Int = 0,
    private val top: Int = 0,
    private val bottom: Int = 0,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.top = if (position == 0) top else space
        outRect.bottom = if (position == state.itemCount - 1) bottom else 0
    }
}

package ru.briratec.superapp.ui.common.itemdecorators

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives each row the offsets its holder reports; holders that are not an [OffsetProvider] get none.
 */
class ItemOffsetDecorator : RecyclerView.ItemDecoration() {

    interface OffsetProvider {
        fun getOffsets(): Rect
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val holder = parent.getChildViewHolder(view)
        if (holder is OffsetProvider) outRect.set(holder.getOffsets()) else outRect.setEmpty()
    }
}

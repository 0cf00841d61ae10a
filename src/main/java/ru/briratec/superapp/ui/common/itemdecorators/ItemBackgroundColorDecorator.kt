/*
 * Fills the given color resource behind items whose ViewHolder class is in the list. The fill is
 * drawn during onDraw, so it lies beneath the item views.
 */
package ru.briratec.superapp.ui.common.itemdecorators

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KClass

class ItemBackgroundColorDecorator(
    private val viewHolderList: List<KClass<out RecyclerView.ViewHolder>>,
    private val colorRes: Int
): RecyclerView.ItemDecoration() {
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        ItemBackgroundDraw.drawItemBackgroundFromColorRes(c, parent, colorRes, viewHolderList)
    }
}

/*
 * Fills rectangles behind chosen RecyclerView children. The resource variant resolves the color
 * and passes it to the color variant. That variant walks the attached children and keeps those
 * whose holder class is listed. It covers each kept child, its decoration offsets and its padding
 * with one reused ColorDrawable.
 */
package ru.briratec.superapp.ui.common.itemdecorators

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KClass

object ItemBackgroundDraw {
    fun drawItemBackgroundFromColorRes(
        canvas: Canvas,
        parent: RecyclerView,
        @ColorRes colorRes: Int,
        viewHolderList: List<KClass<out RecyclerView.ViewHolder>>,
    ) {
        val color = parent.context.getColor(colorRes)
        drawItemBackgroundFromColor(canvas, parent, color, viewHolderList)
    }

    fun drawItemBackgroundFromColor(
        canvas: Canvas,
        parent: RecyclerView,
        @ColorInt color: Int,
        viewHolderList: List<KClass<out RecyclerView.ViewHolder>>,
    ) {
        val layoutManager = parent.layoutManager ?: return
        val childCount = layoutManager.childCount
        val drawable = ColorDrawable(color)

        var left: Int
        var top: Int
        var right: Int
        var bottom: Int

        val itemDecorator = Rect()

        for (i in 0 until childCount) {
            val childView = parent.getChildAt(i)
            // The holder's exact runtime class is compared, so a subclass of a listed holder is
            // not filled.
            if (viewHolderList.contains(parent.getChildViewHolder(childView)::class)) {
                // The Rect receives the summed offsets of all decorations on the child, so the
                // fill also covers space added by others such as GridFrameDecoration.
                layoutManager.calculateItemDecorationsForChild(childView, itemDecorator)

                // x and y include translation, so the fill follows moving children. Padding is
                // added outward: x 0, decoration left 8 and padding 4 give left -12.
                left =
                    childView.x.toInt() - itemDecorator.left - childView.paddingLeft
                top =
                    childView.y.toInt() - itemDecorator.top - childView.paddingTop
                right = childView.x.toInt() + childView.width +
                        itemDecorator.right + childView.paddingRight
                bottom = childView.y.toInt() + childView.height +
                        itemDecorator.bottom + childView.paddingBottom
                drawable.setBounds(left, top, right, bottom)

                drawable.draw(canvas)
            }
        }
    }
}

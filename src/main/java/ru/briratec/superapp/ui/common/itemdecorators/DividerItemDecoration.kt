/*
 * Draws thin horizontal lines over a RecyclerView's visible children after they are drawn. Each
 * line sits just under a child's bottom margin, and one more can go at the very top. Each line
 * spans the parent width minus its padding and the left and right margins. Its thickness comes
 * from 1.dpToPx().
 */
package ru.briratec.superapp.ui.common.itemdecorators

import android.graphics.Canvas
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.briratec.superapp.R
import ru.briratec.superapp.ui.utils.extensions.dpToPx

/**
 * Декорирует RecyclerView тонкими линиями между или перед элементами
 */
class DividerItemDecoration(
    private val isBetweenOnly: Boolean,
    private val horizontalMargin: Int = 0,
    @ColorRes private val colorRes: Int = R.color.deprecated_app_black_10,
    private val isBeforeFirst: Boolean = false,
    private val startPosition: Int = 0,
    private val marginLeft: Int = horizontalMargin,
    private val marginRight: Int = horizontalMargin
) : RecyclerView.ItemDecoration() {
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        // The drawable is rebuilt on every draw pass, so the color resource is read again each
        // frame.
        val dividerDrawable = ShapeDrawable(RectShape()).apply {
            val context = parent.context
            paint.color = ContextCompat.getColor(context, colorRes)
            intrinsicWidth = 1.dpToPx()
            intrinsicHeight = 1.dpToPx()
        }

        val left: Int = parent.paddingLeft + marginLeft
        val right = parent.width - parent.paddingRight - marginRight
        // With isBetweenOnly set, the last visible child gets no line. With 5 children, lines go
        // under children 0 to 3. Counts are of attached children, not adapter items, so
        // startPosition is counted from the first visible child.
        val childCount = parent.childCount.minus(if (isBetweenOnly) 1 else 0)

        // This top line is drawn at canvas y 0, not at the first child's top edge.
        if (isBeforeFirst) {
            dividerDrawable.setBounds(
                left,
                0,
                right,
                dividerDrawable.intrinsicHeight
            )
            dividerDrawable.draw(c)
        }

        for (i in startPosition until childCount) {
            val child: View = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top: Int = child.bottom + params.bottomMargin
            val bottom = top + dividerDrawable.intrinsicHeight
            dividerDrawable.setBounds(left, top, right, bottom)
            dividerDrawable.draw(c)
        }
    }
}

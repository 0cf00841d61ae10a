/*
 * Draws in onDrawOver, so the line lies on top of row content, once for each visible row whose
 * holder is a ClinicWorkingHoursAdapter.ViewHolder.
 */
package ru.briratec.superapp.ui.consultation.clinicdescription.adapter

import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.briratec.superapp.R
import ru.briratec.superapp.ui.utils.extensions.dpToPx

/**
 * Draws a thin line under the working hours block, which separates the clinic's own information
 * from the list of its doctors below.
 */
class ClinicDescriptionDecorator : RecyclerView.ItemDecoration() {

    /**
     * No colour is given at construction; onDraw sets it from the parent's context on each pass.
     */
    private val paint = Paint()

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        paint.color = ContextCompat.getColor(parent.context, R.color.deprecated_app_black_10)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildViewHolder(child) !is ClinicWorkingHoursAdapter.ViewHolder) continue
            // The line starts just below the row's bottom margin, is 1 dp tall, and spans the list
            // width between its left and right padding.
            val top = (child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin).toFloat()
            c.drawRect(
                parent.paddingLeft.toFloat(), top,
                (parent.width - parent.paddingRight).toFloat(), top + 1.dpToPx(),
                paint
            )
        }
    }
}

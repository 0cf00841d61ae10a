package ru.briratec.superapp.ui.checkup.adapter

import android.graphics.Canvas
import android.graphics.Paint
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

/**
 * Paints the space from the top of the footer down to the bottom of the list in the programme's
 * colour, so the area behind the call button matches the header.
 */
class CheckupFooterDecorator(@ColorInt color: Int) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = color }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildViewHolder(child) !is CheckupFooterAdapter.ViewHolder) continue
            c.drawRect(0f, child.top.toFloat(), parent.width.toFloat(), parent.height.toFloat(), paint)
        }
    }
}

/*
 * Shows a single loader row from item_loader with no bound data; its holder passes the
 * constructor's rectangle to ItemOffsetDecorator as the row's spacing.
 */
package ru.briratec.superapp.ui.consultation.consultationdate.ui.doctorconsultationdate.adapter

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ru.briratec.superapp.R
import ru.briratec.superapp.ui.common.adapter.concat.NoDataSingleAdapter
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator

class CalendarLoaderAdapter(private val offsetRect: Rect) : NoDataSingleAdapter(R.layout.item_loader) {
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view),
        ItemOffsetDecorator.OffsetProvider {

        override fun getOffsets(): Rect = offsetRect

    }

    /**
     * A custom holder is returned so the row can report its offsets.
     */
    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return ViewHolder(view)
    }


}

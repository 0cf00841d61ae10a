/*
 * Shows one placeholder row whose text is the String handed to the SingleAdapter base, and reports
 * a fixed offset rectangle to ItemOffsetDecorator.
 */
package ru.briratec.superapp.ui.consultation.consultationdate.ui.doctorconsultationdate.adapter

import android.graphics.Rect
import android.view.View

import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemPlaceholderBinding
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator

class CalendarPlaceholderAdapter(private val offsetRect: Rect) :
    SingleAdapter<String>(R.layout.item_placeholder) {
    inner class ViewHolder(val binding: ItemPlaceholderBinding) :
        SingleViewHolder<String>(binding.root), ItemOffsetDecorator.OffsetProvider {

        override fun bind(data: String) {
            binding.placeTv.setText(data)
        }

        override fun getOffsets(): Rect = offsetRect

    }

    override fun createViewHolder(view: View): SingleViewHolder<String> {
        // ItemPlaceholderBinding.bind needs a view from the item_placeholder layout given to the
        // base, including placeTv.
        return ViewHolder(ItemPlaceholderBinding.bind(view))
    }
}

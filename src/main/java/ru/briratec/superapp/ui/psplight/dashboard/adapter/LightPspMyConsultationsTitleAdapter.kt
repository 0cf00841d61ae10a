/*
 * Shows a section heading as a single list row. The bound String goes into consultationsTv, and
 * the holder returns the constructor's padding to ItemOffsetDecorator as the row's offsets.
 */
package ru.briratec.superapp.ui.psplight.dashboard.adapter

import android.graphics.Rect
import android.view.View
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemLightPspMyConsultationsTitleBinding
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator

class LightPspMyConsultationsTitleAdapter(
    private val padding: Rect,
) : SingleAdapter<String>(
    R.layout.item_light_psp_my_consultations_title
) {

    override fun createViewHolder(view: View): SingleViewHolder<String> {
        val binding = ItemLightPspMyConsultationsTitleBinding.bind(view)
        return ViewHolder(binding)
    }

    inner class ViewHolder(
        val binding: ItemLightPspMyConsultationsTitleBinding,
    ) : SingleViewHolder<String>(binding.root), ItemOffsetDecorator.OffsetProvider {
        override fun bind(data: String) {
            data?.let { binding.consultationsTv.text = it }
        }

        /**
         * Each call returns the same Rect instance that was passed to the constructor, not a copy.
         */
        override fun getOffsets(): Rect {
            return padding
        }
    }
}

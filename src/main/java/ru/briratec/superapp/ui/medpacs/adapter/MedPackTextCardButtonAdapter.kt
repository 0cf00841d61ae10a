/*
 * Binds one card-style button row: title and subtitle come from MedPackTextCardButtonInfo, a tap
 * on the inner card calls onClick, and getOffsets returns the padding passed to the constructor.
 */
package ru.briratec.superapp.ui.medpacs.adapter

import android.graphics.Rect
import android.view.View
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemMedpackTextCardButtonBinding
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator
import ru.briratec.superapp.ui.medpacs.model.MedPackTextCardButtonInfo

class MedPackTextCardButtonAdapter(
    private val padding: Rect,
    private val onClick: () -> Unit
) : SingleAdapter<MedPackTextCardButtonInfo>(R.layout.item_medpack_text_card_button) {

    override fun createViewHolder(view: View): SingleViewHolder<MedPackTextCardButtonInfo> {
        return ViewHolder(ItemMedpackTextCardButtonBinding.bind(view))
    }

    inner class ViewHolder(private val binding: ItemMedpackTextCardButtonBinding) :
        SingleViewHolder<MedPackTextCardButtonInfo>(binding.root), ItemOffsetDecorator.OffsetProvider {

        override fun bind(data: MedPackTextCardButtonInfo) {
            // Clicks are caught on cardView rather than the root, so only taps inside the card
            // reach onClick.
            binding.cardView.setOnClickListener { onClick() }
            binding.titleTv.text = data.title
            binding.subtitleTv.text = data.subtitle
        }

        override fun getOffsets(): Rect {
            return padding
        }
    }
}

/*
 * Renders one tappable text-button row. Its title, subtitle, background selector, border drawable
 * and concierge new-message badge all come from MedPackTextButtonInfo. Any tap on the row calls
 * onClick whatever the data. The row reports the padding Rect given at construction as its
 * offsets.
 */
package ru.briratec.superapp.ui.medpacs.adapter

import android.graphics.Rect
import android.view.View
import androidx.core.view.isVisible
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemMedpackTextButtonBinding
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator
import ru.briratec.superapp.ui.medpacs.model.MedPackTextButtonInfo

class MedPackTextButtonAdapter(
    private val padding: Rect,
    private val onClick: () -> Unit
) : SingleAdapter<MedPackTextButtonInfo>(R.layout.item_medpack_text_button) {

    override fun createViewHolder(view: View): SingleViewHolder<MedPackTextButtonInfo> {
        return ViewHolder(ItemMedpackTextButtonBinding.bind(view))
    }

    inner class ViewHolder(private val binding: ItemMedpackTextButtonBinding) :
        SingleViewHolder<MedPackTextButtonInfo>(binding.root), ItemOffsetDecorator.OffsetProvider {

        override fun bind(data: MedPackTextButtonInfo) {
            // The listener is replaced on every bind. It ignores data, so rebinding only resets
            // the same callback.
            binding.root.setOnClickListener { onClick() }
            // The selector goes on the root and backgroundDrawable goes on the separate border
            // view, both as resource ids.
            binding.root.setBackgroundResource(data.selector)
            binding.buttonBorder.setBackgroundResource(data.backgroundDrawable)
            binding.titleTv.text = data.title
            binding.subtitleTv.text = data.subtitle
            binding.medConciergeNewMessageIv.isVisible = data.isConciergeHasNewMessages
        }

        /**
         * The same Rect instance is returned on every call, so any change to padding shows up in
         * later offsets.
         */
        override fun getOffsets(): Rect {
            return padding
        }
    }
}

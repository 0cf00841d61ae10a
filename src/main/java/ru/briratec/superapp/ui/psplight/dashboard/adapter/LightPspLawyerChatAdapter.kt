/*
 * Supplies a single list row with no data that opens the lawyer chat. The NoDataSingleAdapter base
 * is given the row layout, createViewHolder binds the inflated view, and the holder wires the
 * card's tap to onLawyerChatClick. The holder also reports the constructor's padding to
 * ItemOffsetDecorator as the row's offsets.
 */
package ru.briratec.superapp.ui.psplight.dashboard.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemLightPspLawyerChatBinding
import ru.briratec.superapp.ui.common.adapter.concat.NoDataSingleAdapter
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator

class LightPspLawyerChatAdapter(
    private val padding: Rect,
    private val onLawyerChatClick: () -> Unit,
) : NoDataSingleAdapter(R.layout.item_light_psp_lawyer_chat) {

    override fun createViewHolder(
        view: View
    ): RecyclerView.ViewHolder {
        val binding = ItemLightPspLawyerChatBinding.bind(view)
        return ViewHolder(binding)
    }

    inner class ViewHolder(
        val binding: ItemLightPspLawyerChatBinding
    ) : RecyclerView.ViewHolder(binding.root), ItemOffsetDecorator.OffsetProvider {

        /**
         * The listener is set once, when the holder is created, and the callback is only read when
         * the card is tapped, so no wiring is needed per bind.
         */
        init {
            binding.lawyerChatCv.setOnClickListener {
                onLawyerChatClick()
            }
        }

        override fun getOffsets(): Rect {
            return padding
        }
    }
}

/*
 * Provides the static free-consultation card on the dashboard. It binds no data, forwards taps on
 * the card view to a no-argument callback, and reports fixed padding to the item offset decorator.
 */
package ru.briratec.superapp.ui.psplight.dashboard.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemLightPspFreeConsultationBinding
import ru.briratec.superapp.ui.common.adapter.concat.NoDataSingleAdapter
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator

class LightPspFreeConsultationAdapter(
    private val padding: Rect,
    private val onFreeConsultationClick: () -> Unit
) : NoDataSingleAdapter(R.layout.item_light_psp_free_consultation) {
    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        val binding = ItemLightPspFreeConsultationBinding.bind(view)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemLightPspFreeConsultationBinding) :
        RecyclerView.ViewHolder(binding.root),
        ItemOffsetDecorator.OffsetProvider {
        /**
         * The listener is attached once when the holder is created, since there is no per-bind
         * data. Only taps on medCardCv trigger the callback, not taps elsewhere in the row.
         */
        init {
            binding.medCardCv.setOnClickListener {
                onFreeConsultationClick()
            }
        }

        override fun getOffsets(): Rect {
            return padding
        }
    }
}

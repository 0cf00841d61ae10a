/*
 * Shows a clinic's address and, when present, its nearest subway stations as one list item. Each
 * ViewHolder binds a ClinicAddressDataUi into the item's text views and, as an
 * ItemOffsetDecorator.OffsetProvider, reports the adapter's Rect as its offsets.
 */
package ru.briratec.superapp.ui.consultation.clinicdescription.adapter

import android.graphics.Rect
import android.view.View
import androidx.core.view.isVisible

import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemClinicDescriptionClinicAddressBinding
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator
import ru.briratec.superapp.ui.consultation.clinicdescription.model.ClinicAddressDataUi

/**
 * The offset Rect is shared by reference with every holder this adapter creates.
 */
internal class ClinicAddressAdapter(private val offset: Rect) :
    SingleAdapter<ClinicAddressDataUi>(R.layout.item_clinic_description_clinic_address) {

    override fun createViewHolder(view: View): SingleViewHolder<ClinicAddressDataUi> {
        return ViewHolder(view)
    }

    inner class ViewHolder(view: View) : SingleViewHolder<ClinicAddressDataUi>(view),
        ItemOffsetDecorator.OffsetProvider {
        private val binding = ItemClinicDescriptionClinicAddressBinding.bind(view)

        override fun bind(data: ClinicAddressDataUi) {
            binding.clinicAddressTv.text = data.address
            binding.subwayStationsTv.text = data.nearestSubwayStationNames?.joinToString(", ")
            // Only null hides the stations and their label; an empty list keeps both visible with
            // empty text, while ["A", "B"] shows "A, B".
            binding.subwayStationsTv.isVisible = data.nearestSubwayStationNames != null
            binding.nearestSubwayTv.isVisible = data.nearestSubwayStationNames != null
        }

        override fun getOffsets(): Rect {
            return offset
        }
    }
}

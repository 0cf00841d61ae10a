/*
 * Shows the clinic name string as a single list item; each ViewHolder writes the string into the
 * name text view and, as an ItemOffsetDecorator.OffsetProvider, returns the Rect given to the
 * adapter.
 */
package ru.briratec.superapp.ui.consultation.clinicdescription.adapter

import android.graphics.Rect
import android.view.View

import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemClinicDescriptionClinicNameBinding
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator

internal class ClinicNameAdapter(private val offset: Rect) :
    SingleAdapter<String>(R.layout.item_clinic_description_clinic_name) {

    override fun createViewHolder(view: View): SingleViewHolder<String> {
        return ViewHolder(view)
    }

    inner class ViewHolder(view: View) : SingleViewHolder<String>(view),
        ItemOffsetDecorator.OffsetProvider {
        private val binding = ItemClinicDescriptionClinicNameBinding.bind(view)

        override fun bind(data: String) {
            binding.clinicNameTv.text = data
        }

        /**
         * Every holder returns the same Rect instance, so changing it moves all of them.
         */
        override fun getOffsets(): Rect {
            return offset
        }
    }
}

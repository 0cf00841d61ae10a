/*
 * Shows a clinic's working hours as a nested list, plus a call button, in one item. Each
 * ViewHolder owns a WorkingHoursAdapter that it attaches to the inner RecyclerView and fills from
 * ClinicWorkingHoursUi, and a click on the call button passes the bound phone number to the
 * callback given to the adapter.
 */
package ru.briratec.superapp.ui.consultation.clinicdescription.adapter

import android.graphics.Rect
import android.view.View

import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemClinicDescriptionWorkingHoursBinding
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator
import ru.briratec.superapp.ui.consultation.clinicdescription.model.ClinicWorkingHoursUi

internal class ClinicWorkingHoursAdapter(private val offset: Rect, private val onCallButtonClick: (clinicPhoneNumber: String) -> Unit) :
    SingleAdapter<ClinicWorkingHoursUi>(R.layout.item_clinic_description_working_hours) {

    override fun createViewHolder(view: View): SingleViewHolder<ClinicWorkingHoursUi> {
        return ViewHolder(view)
    }

    inner class ViewHolder(view: View) : SingleViewHolder<ClinicWorkingHoursUi>(view),
        ItemOffsetDecorator.OffsetProvider {
        private val binding = ItemClinicDescriptionWorkingHoursBinding.bind(view)
        private val workingHoursAdapter = WorkingHoursAdapter()

        init {
            binding.callButtonTv.setOnClickListener {
                // Reads data at click time, so the number comes from the item bound last; while
                // data is null the click is ignored.
                data?.let { onCallButtonClick(it.clinicPhoneNumber) }
            }
        }

        override fun bind(data: ClinicWorkingHoursUi) {
            binding.workingHoursRv.adapter = workingHoursAdapter
            workingHoursAdapter.submitList(data.workingHours)
        }

        override fun getOffsets(): Rect {
            return offset
        }
    }
}

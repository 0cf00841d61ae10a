/*
 * Shows one row that explains the current time-slot state and has a button to contact the medical
 * concierge. The text comes from the state's timeSlotsInformationRes string resource, and the
 * click runs the constructor callback. The row reports a fixed offset rectangle to
 * ItemOffsetDecorator.
 */
package ru.briratec.superapp.ui.consultation.consultationdate.ui.doctorconsultationdate.adapter

import android.graphics.Rect
import android.view.View

import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemDoctorConsultationContactMedicalConciergeBinding
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator
import ru.briratec.superapp.ui.consultation.consultationdate.ui.doctorconsultationdate.model.DoctorConsultationTimeSlotsState

class ContactMedicalConciergeAdapter(
    private val offsetRect: Rect,
    private val onContactMedConciergeClick: () -> Unit
) :
    SingleAdapter<DoctorConsultationTimeSlotsState>(R.layout.item_doctor_consultation_contact_medical_concierge) {
    inner class ViewHolder(private val binding: ItemDoctorConsultationContactMedicalConciergeBinding) :
        SingleViewHolder<DoctorConsultationTimeSlotsState>(binding.root),
        ItemOffsetDecorator.OffsetProvider {

        override fun bind(data: DoctorConsultationTimeSlotsState) {
            // getText keeps any styling in the resource; an id that doesn't exist throws
            // Resources.NotFoundException.
            binding.contactMedconciergeTv.setText(itemView.context.getText(data.timeSlotsInformationRes))
            // The listener is replaced on every bind and runs the same callback whatever state is
            // shown.
            binding.contactMedconciergeBtn.setOnClickListener {
                onContactMedConciergeClick.invoke()
            }
        }

        override fun getOffsets(): Rect = offsetRect

    }

    override fun createViewHolder(view: View): SingleViewHolder<DoctorConsultationTimeSlotsState> {
        return ViewHolder(ItemDoctorConsultationContactMedicalConciergeBinding.bind(view))
    }

}
